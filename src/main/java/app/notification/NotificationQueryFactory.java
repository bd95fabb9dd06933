/*
 * Factory for NotificationQuery with two ways to build one: get() resolves both providers on every
 * call, while the static newNotificationQuery takes resolved instances directly. Both pass the
 * repository before the scheduler, matching the package-private constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationQueryFactory implements Factory<NotificationQuery> {
    private final Provider<NotificationRepository> notificationServiceProvider;

    private final Provider<SchedulerProvider> executorProvider;

    public NotificationQueryFactory(Provider<NotificationRepository> notificationServiceProvider, Provider<SchedulerProvider> executorProvider) {
        this.notificationServiceProvider = notificationServiceProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * Static helper that wraps providers; the order is repository provider, then scheduler
     * provider.
     */
    public static NotificationQueryFactory create(Provider<NotificationRepository> notificationServiceProvider, Provider<SchedulerProvider> executorProvider) {
        return new NotificationQueryFactory(notificationServiceProvider, executorProvider);
    }

    /**
     * Skips the providers entirely, so the caller supplies concrete repository and scheduler
     * objects.
     */
    public static NotificationQuery newNotificationQuery(NotificationRepository notificationService, SchedulerProvider executor) {
        return new NotificationQuery(notificationService, executor);
    }

    @Override
    public NotificationQuery get() {
        // Each call builds a new query from freshly resolved dependencies.
        return new NotificationQuery(notificationServiceProvider.get(), executorProvider.get());
    }
}
