/*
 * Factory that creates a new FirstNotificationQuery per get() call, resolving the scheduler and
 * repository providers when it is called. Its argument order, scheduler then repository, matches
 * the query constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstNotificationQueryFactory implements Factory<FirstNotificationQuery> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Only stores the providers; resolution waits for get().
     */
    public FirstNotificationQueryFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper with the same argument order as the constructor.
     */
    public static FirstNotificationQueryFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new FirstNotificationQueryFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public FirstNotificationQuery get() {
        // Each call yields a separate query instance built from freshly resolved dependencies.
        return new FirstNotificationQuery(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
