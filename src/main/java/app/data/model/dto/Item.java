/*
 * Carries one notification row as plain public fields that the constructor fills as given.
 */
package app.data.model.dto;

/**
 * One row of the notification table, keyed by the server's notification id. status 0 marks an
 * unread notification.
 */
public class Item {
    /**
     * Unlike the locally keyed records, id is a constructor argument, so the caller must supply
     * the server's value.
     */
    public int id;
    public String type;
    public String expiresOn;
    public String subject;
    public String message;
    /**
     * Text rather than a boolean, so whatever reads it has to interpret the string itself.
     */
    public String isPublic;
    public String url;
    public String leaveId;
    public String userType;
    public int status;
    public String dateAdded;
    public String senderGuid;
    public String senderName;
    public String senderCompanyGuid;

    /**
     * Twelve of the fourteen arguments are strings, so a swapped pair still compiles and silently
     * puts values in the wrong fields.
     */
    public Item(int id, String type, String expiresOn, String subject, String message, String isPublic,
                String url, String leaveId, String userType, int status, String dateAdded,
                String senderGuid, String senderName, String senderCompanyGuid) {
        this.id = id;
        this.type = type;
        this.expiresOn = expiresOn;
        this.subject = subject;
        this.message = message;
        this.isPublic = isPublic;
        this.url = url;
        this.leaveId = leaveId;
        this.userType = userType;
        this.status = status;
        this.dateAdded = dateAdded;
        this.senderGuid = senderGuid;
        this.senderName = senderName;
        this.senderCompanyGuid = senderCompanyGuid;
    }
}
