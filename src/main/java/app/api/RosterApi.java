package app.api;

import app.data.response.RosterResponse;

/**
 * The set fills the path; day and range are headers.
 */
public interface RosterApi {

    @o.x.f_2("Roster/{set}")
    h.a.p<RosterResponse> getRoster(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.s("set") String set,
            @o.x.i_2("Day") String day,
            @o.x.i_2("Range") String range
    );
}
