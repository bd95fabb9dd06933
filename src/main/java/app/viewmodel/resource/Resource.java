/*
 * Holds one load's state for a screen. loading, success and error each return a new Resource and
 * leave the instance they are called on unchanged. error(Throwable) also takes an error id from
 * the failure's cause.
 */
package app.viewmodel.resource;

/**
 * The state of one load that a view model hands to its screen: loading, its data, or its error message.
 */
public class Resource<T> {
    public ResourceStatus status;
    public T data;
    public String message;
    /**
     * The server's error id when the failure carries one as its cause (the data layer attaches
     * "401" that way when the server refuses the session key); null otherwise.
     */
    public String errorCode;
    /** The same error id, under the name some screens read it by. */
    public String code;

    public Resource() {
    }

    private Resource(ResourceStatus status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public Resource<T> loading() {
        // Carries over this instance's data, so calling it on an earlier success would show the
        // old data while reloading.
        return new Resource<>(ResourceStatus.LOADING, data, null);
    }

    public Resource<T> success(T data) {
        return new Resource<>(ResourceStatus.SUCCESS, data, null);
    }

    public Resource<T> error(String message) {
        return new Resource<>(ResourceStatus.ERROR, null, message);
    }

    /** A refused session key ("401" as the cause) reaches the screens both as the error code and as the message. */
    public Resource<T> error(Throwable throwable) {
        String code = throwable.getCause() != null ? throwable.getCause().getMessage() : null;
        // Example: a cause with message "401" gives the message "401"; a cause "500" keeps the
        // throwable's own message but still sets both codes to "500"; no cause leaves both codes
        // null.
        Resource<T> resource = error("401".equals(code) ? code : throwable.getMessage());
        resource.errorCode = code;
        resource.code = code;
        return resource;
    }
}
