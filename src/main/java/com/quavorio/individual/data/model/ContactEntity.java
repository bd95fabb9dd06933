/*
 * Holds one contact's profile: name, designation, user GUID, image URL, work and personal email
 * and phone, nric, fin, nationality, resident status, date of birth, department, jobGrade,
 * reportTo and a favourite flag. The three constructors set all, four or none of these fields.
 * Every string field defaults to the empty string before any constructor body runs.
 */
package com.quavorio.individual.data.model;

public class ContactEntity {

    /**
     * Field initialisers run before each constructor body. The no-argument constructor therefore
     * leaves all sixteen strings as "" and isFavourite false, while the full constructor replaces
     * them with the given values, nulls included.
     */
    public String fullname = "";

    public String designation = "";
    public String user_guid = "";
    public String image_url = "";
    public String workEmail = "";
    public String workPhone = "";
    public String personalEmail = "";
    public String personalPhone = "";
    public String nric = "";
    public String fin = "";
    public String nationality = "";
    public String residentStatus = "";
    public String dateofBirth = "";
    public String department = "";
    public String jobGrade = "";
    public String reportTo = "";
    public boolean isFavourite;

    /**
     * Takes seventeen arguments in field order with isFavourite last. Sixteen of them are Strings,
     * so an argument put in the wrong slot compiles silently.
     */
    public ContactEntity(String fullname, String designation, String user_guid, String image_url,
                         String workEmail, String workPhone, String personalEmail, String personalPhone,
                         String nric, String fin, String nationality, String residentStatus,
                         String dateofBirth, String department, String jobGrade, String reportTo ,boolean isFavourite) {
        this.fullname = fullname;
        this.designation = designation;
        this.user_guid = user_guid;
        this.image_url = image_url;
        this.workEmail = workEmail;
        this.workPhone = workPhone;
        this.personalEmail = personalEmail;
        this.personalPhone = personalPhone;
        this.nric = nric;
        this.fin = fin;
        this.nationality = nationality;
        this.residentStatus = residentStatus;
        this.dateofBirth = dateofBirth;
        this.department = department;
        this.jobGrade = jobGrade;
        this.reportTo = reportTo;
        this.isFavourite = isFavourite;
    }

    public ContactEntity() {

    }

    /**
     * Sets only the first four strings. The other twelve stay "" and isFavourite stays false.
     */
    public ContactEntity(String fullname, String designation, String user_guid, String image_url) {
        this.fullname = fullname;
        this.designation = designation;
        this.user_guid = user_guid;
        this.image_url = image_url;
    }
}
