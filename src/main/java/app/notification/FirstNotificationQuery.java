/*
 * Observable use case with no input that exposes the repository's getUnreadNotification stream
 * unchanged.
 */
package app.notification;

import com.quavorio.individual.domain.model.Notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class FirstNotificationQuery extends ObservableUseCase<Notification, Void> {
    private final NotificationRepository notificationService;

    public FirstNotificationQuery(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * The stream's item type is a single Notification, not a list, and the Void param is never
     * read.
     */
    @Override
    protected Observable<Notification> buildObservable(Void param) {
        return notificationService.getUnreadNotification();
    }
}
