/*
 * Finds one contact from a name and a phone number by forwarding both to
 * ContactRepository.getContact. It emits single Contact values rather than a list.
 */
package app.contact;

import com.quavorio.individual.domain.model.Contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class ContactSearchUseCase extends ObservableUseCase<Contact, ContactSearchUseCase.Params> {
    /**
     * Public, unlike the repository fields in the other contact use cases, so callers can reach
     * the repository directly.
     */
    public final ContactRepository repository;

    public ContactSearchUseCase(SchedulerProvider scheduler, ContactRepository repository) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Observable<Contact> buildObservable(Params params) {
        return repository.getContact(params.name, params.phone);
    }

    /**
     * Fields are package-private. Being an inner class, it is built via a use case instance, as
     * useCase.new Params(name, phone).
     */
    public class Params {
        String name;
        String phone;

        public Params(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }
    }
}
