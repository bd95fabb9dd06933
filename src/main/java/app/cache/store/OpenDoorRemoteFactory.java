/*
 * Dagger factory that creates a new OpenDoorRemote from the provider's OpenDoorApi on every get().
 * ShiftRemoteHolder wraps instances of this same type.
 */
package app.cache.store;

import app.domain.OpenDoorApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public  final class OpenDoorRemoteFactory implements Factory<OpenDoorRemote> {
    private final Provider<OpenDoorApi> provider;

    public OpenDoorRemoteFactory(Provider<OpenDoorApi> provider) {
        this.provider=provider;
    }

    public static OpenDoorRemoteFactory create(Provider<OpenDoorApi> provider) {
        return new OpenDoorRemoteFactory(provider);
    }

    @Override
    public OpenDoorRemote get() {
        return new OpenDoorRemote(provider.get());
    }
}
