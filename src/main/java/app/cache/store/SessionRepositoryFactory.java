/*
 * Dagger factory that builds a new SessionRepository on every get call from a cache provider and a
 * remote provider.
 */
package app.cache.store;

public final class SessionRepositoryFactory implements dagger.internal.Factory<SessionRepository> {
    private final javax.inject.Provider<SessionCacheDataSource> cacheProvider;
    private final javax.inject.Provider<SessionRemoteDataSource> remoteProvider;

    public SessionRepositoryFactory(javax.inject.Provider<SessionCacheDataSource> cacheProvider,
                                    javax.inject.Provider<SessionRemoteDataSource> remoteProvider){
        this.cacheProvider = cacheProvider;
        this.remoteProvider = remoteProvider;
    }

    public static SessionRepositoryFactory create(javax.inject.Provider<SessionCacheDataSource> cacheProvider,
                                                  javax.inject.Provider<SessionRemoteDataSource> remoteProvider){
        return new SessionRepositoryFactory(cacheProvider, remoteProvider);
    }
    @Override
    public SessionRepository get() {
        // Fetches the cache source first and the remote source second, in the constructor's order;
        // the two types are distinct classes, so mixing them up fails to compile instead of
        // silently swapping what the getters return.
        return new SessionRepository(this.cacheProvider.get(),this.remoteProvider.get());
    }
}
