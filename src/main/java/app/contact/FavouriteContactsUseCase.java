/*
 * Produces an Observable list of contacts taken from ContactRepository.getRecentContacts. It takes
 * no input, hence the Void parameter type.
 */
package app.contact;

import com.quavorio.individual.domain.model.Contact;

import java.util.List;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class FavouriteContactsUseCase extends ObservableUseCase<List<Contact>, Void> {
    private final ContactRepository repository;

    public FavouriteContactsUseCase(SchedulerProvider scheduler, ContactRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<List<Contact>> buildObservable(Void aVoid) {
        return repository.getRecentContacts();
    }
}
