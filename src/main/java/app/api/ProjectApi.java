package app.api;

import app.data.response.ApiResponse;

/**
 * Returns the same reactive type as the geofence and safe entry calls.
 */
public interface ProjectApi {

    @o.x.f_2("Project")
    h.a.g_2<ApiResponse> getProjects(
            @o.x.i_2("AccessToken") String accessToken
    );
}
