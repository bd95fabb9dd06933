/*
 * Converts a single contact between Contact2 and ContactEntity field for field, matching the
 * per-element work of ContactUserInfoListMapper.
 */
package app.data.mapper;

import app.data.model.dto.Contact2;
import com.quavorio.individual.data.model.ContactEntity;

/**
 * Transformer for ContactUserInfo
 */
public class ContactUserInfoMapper {

     /**
      * Follows the entity constructor's order, with fullName and designation ahead of userGuid.
      */
     public ContactEntity toEntity(Contact2 contact2){
        return new ContactEntity(contact2.fullName,
                contact2.designation,contact2.userGuid,contact2.imageUrl,
                contact2.workEmail,contact2.workPhone,contact2.personalEmail,
                contact2.personalPhone,contact2.nric,contact2.fin,
                contact2.nationality,contact2.residentStatus,contact2.dateOfBirth,
                contact2.department,contact2.jobGrade,contact2.reportTo,
                contact2.isFavourite);
    }

     /**
      * Follows Contact2's order, with user_guid first; a null argument throws NullPointerException
      * on the first field read.
      */
     public Contact2 toRecord(ContactEntity contactEntity){
        return new Contact2(contactEntity.user_guid,
                contactEntity.fullname, contactEntity.designation,contactEntity.image_url,
                contactEntity.workEmail,contactEntity.workPhone,contactEntity.personalEmail,
                contactEntity.personalPhone,contactEntity.nric,contactEntity.fin,
                contactEntity.nationality,contactEntity.residentStatus,contactEntity.dateofBirth,
                contactEntity.department,contactEntity.jobGrade,contactEntity.reportTo,
                contactEntity.isFavourite);
    }
}
