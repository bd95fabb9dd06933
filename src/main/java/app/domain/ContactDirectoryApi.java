package app.domain;

import com.quavorio.individual.data.model.CCListEntity;
import com.quavorio.individual.data.model.ContactEntity;
import com.quavorio.individual.data.model.StaffImageURLsEntity;

import java.util.List;

/**
 * API interface for Contact Directory
 */
public interface ContactDirectoryApi {

    /**
     * Save contact directory data
     * @param contactDirectoryEntity contact entity
     */
    h.a.b saveContact(ContactEntity contactDirectoryEntity);

    /**
     * Update contact data
     */
    h.a.b updateContact(String contactAction, String latestSyncOccurObjectId);

    /**
     * Get contact directory list
     * @return contact list
     */
    h.a.p<List<ContactEntity>> getContacts(String lastUpdateTime);

    /**
     * Remove contact records
     */
    h.a.b removeContact(String contactAction, String objectIds);

    /**
     * Get contact directory item
     * @return contact
     */
    h.a.p<ContactEntity> getContact(String staffId, String companyId);

    /**
     *  Get CC list
     */
    h.a.p<List<CCListEntity>> getCcList(String token);

    /**
     * Save multiple entries
     * @param contactDirectoryEntityList List of contact entities
     */
    h.a.b saveContacts(List<ContactEntity> contactDirectoryEntityList);

    /**
     * cleardb
     */
    h.a.b clearContacts();

    /**
     * To delete contact by objectId
     */
    h.a.b deleteContact(String objectId);

    /**
     * To get image url of staffs
     * @param imageType image type
     * @param staffIdList staff id list
     */
    h.a.p<List<StaffImageURLsEntity>> getStaffImageUrls(String imageType, List<String> staffIdList);

    /**
     * To delete Contact Record
     * @param contactEntity contactEntity
     */
    h.a.b deleteContactRecord(ContactEntity contactEntity);

    /**
     * change active status
     */
    h.a.b setContactActive(String objectId, boolean active);

    /**
     * To Get all Contact Items
     */
    h.a.p<List<ContactEntity>> getAllContacts();

    /**
     * Get Contact directory item
     * @return contact
     */
    h.a.p<ContactEntity> getContactById(String objectId);

    /**
     * To Get Favorite Contact Items
     */
    h.a.p<List<ContactEntity>> getFavoriteContacts();
}
