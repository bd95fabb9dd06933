/*
 * Holds one clock action's transaction ID, user and company, a timestamp, an operation type and a
 * separate server time string.
 */
package com.quavorio.individual.data.model;

public class TimeClockLastActionEntity {

	public String transactionID;
	public String userGUID;
	public String companyGUID;
	public String timestamp;
	public int operationType;
	public String serverTime;


	/**
	 * Leaves the strings null and operationType at 0.
	 */
	public TimeClockLastActionEntity() {
	}

	public TimeClockLastActionEntity(String transactionID, String userGUID, String companyGUID, String timestamp, int operationType, String serverTime) {
		this.transactionID = transactionID;
		this.userGUID = userGUID;
		this.companyGUID = companyGUID;
		this.timestamp = timestamp;
		this.operationType = operationType;
		this.serverTime = serverTime;
	}
}
