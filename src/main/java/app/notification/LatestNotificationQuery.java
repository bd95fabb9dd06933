/*
 * Observable use case with no input that returns the repository's getFirstNotification stream
 * without changes.
 */
package app.notification;

import com.quavorio.individual.domain.model.Notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class LatestNotificationQuery extends ObservableUseCase<Notification, Void> {
    private final NotificationRepository notificationService;

    public LatestNotificationQuery(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * Void allows only null, and the parameter is not used.
     */
    @Override
    protected Observable<Notification> buildObservable(Void param) {
        return notificationService.getFirstNotification();
    }
}
