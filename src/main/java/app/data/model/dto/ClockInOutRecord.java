/*
 * Carries one clock_inout row as plain public fields that the caller fills, reads and changes
 * directly, with no checks or defaults beyond those of Java.
 */
package app.data.model.dto;

/**
 * One row of clock_inout. id is not a constructor argument: 0 marks a record that was never saved,
 * so the insert lets SQLite assign the key; the DAO sets it after reading a row.
 */
public class ClockInOutRecord {
    public int id;
    public String companyGuid;
    public String userGuid;
    public String userName;
    public String projectGuid;
    public String projectKey;
    public String projectValue;
    public String transactionId;
    /**
     * A string, not a date: when written in the fixed-width pattern of CurrentSession's key, plain
     * string comparison orders two stamps by time.
     */
    public String timestamp;
    public String locationX;
    public String locationY;
    public int operationType;
    public String remarks;
    public String imageUri;
    public String deviceSerialNumber;
    public boolean uploadRequired;

    /**
     * Stores every argument as given, nulls included; id is left at 0, so a record built here
     * counts as unsaved until its id is set.
     */
    public ClockInOutRecord(String companyGuid, String userGuid, String userName, String projectGuid,
                            String projectKey, String projectValue, String transactionId, String timestamp,
                            String locationX, String locationY, int operationType, String remarks,
                            String imageUri, String deviceSerialNumber, boolean uploadRequired) {
        this.companyGuid = companyGuid;
        this.userGuid = userGuid;
        this.userName = userName;
        this.projectGuid = projectGuid;
        this.projectKey = projectKey;
        this.projectValue = projectValue;
        this.transactionId = transactionId;
        this.timestamp = timestamp;
        this.locationX = locationX;
        this.locationY = locationY;
        this.operationType = operationType;
        this.remarks = remarks;
        this.imageUri = imageUri;
        this.deviceSerialNumber = deviceSerialNumber;
        this.uploadRequired = uploadRequired;
    }
}
