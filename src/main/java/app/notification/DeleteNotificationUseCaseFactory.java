/*
 * Factory that returns a new DeleteNotificationUseCase from every get() call, resolving the
 * scheduler and repository providers at that time. The argument order, scheduler then repository,
 * mirrors the use case constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeleteNotificationUseCaseFactory implements Factory<DeleteNotificationUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Stores the providers only; nothing is resolved until get() is called.
     */
    public DeleteNotificationUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper equivalent to the constructor, with the same argument order.
     */
    public static DeleteNotificationUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new DeleteNotificationUseCaseFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public DeleteNotificationUseCase get() {
        // A new use case object is created on each call and is not cached.
        return new DeleteNotificationUseCase(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
