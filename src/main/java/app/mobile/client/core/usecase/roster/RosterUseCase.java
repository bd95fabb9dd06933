/*
 * Fetches a roster as a reactive stream. The caller packs the company id, roster id and date
 * bounds into a RosterParams. buildObservable hands those four strings unchanged to
 * RosterRepository.getRoster and returns that Observable as it is.
 */
package app.mobile.client.core.usecase.roster;

import com.quavorio.individual.domain.model.Roster;

import app.clock.repository.RosterRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class RosterUseCase extends ObservableUseCase<Roster, RosterUseCase.RosterParams> {

    private RosterRepository repository;

    public RosterUseCase(SchedulerProvider scheduler, RosterRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<Roster> buildObservable(RosterParams rosterParams) {
        // Every field of the argument is read, so a null RosterParams throws NullPointerException
        // here. Null fields are passed through without any check.
        return repository.getRoster(rosterParams.companyId, rosterParams.rosterId, rosterParams.startDate, rosterParams.endDate);
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing RosterUseCase, as in
     * useCase.new RosterParams(...).
     */
    public class RosterParams {
        public String companyId;
        public String rosterId;
        public String startDate;
        public String endDate;

        public RosterParams(String companyId, String rosterId, String startDate, String endDate) {
            this.companyId = companyId;
            this.rosterId = rosterId;
            this.startDate = startDate;
            this.endDate = endDate;
        }
    }
}
