/*
 * Observable use case with no input that emits the repository's getReadNotifications result, where
 * each emission is a whole list of ReadNotification.
 */
package app.notification;

import com.quavorio.individual.domain.model.ReadNotification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

import java.util.List;

public class UnreadNotificationsQuery extends ObservableUseCase<List<ReadNotification>, Void> {
    private final NotificationRepository notificationService;

    public UnreadNotificationsQuery(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * The list arrives as a single item rather than one notification at a time, and the Void param
     * is unused.
     */
    @Override
    protected Observable<List<ReadNotification>> buildObservable(Void param) {
        return notificationService.getReadNotifications();
    }
}
