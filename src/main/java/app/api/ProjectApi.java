/*
 * Declares one GET for projects, returned as a Maybe and sending the AccessToken header.
 */
package app.api;

import app.data.response.ApiResponse;

public interface ProjectApi {

    @retrofit2.http.GET("Project")
    io.reactivex.Maybe<ApiResponse> getProjects(
            @retrofit2.http.Header("AccessToken") String accessToken
    );
}
