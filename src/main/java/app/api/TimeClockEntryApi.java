package app.api;

import com.quavorio.individual.data.remote.request.TimeClockRequestDataList;

import app.data.response.ApiResponse;

/**
 * Entries are posted as one list body; the day call reads the current day's entries.
 */
public interface TimeClockEntryApi {

    @o.x.o_2("TimeClock/insertmany")
    h.a.p<ApiResponse> insertTimeclockEntries(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.a TimeClockRequestDataList requestData
    );

    @o.x.f_2("TimeClock/day")
    h.a.p<ApiResponse> getTimeclockDay(
            @o.x.i_2("AccessToken") String accessToken
    );
}
