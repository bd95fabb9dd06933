/*
 * Fetches the configuration for a device OS through ConfigApi and converts the ApiResponse with
 * ConfigurationMapper.toConfiguration. Errors follow the shared clock-repository policy. A 401
 * keeps the ErrorID as the cause, any other ErrorID gives its ErrorMsg, and a failure while
 * reading the body falls back to a generic message.
 */
package app.clock;

import com.quavorio.individual.data.model.ConfigurationEntity;

import app.api.ConfigApi;
import app.data.mapper3.ConfigurationMapper;
import app.data.response.ApiResponse;
import app.domain.ConfigurationApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class ConfigurationRepository implements ConfigurationApi {
    private ConfigApi remote;
    private ConfigurationMapper mapper;

    /**
     * Package-private; ConfigurationRepositoryFactory in the same package uses it.
     */
    ConfigurationRepository(ConfigApi remote, ConfigurationMapper mapper) {
        this.remote = remote;
        this.mapper = mapper;
    }

    //Implements ConfigurationApi interface
    @Override
    public Observable<ConfigurationEntity> getConfiguration(String token, String deviceOs) {
        // token and deviceOs are forwarded unchanged, and the call is made on subscription.
        return remote.getConfiguration(token, deviceOs)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) {
                        // Used by the catch block and by the case of an empty error body.
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            // A throwable that is not an HttpException throws ClassCastException
                            // here and ends in the catch.
                            HttpException httpException = (HttpException) throwable;

                            ResponseBody response = httpException.response().errorBody();
                            if (response != null) {
                                String responseBody = response.string();
                                JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();

                                // Example: {"ErrorID":401,"ErrorMsg":"Token expired"} gives
                                // message Token expired with a cause whose message is 401.
                                if (jsonObject.get("ErrorID").getAsInt() == 401) {
                                    Exception cause = new Exception(jsonObject.get("ErrorID").getAsString());
                                    return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString(), cause));
                                }
                                return Observable.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return Observable.error(exception);
                        }
                        return Observable.error(exception);
                    }
                })
                .map(new Function<ApiResponse, ConfigurationEntity>() {
                    @Override
                    public ConfigurationEntity apply(ApiResponse apiResponse) {
                        // Only successful replies reach toConfiguration.
                        return mapper.toConfiguration(apiResponse);
                    }
                });
    }
}
