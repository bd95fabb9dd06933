/*
 * Dagger factory that produces a new SessionCacheDataSource on each get call. get routes through
 * newInstance, which also lets code in this package build one straight from a SessionApi without a
 * provider by reaching the package-private constructor.
 */
package app.cache.store;

import app.domain.SessionApi;

public final class SessionCacheDataSourceFactory implements dagger.internal.Factory<SessionCacheDataSource> {
    private final javax.inject.Provider<SessionApi> provider;

    public SessionCacheDataSourceFactory(javax.inject.Provider<SessionApi> provider) {
        this.provider = provider;
    }

    public static SessionCacheDataSourceFactory create (javax.inject.Provider<SessionApi> provider) {
        return new SessionCacheDataSourceFactory(provider);
    }

    public static SessionCacheDataSource newInstance (SessionApi source){
        return new SessionCacheDataSource(source);
    }

    @Override
    public SessionCacheDataSource get() {
        return newInstance(this.provider.get());
    }
}
