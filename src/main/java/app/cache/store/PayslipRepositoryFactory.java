/*
 * Dagger factory that builds a new PayslipRepository on each get call from two providers, one for
 * PayslipDataSource and one for PayslipRemoteDataSource.
 */
package app.cache.store;

public final class PayslipRepositoryFactory implements dagger.internal.Factory<PayslipRepository> {
    private final javax.inject.Provider<PayslipDataSource> dataSourceProvider;
    private final javax.inject.Provider<PayslipRemoteDataSource> remoteSourceProvider;

    public PayslipRepositoryFactory(javax.inject.Provider<PayslipDataSource> dataSourceProvider,
                                    javax.inject.Provider<PayslipRemoteDataSource> remoteSourceProvider){
        this.dataSourceProvider = dataSourceProvider;
        this.remoteSourceProvider = remoteSourceProvider;
    }

    public static PayslipRepositoryFactory create (javax.inject.Provider<PayslipDataSource> dataSourceProvider,
                                                   javax.inject.Provider<PayslipRemoteDataSource> remoteSourceProvider){
        return new PayslipRepositoryFactory(dataSourceProvider,remoteSourceProvider);
    }
    @Override
    public PayslipRepository get() {
        // Asks both providers on every call, the local source first and then the remote one,
        // matching the constructor's parameter order; the two types are distinct classes, so
        // swapping them would not compile.
        return new PayslipRepository(this.dataSourceProvider.get(),this.remoteSourceProvider.get());
    }
}
