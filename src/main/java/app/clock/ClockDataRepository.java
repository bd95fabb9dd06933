package app.clock;

import com.quavorio.individual.data.model.ClockDataGroupEntity;
import com.quavorio.individual.data.model.ServerLogClockDataEntity;

import app.api.TimeClockApi;
import app.data.mapper3.ClockDataGroupMapper;
import app.data.mapper3.ServerLogClockDataMapper;
import app.data.response.ApiResponse;
import app.domain.ClockDataGroupApi;
import e.c.c.o_2;
import e.c.c.q;
import h.a.p;
import h.a.t;
import h.a.x.d_2;
import l.d0;
import o.i_2;

// Repository layer
// responsible for get data
public class ClockDataRepository implements ClockDataGroupApi {
    private TimeClockApi remote;
    private ClockDataGroupMapper groupMapper;
    private ServerLogClockDataMapper logMapper;

    public ClockDataRepository(TimeClockApi remote, ClockDataGroupMapper groupMapper, ServerLogClockDataMapper logMapper) {
        this.remote = remote;
        this.groupMapper = groupMapper;
        this.logMapper = logMapper;
    }

    //Implements ClockDataGroupApi interface
    @Override
    public p<ClockDataGroupEntity> getClockDataGroup(String token) {
        // The error handler turns any failure into a single error with a readable message; the
        // mapper below runs only on success.
        return remote.fetchClockDataGroup(token)
                .k(new d_2<Throwable, t<? extends ApiResponse>>() {
                    @Override
                    public t<? extends ApiResponse> a(Throwable throwable) {
                        // Fallback used when the failure is not an HTTP error, the body is absent,
                        // or parsing the body throws.
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            // A cast failure on a non-HTTP throwable lands in the catch block
                            // below and yields the fallback message.
                            i_2 httpException = (i_2) throwable;

                            d0 response = httpException.b().d();
                            if (response != null) {
                                String responseBody = response.D();
                                o_2 jsonObject = new q().c(responseBody).h();

                                // A 401 ErrorID keeps the id as the cause, so callers can tell an
                                // auth failure from other errors by checking the cause.
                                if (jsonObject.y("ErrorID").d() == 401) {
                                    Exception cause = new Exception(jsonObject.y("ErrorID").k());
                                    return p.e(new Exception(jsonObject.y("ErrorMsg").k(), cause));
                                }
                                // String.valueOf on the JSON element itself keeps any quotes
                                // around a string value, unlike the 401 branch, which reads the
                                // text.
                                return p.e(new Exception(String.valueOf(jsonObject.y("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return p.e(exception);
                        }
                        return p.e(exception);
                    }
                })
                .i(new d_2<ApiResponse, ClockDataGroupEntity>() {
                    @Override
                    public ClockDataGroupEntity a(ApiResponse apiResponse) {
                        return groupMapper.transform(apiResponse);
                    }
                });
    }


    @Override
    public p<ServerLogClockDataEntity> getServerLogClockData(String token, int lastNumberOfDay) {
        // lastNumberOfDay is passed to the remote call unchanged; error handling matches
        // getClockDataGroup.
        return remote.fetchServerLogClockData(token, lastNumberOfDay)
                .k(new d_2<Throwable, t<? extends ApiResponse>>() {
                    @Override
                    public t<? extends ApiResponse> a(Throwable throwable) {
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            i_2 httpException = (i_2) throwable;

                            d0 response = httpException.b().d();
                            if (response != null) {
                                String responseBody = response.D();
                                o_2 jsonObject = new q().c(responseBody).h();

                                // on error 401, the ErrorID is passed on as the cause.
                                if (jsonObject.y("ErrorID").d() == 401) {
                                    Exception cause = new Exception(jsonObject.y("ErrorID").k());
                                    return p.e(new Exception(jsonObject.y("ErrorMsg").k(), cause));
                                }
                                //access backend message and deliver it down.
                                return p.e(new Exception(String.valueOf(jsonObject.y("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return p.e(exception);
                        }
                        // Default message when there is no error body
                        return p.e(exception);
                    }
                })
                .i(new d_2<ApiResponse, ServerLogClockDataEntity>() {
                    @Override
                    public ServerLogClockDataEntity a(ApiResponse apiResponse) {
                        return logMapper.transform(apiResponse);
                    }

                });
    }
}
