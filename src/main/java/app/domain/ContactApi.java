package app.domain;

import com.quavorio.individual.data.model.ContactEntity;

import java.util.List;

/**
 * API interface for Contact Directory
 */
public interface ContactApi {

    /**
     * Save contact directory data
     * @param contactEntity ContactEntity
     */
    io.reactivex.Completable saveContact(ContactEntity contactEntity);

    /**
     * Get contact directory list
     * @return contact list
     */
    io.reactivex.Observable<List<ContactEntity>> getContacts();

    /**
     * Get contact directory item
     * @return contact
     */
    io.reactivex.Observable<ContactEntity> getContact(String objectId);

    /**
     * Save multiple entries
     * @param contactEntityList List of Contact Entity
     */
    io.reactivex.Completable saveContacts(List<ContactEntity> contactEntityList);

    /**
     * cleardb
     */
    io.reactivex.Completable clearContacts();

    /**
     * To delete contact by objectId
     */
    io.reactivex.Completable deleteContact(String objectId);

    /**
     * change active status
     */
    io.reactivex.Completable setContactActive(String objectId, boolean active);

    /**
     * Remove contact records
     */
    io.reactivex.Completable removeContact(String contactAction, String objectIds);

    /**
     * Update contact directory
     */
    io.reactivex.Completable updateContact(String contactAction, String latestSyncOccurObjectId);

    /**
     * To Get all Contact Items
     */
    io.reactivex.Observable<List<ContactEntity>> getContactList();

    /**
     * contact marked for delete or not
     */
    io.reactivex.Observable<List<ContactEntity>> getAllContacts();


    /**
     * To save a favourite staff record
     * @param contactEntity contactEntity
     */
    io.reactivex.Completable saveFavouriteStaff(ContactEntity contactEntity);
}
