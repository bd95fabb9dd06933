package app.api;

import com.quavorio.individual.data.remote.request.OpenDoorCommand;

import app.data.response.ApiResponse;

/**
 * Both calls take a full URL, so the base URL is ignored for them.
 */
public interface UrlApi {

    /**
     * The auth header is passed whole, so the caller supplies any scheme prefix.
     */
    @o.x.o_2
    h.a.p<ApiResponse> postUrl(
            @o.x.x String url,
            @o.x.i_2("Authorization") String authHeader,
            @o.x.a OpenDoorCommand jsonBody
    );

    @o.x.f_2
    h.a.p<ApiResponse> fetchUrl(
            @o.x.x String url,
            @o.x.i_2("Authorization") String authHeader
    );
}
