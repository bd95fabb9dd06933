/*
 * Converts one ContactEntity into a ContactCacheRowWithStatus by copying seventeen contact fields.
 */
package app.data.mapper;

import app.data.model.dto.ContactCacheRowWithStatus;
import com.quavorio.individual.data.model.ContactEntity;

/**
 * Transformer for Contact
 */
public class ContactMapper {

    /**
     * Passes user_guid first, then fullname and the rest in the order the record's constructor
     * expects, which differs from the entity constructor used in ContactListMapper. A null entity
     * throws NullPointerException on the first field read.
     */
    public ContactCacheRowWithStatus toRecord(ContactEntity contactEntity){
        return new ContactCacheRowWithStatus(
                contactEntity.user_guid,
                contactEntity.fullname,
                contactEntity.designation,
                contactEntity.image_url,
                contactEntity.workEmail,
                contactEntity.workPhone,
                contactEntity.personalEmail,
                contactEntity.personalPhone,
                contactEntity.nric,
                contactEntity.fin,
                contactEntity.nationality,
                contactEntity.residentStatus,
                contactEntity.dateofBirth,
                contactEntity.department,
                contactEntity.jobGrade,
                contactEntity.reportTo,
                contactEntity.isFavourite
                );
    }
}
