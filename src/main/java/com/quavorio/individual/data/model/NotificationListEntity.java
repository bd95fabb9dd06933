/*
 * Holds a list of notifications and the filters shown over them. Each Filter carries a name, two
 * flags and its own list of integer ids, and each Notification mostly holds strings, with int id
 * and status.
 */
package com.quavorio.individual.data.model;

import java.util.List;

public class NotificationListEntity {
    public List<Filter> filterList;
    public List<Notification> notificationList;


    /**
     * The no-argument constructor leaves both lists null, so readers must null-check before
     * iterating.
     */
    public NotificationListEntity() {
    }


    public NotificationListEntity(List<Filter> filterList, List<Notification> notificationList) {
        this.filterList = filterList;
        this.notificationList = notificationList;
    }

    public static class Filter {
        public String name;
        public boolean show, adefault;
        public List<Integer> ids;

        /**
         * Arguments take adefault before show, the reverse of the field declaration, so swapping
         * them compiles silently.
         */
        public Filter(String name, boolean adefault, boolean show, List<Integer> ids) {
            this.name = name;
            this.adefault = adefault;
            this.show = show;
            this.ids = ids;
        }
    }

    public static class Notification {
        public int id;
        public String type;
        public String expiresOn;
        public String subject;
        public String message;
        public String leaveID;
        public String userType;
        public int status;
        public String dateAdded;
        public String senderGuid, senderName, sendercompanyGuid;
        public String url;

        /**
         * Parameter order differs from the fields: url comes seventh, right after leaveID, and
         * status is an int while the values around it are strings.
         */
        public Notification(int id, String type, String expiresOn, String subject, String message, String leaveID, String url, String userType, int status, String dateAdded, String senderGuid, String senderName, String sendercompanyGuid) {
            this.id = id;
            this.type = type;
            this.expiresOn = expiresOn;
            this.subject = subject;
            this.message = message;
            this.leaveID = leaveID;
            this.url = url;
            this.userType = userType;
            this.status = status;
            this.dateAdded = dateAdded;
            this.senderGuid = senderGuid;
            this.senderName = senderName;
            this.sendercompanyGuid = sendercompanyGuid;
        }
    }
}
