/*
 * Writes changes to an existing contact by passing Params.contact to
 * ContactRepository.updateContact. The operation yields a Completable, so only completion or an
 * error is reported.
 */
package app.contact;

import com.quavorio.individual.domain.model.Contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class UpdateContactUseCase extends CompletableUseCase<UpdateContactUseCase.Params> {
    private final ContactRepository repository;

    public UpdateContactUseCase(SchedulerProvider scheduler, ContactRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        return repository.updateContact(params.contact);
    }

    /**
     * Non-static inner class: obtain one through a use case, as useCase.new Params(contact). The
     * Contact reference is kept as passed, without copying.
     */
    public class Params {
        public Contact contact;

        public Params(Contact contact) {
            this.contact = contact;
        }
    }
}
