/*
 * Dagger factory whose get pulls an AuthTokenApi from its provider and passes it to newInstance,
 * creating a new SessionRemoteDataSource each time. newInstance also serves same-package callers
 * that already hold an api, since the constructor is package-private.
 */
package app.cache.store;

import app.domain.AuthTokenApi;

public final class SessionRemoteDataSourceFactory implements dagger.internal.Factory<SessionRemoteDataSource> {
    private final javax.inject.Provider<AuthTokenApi> provider;

    public SessionRemoteDataSourceFactory(javax.inject.Provider<AuthTokenApi> provider){
        this.provider = provider;
    }

    public static SessionRemoteDataSourceFactory create(javax.inject.Provider<AuthTokenApi> provider){
        return new SessionRemoteDataSourceFactory(provider);
    }

    public static SessionRemoteDataSource newInstance (AuthTokenApi source){
        return new SessionRemoteDataSource(source);
    }
    @Override
    public SessionRemoteDataSource get() {
        return newInstance(this.provider.get());
    }
}
