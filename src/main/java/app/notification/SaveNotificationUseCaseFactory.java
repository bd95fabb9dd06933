/*
 * Factory that creates a new SaveNotificationUseCase whenever get() is called, fetching a
 * scheduler and a repository from their providers at that moment. Its argument order, scheduler
 * then repository, matches the use case constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SaveNotificationUseCaseFactory implements Factory<SaveNotificationUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Stores both providers; resolution waits until get().
     */
    public SaveNotificationUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper equivalent to the constructor, with identical argument order.
     */
    public static SaveNotificationUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new SaveNotificationUseCaseFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public SaveNotificationUseCase get() {
        // Every call builds a new instance rather than returning a cached one.
        return new SaveNotificationUseCase(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
