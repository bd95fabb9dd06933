/*
 * Holds one clock-in/out log record. It has transaction, user, company, project and image GUIDs,
 * an image URL, remarks, device serial number, timeStamp and serverTime strings, X/Y location
 * doubles, an integer operationType and an uploadRequired flag. All fields are public and set by
 * one constructor.
 */
package com.quavorio.individual.data.model;

public class ClockInOutLogItemEntity {

    public String transactionId;
    public String imageURL;
    public String userGUID ;
    public String companyGUID ;
    public String timeStamp ;
    public String projectGUID;
    public String remarks ;
    public String imageGUID;
    public String deviceSerialNumber;
    public String serverTime;
    public double locationX ;
    public double locationY;

    public int operationType;
    public boolean uploadRequired;


    /**
     * The ten String parameters come first in field order, followed by the two coordinates,
     * operationType and uploadRequired. The compiler cannot catch two String arguments passed in
     * the wrong order.
     */
    public ClockInOutLogItemEntity(String transactionId, String imageURL, String userGUID, String companyGUID, String timeStamp, String projectGUID, String remarks, String imageGUID, String deviceSerialNumber, String serverTime, double locationX, double locationY, int operationType, boolean uploadRequired) {
        this.transactionId = transactionId;
        this.imageURL = imageURL;
        this.userGUID = userGUID;
        this.companyGUID = companyGUID;
        this.timeStamp = timeStamp;
        this.projectGUID = projectGUID;
        this.remarks = remarks;
        this.imageGUID = imageGUID;
        this.deviceSerialNumber = deviceSerialNumber;
        this.serverTime = serverTime;
        this.locationX = locationX;
        this.locationY = locationY;
        this.operationType = operationType;
        this.uploadRequired = uploadRequired;
    }


}
