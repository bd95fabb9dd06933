package app.clock;

import com.quavorio.individual.data.model.ConfigurationEntity;

import app.api.ConfigApi;
import app.data.mapper3.ConfigurationMapper;
import app.data.response.ApiResponse;
import app.domain.ConfigurationApi;
import e.c.c.o_2;
import e.c.c.q;
import h.a.p;
import h.a.t;
import h.a.x.d_2;
import l.d0;
import o.i_2;

/**
 * The constructor is package-private; build instances through ConfigurationRepositoryFactory.
 */
public class ConfigurationRepository implements ConfigurationApi {
    private ConfigApi remote;
    private ConfigurationMapper mapper;

    ConfigurationRepository(ConfigApi remote, ConfigurationMapper mapper) {
        this.remote = remote;
        this.mapper = mapper;
    }

    //Implements ConfigurationApi interface
    @Override
    public p<ConfigurationEntity> getConfiguration(String token, String deviceOs) {
        // deviceOs goes to the remote call unchanged.
        return remote.fetchConfiguration(token, deviceOs)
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

                                // A 401 error carries the ErrorID as its cause, matching the other
                                // repositories.
                                if (jsonObject.y("ErrorID").d() == 401) {
                                    Exception cause = new Exception(jsonObject.y("ErrorID").k());
                                    return p.e(new Exception(jsonObject.y("ErrorMsg").k(), cause));
                                }
                                // String.valueOf keeps JSON quoting on a string message.
                                return p.e(new Exception(String.valueOf(jsonObject.y("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return p.e(exception);
                        }
                        return p.e(exception);
                    }
                })
                .i(new d_2<ApiResponse, ConfigurationEntity>() {
                    @Override
                    public ConfigurationEntity a(ApiResponse apiResponse) {
                        return mapper.transform(apiResponse);
                    }
                });
    }
}
