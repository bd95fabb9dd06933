/*
 * Dagger factory that builds SafeEntryDataSource instances from two providers, one for the token
 * api and one for the mapper.
 */
package app.cache.store;

import app.data.mapper2.SafeEntryMapper;
import app.domain.SafeEntryTokenApi;

public final class SafeEntryDataSourceFactory implements dagger.internal.Factory<SafeEntryDataSource> {
    private final javax.inject.Provider<SafeEntryTokenApi> sourceProvider;
    private final javax.inject.Provider<SafeEntryMapper> mapperProvider;

    public SafeEntryDataSourceFactory(javax.inject.Provider<SafeEntryTokenApi> sourceProvider,
                                      javax.inject.Provider<SafeEntryMapper> mapperProvider) {
        this.sourceProvider = sourceProvider;
        this.mapperProvider = mapperProvider;
    }

    public static SafeEntryDataSourceFactory create(javax.inject.Provider<SafeEntryTokenApi> sourceProvider,
                                                    javax.inject.Provider<SafeEntryMapper> mapperProvider) {
        return new SafeEntryDataSourceFactory(sourceProvider, mapperProvider);
    }

    /**
     * Builds directly from the given dependencies without providers; as a member of this package
     * it can call the package-private constructor.
     */
    public static SafeEntryDataSource newInstance(SafeEntryTokenApi source, SafeEntryMapper mapper){
        return new SafeEntryDataSource(source,mapper);
    }

    @Override
    public SafeEntryDataSource get() {
        // On every call this takes a fresh value from each provider, the source before the mapper,
        // and delegates to newInstance, so both construction paths go through one place.
        return newInstance(sourceProvider.get(), mapperProvider.get());
    }
}
