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
    io.reactivex.Completable saveContact(ContactEntity contactDirectoryEntity);

    /**
     * Update contact data
     */
    io.reactivex.Completable updateContact(String contactAction, String latestSyncOccurObjectId);

    /**
     * Get contact directory list
     * @return contact list
     */
    io.reactivex.Observable<List<ContactEntity>> getContacts(String lastUpdateTime);

    /**
     * Remove contact records
     */
    io.reactivex.Completable removeContact(String contactAction, String objectIds);

    /**
     * Get contact directory item
     * @return contact
     */
    io.reactivex.Observable<ContactEntity> getContact(String staffId, String companyId);

    /**
     *  Get CC list
     */
    io.reactivex.Observable<List<CCListEntity>> getCcList(String token);

    /**
     * Save multiple entries
     * @param contactDirectoryEntityList List of contact entities
     */
    io.reactivex.Completable saveContacts(List<ContactEntity> contactDirectoryEntityList);

    /**
     * cleardb
     */
    io.reactivex.Completable clearContacts();

    /**
     * To delete contact by objectId
     */
    io.reactivex.Completable deleteContact(String objectId);

    /**
     * To get image url of staffs
     * @param imageType image type
     * @param staffIdList staff id list
     */
    io.reactivex.Observable<List<StaffImageURLsEntity>> getStaffImageUrls(String imageType, List<String> staffIdList);

    /**
     * To save a favourite staff record
     * @param contactEntity contactEntity
     */
    io.reactivex.Completable saveFavouriteStaff(ContactEntity contactEntity);

    /**
     * change active status
     */
    io.reactivex.Completable setContactActive(String objectId, boolean active);

    /**
     * To Get all Contact Items
     */
    io.reactivex.Observable<List<ContactEntity>> getAllContacts();

    /**
     * Get Contact directory item
     * @return contact
     */
    io.reactivex.Observable<ContactEntity> getContactById(String objectId);

    /**
     * To Get Favorite Contact Items
     */
    io.reactivex.Observable<List<ContactEntity>> getFavoriteContacts();
}
