package app.data.model.dto;

/**
 * Fields are public and assigned straight from the constructor with no checks.
 */
public class SessionDto {
    public String userGuid;
    public String isSuperUser;
    public String keyId;
    public boolean companyGuid;

    public SessionDto(String userGuid, String isSuperUser, String keyId, boolean companyGuid) {
        this.userGuid = userGuid;
        this.isSuperUser = isSuperUser;
        this.keyId = keyId;
        this.companyGuid = companyGuid;
    }
}
