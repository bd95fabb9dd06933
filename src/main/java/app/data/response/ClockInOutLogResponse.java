/*
 * Gson model for one page of clock-in and clock-out log entries plus the total page count. Entry
 * fields are private and exposed only through getters, so once Gson fills them nothing in this
 * class changes them.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ClockInOutLogResponse {
    @SerializedName("ClockInOutLog")
    public ArrayList<ClockInOutLogItem2> clockInOutLog;

    @SerializedName("TotalPages")
    public int totalPages;

    /**
     * One logged clock operation: user and company guids, a client timestamp and a server time,
     * coordinates, project, image reference, device serial, remarks, an operation code and an
     * upload flag.
     */
    public class ClockInOutLogItem2 {
        @SerializedName("TransactionId")
        private String transactionId;

        @SerializedName("ImageUrl")
        private String imageUrl;

        @SerializedName("UserGuid")
        private String userGuid;

        @SerializedName("CompanyGuid")
        private String companyGuid;

        @SerializedName("Timestamp")
        private String timestamp;

        /**
         * Coordinates are primitive doubles, so an entry without a location reads as 0.0 rather
         * than null, and a missing position looks the same as a real zero.
         */
        @SerializedName("LocationX")
        private double locationX;

        @SerializedName("LocationY")
        private double locationY;

        @SerializedName("ProjectGuid")
        private String projectGuid;

        @SerializedName("Remarks")
        private String remarks;

        @SerializedName("ImageGuid")
        private String imageGuid;

        @SerializedName("OperationType")
        private int operationType;

        @SerializedName("DeviceSerialNumber")
        private String deviceSerialNumber;

        @SerializedName("ServerTime")
        private String serverTime;

        @SerializedName("UploadRequired")
        private boolean uploadRequired;

        public String getTransactionId() {
            return transactionId;
        }

        public String getUserGuid() {
            return userGuid;
        }

        public String getCompanyGuid() {
            return companyGuid;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getImageGuid() {
            return imageGuid;
        }

        public double getLocationY() {
            return locationY;
        }

        public double getLocationX() {
            return locationX;
        }

        public String getProjectGuid() {
            return projectGuid;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getDeviceSerialNumber() {
            return deviceSerialNumber;
        }

        public String getServerTime() {
            return serverTime;
        }

        public int getOperationType() {
            return operationType;
        }

        public boolean isUploadRequired() {
            return uploadRequired;
        }
    }
}
