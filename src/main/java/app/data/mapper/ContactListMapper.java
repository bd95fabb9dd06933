/*
 * Converts cached contact rows into ContactEntity objects by copying seventeen fields one to one
 * into a new list that keeps input order.
 */
package app.data.mapper;

import app.data.model.dto.ContactCacheRowWithStatus;
import com.quavorio.individual.data.model.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformer for Contacts list
 */
public class ContactListMapper {

    /**
     * Package-private, so code outside app.data.mapper gets instances through
     * ContactListMapperFactory.
     */
    ContactListMapper() {}

    /**
     * An empty input gives an empty list, and a null input throws NullPointerException at the
     * loop.
     */
    public List<ContactEntity> toEntities(List<ContactCacheRowWithStatus> contactCacheRowWithStatusSet){
        List<ContactEntity> contactEntities = new ArrayList<>();
        for (ContactCacheRowWithStatus contactCacheRowWithStatus : contactCacheRowWithStatusSet){
            // ContactEntity takes fullName and designation before userGuid, unlike
            // ContactCacheRowWithStatus, whose constructor in ContactMapper starts with userGuid;
            // keep each call in its own type's order.
            ContactEntity contactEntity = new ContactEntity(contactCacheRowWithStatus.fullName,
                    contactCacheRowWithStatus.designation,contactCacheRowWithStatus.userGuid,contactCacheRowWithStatus.imageUrl,
                    contactCacheRowWithStatus.workEmail,contactCacheRowWithStatus.workPhone,contactCacheRowWithStatus.personalEmail,
                    contactCacheRowWithStatus.personalPhone,contactCacheRowWithStatus.nric,contactCacheRowWithStatus.fin,
                    contactCacheRowWithStatus.nationality,contactCacheRowWithStatus.residentStatus,contactCacheRowWithStatus.dateOfBirth,
                    contactCacheRowWithStatus.department,contactCacheRowWithStatus.jobGrade,contactCacheRowWithStatus.reportTo,
                    contactCacheRowWithStatus.isFavourite);
            contactEntities.add(contactEntity);
        }

        return contactEntities;
    }
}
