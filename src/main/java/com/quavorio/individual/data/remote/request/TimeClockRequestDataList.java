package com.quavorio.individual.data.remote.request;

import e.c.c.y.c_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable wrapper sent under the key "clockInOutSet"; the list starts empty, never null, so
 * callers can add without a check.
 */
public class TimeClockRequestDataList implements Serializable {

    @c_2("clockInOutSet")
    public List<TimeClockRequestData> timeClockRequestDataList = new ArrayList<>();

    /**
     * One clock in or out entry in wire form, with location and time carried as strings.
     */
    public static class TimeClockRequestData implements Serializable {

        @c_2("UserGuid")
        private String userGUID;

        @c_2("ProjectGuid")
        private String projectGUID;

        /**
         * The local transaction id goes out under the key "LocalId", not under a key matching the
         * field name.
         */
        @c_2("LocalId")
        private String transactionID;

        @c_2("Timestamp")
        private String timeStamp;

        @c_2("LocationX")
        private String locationX;

        @c_2("LocationY")
        private String locationY;

        /**
         * Sent as a plain int; this class gives no meaning to the values.
         */
        @c_2("OperationType")
        private int operationType;

        @c_2("Remarks")
        private String remarks;

        @c_2("DeviceSerialNumber")
        private String deviceSerialNumber;

        /**
         * Serialized as a JSON boolean, so it defaults to false when not set.
         */
        @c_2("UploadRequired")
        private boolean uploadRequired;

        @c_2("ImageGuid")
        private String imageGUID;

        @c_2("Image")
        private String image;

        /**
         * Argument order must match the field list; the many adjacent String parameters are easily
         * swapped without any compile error.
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
