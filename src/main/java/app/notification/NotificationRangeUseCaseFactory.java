/*
 * Factory that returns a new NotificationRangeUseCase from each get() call, resolving the
 * scheduler and repository providers at that moment. Argument order is scheduler, then repository,
 * the same as the use case constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationRangeUseCaseFactory implements Factory<NotificationRangeUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Stores the providers; nothing is fetched until get() runs.
     */
    public NotificationRangeUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper forwarding both providers to the constructor in the same order.
     */
    public static NotificationRangeUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new NotificationRangeUseCaseFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public NotificationRangeUseCase get() {
        // A separate use case object is created for every call.
        return new NotificationRangeUseCase(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
