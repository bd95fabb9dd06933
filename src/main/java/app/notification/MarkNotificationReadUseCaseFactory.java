/*
 * Factory that constructs a new MarkNotificationReadUseCase whenever get() is called, resolving
 * the scheduler and repository providers at that point. The providers are taken scheduler first,
 * then repository, in line with the use case constructor.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkNotificationReadUseCaseFactory implements Factory<MarkNotificationReadUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<NotificationRepository> notificationServiceProvider;

    /**
     * Stores both providers; neither is queried until get().
     */
    public MarkNotificationReadUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        this.executorProvider = executorProvider;
        this.notificationServiceProvider = notificationServiceProvider;
    }

    /**
     * Static helper that only forwards to the constructor, with no caching of instances.
     */
    public static MarkNotificationReadUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<NotificationRepository> notificationServiceProvider) {
        return new MarkNotificationReadUseCaseFactory(executorProvider, notificationServiceProvider);
    }

    @Override
    public MarkNotificationReadUseCase get() {
        // Both dependencies are fetched anew for every use case built here.
        return new MarkNotificationReadUseCase(
                executorProvider.get(), notificationServiceProvider.get());
    }
}
