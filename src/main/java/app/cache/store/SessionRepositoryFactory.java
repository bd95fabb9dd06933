package app.cache.store;

/**
 * Each get() builds a new repository with fresh cache and remote sources.
 */
public final class SessionRepositoryFactory implements f.b.d_2<SessionRepository> {
    private final i.a.a<SessionCacheDataSource> cacheProvider;
    private final i.a.a<SessionRemoteDataSource> remoteProvider;

    public SessionRepositoryFactory(i.a.a<SessionCacheDataSource> cacheProvider,
                                    i.a.a<SessionRemoteDataSource> remoteProvider){
        this.cacheProvider = cacheProvider;
        this.remoteProvider = remoteProvider;
    }

    public static SessionRepositoryFactory create(i.a.a<SessionCacheDataSource> cacheProvider,
                                                  i.a.a<SessionRemoteDataSource> remoteProvider){
        return new SessionRepositoryFactory(cacheProvider, remoteProvider);
    }
    @Override
    public SessionRepository get() {
        return new SessionRepository(this.cacheProvider.get(),this.remoteProvider.get());
    }
}
