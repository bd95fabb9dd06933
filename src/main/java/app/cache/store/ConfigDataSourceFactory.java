package app.cache.store;

import app.domain.RawResponseQueryApi;

/**
 * Builds a new ConfigDataSource on each get(), with nothing shared between calls.
 */
public final class ConfigDataSourceFactory implements f.b.d_2<ConfigDataSource> {
    private final i.a.a<RawResponseQueryApi> provider;
    public ConfigDataSourceFactory(i.a.a<RawResponseQueryApi> provider){
        this.provider = provider;
    }
    public static ConfigDataSourceFactory create (i.a.a<RawResponseQueryApi> provider){
        return new ConfigDataSourceFactory(provider);
    }
    @Override
    public ConfigDataSource get() {
        return new ConfigDataSource(this.provider.get());
    }
}
