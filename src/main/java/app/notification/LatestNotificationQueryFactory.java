/*
 * Factory that hands out a new LatestNotificationQuery on each get(), fetching the scheduler and
 * repository from their providers at that call. The argument order, scheduler then repository,
 * mirrors the query constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LatestNotificationQueryFactory implements Factory<LatestNotificationQuery> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Keeps the providers for later; nothing is resolved here.
     */
    public LatestNotificationQueryFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper that just calls the constructor with the two providers in the same order.
     */
    public static LatestNotificationQueryFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new LatestNotificationQueryFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public LatestNotificationQuery get() {
        // Providers are resolved on every call, so the returned query never reuses a previous
        // instance.
        return new LatestNotificationQuery(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
