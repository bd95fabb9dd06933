/*
 * Plain data holder for one person's safe-entry record: user and company identifiers, name, ID
 * number, mobile number and two flags, all in public mutable fields with no validation.
 */
package com.quavorio.individual.data.model;

public class SafeEntryEntity {
	public String userGuid;
	public String companyGUID;
	public String fullName;
	public String nricfin;
	public String mobileNo;
	public boolean safeEntryFlag;
	public boolean isResident;
	public String actionType;
	public String deviceId;
	public String safeEntryGUID;


	/**
	 * Leaves actionType, deviceId and safeEntryGUID null.
	 */
	public SafeEntryEntity(String userGuid, String companyGUID, String fullName, String nricfin, String mobileNo, boolean safeEntryFlag, boolean isResident) {
		this.userGuid = userGuid;
		this.companyGUID = companyGUID;
		this.fullName = fullName;
		this.nricfin = nricfin;
		this.mobileNo = mobileNo;
		this.safeEntryFlag = safeEntryFlag;
		this.isResident = isResident;
	}

	/**
	 * companyGUID comes last here but second in the other constructor, so mixing up the two call
	 * shapes puts String values in the wrong fields without a compile error.
	 */
	public SafeEntryEntity(String userGuid, String fullName, String nricfin, String mobileNo, boolean safeEntryFlag, boolean isResident,String actionType,String deviceId,String safeEntryGUID,String companyGUID) {
		this.userGuid = userGuid;
		this.fullName = fullName;
		this.nricfin = nricfin;
		this.mobileNo = mobileNo;
		this.safeEntryFlag = safeEntryFlag;
		this.isResident = isResident;
		this.actionType = actionType;
		this.deviceId = deviceId;
		this.safeEntryGUID = safeEntryGUID;
		this.companyGUID = companyGUID;
	}


}
