/*
 * Maps the upload results in an API response to TimeClockResponseEntity objects, one per result in
 * the same order, each carrying local id, message, transaction id and upload URL.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.UploadResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quavorio.individual.data.model.TimeClockResponseEntity;

import java.util.ArrayList;
import java.util.List;

public class TimeClockResponseMapper {
    public List<TimeClockResponseEntity> toTimeClockResponses(ApiResponse response) {
        List<TimeClockResponseEntity> timeClockResponses = new ArrayList<>();
        Gson gson = new Gson();
        String json = gson.toJson(response.data);
        // The data here is a JSON array. The anonymous TypeToken subclass keeps the generic
        // List<UploadResponse> type that erasure would otherwise lose, and without it Gson could
        // not tell the element type.
        List<UploadResponse> responses = gson.fromJson(json, new TypeToken<List<UploadResponse>>() {
        }.getType());

        for (UploadResponse uploadResponse : responses) {
            timeClockResponses.add(new TimeClockResponseEntity(uploadResponse.localId, uploadResponse.message, uploadResponse.transactionId, uploadResponse.uploadUrl));
        }
        return timeClockResponses;
    }


}
