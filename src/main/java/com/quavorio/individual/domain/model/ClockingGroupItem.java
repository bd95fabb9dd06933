/*
 * Pairs a date with an in record and an out record, each a transaction id plus a timestamp. The
 * outer class has no constructor, so all three fields start null.
 */
package com.quavorio.individual.domain.model;

public class ClockingGroupItem {

    public String date;
    public ClockData clockDataIn;
    public ClockData clockDataOut;

    public static class ClockData{
        public String transactionId;
        public String timeStamp;

        public ClockData(String transactionId, String timeStamp){
            this.transactionId = transactionId;
            this.timeStamp = timeStamp;
        }
    }
}
