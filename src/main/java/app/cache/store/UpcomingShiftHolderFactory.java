/*
 * Dagger factory that wraps the UpcomingShiftRemote from its provider in a new UpcomingShiftHolder
 * on every get(). UpcomingShiftRemote is package-private, so only code in this package can name
 * the provider type.
 */
package app.cache.store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpcomingShiftHolderFactory implements Factory<UpcomingShiftHolder> {
    private final Provider<UpcomingShiftRemote> provider;

    public UpcomingShiftHolderFactory(Provider<UpcomingShiftRemote> provider) {
        this.provider = provider;
    }

    public static UpcomingShiftHolderFactory create(Provider<UpcomingShiftRemote> provider) {
        return new UpcomingShiftHolderFactory(provider);
    }


    @Override
    public UpcomingShiftHolder get() {
        return new UpcomingShiftHolder(provider.get());
    }
}
