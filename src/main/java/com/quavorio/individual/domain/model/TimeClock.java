/*
 * Holds one time-clock transaction as public fields set once by the constructor: who, which
 * company and project, when, where, what operation, remarks, image reference and whether it still
 * needs uploading. toStringArray turns twelve of these fields into strings in a fixed order for
 * CSV export, leaving out userName, projectKey, projectValue and imageString.
 */
package com.quavorio.individual.domain.model;

public class TimeClock {


public String companyGUID;

public String deviceSerialNumber;

public String imageString;

public String imageURI;

public String locationX;

public String locationY;

public int operationType;

public String projectGUID;

public String projectKey;

public String projectValue;

public String remarks;

public String timeStamp;

public String transactionID;

public boolean uploadRequired;

public String userGUID;

 public String userName;

/**
 * Parameter order differs from field order, with userGUID before userName and uploadRequired last.
 */
public TimeClock(String companyGUID, String userGUID,String userName, String projectGUID,String projectKey,String projectValue, String transactionID,
                     String timeStamp, String locationX, String locationY, int operationType, String remarks,
                     String imageURI, String imageString, String deviceSerialNumber,  boolean uploadRequired){
        this.companyGUID = companyGUID;

        this.deviceSerialNumber = deviceSerialNumber;

        this.imageString = imageString;

        this.imageURI = imageURI;

        this.locationX = locationX;

        this.locationY = locationY;

        this.operationType = operationType;

        this.projectGUID = projectGUID;

        this.projectKey = projectKey;

        this.projectValue = projectValue;

        this.remarks = remarks;

        this.timeStamp = timeStamp;

        this.transactionID = transactionID;

        this.uploadRequired = uploadRequired;

        this.userGUID = userGUID;

        this.userName = userName;

    }

    /**
     * Order must match the first twelve CSV headers in BaseActivity.writeCsvFile; the int and
     * boolean become text through String.valueOf, and null fields stay null in the array.
     */
    public String[] toStringArray(){
        return new String[]{userGUID,companyGUID,timeStamp,
                    locationX,locationY,projectGUID,remarks,String.valueOf(operationType),
                    deviceSerialNumber,transactionID,String.valueOf(uploadRequired),
                    imageURI};
    }

}
