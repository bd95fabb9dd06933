package app.clock;

import com.quavorio.individual.data.model.RosterEntity;

import app.api.RosterApi;
import app.data.mapper3.RosterMapper;
import app.data.response.RosterResponse;
import app.domain.RosterQueryApi;
import e.c.c.o_2;
import e.c.c.q;
import h.a.p;
import h.a.t;
import h.a.x.d_2;
import l.d0;
import o.i_2;

// Repository layer
// responsible for get data
public class RosterRepository implements RosterQueryApi {
    private RosterApi remote;
    private RosterMapper mapper;

    public RosterRepository(RosterApi remote, RosterMapper mapper) {
        this.remote = remote;
        this.mapper = mapper;
    }

    //Implements RosterQueryApi interface
    @Override
    public p<RosterEntity> getRoster(String token, String from, String to, String dateFormat) {
        // The dates and dateFormat are passed through unchanged; their format is left to the
        // remote API.
        return remote.fetchRoster(token, from, to, dateFormat)
                .k(new d_2<Throwable, t<? extends RosterResponse>>() {
                    @Override
                    public t<? extends RosterResponse> a(Throwable throwable) {
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            i_2 httpException = (i_2) throwable;
                            d0 response = httpException.b().d();
                            if (response != null) {
                                String responseBody = response.D();
                                o_2 jsonObject = new q().c(responseBody).h();

                                // 401 keeps the ErrorID as the cause; any other ErrorID sends only
                                // the message.
                                if (jsonObject.y("ErrorID").d() == 401) {
                                    Exception cause = new Exception(jsonObject.y("ErrorID").k());
                                    return p.e(new Exception(jsonObject.y("ErrorMsg").k(), cause));
                                }
                                return p.e(new Exception(String.valueOf(jsonObject.y("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            // Any cast or parse failure gives the fallback message.
                            return p.e(exception);
                        }
                        return p.e(exception);
                    }
                })
                .i(new d_2<RosterResponse, RosterEntity>() {
                    @Override
                    public RosterEntity a(RosterResponse rosterResponse) {
                        return mapper.transform(rosterResponse);
                    }
                });
    }
}
