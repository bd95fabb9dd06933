/*
 * Factory that builds a new NotificationsFeedQuery on every get(), fetching the scheduler and
 * repository from their providers when called. It takes them scheduler first, then repository,
 * matching the query constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationsFeedQueryFactory implements Factory<NotificationsFeedQuery> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Only stores the providers; they are resolved lazily in get().
     */
    public NotificationsFeedQueryFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper with the same parameter order as the constructor.
     */
    public static NotificationsFeedQueryFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new NotificationsFeedQueryFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public NotificationsFeedQuery get() {
        // Resolution happens per call, so no query instance is shared between callers.
        return new NotificationsFeedQuery(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
