/*
 * Dagger factory for NotificationDataSource: get() takes the NotificationApi from the provider and
 * hands it to newInstance, which constructs a new NotificationDataSource. newInstance can also be
 * called directly with an api already in hand. DataSourcePair uses this type as its local half.
 */
package app.cache.store;

import app.domain.NotificationApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LocalSourceFactory implements Factory<NotificationDataSource> {
    private final Provider<NotificationApi> provider;

    public LocalSourceFactory(Provider<NotificationApi> provider) {
        this.provider = provider;
    }

    public static LocalSourceFactory create(Provider<NotificationApi> provider) {
        return new LocalSourceFactory(provider);
    }

    public static NotificationDataSource newInstance(NotificationApi value) {
        return new NotificationDataSource(value);
    }

    @Override
    public NotificationDataSource get() {
        return newInstance(this.provider.get());
    }
}
