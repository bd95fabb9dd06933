/*
 * Supplies SafeEntryRepository instances in Dagger's Factory form, fetching SafeEntryApi from a
 * Provider only when a repository is built.
 */
package app.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SafeEntryRepositoryFactory implements Factory<SafeEntryRepository> {

    private final Provider<SafeEntryApi> apiProvider;

    public SafeEntryRepositoryFactory(Provider<SafeEntryApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    public static SafeEntryRepositoryFactory create(Provider<SafeEntryApi> apiProvider) {
        return new SafeEntryRepositoryFactory(apiProvider);
    }


    /**
     * Builds a repository from an api already in hand, bypassing the provider.
     */
    public static SafeEntryRepository newInstance(SafeEntryApi api) {
        return new SafeEntryRepository(api);
    }


    @Override
    public SafeEntryRepository get() {
        // Nothing is cached: each call asks the provider again and returns a new repository.
        return new SafeEntryRepository(apiProvider.get());
    }
}
