/*
 * Sets a boolean status on one contact by calling ContactRepository.updateContactStatus with the
 * id and flag carried in Params. The outcome is a Completable, so callers learn only completion or
 * error.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class ContactFlagUseCase extends CompletableUseCase<ContactFlagUseCase.Params> {
    private final ContactRepository repository;

    public ContactFlagUseCase(SchedulerProvider scheduler, ContactRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Completable buildCompletable(Params params) {
        return repository.updateContactStatus(params.contactId, params.flag);
    }

    /**
     * Fields are package-private, so only code in app.contact can read them. As an inner class it
     * is built through a use case instance.
     */
    public class Params{
        String contactId;
        boolean flag;

        public Params(String contactId, boolean flag) {
            this.contactId = contactId;
            this.flag = flag;
        }
    }
}
