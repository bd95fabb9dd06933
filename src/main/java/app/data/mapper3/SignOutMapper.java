/*
 * Parses a sign-out API response as a success response through a Gson round trip and wraps only
 * its success value in a SignOutEntity.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.SuccessResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.SignOutEntity;

public class SignOutMapper {

    public SignOutEntity map(ApiResponse apiResponse){
        SuccessResponse successResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), SuccessResponse.class);
        SignOutEntity signOutEntity = new SignOutEntity(successResponse.success);
        return signOutEntity;
    }
}
