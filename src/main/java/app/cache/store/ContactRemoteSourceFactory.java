/*
 * Dagger factory that builds a new ContactRemoteSource on every get() call. It takes the
 * ContactQueryApi from its provider at that moment, not when the factory is created.
 */
package app.cache.store;

import app.domain.ContactQueryApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactRemoteSourceFactory implements Factory<ContactRemoteSource> {
    private final Provider<ContactQueryApi> provider;

    public ContactRemoteSourceFactory(Provider<ContactQueryApi> provider) {
        this.provider = provider;
    }

    public static ContactRemoteSourceFactory create(Provider<ContactQueryApi> provider) {
        return new ContactRemoteSourceFactory(provider);
    }

    @Override
    public ContactRemoteSource get() {
        return new ContactRemoteSource(provider.get());
    }
}
