/*
 * Carries a session's user and company identifiers, a key ID and a super-user flag, all set by the
 * one constructor.
 */
package com.quavorio.individual.data.model;

public class SessionEntity {
	public String userGUID;
	public String keyID;
	public String companyGUID;
	public boolean isSuperUser;
	public SessionEntity(String userGUID, String keyID, String companyGUID, boolean isSuperUser) {
		this.userGUID = userGUID;
		this.keyID = keyID;
		this.companyGUID = companyGUID;
		this.isSuperUser = isSuperUser;
	}
}
