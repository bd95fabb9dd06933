/*
 * Completable use case that takes no input and returns the repository's deleteAllNotifications
 * result unchanged. The scheduler goes to the CompletableUseCase base.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class ClearNotificationsUseCase extends CompletableUseCase<Void> {
    private final NotificationRepository notificationService;

    public ClearNotificationsUseCase(SchedulerProvider scheduler, NotificationRepository notificationRepository) {
        super(scheduler);
        this.notificationService = notificationRepository;
    }

    /**
     * Void has no instances, so callers can only pass null, and the value is never read.
     */
    @Override
    protected Completable buildCompletable(Void param) {
        return notificationService.deleteAllNotifications();
    }
}
