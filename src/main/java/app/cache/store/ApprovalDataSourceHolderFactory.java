package app.cache.store;

/**
 * Wraps a freshly provided ApprovalDataSource in a new holder on each get().
 */
public final class ApprovalDataSourceHolderFactory implements f.b.d_2<ApprovalDataSourceHolder> {
    private final i.a.a<ApprovalDataSource> provider;
    public ApprovalDataSourceHolderFactory(i.a.a<ApprovalDataSource> provider){
        this.provider = provider;
    }

    public static ApprovalDataSourceHolderFactory create(i.a.a<ApprovalDataSource> provider){
        return new ApprovalDataSourceHolderFactory(provider);
    }

    @Override
    public ApprovalDataSourceHolder get() {
        return new ApprovalDataSourceHolder(this.provider.get());
    }
}
