/*
 * Wraps a batch of clock records that Gson serializes as one object, with a clockInOutSet array
 * holding one entry per record. The wrapper and each record both implement Serializable. Java
 * serialization needs that throughout the object graph, so the whole batch can also be written as
 * a single object stream.
 */
package com.quavorio.individual.data.remote.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TimeClockRequestDataList implements Serializable {

    /**
     * Starts as an empty ArrayList, so callers can add records at once. An unfilled batch
     * serializes as an empty array instead of being left out.
     */
    @SerializedName("clockInOutSet")
    public List<TimeClockRequestData> timeClockRequestDataList = new ArrayList<>();

    /**
     * One record. Every field is private and has no getters, so its values leave the object only
     * through serialization.
     */
    public static class TimeClockRequestData implements Serializable {

        @SerializedName("UserGuid")
        private String userGUID;

        @SerializedName("ProjectGuid")
        private String projectGUID;

        /**
         * Serialized under the key LocalId, not under a name that matches the field.
         */
        @SerializedName("LocalId")
        private String transactionID;

        @SerializedName("Timestamp")
        private String timeStamp;

        @SerializedName("LocationX")
        private String locationX;

        @SerializedName("LocationY")
        private String locationY;

        /**
         * Sent as a JSON number. This class does not define what each value means.
         */
        @SerializedName("OperationType")
        private int operationType;

        @SerializedName("Remarks")
        private String remarks;

        @SerializedName("DeviceSerialNumber")
        private String deviceSerialNumber;

        @SerializedName("UploadRequired")
        private boolean uploadRequired;

        @SerializedName("ImageGuid")
        private String imageGUID;

        @SerializedName("Image")
        private String image;

        /**
         * Copies all twelve arguments without checks. LocationX and LocationY are passed as
         * strings here, while ClockInOutLogItem holds its coordinates as doubles.
         */
        public TimeClockRequestData (String userGUID, String projectGUID, String transactionID, String timeStamp,
                                    String locationX, String locationY, int operationType, String remarks, String deviceSerialNumber,
                                    boolean uploadRequired, String imageGUID, String image) {
            this.userGUID = userGUID;
            this.projectGUID = projectGUID;
            this.transactionID = transactionID;
            this.timeStamp = timeStamp;
            this.locationX = locationX;
            this.locationY = locationY;
            this.operationType = operationType;
            this.remarks = remarks;
            this.deviceSerialNumber = deviceSerialNumber;
            this.uploadRequired = uploadRequired;
            this.imageGUID = imageGUID;
            this.image = image;
        }
    }
}
