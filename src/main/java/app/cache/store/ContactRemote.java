/*
 * Implements ContactDirectoryApi by forwarding most calls one-to-one to a ContactApi and returning
 * the api's Observable or Completable as is. Some reads map to differently named api calls:
 * getContacts calls getContactList, and getFavoriteContacts calls the api's no-argument
 * getContacts. getStaffImageUrls throws instead of delegating. ContactSourcePair exposes an
 * instance of this class through getRemote.
 */
package app.cache.store;

import app.domain.ContactApi;
import app.domain.ContactDirectoryApi;
import com.quavorio.individual.data.model.CCListEntity;
import com.quavorio.individual.data.model.ContactEntity;
import com.quavorio.individual.data.model.StaffImageURLsEntity;

import java.util.List;

public class ContactRemote implements ContactDirectoryApi {
    private ContactApi api;

    ContactRemote(ContactApi api) {
        this.api = api;
    }
    /**
     * The id parameter is not forwarded, so the result is whatever list the api's getContactList
     * emits.
     */
    @Override
    public io.reactivex.Observable<List<ContactEntity>> getContacts(String id) {
        return api.getContactList();
    }

    @Override
    public io.reactivex.Observable<ContactEntity> getContact(String id, String staffno) {
        return null;
    }

    @Override
    public io.reactivex.Observable<List<CCListEntity>> getCcList(String id) {
        return null;
    }

    @Override
    public io.reactivex.Completable deleteContact(String id) {
        return api.deleteContact(id);
    }

    @Override
    public io.reactivex.Completable setContactActive(String id, boolean active) {
        return api.setContactActive(id,active);
    }

    @Override
    public io.reactivex.Completable saveContact(ContactEntity entity) {
        return api.saveContact(entity);
    }

    @Override
    public io.reactivex.Completable updateContact(String id, String imageURL) {
        return api.updateContact(id,imageURL);
    }

    @Override
    public io.reactivex.Completable saveContacts(List<ContactEntity> entityList) {
        return api.saveContacts(entityList);
    }

    @Override
    public io.reactivex.Completable removeContact(String id, String imageURL) {
        return api.removeContact(id,imageURL);
    }

    @Override
    public io.reactivex.Completable clearContacts() {
        return api.clearContacts();

    }

    /**
     * The throw happens as soon as the method is called, before any Observable exists, so the
     * caller gets the exception directly rather than through onError.
     */
    @Override
    public io.reactivex.Observable<List<StaffImageURLsEntity>> getStaffImageUrls(String staffNos, List<String> lastCached) {
        throw new UnsupportedOperationException();
    }

    @Override
    public io.reactivex.Completable saveFavouriteStaff(ContactEntity entity) {
        return api.saveFavouriteStaff(entity);
    }

    @Override
    public io.reactivex.Observable<List<ContactEntity>> getAllContacts() {
        return api.getAllContacts();
    }

    /**
     * Forwards the contact id to the api's single-contact getContact.
     */
    @Override
    public io.reactivex.Observable<ContactEntity> getContactById(String contactId) {
        return api.getContact(contactId);
    }


    /**
     * Goes to the api's no-argument getContacts, so no favourites filter is applied in this class.
     */
    @Override
    public io.reactivex.Observable<List<ContactEntity>> getFavoriteContacts() {
        return api.getContacts();
    }

}
