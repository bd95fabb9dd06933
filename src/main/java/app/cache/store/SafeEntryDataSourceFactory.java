package app.cache.store;

import app.data.mapper2.SafeEntryMapper;
import app.domain.SafeEntryTokenApi;

/**
 * Needs both providers; each get() asks both for an instance.
 */
public final class SafeEntryDataSourceFactory implements f.b.d_2<SafeEntryDataSource> {
    private final i.a.a<SafeEntryTokenApi> sourceProvider;
    private final i.a.a<SafeEntryMapper> mapperProvider;

    public SafeEntryDataSourceFactory(i.a.a<SafeEntryTokenApi> sourceProvider,
                                      i.a.a<SafeEntryMapper> mapperProvider) {
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static SafeEntryDataSourceFactory create(i.a.a<SafeEntryTokenApi> sourceProvider,
                                                    i.a.a<SafeEntryMapper> mapperProvider) {
        return new SafeEntryDataSourceFactory(sourceProvider, mapperProvider);
    }

    /**
     * Lets callers outside the package build the data source, whose constructor is
     * package-private.
     */
    public static SafeEntryDataSource newInstance(SafeEntryTokenApi source, SafeEntryMapper mapper){
        return new SafeEntryDataSource(source,mapper);
    }

    @Override
    public SafeEntryDataSource get() {
        return newInstance(sourceProvider.get(), mapperProvider.get());
    }
}
