/*
 * Carries one safe_entry_table row as plain public fields with no validation.
 */
package app.data.model.dto;

/**
 * One row of safe_entry_table, keyed by userGuid. The two flags are stored as 0 or 1.
 */
public class NotificationSetting {
    public String userGuid;
    public String companyGuid;
    public String fullName;
    public String mobileNumber;
    public String nricFin;
    public boolean safeEntryFlag;
    public boolean isResident;

    /**
     * Stores each argument as given; the two booleans follow the five strings, and swapping any
     * two strings would still compile.
     */
    public NotificationSetting(String userGuid, String companyGuid, String fullName, String mobileNumber,
                               String nricFin, boolean safeEntryFlag, boolean isResident) {
        this.userGuid = userGuid;
        this.companyGuid = companyGuid;
        this.fullName = fullName;
        this.mobileNumber = mobileNumber;
        this.nricFin = nricFin;
        this.safeEntryFlag = safeEntryFlag;
        this.isResident = isResident;
    }
}
