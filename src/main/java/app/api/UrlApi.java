/*
 * Declares a POST and a GET to arbitrary URLs that authenticate with an Authorization header
 * instead of AccessToken; the POST carries an OpenDoorCommand as JSON.
 */
package app.api;

import com.quavorio.individual.data.remote.request.OpenDoorCommand;

import app.data.response.ApiResponse;

public interface UrlApi {

    @retrofit2.http.POST
    io.reactivex.Observable<ApiResponse> postUrl(
            @retrofit2.http.Url String url,
            @retrofit2.http.Header("Authorization") String authHeader,
            @retrofit2.http.Body OpenDoorCommand jsonBody
    );

    @retrofit2.http.GET
    io.reactivex.Observable<ApiResponse> fetchUrl(
            @retrofit2.http.Url String url,
            @retrofit2.http.Header("Authorization") String authHeader
    );
}
