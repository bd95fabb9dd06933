/*
 * Declares one GET for roster data: the set value picks the path segment, while day and range go
 * as headers.
 */
package app.api;

import app.data.response.RosterResponse;

public interface RosterApi {

    @retrofit2.http.GET("Roster/{set}")
    io.reactivex.Observable<RosterResponse> getRoster(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Path("set") String set,
            @retrofit2.http.Header("Day") String day,
            @retrofit2.http.Header("Range") String range
    );
}
