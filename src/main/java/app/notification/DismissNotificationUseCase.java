/*
 * Completable use case keyed by an int id: buildCompletable unwraps DismissNotificationParams and
 * calls the repository's deleteNotification with that id.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class DismissNotificationUseCase extends CompletableUseCase<DismissNotificationUseCase.DismissNotificationParams> {
    private final NotificationRepository notificationService;

    public DismissNotificationUseCase(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * The params object itself must not be null, since its field is read directly.
     */
    @Override
    protected Completable buildCompletable(DismissNotificationParams param) {
        return notificationService.deleteNotification(param.notificationId);
    }

    /**
     * Non-static inner class, so it is built through a use case instance, as useCase.new
     * DismissNotificationParams(id).
     */
    public class DismissNotificationParams {
        int notificationId;

        public DismissNotificationParams(int notificationId) {
            this.notificationId = notificationId;
        }
    }
}
