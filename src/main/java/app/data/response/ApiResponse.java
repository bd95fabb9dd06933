/*
 * Generic envelope: an error flag plus an untyped data payload that the mappers re-parse into
 * typed classes.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    @SerializedName("Error")
    public boolean error;

    @SerializedName("data")
    public Object data;
}
