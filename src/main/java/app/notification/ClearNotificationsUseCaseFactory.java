/*
 * Factory that produces a new ClearNotificationsUseCase on each get() call. Unlike the calendar
 * factories, its providers are ordered scheduler first, then repository, matching this use case's
 * constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearNotificationsUseCaseFactory implements Factory<ClearNotificationsUseCase> {
    /**
     * Queried once per get(), so a scoped provider hands out the same scheduler while an unscoped
     * one may not.
     */
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    public ClearNotificationsUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper that only calls the constructor. It takes the scheduler provider, then the
     * repository provider.
     */
    public static ClearNotificationsUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new ClearNotificationsUseCaseFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public ClearNotificationsUseCase get() {
        // Both providers' get() run here on every call, not once when the factory is created.
        return new ClearNotificationsUseCase(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
