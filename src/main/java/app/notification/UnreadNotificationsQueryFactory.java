/*
 * Factory that builds a new UnreadNotificationsQuery on each get(), resolving the scheduler and
 * repository providers at that call. Argument order is scheduler then repository, matching the
 * query constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnreadNotificationsQueryFactory implements Factory<UnreadNotificationsQuery> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Only keeps the providers; nothing is resolved until get().
     */
    public UnreadNotificationsQueryFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper that forwards both providers to the constructor unchanged.
     */
    public static UnreadNotificationsQueryFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new UnreadNotificationsQueryFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public UnreadNotificationsQuery get() {
        // Dependencies are fetched anew on every call, so each query is separate.
        return new UnreadNotificationsQuery(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
