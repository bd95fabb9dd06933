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
    h.a.b saveContact(ContactEntity contactEntity);

    /**
     * Get contact directory list
     * @return contact list
     */
    h.a.p<List<ContactEntity>> getContacts();

    /**
     * Get contact directory item
     * @return contact
     */
    h.a.p<ContactEntity> getContact(String objectId);

    /**
     * Save multiple entries
     * @param contactEntityList List of Contact Entity
     */
    h.a.b saveContacts(List<ContactEntity> contactEntityList);

    /**
     * cleardb
     */
    h.a.b clearContacts();

    /**
     * To delete contact by objectId
     */
    h.a.b deleteContact(String objectId);

    /**
     * change active status
     */
    h.a.b setContactActive(String objectId, boolean active);

    /**
     * Remove contact records
     */
    h.a.b removeContact(String contactAction, String objectIds);

    /**
     * Update contact directory
     */
    h.a.b updateContact(String contactAction, String latestSyncOccurObjectId);

    /**
     * To Get all Contact Items
     */
    h.a.p<List<ContactEntity>> getContactList();

    /**
     * contact marked for delete or not
     */
    h.a.p<List<ContactEntity>> getAllContacts();


    /**
     * To delete Contact Record
     * @param contactEntity contactEntity
     */
    h.a.b deleteContactRecord(ContactEntity contactEntity);
}
