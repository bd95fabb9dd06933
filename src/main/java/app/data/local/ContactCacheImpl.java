/*
 * Serves the ContactApi contract from the local database. Writes turn ContactEntity objects into
 * records through the injected mappers, and reads map DAO streams back into ContactEntity objects
 * or lists. Two DAOs are involved, the contact DAO and the contact favourite DAO, and each method
 * uses one of them: getContacts reads favourites, while getContact, getContactList and
 * getAllContacts read the contact DAO. deleteContact, setContactActive, saveContact and
 * saveFavouriteStaff defer their work until subscription. The other writes run the DAO call as
 * soon as the method is invoked and return an already completed Completable, so callers cannot
 * assume one timing for every write.
 */
package app.data.local;

import android.util.Log;

import app.data.mapper.ContactListMapper;
import app.data.mapper.ContactMapper;
import app.data.mapper.ContactUserInfoListMapper;
import app.data.mapper.ContactUserInfoMapper;
import app.data.model.dto.Contact2;
import app.data.model.dto.ContactCacheRowWithStatus;
import app.domain.ContactApi;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.data.model.ContactEntity;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class ContactCacheImpl implements ContactApi {
    private QuavoRioIndividualDatabase  database;
    /**
     * Mapper fields do not follow their types. contactEntityMapper (ContactUserInfoMapper)
     * converts single contact rows in both directions. contactDbMapper (ContactMapper) builds
     * favourite records. contactDbListMapper (ContactUserInfoListMapper) converts contact-DAO
     * lists. contactDbEntityListMapper (ContactListMapper) converts favourite lists.
     */
    private ContactUserInfoMapper contactEntityMapper;
    private ContactMapper contactDbMapper;
    private ContactUserInfoListMapper contactDbListMapper;
    private ContactListMapper contactDbEntityListMapper;

    @Inject
    public ContactCacheImpl(QuavoRioIndividualDatabase  database, ContactUserInfoMapper contactEntityMapper, ContactUserInfoListMapper contactDbListMapper, ContactMapper contactDbMapper, ContactListMapper contactDbEntityListMapper) {
        this.database = database;
        this.contactEntityMapper = contactEntityMapper;
        this.contactDbMapper = contactDbMapper;
        this.contactDbListMapper = contactDbListMapper;
        this.contactDbEntityListMapper = contactDbEntityListMapper;
    }
    @Override
    public Completable deleteContact(String companyId) {
        // fromCallable runs the callable only when subscribed and completes once it returns,
        // ignoring the Completable returned from call(). The delete therefore runs once per
        // subscriber, and a DAO exception reaches the subscriber as onError rather than the
        // caller.
        return Completable.fromCallable(new Callable<Completable>() {
            @Override
            public Completable call() {
                database.getContactFavouriteDao().delete(companyId);
                return Completable.complete();
            }
        });
    }

    /**
     * Uses the same deferred pattern as deleteContact, but calls updateFavourite on the contact
     * DAO rather than the favourite DAO.
     */
    @Override
    public Completable setContactActive(String companyId, boolean active) {
        return Completable.fromCallable(new Callable<Completable>() {
            @Override
            public Completable call() {
                database.getContactDao().updateFavourite(companyId, active);
                return Completable.complete();
            }
        });
    }

    @Override
    public Completable saveContact(ContactEntity contact) {
        return Completable.fromCallable(new Callable<Completable>() {
            @Override
            public Completable call() {
                // The mapping happens inside the callable, so a mapper exception is also delivered
                // as onError and not thrown from saveContact itself.
                database.getContactDao().insertContact(contactEntityMapper.toRecord(contact));
                return Completable.complete();
            }
        });
    }

    @Override
    public Completable updateContact(String storeId, String companyName) {
        // Unlike the fromCallable methods, the DAO update runs here on the calling thread when the
        // method is invoked, and any exception is thrown to the caller. Subscribing to the
        // returned Completable does no further work.
        database.getContactDao().updateImageUrl(storeId, companyName);
        return Completable.complete();
    }

    @Override
    public Completable saveContacts(List<ContactEntity> contacts) {
        // Runs immediately, like updateContact. The whole list is mapped by contactDbListMapper,
        // the same mapper getContactList and getAllContacts read with, and passed to
        // insertContacts in one call.
        database.getContactDao().insertContacts(contactDbListMapper.toRecords(contacts));
        return Completable.complete();
    }

    @Override
    public Completable removeContact(String contactId, String user) {
        // Runs eagerly at call time and calls updateImageUrl on the favourite DAO with contactId
        // and user.
        database.getContactFavouriteDao().updateImageUrl(contactId,user);
        return Completable.complete();
    }

    @Override
    public Completable clearContacts() {
        // Touches only the contact DAO; the favourite DAO that getContacts reads is not called
        // here.
        database.getContactDao().deleteAll();
        return Completable.complete();
    }

    @Override
    public Observable<List<ContactEntity>> getContacts() {
        // Reads the favourite DAO and maps each emitted list of ContactCacheRowWithStatus through
        // contactDbEntityListMapper. How often it emits is decided by the DAO's Observable.
        return database.getContactFavouriteDao().getFavourites().map(new Function<List<ContactCacheRowWithStatus>, List<ContactEntity>>() {
            @Override
            public List<ContactEntity> apply(List<ContactCacheRowWithStatus> contactDbs) {
                return contactDbEntityListMapper.toEntities(contactDbs);
            }
        });
    }

    @Override
    public Completable saveFavouriteStaff(ContactEntity favoriteStaff) {
        return Completable.fromCallable(new Callable<Completable>() {
            @Override
            public Completable call() {
                // Inserts a record built by contactDbMapper.
                database.getContactFavouriteDao().insert(contactDbMapper.toRecord(favoriteStaff));
                // Logs only after the insert returns without throwing, because it follows the
                // insert inside the callable.
                Log.i("SaveFav Staff ", "executed");
                return Completable.complete();
            }
        });
    }

    @Override
    public Observable<ContactEntity> getContact(String contactId) {
        // toObservable adapts the DAO result to the ContactApi return type. Each Contact2 emitted
        // is converted by contactEntityMapper, the same mapper saveContact writes with.
        return database.getContactDao().getContactByGuid(contactId).toObservable().map(new Function<Contact2, ContactEntity>() {
            @Override
            public ContactEntity apply(Contact2 contactEntities) {
                return contactEntityMapper.toEntity(contactEntities);
            }
        });
    }

    @Override
    public Observable<List<ContactEntity>> getContactList() {
        // Identical mapping to getAllContacts, but sourced from the getContactsWithImage query.
        return database.getContactDao().getContactsWithImage().toObservable().map(new Function<List<Contact2>, List<ContactEntity>>() {
            @Override
            public List<ContactEntity> apply(List<Contact2> contactDbs) {
                return contactDbListMapper.toEntities(contactDbs);
            }
        });
    }

    @Override
    public Observable<List<ContactEntity>> getAllContacts() {
        // Each list emitted by getAllContacts is converted with toObservable and mapped through
        // contactDbListMapper.
        return database.getContactDao().getAllContacts().toObservable().map(new Function<List<Contact2>, List<ContactEntity>>() {
            @Override
            public List<ContactEntity> apply(List<Contact2> contactDbs) {
                return contactDbListMapper.toEntities(contactDbs);
            }
        });
    }
}
