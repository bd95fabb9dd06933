/*
 * Declares four contact queries: contacts since a last update time, one contact by staff and
 * company, a CC list by token, and staff image URLs.
 */
package app.domain;

import com.quavorio.individual.data.model.CCListEntity;
import com.quavorio.individual.data.model.ContactEntity;
import com.quavorio.individual.data.model.StaffImageURLsEntity;

import java.util.List;

public interface ContactQueryApi {
    io.reactivex.Observable<List<ContactEntity>> getContacts(String lastUpdateTime);
    io.reactivex.Observable<ContactEntity> getContact(String staffId, String companyId);
    io.reactivex.Observable<List<CCListEntity>> getCcList(String token);
    io.reactivex.Observable<List<StaffImageURLsEntity>> getStaffImageUrls(String imageType, List<String> staffIdList);
}
