/*
 * Implements ContactDirectoryApi over a ContactQueryApi, with only the read calls backed.
 * getContacts, getContact, getCcList and getStaffImageUrls forward their arguments unchanged.
 * Every write, clear and favourites method, and getAllContacts, throws
 * UnsupportedOperationException as soon as it is called. ContactSourcePair holds an instance of
 * this class and returns it from getLocal.
 */
package app.cache.store;

import app.domain.ContactDirectoryApi;
import app.domain.ContactQueryApi;
import com.quavorio.individual.data.model.CCListEntity;
import com.quavorio.individual.data.model.ContactEntity;
import com.quavorio.individual.data.model.StaffImageURLsEntity;

import java.util.List;

public class ContactRemoteSource implements ContactDirectoryApi {
   private ContactQueryApi api;

    public ContactRemoteSource(ContactQueryApi api) {
        this.api=api;
    }

    @Override
    public io.reactivex.Observable<List<ContactEntity>> getContacts(String search) {
        return api.getContacts(search);
    }

    /**
     * Both strings go to the api's getContact in the same order, tag first and then id.
     */
    @Override
    public io.reactivex.Observable<ContactEntity> getContact(String tag, String id) {
        return api.getContact(tag,id);
    }

    @Override
    public io.reactivex.Observable<List<CCListEntity>> getCcList(String search) {
        return api.getCcList(search);
    }

    /**
     * This throw and the ones below happen at call time, not on subscription. Wrapping the call in
     * an Rx chain will not turn them into onError events; the exception reaches the calling
     * thread.
     */
    @Override
    public io.reactivex.Completable deleteContact(String id) {
        throw new UnsupportedOperationException("Favourite Staff Set is not available in remote data store.");

    }

    @Override
    public io.reactivex.Completable setContactActive(String id, boolean active) {
        throw new UnsupportedOperationException("Favourite Staff Set is not available in remote data store.");

    }

    @Override
    public io.reactivex.Completable saveContact(ContactEntity entity) {
        throw new UnsupportedOperationException("updateContactDetail is not available in Remote");
    }

    @Override
    public io.reactivex.Completable updateContact(String id, String imageURL) {
        throw new UnsupportedOperationException("updateContactImageURL is not available in Remote");
    }

    @Override
    public io.reactivex.Completable saveContacts(List<ContactEntity> entityList) {
        throw new UnsupportedOperationException("saveContactList is not available in Remote");
    }

    @Override
    public io.reactivex.Completable removeContact(String id, String imageURL) {
        throw new UnsupportedOperationException("updateFavContactImageURL is not available in Remote");
    }

    @Override
    public io.reactivex.Completable clearContacts() {
        throw new UnsupportedOperationException("Delete All Contacts is not available in Remote");
    }

    /**
     * The lastCached list passes straight through, so an empty list reaches the api as given.
     */
    @Override
    public io.reactivex.Observable<List<StaffImageURLsEntity>> getStaffImageUrls(String staffNos, List<String> lastCached) {
        return api.getStaffImageUrls(staffNos,lastCached);
    }

    @Override
    public io.reactivex.Completable saveFavouriteStaff(ContactEntity entity) {
        throw new UnsupportedOperationException("Favourite Staff Set is not available in remote data store.");
    }

    /**
     * ContactRemote delegates getAllContacts to its api, but this source refuses it.
     */
    @Override
    public io.reactivex.Observable<List<ContactEntity>> getAllContacts() {
        throw new UnsupportedOperationException("Staff Set with ImageURL is not available in remote data store.");
    }

    @Override
    public io.reactivex.Observable<ContactEntity> getContactById(String contactId) {
        return null;
    }


    @Override
    public io.reactivex.Observable<List<ContactEntity>> getFavoriteContacts() {
        throw new UnsupportedOperationException("Favourite Staff Data is not available in remote data store.");
    }

}
