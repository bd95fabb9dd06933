/*
 * Completable use case that passes an int offset and limit from NotificationRangeParams to the
 * repository's deleteNotificationRange and returns that Completable.
 */
package app.notification;

import app.clock.repository.NotificationRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class NotificationRangeUseCase extends CompletableUseCase<NotificationRangeUseCase.NotificationRangeParams> {
    private final NotificationRepository notificationService;

    public NotificationRangeUseCase(SchedulerProvider scheduler, NotificationRepository notificationService) {
        super(scheduler);
        this.notificationService = notificationService;
    }

    /**
     * No bounds checks happen here, so zero or negative offset and limit values reach the
     * repository as given.
     */
    @Override
    protected Completable buildCompletable(NotificationRangeParams param) {
        return notificationService.deleteNotificationRange(param.offset, param.limit);
    }

    /**
     * Non-static inner class, so it is created as useCase.new NotificationRangeParams(offset,
     * limit).
     */
    public class NotificationRangeParams {
        int offset;
        int limit;

        public NotificationRangeParams(int offset, int limit) {
            this.offset = offset;
            this.limit = limit;
        }
    }
}
