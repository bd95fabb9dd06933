/*
 * Holds the last recorded time-clock action for a user and company: its transaction ID, timestamp,
 * operation type and a server time, all set once by the constructor.
 */
package com.quavorio.individual.domain.model;

public class TimeClockLastAction {


public String timestamp;


public String transactionID;

public String userGUID;

public String companyGUID;


public int operationType;

public String serverTime;


    public TimeClockLastAction(String transactionID, String userGUID, String companyGUID,
                               String timestamp, int operationType, String serverTime){

        this.transactionID = transactionID;

        this.userGUID = userGUID;

        this.companyGUID = companyGUID;

        this.timestamp = timestamp;

        this.operationType = operationType;

        this.serverTime = serverTime;

    }

}
