/*
 * Submits a list of time clocks for a user and streams back the responses. TimeClockSyncParams
 * holds the list and the user id, and buildObservable passes them to
 * TimeClockRepository.submitTimeClocks, returning its Observable of List<TimeClockResponse>.
 */
package app.timeclock;

import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.domain.model.TimeClockResponse;

import app.mobile.client.core.repository.TimeClockRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

import java.util.List;

public class RuleUseCase extends ObservableUseCase<List<TimeClockResponse>, RuleUseCase.TimeClockSyncParams> {

    /**
     * This field is package-private, so other classes in this package can reach it.
     */
    TimeClockRepository repository;

    RuleUseCase(TimeClockRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<List<TimeClockResponse>> buildObservable(TimeClockSyncParams timeClockSyncParams) {
        // The list is passed as given, so an empty list or null reaches the repository unchanged.
        return repository.submitTimeClocks(timeClockSyncParams.timeClocks, timeClockSyncParams.userId);
    }

    /**
     * Its fields are package-private, so callers outside the package can set them only through
     * this constructor.
     */
    public class TimeClockSyncParams {
        List<TimeClock> timeClocks;
        String userId;

        public TimeClockSyncParams(List<TimeClock> timeClocks, String userId) {
            this.timeClocks = timeClocks;
            this.userId = userId;
        }
    }
}
