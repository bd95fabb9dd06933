/*
 * Fetches upcoming shift data and maps the ApiResponse into an UpcomingShiftEntity. Before
 * mapping, onErrorResumeNext turns HTTP failures into plain Exceptions: the error body's ErrorMsg
 * becomes the message, and ErrorID 401 also adds a cause holding the ErrorID text. Any other
 * failure, including a non-HTTP throwable, a missing body or an unreadable body, becomes
 * "Something went wrong.".
 */
package app.clock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorio.individual.data.model.UpcomingShiftEntity;

import app.api.UpcomingShiftApi;
import app.data.mapper3.UpcomingShiftMapper;
import app.data.response.ApiResponse;
import app.domain.UpcomingShiftQueryApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

public class UpcomingShiftRepository implements UpcomingShiftQueryApi {

    private UpcomingShiftApi upcomingShiftApi;
    private UpcomingShiftMapper upcomingShiftMapper;

    public UpcomingShiftRepository(UpcomingShiftApi upcomingShiftApi,
                                   UpcomingShiftMapper upcomingShiftMapper) {
        this.upcomingShiftApi = upcomingShiftApi;
        this.upcomingShiftMapper = upcomingShiftMapper;
    }

    @Override
    public Observable<UpcomingShiftEntity> getUpcomingShiftList(String accessToken) {
        // The handler precedes map, so an exception from upcomingShiftMapper bypasses it and
        // reaches the subscriber as thrown.
        return upcomingShiftApi.getUpcomingShift(accessToken).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
            @Override
            public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                try {
                    HttpException error = (HttpException) throwable;
                    ResponseBody body = error.response().errorBody();
                    if (body != null) {
                        // The body can be read only once, so its text is kept in jsonString for
                        // parsing.
                        String jsonString = body.string();

                        // JSON parsing
                        JsonParser parser = new JsonParser();
                        JsonElement element = parser.parse(jsonString);
                        JsonObject jsonObject = element.getAsJsonObject();

                        if (jsonObject.get("ErrorID").getAsInt() == 401) {
                            return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString(),new Exception(jsonObject.get("ErrorID").getAsString())));
                        }

                        // For non-401 errors, String.valueOf gives ErrorMsg's JSON text: a message
                        // such as Shift missing arrives with its quotes, and an absent field as
                        // the text null.
                        return Observable.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));

                    } else {
                        return Observable.error(new Exception("Something went wrong."));
                    }
                } catch (Exception e) {
                    return Observable.error(new Exception("Something went wrong."));
                }


            }
        }).map(new Function<ApiResponse, UpcomingShiftEntity>() {
            @Override
            public UpcomingShiftEntity apply(ApiResponse apiResponse) throws Exception {
                return upcomingShiftMapper.toUpcomingShiftEntity(apiResponse);
            }
        });
    }
}
