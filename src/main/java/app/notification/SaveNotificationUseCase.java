/*
 * Completable use case that hands a Notification to the repository's updateNotification and
 * returns that Completable without extra steps.
 */
package app.notification;

import com.quavorio.individual.domain.model.Notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class SaveNotificationUseCase extends CompletableUseCase<Notification> {
    private final NotificationRepository notificationService;

    public SaveNotificationUseCase(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * The notification is passed through without a null check, so any validation rests with the
     * repository.
     */
    @Override
    protected Completable buildCompletable(Notification param) {
        return notificationService.updateNotification(param);
    }
}
