package app.api;

import app.data.response.ApiResponse;

/**
 * The image data is sent as one url-encoded form field.
 */
public interface ProfileImageApi {

    @o.x.e_2
    @o.x.o_2("User/upload")
    h.a.p<ApiResponse> uploadProfileImage(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.c_2("Image") String imageData
    );
}
