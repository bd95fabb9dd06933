/*
 * Holds the session's user, key and company ids and super-user flag as public fields;
 * SessionEntityMapper converts it to and from SessionEntity.
 */
package app.data.model.dto;

public class SessionDto {
    public String userGuid;
    public String keyId;
    public String companyGuid;
    public boolean isSuperUser;

    public SessionDto(String userGuid, String keyId, String companyGuid, boolean isSuperUser) {
        this.userGuid = userGuid;
        this.keyId = keyId;
        this.companyGuid = companyGuid;
        this.isSuperUser = isSuperUser;
    }
}
