/*
 * Pulls the download URL out of an API response by re-parsing its data as DownloadUrlResponse; the
 * result is null if Gson finds no such field.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.DownloadUrlResponse;
import com.google.gson.Gson;

public class MessageMapper {
    public String toMessage(ApiResponse response) {
        String json = new Gson().toJson(response.data);
        DownloadUrlResponse urlResponse = new Gson().fromJson(json, DownloadUrlResponse.class);
        return urlResponse.downloadUrl;

    }
}
