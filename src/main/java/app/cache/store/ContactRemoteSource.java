package app.cache.store;

import app.domain.ContactDirectoryApi;
import app.domain.ContactQueryApi;
import com.quavorio.individual.data.model.CCListEntity;
import com.quavorio.individual.data.model.ContactEntity;
import com.quavorio.individual.data.model.StaffImageURLsEntity;

import java.util.List;

/**
 * Query-backed contact source: reads go through ContactQueryApi, and every write throws
 * UnsupportedOperationException.
 */
public class ContactRemoteSource implements ContactDirectoryApi {
   private ContactQueryApi api;

    public ContactRemoteSource(ContactQueryApi api) {
        this.api=api;
    }

    /**
     * Unlike ContactRemote, this passes the argument on as a search term.
     */
    @Override
    public h.a.p<List<ContactEntity>> getContacts(String search) {
        return api.getContacts(search);
    }

    @Override
    public h.a.p<ContactEntity> getContact(String tag, String id) {
        return api.getContact(tag,id);
    }

    @Override
    public h.a.p<List<CCListEntity>> getCcList(String search) {
        return api.getCcList(search);
    }

    /**
     * All mutation methods below throw at the call itself, so callers must send writes to
     * ContactRemote.
     */
    @Override
    public h.a.b deleteContact(String id) {
        throw new UnsupportedOperationException("Favourite Staff Set is not available in remote data store.");

    }

    @Override
    public h.a.b setContactActive(String id, boolean active) {
        throw new UnsupportedOperationException("Favourite Staff Set is not available in remote data store.");

    }

    @Override
    public h.a.b saveContact(ContactEntity entity) {
        throw new UnsupportedOperationException("updateContactDetail is not available in Remote");
    }

    @Override
    public h.a.b updateContact(String id, String imageURL) {
        throw new UnsupportedOperationException("updateContactImageURL is not available in Remote");
    }

    @Override
    public h.a.b saveContacts(List<ContactEntity> entityList) {
        throw new UnsupportedOperationException("saveContactList is not available in Remote");
    }

    @Override
    public h.a.b removeContact(String id, String imageURL) {
        throw new UnsupportedOperationException("updateFavContactImageURL is not available in Remote");
    }

    @Override
    public h.a.b clearContacts() {
        throw new UnsupportedOperationException("Delete All Contacts is not available in Remote");
    }

    /**
     * This is the only source shown here that serves staff image URLs; the other contact source
     * throws.
     */
    @Override
    public h.a.p<List<StaffImageURLsEntity>> getStaffImageUrls(String staffNos, List<String> lastCached) {
        return api.getStaffImageUrls(staffNos,lastCached);
    }

    @Override
    public h.a.b deleteContactRecord(ContactEntity entity) {
        throw new UnsupportedOperationException("Favourite Staff Set is not available in remote data store.");
    }

    @Override
    public h.a.p<List<ContactEntity>> getAllContacts() {
        throw new UnsupportedOperationException("Staff Set with ImageURL is not available in remote data store.");
    }

    @Override
    public h.a.p<ContactEntity> getContactById(String contactId) {
        return null;
    }


    @Override
    public h.a.p<List<ContactEntity>> getFavoriteContacts() {
        throw new UnsupportedOperationException("Favourite Staff Data is not available in remote data store.");
    }

}
