/*
 * Gives the favourite-contacts table its own row type while reusing every Contact2 field and the
 * Contact2 constructor unchanged.
 */
package app.data.model.dto;

/**
 * One row of contact_fav_table (the favourite contacts), keyed by userGuid: the same columns as a
 * contact_table row. isFavourite is stored as 0 or 1.
 */
public class ContactCacheRowWithStatus extends Contact2 {

    public ContactCacheRowWithStatus(String userGuid, String fullName, String designation, String imageUrl,
                                     String workEmail, String workPhone, String personalEmail,
                                     String personalPhone, String nric, String fin, String nationality,
                                     String residentStatus, String dateOfBirth, String department,
                                     String jobGrade, String reportTo, boolean isFavourite) {
        // Forwards all arguments by position with nothing added; because sixteen are strings, the
        // order here must match Contact2's parameter list exactly or values land in the wrong
        // fields unnoticed.
        super(userGuid, fullName, designation, imageUrl, workEmail, workPhone, personalEmail, personalPhone,
                nric, fin, nationality, residentStatus, dateOfBirth, department, jobGrade, reportTo, isFavourite);
    }
}
