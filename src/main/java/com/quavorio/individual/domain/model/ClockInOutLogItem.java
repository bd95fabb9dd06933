/*
 * Holds one clock log entry in public fields: its transaction id, timestamp, server time, image
 * references, location and operation type.
 */
package com.quavorio.individual.domain.model;

public class ClockInOutLogItem {

    public String transactionId;
    public String imageURL;
    public String userGUID;
    public String companyGUID;
    public String timeStamp;
    public String projectGUID ;
    public String remarks ;
    public String imageGUID ;
    public String deviceSerialNumber ;
    public String serverTime ;
    /**
     * Coordinates are doubles here, but TimeClockRequestData carries them as strings, so moving an
     * entry between the two needs a conversion.
     */
    public double locationX ;
    public double locationY ;
    public int operationType ;
    public boolean uploadRequired ;


    /**
     * Copies every argument straight into the field of the same name without checks. Ten
     * parameters are Strings, so two swapped arguments still compile and callers must follow the
     * declared order.
     */
    public ClockInOutLogItem (String transactionId,     String imageURL,
                              String userGUID,          String companyGUID,
                              String timeStamp,         String projectGUID,
                              String remarks,           String imageGUID,
                              String deviceSerialNumber,String serverTime,
                              double locationX,         double locationY,
                              int operationType,        boolean uploadRequired){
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
