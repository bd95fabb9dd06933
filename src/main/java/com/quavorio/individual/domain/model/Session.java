/*
 * Holds the signed-in user's GUID, the keyID, the company GUID and a superuser flag.
 */
package com.quavorio.individual.domain.model;

public class Session {
    public String userGUID, keyID, companyGUID;
    public boolean isSuperUser;

    public Session(String userGUID, String keyID, String companyGUID, boolean isSuperUser) {
        this.userGUID = userGUID;
        this.keyID = keyID;
        this.companyGUID = companyGUID;
        this.isSuperUser = isSuperUser;
    }


}
