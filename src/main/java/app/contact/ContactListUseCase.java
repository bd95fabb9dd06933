/*
 * Returns the contacts ContactRepository.getContacts yields for a name, as an Observable list. The
 * name is the only input and is passed through as given.
 */
package app.contact;

import com.quavorio.individual.domain.model.Contact;

import java.util.List;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class ContactListUseCase extends ObservableUseCase<List<Contact>, ContactListUseCase.Params> {
    private final ContactRepository repository;

    public ContactListUseCase(SchedulerProvider scheduler, ContactRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<List<Contact>> buildObservable(Params params) {
        return repository.getContacts(params.name);
    }

    /**
     * Inner, non-static class: create it from a use case, as useCase.new Params(name).
     */
    public class Params {
        public String name;

        /**
         * The name is stored unchanged, including null or an empty string, and whatever
         * getContacts does with it decides the result.
         */
        public Params(String name) {
            this.name = name;
        }
    }
}
