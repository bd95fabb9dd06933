/*
 * Removes a contact by passing Params.contactId to ContactRepository.deleteContact. The work is
 * modelled as a Completable, so it signals only success or failure.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class DeleteContactUseCase extends CompletableUseCase<DeleteContactUseCase.Params> {
    private final ContactRepository repository;

    public DeleteContactUseCase(SchedulerProvider scheduler, ContactRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        return repository.deleteContact(params.contactId);
    }

    /**
     * Non-static inner class, so it needs an enclosing use case instance: useCase.new
     * Params(contactId).
     */
    public class Params{
        public String contactId;

        /**
         * The id is stored as given, and deleteContact decides what a null or unknown id does.
         */
        public Params(String contactId) {
            this.contactId = contactId;
        }
    }
}
