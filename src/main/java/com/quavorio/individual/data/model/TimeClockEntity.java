/*
 * Describes one clock action by a user for a company: project details, transaction ID, timestamp,
 * coordinates as strings, operation type, remarks and device serial. The image is held both as a
 * file location and as a string, next to a flag for whether upload is still needed.
 */
package com.quavorio.individual.data.model;

public class TimeClockEntity {

	public String companyGUID;
	public String userGUID;
	public String userName;
	public String projectGUID;
	public String projectKey;
	public String projectValue;
	public String transactionID;
	public String timeStamp;
	public String locationX;
	public String locationY;
	public int operationType;
	public String remarks;
	public String imageURI;  // file location
	public String deviceSerialNumber;
	public boolean uploadRequired;
	/**
	 * Held alongside imageURI; the constructor sets the two independently.
	 */
	public String imageString;

	/**
	 * Fourteen of the sixteen arguments are Strings, so order mistakes compile silently.
	 */
	public TimeClockEntity(String companyGUID, String userGUID, String userName, String projectGUID, String projectKey, String projectValue, String transactionID, String timeStamp, String locationX, String locationY, int operationType, String remarks, String imageURI, String deviceSerialNumber, boolean uploadRequired, String imageString) {
		this.companyGUID = companyGUID;
		this.userGUID = userGUID;
		this.userName = userName;
		this.projectGUID = projectGUID;
		this.projectKey = projectKey;
		this.projectValue = projectValue;
		this.transactionID = transactionID;
		this.timeStamp = timeStamp;
		this.locationX = locationX;
		this.locationY = locationY;
		this.operationType = operationType;
		this.remarks = remarks;
		this.imageURI = imageURI;
		this.deviceSerialNumber = deviceSerialNumber;
		this.uploadRequired = uploadRequired;
		this.imageString = imageString;
	}


}
