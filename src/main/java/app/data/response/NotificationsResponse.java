/*
 * Maps a notifications reply made of NotificationItem entries and NotificationFilter entries. Each
 * item may carry a nested payload with a URL, a leave id, a user type and a sender. Each filter
 * has a name, default and show flags, and a list of integer ids of the same type as
 * NotificationItem.id.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {
    @SerializedName("notifications")
    public List<NotificationItem> notifications;

    @SerializedName("filters")
    public List<NotificationFilter> filters;

    /**
     * Represents a single notification item.
     */
    public class NotificationItem {
        @SerializedName("Id")
        public int id;

        @SerializedName("ExpiresOn")
        public String expiresOn;

        @SerializedName("Type")
        public String type;

        @SerializedName("Subject")
        public String subject;

        @SerializedName("Message")
        public String message;

        @SerializedName("Private")
        public NotificationPayload privatePayload;

        @SerializedName("DateAdded")
        public String dateAdded;
    }

    /**
     * Represents the private payload of a notification.
     */
    public class NotificationPayload {
        @SerializedName("Url")
        public String url;

        @SerializedName("LeaveId")
        public String leaveId;

        @SerializedName("UserType")
        public String userType;

        @SerializedName("Sender")
        public NotificationSender sender;
    }

    /**
     * Represents the sender of a notification.
     */
    public static class NotificationSender {
        @SerializedName("UserGuid")
        public String userGuid;

        @SerializedName("Name")
        public String name;

        @SerializedName("CompanyGuid")
        public String companyGuid;
    }

    /**
     * Represents a filter for notifications.
     */
    public class NotificationFilter {
        @SerializedName("Name")
        public String name;

        /**
         * The key "Default" maps to isDefault because default is a reserved word in Java.
         */
        @SerializedName("Default")
        public boolean isDefault;

        @SerializedName("Show")
        public boolean show;

        /**
         * Integers, matching the int id of NotificationItem.
         */
        @SerializedName("Ids")
        public List<Integer> ids;
    }
}
