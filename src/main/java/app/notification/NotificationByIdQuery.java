/*
 * Observable use case that looks up a notification by a String id. It unwraps
 * NotificationByIdParams and returns the repository's getNotificationById stream unchanged.
 */
package app.notification;

import com.quavorio.individual.domain.model.Notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class NotificationByIdQuery extends ObservableUseCase<Notification, NotificationByIdQuery.NotificationByIdParams> {
    private final NotificationRepository notificationService;

    public NotificationByIdQuery(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * The id here is a String, while DismissNotificationUseCase takes an int, so converting
     * between them is left to callers.
     */
    @Override
    protected Observable<Notification> buildObservable(NotificationByIdParams param) {
        return notificationService.getNotificationById(param.notificationId);
    }

    /**
     * Non-static inner class, so it is created through a query instance, as query.new
     * NotificationByIdParams(id).
     */
    public class NotificationByIdParams {
        String notificationId;

        public NotificationByIdParams(String notificationId) {
            this.notificationId = notificationId;
        }
    }
}
