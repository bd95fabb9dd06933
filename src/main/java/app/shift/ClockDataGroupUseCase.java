/*
 * Loads a ClockDataGroup for a group id by forwarding Params.groupId to
 * ClockRepository.getClockGroups and returning its Observable.
 */
package app.shift;

import com.quavorio.individual.domain.model.ClockDataGroup;

import app.clock.repository.ClockRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class ClockDataGroupUseCase extends ObservableUseCase<ClockDataGroup, ClockDataGroupUseCase.Params> {
    /**
     * Assigned once in the constructor but not final, so code in app.shift could still replace it
     * afterwards.
     */
    private ClockRepository repository;

    public ClockDataGroupUseCase(SchedulerProvider scheduler, ClockRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<ClockDataGroup> buildObservable(Params params) {
        return repository.getClockGroups(params.groupId);
    }

    /**
     * Inner, non-static class, so it is created from an existing use case, as useCase.new
     * Params(groupId).
     */
    public class Params {
        public String groupId;

        public Params(String groupId) {
            this.groupId = groupId;
        }
    }
}
