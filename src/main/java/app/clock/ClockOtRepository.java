package app.clock;

import com.quavorio.individual.data.model.ClockOTEntity;

import app.api.ClockOutApi;
import app.data.mapper3.ClockOTMapper;
import app.data.response.ApiResponse;
import app.domain.ClockOvertimeQueryApi;
import e.c.c.o_2;
import e.c.c.q;
import h.a.p;
import h.a.t;
import h.a.x.d_2;
import l.d0;
import o.i_2;

// Repository layer
// responsible for get data
public class ClockOtRepository implements ClockOvertimeQueryApi {
    private ClockOutApi remote;
    private ClockOTMapper mapper;

    /**
     * Parameter order is mapper then remote, opposite to the field order; ClockOtRepositoryFactory
     * follows this order.
     */
    public ClockOtRepository(ClockOTMapper mapper, ClockOutApi remote) {
        this.remote = remote;
        this.mapper = mapper;
    }

    @Override
    public p<ClockOTEntity> getClockOvertime(String token, String id) {
        // Non-HTTP failures, missing bodies and unparsable bodies all become "Something went
        // wrong.".
        return remote.fetchClockOvertime(token, id)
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

                                // On 401 the ErrorID text is kept as the cause so callers can
                                // detect an auth failure.
                                if (jsonObject.y("ErrorID").d() == 401) {
                                    Exception cause = new Exception(jsonObject.y("ErrorID").k());
                                    return p.e(new Exception(jsonObject.y("ErrorMsg").k(), cause));
                                }
                                return p.e(new Exception(String.valueOf(jsonObject.y("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return p.e(exception);
                        }
                        return p.e(exception);
                    }
                })
                .i(new d_2<ApiResponse, ClockOTEntity>() {
                    @Override
                    public ClockOTEntity a(ApiResponse apiResponse) {
                        return mapper.transform(apiResponse);
                    }
                });
    }
}
