/*
 * Dagger factory for ApprovalDataSourceHolder: each get call pulls an ApprovalDataSource from the
 * provider and wraps it in a new holder, so whether holders share a source depends on that
 * provider.
 */
package app.cache.store;

public final class ApprovalDataSourceHolderFactory implements dagger.internal.Factory<ApprovalDataSourceHolder> {
    private final javax.inject.Provider<ApprovalDataSource> provider;
    public ApprovalDataSourceHolderFactory(javax.inject.Provider<ApprovalDataSource> provider){
        this.provider = provider;
    }

    public static ApprovalDataSourceHolderFactory create(javax.inject.Provider<ApprovalDataSource> provider){
        return new ApprovalDataSourceHolderFactory(provider);
    }

    @Override
    public ApprovalDataSourceHolder get() {
        return new ApprovalDataSourceHolder(this.provider.get());
    }
}
