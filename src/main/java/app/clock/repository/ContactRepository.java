package app.clock.repository;

import com.quavorio.individual.domain.model.CC;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.StaffImageModel;

import java.util.List;

import h.a.b;
import h.a.p;

/**
 * Contact access, mixing guid-scoped queries with operations that take no guid.
 */
public interface ContactRepository {

    p<List<Contact>> getContacts(String guid);
    p<Contact> getContact(String guid, String id);
    p<List<CC>> getCcList(String guid);
    /**
     * Contacts are deleted and updated by userId rather than by guid.
     */
    b deleteContact(String userId);
    b updateContactStatus(String userId, boolean favoriteStatus);
    p<Contact> getContactById(String guid);
    p<List<Contact>> getAllContacts();
    /**
     * workGroupIds is a list, so staff images for several work groups come back in one call.
     */
    p<List<StaffImageModel>> getStaffImages(String guid, List<String> workGroupIds);
    p<List<Contact>> getRecentContacts();
    b addContact(Contact mContact);
    p<List<Contact>> getSavedContacts();
    b updateContact(Contact mContact);
}
