package com.quavorio.individual.data.model;

import e.c.c.y.c_2;

public class ClockGroupItemEntity {

    @c_2("Date")
    public String date;

    @c_2("In")
    public ClockDataEntity clockDataIn;
    @c_2("Out")
    public ClockDataEntity clockDataOut;


    /**
     * In and Out start as entries with empty strings, so clockDataIn and clockDataOut are never
     * null after this constructor.
     */
    public ClockGroupItemEntity() {
        clockDataIn = new ClockDataEntity("","");
        clockDataOut = new ClockDataEntity("","");
    }

    public static class ClockDataEntity {
        @c_2("TransactionId")
        public String transactionId;
        @c_2("Timestamp")
        public String timeStamp;

        public ClockDataEntity(String transactionId, String timeStamp) {
            this.transactionId = transactionId;
            this.timeStamp = timeStamp;
        }
    }
}
