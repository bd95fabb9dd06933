/*
 * Gson model carrying a single success flag; a missing key reads as false.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class SuccessResponse {
    @SerializedName("Success")
    public boolean success;
}
