package app.cache.store;

import app.domain.AuthTokenApi;

/**
 * Each get() goes through newInstance, whose public access lets code outside the package build the
 * remote source.
 */
public final class SessionRemoteDataSourceFactory implements f.b.d_2<SessionRemoteDataSource> {
    private final i.a.a<AuthTokenApi> provider;

    public SessionRemoteDataSourceFactory(i.a.a<AuthTokenApi> provider){
        this.provider = provider;
    }

    public static SessionRemoteDataSourceFactory create(i.a.a<AuthTokenApi> provider){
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
