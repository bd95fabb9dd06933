/*
 * Pairs the cache and remote session sources and exposes each as AuthApi; each throws on the
 * methods the other supports, so callers must pick the right getter.
 */
package app.cache.store;

import app.domain.AuthApi;

public class SessionRepository {
    private SessionCacheDataSource cacheSession;
    private SessionRemoteDataSource remoteSession;

    public SessionRepository(SessionCacheDataSource cache, SessionRemoteDataSource remote){
        this.cacheSession = cache;
        this.remoteSession = remote;
    }

    public AuthApi getCacheSession() {
        return cacheSession;
    }

    public AuthApi getRemoteSession() {
        return remoteSession;
    }
}
