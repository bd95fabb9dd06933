/*
 * Fetches time clock history between two dates. TimeClockListParams holds the start and end
 * strings, and buildSingle passes them to TimeClockRepository.getTimeClockHistory, returning its
 * Maybe of List<TimeClock>.
 */
package app.timeclock;

import com.quavorio.individual.domain.model.TimeClock;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.SingleUseCase;

import io.reactivex.Maybe;

import java.util.List;

public class TimeClockListUseCase extends SingleUseCase<List<TimeClock>, TimeClockListUseCase.TimeClockListParams> {

    TimeClockRepository repository;

    TimeClockListUseCase(TimeClockRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Maybe<List<TimeClock>> buildSingle(TimeClockListParams timeClockListParams) {
        // This differs from TimeClockHistoryUseCase only in calling getTimeClockHistory instead of
        // getEmployeeTimeClock. The date strings reach the repository unchecked, start first.
        return repository.getTimeClockHistory(timeClockListParams.startDate, timeClockListParams.endDate);
    }

    public class TimeClockListParams {
        String startDate;
        String endDate;

        public TimeClockListParams(String startDate, String endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }
}
