/*
 * Dagger factory that wraps the provider's RosterRemote in a new RosterHolder2 at every get(), so
 * each call yields a distinct holder.
 */
package app.cache.store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RosterHolderFactory implements Factory<RosterHolder2> {
    private final Provider<RosterRemote> provider;

    public RosterHolderFactory(Provider<RosterRemote> provider) {
        this.provider = provider;
    }

    public static RosterHolderFactory create(Provider<RosterRemote> provider) {
        return new RosterHolderFactory(provider);
    }

    @Override
    public RosterHolder2 get() {
        return new RosterHolder2(provider.get());
    }
}
