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
        // The dates and dateFormat are passed through unchanged; their format is left to the
        // remote API.
        return remote.fetchRoster(token, from, to, dateFormat)
                .k(new Function<Throwable, ObservableSource<? extends RosterResponse>>() {
                    @Override
                    public ObservableSource<? extends RosterResponse> a(Throwable throwable) {
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            HttpException httpException = (HttpException) throwable;
                            ResponseBody response = httpException.b().d();
                            if (response != null) {
                                String responseBody = response.D();
                                JsonObject jsonObject = new JsonParser().c(responseBody).h();

                                // 401 keeps the ErrorID as the cause; any other ErrorID sends only
                                // the message.
                                if (jsonObject.y("ErrorID").d() == 401) {
                                    Exception cause = new Exception(jsonObject.y("ErrorID").k());
                                    return Observable.error(new Exception(jsonObject.y("ErrorMsg").k(), cause));
                                }
                                return Observable.error(new Exception(String.valueOf(jsonObject.y("ErrorMsg"))));
                            }
                        } catch (Exception e) {
                            // Any cast or parse failure gives the fallback message.
                            return Observable.error(exception);
                        }
                        return Observable.error(exception);
                    }
                })
                .i(new Function<RosterResponse, RosterEntity>() {
                    @Override
                    public RosterEntity a(RosterResponse rosterResponse) {
                        return mapper.transform(rosterResponse);
                    }
                });
    }
}
