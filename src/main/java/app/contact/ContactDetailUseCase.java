/*
 * Looks up a single contact by id. It passes Params.contactId to ContactRepository.getContactById
 * and emits the Contact stream it returns.
 */
package app.contact;

import com.quavorio.individual.domain.model.Contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class ContactDetailUseCase extends ObservableUseCase<Contact, ContactDetailUseCase.Params> {
    private final ContactRepository repository;

    /**
     * Protected, so outside callers reach it through ContactDetailUseCaseFactory in the same
     * package. Note the repository-then-scheduler argument order.
     */
    protected ContactDetailUseCase(ContactRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<Contact> buildObservable(Params params) {
        return repository.getContactById(params.contactId);
    }

    /**
     * Non-static inner class: an instance must be created via an existing use case, as useCase.new
     * Params(contactId).
     */
    public class Params {
        public String contactId;

        public Params(String contactId) {
            this.contactId = contactId;
        }
    }
}
