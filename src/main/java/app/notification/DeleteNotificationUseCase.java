/*
 * Completable use case that takes a Notification and passes it unchanged to the repository's
 * saveNotification. It returns that Completable without adding any steps.
 */
package app.notification;

import com.quavorio.individual.domain.model.Notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class DeleteNotificationUseCase extends CompletableUseCase<Notification> {
    private final NotificationRepository notificationService;

    public DeleteNotificationUseCase(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * The notification is forwarded without a null check, so handling of a null value rests with
     * the repository.
     */
    @Override
    protected Completable buildCompletable(Notification param) {
        return notificationService.saveNotification(param);
    }
}
