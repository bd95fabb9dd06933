/*
 * Dagger factory for NotificationMapper: each get() returns a new mapper, and getInstance() always
 * returns the same static factory.
 */
package app.data.mapper2;

import dagger.internal.Factory;

public final class NotificationMapperFactory implements Factory<NotificationMapper> {
    private static final NotificationMapperFactory INSTANCE = new NotificationMapperFactory();

    @Override
    public NotificationMapper get() {
        return new NotificationMapper();
    }

    public static NotificationMapperFactory getInstance() {
        return INSTANCE;
    }
}
