/*
 * Loads time clocks between two dates by calling TimeClockRepository.getEmployeeTimeClock.
 * TimeClockHistoryParams holds the start and end strings, and buildSingle passes them on and
 * returns the repository's Maybe of List<TimeClock>.
 */
package app.timeclock;

import com.quavorio.individual.domain.model.TimeClock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.SingleUseCase;

import io.reactivex.Maybe;

import java.util.List;

public class TimeClockHistoryUseCase extends SingleUseCase<List<TimeClock>, TimeClockHistoryUseCase.TimeClockHistoryParams> {

    private final TimeClockRepository repository;

    TimeClockHistoryUseCase(TimeClockRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Maybe<List<TimeClock>> buildSingle(TimeClockHistoryParams timeClockHistoryParams) {
        // Start comes before end in this call. Nothing here checks the order or format of the
        // dates, so values swapped in the params reach the repository swapped.
        return repository.getEmployeeTimeClock(timeClockHistoryParams.startDate, timeClockHistoryParams.endDate);
    }

    /**
     * This is an inner class with package-private fields, built through a TimeClockHistoryUseCase
     * instance.
     */
    public class TimeClockHistoryParams {
        String startDate;
        String endDate;

        public TimeClockHistoryParams(String startDate, String endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }
}
