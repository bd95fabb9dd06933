/*
 * Observable use case with no input that returns the repository's getLatestNotification stream
 * unchanged.
 */
package app.notification;

import com.quavorio.individual.domain.model.Notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class NotificationsFeedQuery extends ObservableUseCase<Notification, Void> {
    private final NotificationRepository notificationService;

    public NotificationsFeedQuery(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * The Void parameter can only be null, and it is ignored.
     */
    @Override
    protected Observable<Notification> buildObservable(Void param) {
        return notificationService.getLatestNotification();
    }
}
