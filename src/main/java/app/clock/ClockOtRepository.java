/*
 * Requests overtime data for one id through ClockOutApi.clockOut and maps the ApiResponse to a
 * ClockOTEntity. Errors follow the same policy as the other clock repositories. An ErrorID of 401
 * becomes an Exception whose cause carries the ID, and any other ErrorID becomes one with the
 * ErrorMsg text. Anything that cannot be read becomes a generic Something went wrong. error.
 */
package app.clock;

import com.quavorio.individual.data.model.ClockOTEntity;

import app.api.ClockOutApi;
import app.data.mapper3.ClockOTMapper;
import app.data.response.ApiResponse;
import app.domain.ClockOvertimeQueryApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

// Repository layer
// responsible for get data
public class ClockOtRepository implements ClockOvertimeQueryApi {
    private ClockOutApi remote;
    private ClockOTMapper mapper;

    /**
     * Takes the mapper first and the remote second, the reverse of most repositories here;
     * ClockOtRepositoryFactory passes them in this order.
     */
    public ClockOtRepository(ClockOTMapper mapper, ClockOutApi remote) {
        this.remote = remote;
        this.mapper = mapper;
    }

    @Override
    public Observable<ClockOTEntity> getClockOvertime(String token, String id) {
        // token and id go unchanged to clockOut, and subscribing starts the request.
        return remote.clockOut(token, id)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) {
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            // A non-HTTP failure fails this cast and ends in the generic error
                            // through the catch.
                            HttpException httpException = (HttpException) throwable;
                            ResponseBody response = httpException.response().errorBody();
                            if (response != null) {
                                String responseBody = response.string();
                                JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();

                                // A missing ErrorID, or a body that is not a JSON object, also
                                // throws and ends in the generic error.
                                if (jsonObject.get("ErrorID").getAsInt() == 401) {
                                    Exception cause = new Exception(jsonObject.get("ErrorID").getAsString());
                                    return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString(), cause));
                                }
                                return Observable.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return Observable.error(exception);
                        }
                        // Reached only when errorBody is null.
                        return Observable.error(exception);
                    }
                })
                .map(new Function<ApiResponse, ClockOTEntity>() {
                    @Override
                    public ClockOTEntity apply(ApiResponse apiResponse) {
                        return mapper.map(apiResponse);
                    }
                });
    }
}
