/*
 * Dagger factory that creates a new ConfigDataSource on each get call, using the
 * RawResponseQueryApi its provider supplies at that time; create is a static wrapper for the
 * constructor.
 */
package app.cache.store;

import app.domain.RawResponseQueryApi;

public final class ConfigDataSourceFactory implements dagger.internal.Factory<ConfigDataSource> {
    private final javax.inject.Provider<RawResponseQueryApi> provider;
    public ConfigDataSourceFactory(javax.inject.Provider<RawResponseQueryApi> provider){
        this.provider = provider;
    }
    public static ConfigDataSourceFactory create (javax.inject.Provider<RawResponseQueryApi> provider){
        return new ConfigDataSourceFactory(provider);
    }
    @Override
    public ConfigDataSource get() {
        return new ConfigDataSource(this.provider.get());
    }
}
