/*
 * Streams the last time clock action for one employee. TimeClockLastActionParams carries the
 * employee id, and buildObservable passes it to TimeClockRepository.getLastTimeClockAction,
 * returning that Observable.
 */
package app.timeclock;

import com.quavorio.individual.domain.model.TimeClockLastAction;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class TimeClockLastActionUseCase extends ObservableUseCase<TimeClockLastAction, TimeClockLastActionUseCase.TimeClockLastActionParams> {

    private final TimeClockRepository repository;

    TimeClockLastActionUseCase(TimeClockRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<TimeClockLastAction> buildObservable(TimeClockLastActionParams timeClockLastActionParams) {
        // Unlike ClockRepository, which looks up by action type and timestamp, this looks up by
        // employee id alone. A null params object throws NullPointerException.
        return repository.getLastTimeClockAction(timeClockLastActionParams.employeeId);
    }

    public class TimeClockLastActionParams {
        public String employeeId;

        public TimeClockLastActionParams(String employeeId) {
            this.employeeId = employeeId;
        }
    }
}
