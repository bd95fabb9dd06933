/*
 * Turns a list of contact entities into domain Contact objects, one per entity in input order. The
 * mapper keeps no state between calls.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.ContactEntity;
import com.quavorio.individual.domain.model.Contact;

import java.util.ArrayList;
import java.util.List;

public class ContactListMapper {
    ContactListMapper() {
    }

    public List<Contact> toContactList(List<ContactEntity> contactEntities) {
        List<Contact> contacts = new ArrayList<Contact>();
        Contact obj ;
        // An empty input returns an empty list, and a null one throws NullPointerException.
        for (ContactEntity entity : contactEntities) {

            // Seventeen fields are copied by position, so this order must follow the Contact
            // constructor.
            obj =  new Contact(entity.user_guid,entity.fullname,entity.designation,entity.image_url,
                    entity.workEmail,entity.workPhone,entity.personalEmail,entity.personalPhone,entity.nric,
                    entity.fin,entity.nationality,entity.residentStatus,entity.dateofBirth,entity.department,
                    entity.jobGrade,entity.reportTo,entity.isFavourite);
            contacts.add(obj);
        }
        return contacts;
    }



}
