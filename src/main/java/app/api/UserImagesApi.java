package app.api;

import app.data.response.ApiResponse;

/**
 * The String body needs the first converter registered by the factory.
 */
public interface UserImagesApi {

    @o.x.o_2("User/allimages")
    @o.x.k_2("Content-Type: application/json")
    h.a.p<ApiResponse> getAllImages(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.a String requestBody
    );
}
