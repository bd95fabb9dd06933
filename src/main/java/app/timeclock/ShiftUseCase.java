/*
 * Gets a list of strings from TimeClockRepository.getTimeClockErrors for one TimeClock.
 * TimeClockIdsParams wraps the time clock, and buildSingle returns the repository's Maybe as it
 * is.
 */
package app.timeclock;

import com.quavorio.individual.domain.model.TimeClock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.SingleUseCase;

import io.reactivex.Maybe;

import java.util.List;

public class ShiftUseCase extends SingleUseCase<List<String>, ShiftUseCase.TimeClockIdsParams> {

    private final TimeClockRepository repository;

    ShiftUseCase(TimeClockRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Maybe<List<String>> buildSingle(TimeClockIdsParams timeClockIdsParams) {
        // A null params object throws NullPointerException. A null time clock is forwarded without
        // a check.
        return repository.getTimeClockErrors(timeClockIdsParams.timeClock);
    }

    public class TimeClockIdsParams {
        TimeClock timeClock;

        public TimeClockIdsParams(TimeClock timeClock) {
            this.timeClock = timeClock;
        }
    }
}
