/*
 * Dagger factory for NotificationRemote. get() takes a NotificationSearchApi from the provider and
 * passes it to newInstance. newInstance is public, so code outside this package can build a
 * NotificationRemote even though its constructor is package-private.
 */
package app.cache.store;

import app.domain.NotificationSearchApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationRemoteFactory implements Factory<NotificationRemote> {
    private final  Provider<NotificationSearchApi> provider;

    public NotificationRemoteFactory(  Provider<NotificationSearchApi> provider) {
        this.provider = provider;
    }

    public  static NotificationRemoteFactory create(  Provider<NotificationSearchApi> provider) {
        return new NotificationRemoteFactory(provider);
    }

    public  static NotificationRemote newInstance(NotificationSearchApi value) {
        return new NotificationRemote(value);
    }

    @Override
    public NotificationRemote get() {
        return newInstance(this.provider.get());
    }
}
