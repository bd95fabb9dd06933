/*
 * Looks up an upcoming shift by passing Params.shiftId to UpcomingShiftRepository.getUpcomingShift
 * and returning the Observable it produces.
 */
package app.shift;

import com.quavorio.individual.domain.model.UpcomingShift;

import app.clock.repository.UpcomingShiftRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class UpcomingShiftUseCase extends ObservableUseCase<UpcomingShift, UpcomingShiftUseCase.Params> {
    /**
     * Set only in the constructor shown here but not final, so code in app.shift could reassign
     * it.
     */
    private UpcomingShiftRepository repository;

    public UpcomingShiftUseCase(SchedulerProvider scheduler, UpcomingShiftRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<UpcomingShift> buildObservable(Params params) {
        return repository.getUpcomingShift(params.shiftId);
    }

    /**
     * Inner, non-static class, so an instance requires an enclosing use case: useCase.new
     * Params(shiftId). The id is passed to the repository unchanged.
     */
    public class Params {
        public String shiftId;

        public Params(String shiftId) {
            this.shiftId = shiftId;
        }
    }
}
