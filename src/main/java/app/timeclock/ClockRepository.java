/*
 * Streams the last time clock action for a given action type and timestamp. TimeClockRecordParams
 * holds the two strings, and buildObservable forwards them to
 * TimeClockRepository.getLastTimeClockActionByDate, returning that Observable. The class is a use
 * case built over TimeClockRepository, not a repository itself.
 */
package app.timeclock;

import com.quavorio.individual.domain.model.TimeClockLastAction;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class ClockRepository extends ObservableUseCase<TimeClockLastAction, ClockRepository.TimeClockRecordParams> {

    private TimeClockRepository repository;

    ClockRepository(TimeClockRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<TimeClockLastAction> buildObservable(TimeClockRecordParams timeClockRecordParams) {
        // The order is action type, then timestamp. Both are passed as raw strings, with no
        // parsing or null checks here.
        return repository.getLastTimeClockActionByDate(timeClockRecordParams.actionType, timeClockRecordParams.timestamp);
    }

    /**
     * This is an inner class, created through an enclosing ClockRepository instance.
     */
    public class TimeClockRecordParams {
        public String actionType;
        public String timestamp;

        public TimeClockRecordParams(String actionType, String timestamp) {
            this.actionType = actionType;
            this.timestamp = timestamp;
        }
    }
}
