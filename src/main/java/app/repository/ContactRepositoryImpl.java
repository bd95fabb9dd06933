/*
 * Reads and writes contacts, CC lists and staff image data across a local and a remote store held
 * by a source pair, and converts entities to domain models with the injected mappers. The main
 * path is getContacts. It reads local contacts, matches them against the remote favourites, flags
 * matching local entries, removes remote favourites that have no local match, saves the flagged
 * list to the remote store and then maps it. Other reads take one side of the pair and map the
 * result. Writes turn a domain Contact into an entity and return the remote store's Completable.
 */
package app.repository;

import com.quavorio.individual.data.model.CCListEntity;
import com.quavorio.individual.data.model.ContactEntity;
import com.quavorio.individual.data.model.StaffImageURLsEntity;
import com.quavorio.individual.domain.model.CC;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.StaffImageModel;

import app.cache.store.ContactSourcePair;
import app.clock.repository.ContactRepository;
import app.data.mapper2.CCListMapper;
import app.data.mapper2.ContactListMapper;
import app.data.mapper2.ContactMapper;
import app.data.mapper2.StaffImageModelMapper;
import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ContactRepositoryImpl implements ContactRepository {
    /**
     * getLocal() is read only by getContacts, getContact, getCcList and getStaffImages; all other
     * access, including the writes those methods make, goes through getRemote().
     */
    private ContactSourcePair contactApi;

    private ContactMapper contactMapper;
    private ContactListMapper contactListMapper;
    private CCListMapper ccListMapper;
    private StaffImageModelMapper staffImageMapper;

    public ContactRepositoryImpl(ContactMapper contactMapper,
                                 ContactListMapper contactListMapper,
                                 ContactSourcePair contactApi,
                                 StaffImageModelMapper staffImageMapper,
                                 CCListMapper ccListMapper) {
        this.contactMapper = contactMapper;
        this.contactApi = contactApi;
        this.staffImageMapper = staffImageMapper;
        this.contactListMapper = contactListMapper;
        this.ccListMapper = ccListMapper;
    }

    @Override
    public Observable<List<Contact>> getContacts(String companyGuid) {
        // The function runs for each list of local contacts, before that list is converted to
        // domain models.
        return contactApi.getLocal().getContacts(companyGuid)
                .concatMap(new Function<List<ContactEntity>, Observable<List<ContactEntity>>>() {
                    @Override
                    public Observable<List<ContactEntity>> apply(final List<ContactEntity> contactEntities) {
                        // Collects the guids of this local batch so that each remote favourite can
                        // be checked against them. The lookup is a linear scan, and duplicate
                        // guids are kept.
                        final ArrayList<String> contact_ids = new ArrayList<String>();
                        for (ContactEntity c : contactEntities) {
                            contact_ids.add(c.user_guid);
                        }

                        // The favourites are fetched within the returned chain, so the list is
                        // mapped only after the favourite flags have been set.
                        return contactApi.getRemote().getFavoriteContacts().firstOrError().map(new Function<List<ContactEntity>, List<ContactEntity>>() {
                            // firstOrError takes only the first favourites list and fails if the
                            // source completes empty. onErrorReturnItem catches that failure, or
                            // any exception thrown in this function, and emits the batch anyway.
                            // The batch is then unflagged or only partly flagged, because flags
                            // are set on the same objects in place.
                            @Override
                            public List<ContactEntity> apply(List<ContactEntity> remote_guids) {
                                // The result of clearContacts is not used here.
                                contactApi.getRemote().clearContacts();

                                // Example: with local guids A, B, C and remote favourites A, D,
                                // entry A is flagged as a favourite, a delete is started for D,
                                // and A, B, C are saved and returned. If the local list holds two
                                // entries with guid A, the inner loop flags both.
                                for (ContactEntity c : remote_guids) {
                                    if (contact_ids.contains(c.user_guid)) {
                                        for (ContactEntity contact_guid : contactEntities) {
                                            // This calls equals on the local entry's guid, so a
                                            // local entry with a null user_guid throws here and
                                            // the batch falls back to the error item.
                                            if (contact_guid.user_guid.equals(c.user_guid)) {
                                                contact_guid.isFavourite = true;
                                            }
                                        }
                                    } else {
                                        // The delete starts at once and is not awaited. The empty
                                        // observer drops its outcome, so a failed delete is never
                                        // reported to the caller.
                                        contactApi.getRemote().deleteContact(c.user_guid).subscribe(new CompletableObserver() {
                                            @Override
                                            public void onError(Throwable error) {}

                                            @Override
                                            public void onComplete() {}

                                            @Override
                                            public void onSubscribe(Disposable d) {}
                                        });
                                    }
                                }

                                // Saves the whole local batch, favourite flags included, to the
                                // remote store before the same list is returned for mapping.
                                contactApi.getRemote().saveContacts(contactEntities);
                                return contactEntities;
                            }
                        }).onErrorReturnItem(contactEntities).toObservable();
                    }
                }).map(new Function<List<ContactEntity>, List<Contact>>() {
                    @Override
                    public List<Contact> apply(List<ContactEntity> contacts) {
                        // Because of concatMap above, each local batch is mapped only after its
                        // favourites step finishes, and batches keep their source order.
                        return contactListMapper.toContactList(contacts);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Prints the message and lets the error continue to the subscriber. Errors
                        // here come from the local read or the mapper, since favourites failures
                        // were already replaced by the local batch.
                        System.out.println(throwable.getMessage());
                    }
                });
    }

    @Override
    public Observable<Contact> getContact(String companyGuid, String staffGuid) {
        // Reads one contact from the local store only; no favourite matching is done here.
        return contactApi.getLocal().getContact(companyGuid, staffGuid)
                .map(new Function<ContactEntity, Contact>() {
                    @Override
                    public Contact apply(ContactEntity contact) {
                        return contactMapper.toDomain(contact);
                    }
                });
    }

    @Override
    public Observable<List<CC>> getCcList(String staffGuid) {
        // CC lists are read by staff guid alone, without a company guid, and the whole list is
        // converted in one mapper call.
        return contactApi.getLocal().getCcList(staffGuid)
                .map(new Function<List<CCListEntity>, List<CC>>() {
                    @Override
                    public List<CC> apply(List<CCListEntity> ccListEntities) {
                        return ccListMapper.map(ccListEntities);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Prints the message only; the error still reaches the subscriber.
                        System.out.println(throwable.getMessage());
                    }
                });
    }

    @Override
    public Completable deleteContact(String staffGuid) {
        // Returns the Completable from deleteContact directly, so nothing runs until the caller subscribes.
        return contactApi.getRemote().deleteContact(staffGuid);
    }

    @Override
    public Completable updateContactStatus(String staffGuid, boolean status) {
        // Passes the staff guid and flag unchanged to the remote store's setContactActive and
        // returns its Completable as is.
        return contactApi.getRemote().setContactActive(staffGuid, status);
    }

    @Override
    public Observable<Contact> getContactById(String contactId) {
        // Looks the contact up by id in the remote store, unlike getContact, which reads the local
        // store by company and staff guid.
        return contactApi.getRemote().getContactById(contactId)
                .map(new Function<ContactEntity, Contact>() {
                    @Override
                    public Contact apply(ContactEntity contact) {
                        return contactMapper.toDomain(contact);
                    }
                });
    }

    @Override
    public Observable<List<Contact>> getAllContacts() {
        return contactApi.getRemote().getAllContacts()
                .map(new Function<List<ContactEntity>, List<Contact>>() {
                    @Override
                    public List<Contact> apply(List<ContactEntity> contacts) {
                        // Prints a marker for each entry flagged as a favourite; the list is not
                        // changed, and the mapper receives it as read.
                        for (int x = 0; x < contacts.size(); x++) {
                            if (contacts.get(x).isFavourite) {
                                System.out.println("FOUND");
                            }
                        }
                        return contactListMapper.toContactList(contacts);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Prints the message; the error still reaches the subscriber.
                        System.out.println(throwable.getMessage());
                    }
                });
    }

    @Override
    public Observable<List<StaffImageModel>> getStaffImages(String companyGuid,
                                                        List<String> userGuid) {
        // Image URLs are fetched locally, and the consumer then passes each guid and image to
        // updateContact and then removeContact on the remote.
        return contactApi.getLocal().getStaffImageUrls(companyGuid, userGuid)
                .doOnNext(new Consumer<List<StaffImageURLsEntity>>() {
                    @Override
                    public void accept(List<StaffImageURLsEntity> staffImageURLsEntities) {
                        // Both remote calls run for each entity in order, on the emitting thread
                        // and before the list reaches the mapper. Their results are not used here.
                        for (final StaffImageURLsEntity imageURLsEntity : staffImageURLsEntities) {
                            contactApi.getRemote()
                                    .updateContact(imageURLsEntity.userGuid, imageURLsEntity.Image);
                            contactApi.getRemote()
                                    .removeContact(imageURLsEntity.userGuid, imageURLsEntity.Image);
                        }
                    }
                }).map(new Function<List<StaffImageURLsEntity>, List<StaffImageModel>>() {
                    @Override
                    public List<StaffImageModel> apply(List<StaffImageURLsEntity> staffImageURLsEntities) {
                        // Builds one StaffImageModel per entity, in the same order; an empty URL
                        // list yields an empty result list.
                        List<StaffImageModel> staffImage = new ArrayList<>();
                        for (final StaffImageURLsEntity imageURLsEntity : staffImageURLsEntities) {
                            staffImage.add(staffImageMapper.toDomain(imageURLsEntity));
                        }
                        return staffImage;
                    }
                });
    }

    @Override
    public Observable<List<Contact>> getRecentContacts() {
        // The empty-string argument is passed to getContacts unchanged, and errors are logged and then
        // passed on.
        return contactApi.getRemote().getContacts("")
                .map(new Function<List<ContactEntity>, List<Contact>>() {
                    @Override
                    public List<Contact> apply(List<ContactEntity> contacts) {
                        // Same conversion as in getContacts but without the favourite matching, so
                        // favourite flags come only from the remote entities.
                        return contactListMapper.toContactList(contacts);
                    }
                }).doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        System.out.println(throwable.getMessage());
                    }
                });
    }

    @Override
    public Completable addContact(Contact contact) {
        // Converts the contact to an entity before handing it to saveFavouriteStaff, and the returned Completable
        // runs only when subscribed.
        return contactApi.getRemote().saveFavouriteStaff(contactMapper.toEntity(contact));
    }

    @Override
    public Observable<List<Contact>> getSavedContacts() {
        // Reads the saved contacts from the remote store, the same getFavoriteContacts call that getContacts uses
        // for matching favourites.
        return contactApi.getRemote().getFavoriteContacts()
                .map(new Function<List<ContactEntity>, List<Contact>>() {
                    @Override
                    public List<Contact> apply(List<ContactEntity> contactEntities) {

                        return contactListMapper.toContactList(contactEntities);
                    }
                });
    }

    @Override
    public Completable updateContact(Contact contact) {
        // Converts the contact to an entity and passes it to saveContact, and the caller must subscribe
        // for it to run.
        return contactApi.getRemote().saveContact(contactMapper.toEntity(contact));
    }
}
