/*
 * Dagger factory that assembles a ContactSourcePair from two providers. On each get() the
 * ContactRemote provider is asked before the ContactRemoteSource provider, and a new pair is built
 * every time. Two calls therefore give two distinct pairs, even if the providers return the same
 * instances.
 */
package app.cache.store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactSourcePairFactory implements Factory<ContactSourcePair> {
    private final Provider<ContactRemote>       remoteProvider;
    private final Provider<ContactRemoteSource> localProvider;

    public ContactSourcePairFactory(Provider<ContactRemote> remoteProvider, Provider<ContactRemoteSource> localProvider){
        this.remoteProvider =   remoteProvider;
        this.localProvider  =   localProvider;
    }

    public static ContactSourcePairFactory create(Provider<ContactRemote> remoteProvider, Provider<ContactRemoteSource> localProvider) {
        return new ContactSourcePairFactory(remoteProvider,localProvider);
    }

    @Override
    public ContactSourcePair get() {
        return new ContactSourcePair(remoteProvider.get(),localProvider.get());
    }
}
