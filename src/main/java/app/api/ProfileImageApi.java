/*
 * Declares one form-encoded POST that uploads a profile image passed as a string field named
 * Image.
 */
package app.api;

import app.data.response.ApiResponse;

public interface ProfileImageApi {

    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("User/upload")
    io.reactivex.Observable<ApiResponse> uploadProfileImage(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Field("Image") String imageData
    );
}
