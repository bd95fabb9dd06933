/*
 * Holds one SafeEntry record: device, company, entry and user GUIDs, the person's name, nricfin,
 * mobile number, action type and two flags.
 */
package com.quavorio.individual.domain.model;

public class SafeEntry {
    public String deviceId, companyGuid, safeEntryGuid, userGuid, fullName, nricfin, mobileNo, actionType;
    public boolean safeEntryFlag, isResident;

    /**
     * Sets every field. The two booleans come last, after actionType.
     */
    public SafeEntry(String deviceId, String companyGuid, String safeEntryGuid, String userGuid, String fullName, String nricfin, String mobileNo, String actionType, boolean safeEntryFlag, boolean isResident) {
        this.deviceId = deviceId;
        this.companyGuid = companyGuid;
        this.safeEntryGuid = safeEntryGuid;
        this.userGuid = userGuid;
        this.fullName = fullName;
        this.nricfin = nricfin;
        this.mobileNo = mobileNo;
        this.actionType = actionType;
        this.safeEntryFlag = safeEntryFlag;
        this.isResident = isResident;
    }

    /**
     * Sets only the company, the user and the flag. deviceId, safeEntryGuid, fullName, nricfin,
     * mobileNo and actionType stay null, and isResident stays false.
     */
    public SafeEntry(String companyGuid, String userGuid, boolean safeEntryFlag) {
        this.companyGuid = companyGuid;
        this.userGuid = userGuid;
        this.safeEntryFlag = safeEntryFlag;
    }
}
