/*
 * Reads the last time clock action and submits batches of time clock records over the time clock
 * API, mapping ApiResponse results to entities. Submission first converts the entity list into a
 * TimeClockRequestDataList through toRequestData, then sends it. Both calls place
 * onErrorResumeNext before map, so only API failures are rewritten, into Exceptions built from the
 * error body's ErrorMsg. Only submission marks ErrorID 401 with a cause carrying the ErrorID text;
 * the last-action lookup never adds a cause.
 */
package app.clock;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorio.individual.data.model.TimeClockEntity;
import com.quavorio.individual.data.model.TimeClockLastActionEntity;
import com.quavorio.individual.data.model.TimeClockResponseEntity;
import com.quavorio.individual.data.remote.request.TimeClockRequestDataList;

import app.api.TimeClockEntryApi;
import app.data.mapper3.TimeClockLastActionMapper;
import app.core.data.layer.clock.mapper.TimeClockRequestMapper;
import app.data.mapper3.TimeClockResponseMapper;
import app.data.response.ApiResponse;
import app.domain.TimeClockResponseApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import java.util.ArrayList;
import java.util.List;

public class TimeClockRepository implements TimeClockResponseApi {

    private TimeClockEntryApi timeClockApi;
    private TimeClockLastActionMapper timeClockLastActionMapper;
    private TimeClockResponseMapper timeClockResponseMapper;

    public TimeClockRepository(TimeClockEntryApi timeClockApi,
                               TimeClockLastActionMapper timeClockLastActionMapper,
                               TimeClockResponseMapper timeClockResponseMapper,
                               TimeClockRequestMapper requestMapper) {
        this.timeClockApi = timeClockApi;
        this.timeClockResponseMapper = timeClockResponseMapper;
        this.timeClockLastActionMapper = timeClockLastActionMapper;

    }

    /**
     * Builds one request item per entity in list order, copying its fields one to one, with an
     * empty string fixed in the eleventh position. A null list throws NullPointerException; an
     * empty list gives a request with an empty item list.
     */
    private TimeClockRequestDataList toRequestData(List<TimeClockEntity> entityList) {
        TimeClockRequestDataList timeClockRequestDataLists = new TimeClockRequestDataList();
        List<TimeClockRequestDataList.TimeClockRequestData> timeClockRequestDataList = new ArrayList<>();
        for (TimeClockEntity entity : entityList) {
            timeClockRequestDataList.add(new TimeClockRequestDataList.TimeClockRequestData(entity.userGUID,
                    entity.projectGUID, entity.transactionID, entity.timeStamp, entity.locationX,
                    entity.locationY, entity.operationType, entity.remarks, entity.deviceSerialNumber,
                    entity.uploadRequired, "", entity.imageString));
        }

        // Clearing first makes the new container hold exactly the converted items, whatever its
        // list starts with.
        timeClockRequestDataLists.timeClockRequestDataList.clear();
        timeClockRequestDataLists.timeClockRequestDataList.addAll(timeClockRequestDataList);

        return timeClockRequestDataLists;
    }

    @Override
    public Observable<TimeClockLastActionEntity> getLastTimeClockAction(String accessToken) {
        // Errors here never get the 401 cause: every JSON error body becomes a message-only
        // Exception, so an authorization failure can't be told apart by its cause.
        return timeClockApi.getTimeclockDay(accessToken).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
            @Override
            public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                try {
                    HttpException error = (HttpException) throwable;
                    ResponseBody body = error.response().errorBody();
                    if (body != null) {
                        String jsonString = body.string();

                        // JSON parsing
                        JsonParser parser = new JsonParser();
                        JsonElement element = parser.parse(jsonString);
                        JsonObject jsonObject = element.getAsJsonObject();

                        // String.valueOf yields ErrorMsg's JSON text, keeping quotes on strings
                        // and giving the text null when the field is absent.
                        return Observable.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));
                    } else {
                        return Observable.error(new Exception("Something went wrong."));
                    }

                } catch (Exception e) {
                    // Also covers non-HTTP throwables, whose cast to HttpException fails.
                    return Observable.error(new Exception("Something went wrong."));
                }
            }
        }).map(new Function<ApiResponse, TimeClockLastActionEntity>() {
            @Override
            public TimeClockLastActionEntity apply(ApiResponse apiResponse) throws Exception {
                return timeClockLastActionMapper.toTimeClockLastAction(apiResponse);
            }
        });
    }

    @Override
    public Observable<List<TimeClockResponseEntity>> submitTimeClockRecords(List<TimeClockEntity> entityList, String accessToken) {
        // toRequestData runs when this method is called, not on subscription, so a null list fails
        // immediately instead of through the Observable.
        return timeClockApi.insertTimeclockEntries(accessToken, toRequestData(entityList))
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {

                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        try {
                            HttpException error = (HttpException) throwable;
                            ResponseBody body = error.response().errorBody();
                            if (body != null) {
                                String jsonString = body.string();

                                // JSON parsing
                                JsonParser parser = new JsonParser();
                                JsonElement element = parser.parse(jsonString);
                                JsonObject jsonObject = element.getAsJsonObject();

                                // Example: {"ErrorID":401,"ErrorMsg":"Unauthorized"} gives message
                                // Unauthorized with a cause whose message is "401";
                                // {"ErrorID":500,"ErrorMsg":"Failed"} gives message "\"Failed\""
                                // with no cause.
                                if (jsonObject.get("ErrorID").getAsInt() == 401) {
                                    return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString(), new Exception(jsonObject.get("ErrorID").getAsString())));
                                }

                                return Observable.error(new Exception(String.valueOf(jsonObject.get("ErrorMsg"))));
                            } else {
                                return Observable.error(new Exception("Something went wrong."));
                            }
                        } catch (Exception e) {
                            return Observable.error(new Exception("Something went wrong."));
                        }
                    }
                }).map(new Function<ApiResponse, List<TimeClockResponseEntity>>() {
                    @Override
                    public List<TimeClockResponseEntity> apply(ApiResponse apiResponse) throws Exception {
                        // Mapper failures are thrown after the error handler and reach the
                        // subscriber unchanged.
                        return timeClockResponseMapper.toTimeClockResponses(apiResponse);
                    }
                });
    }
}
