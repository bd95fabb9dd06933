/*
 * Requests the roster between from and to, in the given date format, through RosterApi and maps
 * the RosterResponse to a RosterEntity. The remote returns a RosterResponse here, so the error
 * handler and map are typed on it. Errors follow the shared policy: 401 keeps the ErrorID as the
 * cause, other IDs give their ErrorMsg, and an unreadable failure becomes Something went wrong.
 */
package app.clock;

import com.quavorio.individual.data.model.RosterEntity;

import app.api.RosterApi;
import app.data.mapper3.RosterMapper;
import app.data.response.RosterResponse;
import app.domain.RosterQueryApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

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
    public Observable<RosterEntity> getRoster(String token, String from, String to, String dateFormat) {
        // All four strings are forwarded unchanged; from and to are neither parsed nor ordered
        // here.
        return remote.getRoster(token, from, to, dateFormat)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends RosterResponse>>() {
                    @Override
                    public ObservableSource<? extends RosterResponse> apply(Throwable throwable) {
                        // Used by the catch block and by the case of an empty error body.
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            // A non-HTTP failure throws ClassCastException here and ends in the
                            // generic error.
                            HttpException httpException = (HttpException) throwable;
                            ResponseBody response = httpException.response().errorBody();
                            if (response != null) {
                                String responseBody = response.string();
                                JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();

                                // A missing ErrorID also throws, and the catch turns it into the
                                // generic error.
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
                .map(new Function<RosterResponse, RosterEntity>() {
                    @Override
                    public RosterEntity apply(RosterResponse rosterResponse) {
                        // toRoster receives the typed RosterResponse, and only on success.
                        return mapper.toRoster(rosterResponse);
                    }
                });
    }
}
