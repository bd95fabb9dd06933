/*
 * Dagger factory that wraps whatever OpenDoorRemote its provider yields in a new ShiftRemoteHolder
 * on each get(). OpenDoorRemoteFactory produces that same type.
 */
package app.cache.store;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ShiftRemoteHolderFactory implements Factory<ShiftRemoteHolder> {
    private final Provider<OpenDoorRemote> provider;

    public ShiftRemoteHolderFactory(Provider<OpenDoorRemote> provider) {
        this.provider = provider;
    }

    public static ShiftRemoteHolderFactory create(Provider<OpenDoorRemote> provider) {
        return new ShiftRemoteHolderFactory(provider);
    }

    @Override
    public ShiftRemoteHolder get() {
        return new ShiftRemoteHolder(provider.get());
    }
}
