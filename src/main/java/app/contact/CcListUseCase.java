/*
 * Fetches a CC list for one id by forwarding Params.employeeId to ContactRepository.getCcList and
 * returning the resulting Observable.
 */
package app.contact;

import com.quavorio.individual.domain.model.CC;

import java.util.List;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class CcListUseCase extends ObservableUseCase<List<CC>, CcListUseCase.Params> {
    private final ContactRepository repository;

    public CcListUseCase(SchedulerProvider scheduler, ContactRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<List<CC>> buildObservable(Params params) {
        return repository.getCcList(params.employeeId);
    }

    /**
     * Inner, non-static class, so it is created through a use case instance, for example
     * useCase.new Params(id).
     */
    public class Params {
        public String employeeId;

        /**
         * The clockId argument is stored as employeeId, and that field is the value getCcList
         * receives.
         */
        public Params(String clockId) {
            this.employeeId = clockId;
        }
    }
}
