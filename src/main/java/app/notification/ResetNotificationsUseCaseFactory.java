/*
 * Factory that produces a new ResetNotificationsUseCase on each get(), resolving the scheduler and
 * repository providers at call time. The providers are ordered scheduler then repository,
 * following the use case constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResetNotificationsUseCaseFactory implements Factory<ResetNotificationsUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Keeps the providers; neither is queried here.
     */
    public ResetNotificationsUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper that calls the constructor with the same two providers.
     */
    public static ResetNotificationsUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new ResetNotificationsUseCaseFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public ResetNotificationsUseCase get() {
        // Each call resolves both dependencies and returns a fresh use case.
        return new ResetNotificationsUseCase(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
