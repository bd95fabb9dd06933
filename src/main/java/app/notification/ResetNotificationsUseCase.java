/*
 * Completable use case without input that returns the repository's clearNotifications result.
 * ClearNotificationsUseCase calls deleteAllNotifications instead, so the two reach different
 * repository methods.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class ResetNotificationsUseCase extends CompletableUseCase<Void> {
    private final NotificationRepository notificationService;

    public ResetNotificationsUseCase(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * Null is the only value of Void, and it is not read.
     */
    @Override
    protected Completable buildCompletable(Void param) {
        return notificationService.clearNotifications();
    }
}
