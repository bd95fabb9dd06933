package app.cache.store;

/**
 * Both providers are always invoked, even though the repository keeps only the remote source.
 */
public final class PayslipRepositoryFactory implements f.b.d_2<PayslipRepository> {
    private final i.a.a<PayslipDataSource> dataSourceProvider;
    private final i.a.a<PayslipRemoteDataSource> remoteSourceProvider;

    public PayslipRepositoryFactory(i.a.a<PayslipDataSource> dataSourceProvider,
                                    i.a.a<PayslipRemoteDataSource> remoteSourceProvider){
        this.dataSourceProvider = dataSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static PayslipRepositoryFactory create (i.a.a<PayslipDataSource> dataSourceProvider,
                                                   i.a.a<PayslipRemoteDataSource> remoteSourceProvider){
        return new PayslipRepositoryFactory(dataSourceProvider,remoteSourceProvider);
    }
    @Override
    public PayslipRepository get() {
        return new PayslipRepository(this.dataSourceProvider.get(),this.remoteSourceProvider.get());
    }
}
