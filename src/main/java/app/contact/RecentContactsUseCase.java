/*
 * Emits the list of contacts returned by ContactRepository.getAllContacts. It needs no parameters,
 * so it is typed with Void.
 */
package app.contact;

import com.quavorio.individual.domain.model.Contact;

import java.util.List;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class RecentContactsUseCase extends ObservableUseCase<List<Contact>, Void> {
    private final ContactRepository repository;

    /**
     * Protected, and it takes the repository before the scheduler; RecentContactsUseCaseFactory in
     * this package calls it in that order.
     */
    protected RecentContactsUseCase(ContactRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<List<Contact>> buildObservable(Void aVoid) {
        return repository.getAllContacts();
    }
}
