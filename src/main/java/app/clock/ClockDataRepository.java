/*
 * Fetches the clock group and the clock records of recent days through TimeClockApi and maps each
 * reply to its entity. Both methods share one error policy. The HTTP error body is parsed as JSON:
 * an ErrorID of 401 yields an Exception whose cause holds that ID, and any other ErrorID yields
 * one with the ErrorMsg text. Anything that cannot be read this way becomes a generic Something
 * went wrong. exception. Because the handler catches its own failures, the subscriber gets one
 * plain Exception rather than a combined error.
 */
package app.clock;

import com.quavorio.individual.data.model.ClockDataGroupEntity;
import com.quavorio.individual.data.model.ServerLogClockDataEntity;

import app.api.TimeClockApi;
import app.data.mapper3.ClockDataGroupMapper;
import app.data.mapper3.ServerLogClockDataMapper;
import app.data.response.ApiResponse;
import app.domain.ClockDataGroupApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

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
    public Observable<ClockDataGroupEntity> getClockDataGroup(String token) {
        // The request is made when the returned Observable is subscribed.
        return remote.getTimeclockGroup(token)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) {
                        // Created before parsing, so the same generic error serves both the catch
                        // block and the case of an empty error body.
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            // A throwable that is not an HttpException, such as a connection
                            // failure, makes this cast throw ClassCastException, which the catch
                            // turns into the generic error.
                            HttpException httpException = (HttpException) throwable;

                            ResponseBody response = httpException.response().errorBody();
                            if (response != null) {
                                String responseBody = response.string();
                                JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();

                                // For the body {"ErrorID":401,"ErrorMsg":"Session expired"}, the
                                // result has message Session expired and a cause with message 401.
                                // A missing ErrorID makes get return null, so the call throws and
                                // ends in the generic error.
                                if (jsonObject.get("ErrorID").getAsInt() == 401) {
                                    Exception cause = new Exception(jsonObject.get("ErrorID").getAsString());
                                    return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString(), cause));
                                }
                                // Every ErrorID other than 401 takes this path and gets no cause,
                                // so a caller can tell the two cases apart with getCause().
                                return Observable.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            return Observable.error(exception);
                        }
                        // Reached when errorBody is null.
                        return Observable.error(exception);
                    }
                })
                .map(new Function<ApiResponse, ClockDataGroupEntity>() {
                    @Override
                    public ClockDataGroupEntity apply(ApiResponse apiResponse) {
                        // Only successful replies are mapped into the group entity.
                        return groupMapper.map(apiResponse);
                    }
                });
    }


    @Override
    public Observable<ServerLogClockDataEntity> getServerLogClockData(String token, int lastNumberOfDay) {
        // lastNumberOfDay is forwarded unchanged; no range check is made here.
        return remote.getTimeclockRecords(token, lastNumberOfDay)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) {
                        // The handler repeats the policy of getClockDataGroup, so a change to
                        // either one should be made in both.
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            HttpException httpException = (HttpException) throwable;

                            ResponseBody response = httpException.response().errorBody();
                            if (response != null) {
                                String responseBody = response.string();
                                JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();

                                // on error 401, the ErrorID is passed on as the cause.
                                if (jsonObject.get("ErrorID").getAsInt() == 401) {
                                    Exception cause = new Exception(jsonObject.get("ErrorID").getAsString());
                                    return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString(), cause));
                                }
                                //access backend message and deliver it down.
                                return Observable.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            // Catches the failed cast, a failed read, a body that is not a JSON
                            // object, or a missing field.
                            return Observable.error(exception);
                        }
                        // Default message when there is no error body
                        return Observable.error(exception);
                    }
                })
                .map(new Function<ApiResponse, ServerLogClockDataEntity>() {
                    @Override
                    public ServerLogClockDataEntity apply(ApiResponse apiResponse) {
                        // Converts the successful reply into the log entity.
                        return logMapper.map(apiResponse);
                    }

                });
    }
}
