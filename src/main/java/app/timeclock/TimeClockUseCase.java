/*
 * Streams the time clock for one employee. TimeClockGetParams carries the employee id, and
 * buildObservable passes it to TimeClockRepository.getTimeClock, returning that Observable
 * unchanged.
 */
package app.timeclock;

import com.quavorio.individual.domain.model.TimeClock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class TimeClockUseCase extends ObservableUseCase<TimeClock, TimeClockUseCase.TimeClockGetParams> {

    TimeClockRepository repository;

    TimeClockUseCase(TimeClockRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<TimeClock> buildObservable(TimeClockGetParams timeClockGetParams) {
        return repository.getTimeClock(timeClockGetParams.employeeId);
    }

    /**
     * This is an inner class with a package-private field, so code outside the package can set the
     * id only through its constructor.
     */
    public class TimeClockGetParams {
        String employeeId;

        public TimeClockGetParams(String employeeId) {
            this.employeeId = employeeId;
        }
    }
}
