/*
 * Gson model holding a single download URL string, left null when the key is absent.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

public class DownloadUrlResponse {
    @SerializedName("DownloadUrl")
    public String downloadUrl;
}
