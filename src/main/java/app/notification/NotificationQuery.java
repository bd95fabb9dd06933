/*
 * Observable use case that fetches notifications by a type string and a cursor string, both
 * forwarded unchanged to the repository's getNotification. Its package-private constructor takes
 * the repository before the scheduler, the reverse of most notification use cases here.
 */
package app.notification;

import com.quavorio.individual.domain.model.Notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class NotificationQuery extends ObservableUseCase<Notification, NotificationQuery.NotificationQueryParams> {

    private final NotificationRepository notificationService;

    /**
     * Package-private, so instances come from NotificationQueryFactory.
     */
    NotificationQuery(NotificationRepository notificationService, SchedulerProvider scheduler) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    @Override
    protected Observable<Notification> buildObservable(NotificationQueryParams param) {
        return notificationService.getNotification(param.type, param.cursor);
    }

    /**
     * Non-static inner class, so it is built through a query instance, as query.new
     * NotificationQueryParams(type, cursor).
     */
    public class NotificationQueryParams {
        String type;
        String cursor;

        public NotificationQueryParams(String type, String cursor) {
            this.type = type;
            this.cursor = cursor;
        }
    }
}
