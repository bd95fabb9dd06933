/*
 * Completable use case that takes a ReadNotification wrapped in MarkNotificationReadParams and
 * hands it to the repository's markNotificationRead. It returns that Completable unchanged.
 */
package app.notification;

import com.quavorio.individual.domain.model.ReadNotification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class MarkNotificationReadUseCase extends CompletableUseCase<MarkNotificationReadUseCase.MarkNotificationReadParams> {
    private final NotificationRepository notificationService;

    public MarkNotificationReadUseCase(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * The params object must not be null because its field is read directly. The wrapped
     * ReadNotification is passed through without a check.
     */
    @Override
    protected Completable buildCompletable(MarkNotificationReadParams param) {
        return notificationService.markNotificationRead(param.notification);
    }

    /**
     * Non-static inner class, so it is built as useCase.new
     * MarkNotificationReadParams(readNotification).
     */
    public class MarkNotificationReadParams {
        ReadNotification notification;

        public MarkNotificationReadParams(ReadNotification notification) {
            this.notification = notification;
        }
    }
}
