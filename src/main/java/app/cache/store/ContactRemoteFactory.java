package app.cache.store;

import app.domain.ContactApi;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory for ContactRemote, whose constructor is package-private.
 */
public final class ContactRemoteFactory implements Factory<ContactRemote> {
    private final Provider<ContactApi> provider;

    public ContactRemoteFactory(Provider<ContactApi> provider) {
        this.provider = provider;
    }

    public static ContactRemoteFactory create(Provider<ContactApi> provider) {
        return new ContactRemoteFactory(provider);
    }

    /**
     * Lets code build a ContactRemote directly from a ContactApi.
     */
    public static ContactRemote newInstance(ContactApi api) {
        return new ContactRemote(api);
    }

    @Override
    public ContactRemote get() {
        return newInstance(provider.get());
    }
}
