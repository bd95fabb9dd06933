/*
 * Converts lists between Contact2 records and ContactEntity objects in both directions, copying
 * seventeen contact fields one to one. Each direction builds a new list in input order. The two
 * constructors take the fields in different orders: the entity expects fullName and designation
 * before userGuid, while Contact2 expects userGuid first. Keep each call matched to its own
 * constructor when adding a field.
 */
package app.data.mapper;

import app.data.model.dto.Contact2;
import com.quavorio.individual.data.model.ContactEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformer for a list of ContactUserInfo
 */
public class ContactUserInfoListMapper {

    /**
     * Package-private; outside the package it is built through ContactUserInfoListMapperFactory.
     */
    ContactUserInfoListMapper() {}

    /**
     * Empty input gives an empty list; a null list or a null element throws NullPointerException.
     */
    public List<ContactEntity> toEntities(List<Contact2> contact2Records){
        List<ContactEntity> contactEntities = new ArrayList<>();
        for (Contact2 contact2Record : contact2Records){
            ContactEntity contactEntity = new ContactEntity(contact2Record.fullName,
                    contact2Record.designation,contact2Record.userGuid,contact2Record.imageUrl,
                    contact2Record.workEmail,contact2Record.workPhone,contact2Record.personalEmail,
                    contact2Record.personalPhone,contact2Record.nric,contact2Record.fin,
                    contact2Record.nationality,contact2Record.residentStatus,contact2Record.dateOfBirth,
                    contact2Record.department,contact2Record.jobGrade,contact2Record.reportTo,
                    contact2Record.isFavourite);
            contactEntities.add(contactEntity);
        }

        return contactEntities;
    }

    /**
     * Reads the entity's user_guid, fullname, image_url and dateofBirth fields alongside the
     * camel-case ones; a null entity field passes into the record as null.
     */
    public List<Contact2> toRecords(List<ContactEntity> contactEntities){
        List<Contact2> contact2Records = new ArrayList<>();
        for (ContactEntity contactEntity : contactEntities){
            Contact2 contact2Record = new Contact2(contactEntity.user_guid,
                    contactEntity.fullname, contactEntity.designation,contactEntity.image_url,
                    contactEntity.workEmail,contactEntity.workPhone,contactEntity.personalEmail,
                    contactEntity.personalPhone,contactEntity.nric,contactEntity.fin,
                    contactEntity.nationality,contactEntity.residentStatus,contactEntity.dateofBirth,
                    contactEntity.department,contactEntity.jobGrade,contactEntity.reportTo,
                    contactEntity.isFavourite);
            contact2Records.add(contact2Record);
        }

        return contact2Records;
    }
}
