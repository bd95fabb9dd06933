/*
 * Persists a new contact by handing Params.contact to ContactRepository.addContact. The result is
 * a Completable, so success or failure is the only outcome reported.
 */
package app.contact;

import com.quavorio.individual.domain.model.Contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class SaveContactUseCase extends CompletableUseCase<SaveContactUseCase.Params> {
    private final ContactRepository repository;

    public SaveContactUseCase(SchedulerProvider scheduler, ContactRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        return repository.addContact(params.contact);
    }

    /**
     * Inner, non-static class built via a use case instance, as useCase.new Params(contact); the
     * Contact reference is held as passed, without copying it.
     */
    public class Params {
        public Contact contact;

        public Params(Contact contact) {
            this.contact = contact;
        }
    }
}
