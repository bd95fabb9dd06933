/*
 * Gson mapping for one JSON day entry with keys Date, In and Out. In and Out are each a
 * TransactionId/Timestamp pair.
 */
package com.quavorio.individual.data.model;

import com.google.gson.annotations.SerializedName;

public class ClockGroupItemEntity {

    @SerializedName("Date")
    public String date;

    @SerializedName("In")
    public ClockDataEntity clockDataIn;
    @SerializedName("Out")
    public ClockDataEntity clockDataOut;


    /**
     * Gson uses this no-argument constructor when one exists. If a JSON entry lacks In or Out,
     * that side keeps an empty-string pair instead of becoming null.
     */
    public ClockGroupItemEntity() {
        clockDataIn = new ClockDataEntity("","");
        clockDataOut = new ClockDataEntity("","");
    }

    public static class ClockDataEntity {
        @SerializedName("TransactionId")
        public String transactionId;
        @SerializedName("Timestamp")
        public String timeStamp;

        public ClockDataEntity(String transactionId, String timeStamp) {
            this.transactionId = transactionId;
            this.timeStamp = timeStamp;
        }
    }
}
