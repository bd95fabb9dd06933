/*
 * Factory that builds a new DismissNotificationUseCase on every get(), pulling a scheduler and a
 * repository from the providers at that moment. Argument order is scheduler then repository,
 * matching the use case constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DismissNotificationUseCaseFactory implements Factory<DismissNotificationUseCase> {
    /**
     * Resolved once per get(), so whether the scheduler is shared depends on how this provider is
     * scoped.
     */
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    public DismissNotificationUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper that forwards its two providers to the constructor unchanged.
     */
    public static DismissNotificationUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new DismissNotificationUseCaseFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public DismissNotificationUseCase get() {
        // Order here must stay scheduler first, repository second, to match the constructor.
        return new DismissNotificationUseCase(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
