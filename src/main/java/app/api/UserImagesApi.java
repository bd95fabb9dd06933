/*
 * Declares one POST that sends a ready-made JSON string to fetch all user images; the scalars
 * converter keeps it raw.
 */
package app.api;

import app.data.response.ApiResponse;

public interface UserImagesApi {

    @retrofit2.http.POST("User/allimages")
    @retrofit2.http.Headers("Content-Type: application/json")
    io.reactivex.Observable<ApiResponse> getAllImages(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Body String requestBody
    );
}
