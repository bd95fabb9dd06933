package app.data.model.dto;

/**
 * One row of contact_fav_table (the favourite contacts), keyed by userGuid. isFavourite is stored
 * as 0 or 1.
 */
public class ContactCacheRowWithStatus {
    public String userGuid;
    public String fullName;
    public String designation;
    public String imageUrl;
    public String workEmail;
    public String workPhone;
    public String personalEmail;
    public String personalPhone;
    public String nric;
    public String fin;
    public String nationality;
    public String residentStatus;
    public String dateOfBirth;
    public String department;
    public String jobGrade;
    public String reportTo;
    public boolean isFavourite;

    public ContactCacheRowWithStatus(String userGuid, String fullName, String designation, String imageUrl,
                                     String workEmail, String workPhone, String personalEmail,
                                     String personalPhone, String nric, String fin, String nationality,
                                     String residentStatus, String dateOfBirth, String department,
                                     String jobGrade, String reportTo, boolean isFavourite) {
        this.userGuid = userGuid;
        this.fullName = fullName;
        this.designation = designation;
        this.imageUrl = imageUrl;
        this.workEmail = workEmail;
        this.workPhone = workPhone;
        this.personalEmail = personalEmail;
        this.personalPhone = personalPhone;
        this.nric = nric;
        this.fin = fin;
        this.nationality = nationality;
        this.residentStatus = residentStatus;
        this.dateOfBirth = dateOfBirth;
        this.department = department;
        this.jobGrade = jobGrade;
        this.reportTo = reportTo;
        this.isFavourite = isFavourite;
    }
}
