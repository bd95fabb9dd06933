/*
 * Holds the notification feed, made of a list of filter definitions and a list of notification
 * entries.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class Notification {
    public List<Filter> notiFilterList;
    public List<Noti> notiList;

    /**
     * Leaves both lists null, so a caller must assign them before reading.
     */
    public Notification() {
    }

    public Notification(List<Filter> notiFilterList, List<Noti> notiList) {
        this.notiFilterList = notiFilterList;
        this.notiList = notiList;
    }

    /**
     * One notification entry, with an int id and status. Its dates, sender details and link are
     * kept as strings.
     */
    public static class Noti {
        public String type, expiresOn, subject, message, leaveId, url, userType, dateAdded, senderGuid, senderName, senderCompanyGuid;
        public int id, status;

        /**
         * The id comes first and status sits between userType and dateAdded, so callers must match
         * this order.
         */
        public Noti(int id, String type, String expiresOn, String subject, String message, String leaveId, String url, String userType, int status, String dateAdded, String senderGuid, String senderName, String senderCompanyGuid) {
            this.id = id;
            this.type = type;
            this.expiresOn = expiresOn;
            this.subject = subject;
            this.message = message;
            this.leaveId = leaveId;
            this.url = url;
            this.userType = userType;
            this.status = status;
            this.dateAdded = dateAdded;
            this.senderGuid = senderGuid;
            this.senderName = senderName;
            this.senderCompanyGuid = senderCompanyGuid;

        }
    }

    /**
     * A named filter with a list of integer ids and the adefault and show flags.
     */
    public static class Filter {
        public List<Integer> ids;
        public boolean adefault, show;
        public String name;

        /**
         * Name first, then the two flags, then the ids. The list reference is kept, not copied.
         */
        public Filter(String name, boolean adefault, boolean show, List<Integer> ids) {
            this.name = name;
            this.adefault = adefault;
            this.show = show;
            this.ids = ids;
        }
    }
}
