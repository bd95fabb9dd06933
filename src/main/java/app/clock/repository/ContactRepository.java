/*
 * Declares contact access in two styles: lookups keyed by a guid (the contact list, one contact by
 * id, the CC list, staff images for a list of work group IDs, and a contact by guid), and
 * parameterless reads of all, recent or saved contacts. Deletes, favourite-status updates, adds
 * and updates return Completable, which signals only completion or an error and carries no value.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.CC;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.StaffImageModel;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface ContactRepository {

    Observable<List<Contact>> getContacts(String guid);
    Observable<Contact> getContact(String guid, String id);
    Observable<List<CC>> getCcList(String guid);
    Completable deleteContact(String userId);
    Completable updateContactStatus(String userId, boolean favoriteStatus);
    Observable<Contact> getContactById(String guid);
    Observable<List<Contact>> getAllContacts();
    Observable<List<StaffImageModel>> getStaffImages(String guid, List<String> workGroupIds);
    Observable<List<Contact>> getRecentContacts();
    Completable addContact(Contact mContact);
    Observable<List<Contact>> getSavedContacts();
    Completable updateContact(Contact mContact);
}
