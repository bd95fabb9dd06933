/*
 * Factory that yields a new NotificationByIdQuery on every get(), resolving a scheduler and a
 * repository at that moment. Its argument order, scheduler then repository, follows the query
 * constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationByIdQueryFactory implements Factory<NotificationByIdQuery> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Holds the providers only; resolution is deferred to get().
     */
    public NotificationByIdQueryFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper equivalent to calling the constructor directly.
     */
    public static NotificationByIdQueryFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new NotificationByIdQueryFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public NotificationByIdQuery get() {
        // The providers are resolved per call, so each query gets the instances current at that
        // time.
        return new NotificationByIdQuery(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
