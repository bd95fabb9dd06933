/*
 * Converts a single contact between its stored entity form and its domain form in both directions,
 * copying the same seventeen fields each way.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.ContactEntity;
import com.quavorio.individual.domain.model.Contact;

public class ContactMapper {
    public ContactMapper() {
    }

    public Contact toDomain(ContactEntity entity) {
        // Arguments follow the Contact constructor order, starting with the user GUID and ending
        // with the favourite flag.
        return new Contact(
                entity.user_guid,
                entity.fullname,
                entity.designation,
                entity.image_url,

                entity.workEmail,
                entity.workPhone,
                entity.personalEmail,
                entity.personalPhone,

                entity.nric,
                entity.fin,
                entity.nationality,
                entity.residentStatus,

                entity.dateofBirth,
                entity.department,
                entity.jobGrade,
                entity.reportTo,
                entity.isFavourite

        );
    }

    public ContactEntity toEntity(Contact domain) {
        return new ContactEntity(

                domain.fullName,
                domain.designation,
                domain.userGUID,
                domain.image_url,

                domain.workEmail,
                domain.workPhone,
                domain.personalEmail,
                domain.personalPhone,

                domain.nric,
                domain.fin,

                domain.nationality,
                domain.residentStatus,

                domain.dateofBirth,
                domain.department,
                domain.jobGrade,
                domain.reportTo,
                domain.isFavourite
        );
    }
}
