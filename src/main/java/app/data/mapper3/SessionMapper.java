/*
 * Reads an access key payload from an API response via a Gson round trip and copies its user guid,
 * key id, company guid and enabled flag into a SessionEntity.
 */
package app.data.mapper3;

import app.data.response.AccessKeyRequest;
import app.data.response.ApiResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.SessionEntity;

public class SessionMapper {

    public SessionEntity map(ApiResponse apiResponse){
        AccessKeyRequest accessKeyRequest = new Gson().fromJson(new Gson().toJson(apiResponse.data), AccessKeyRequest.class);
        SessionEntity sessionEntity = new SessionEntity(accessKeyRequest.userGuid, accessKeyRequest.keyId, accessKeyRequest.companyGuid, accessKeyRequest.enabled);
        return sessionEntity;
    }
}
