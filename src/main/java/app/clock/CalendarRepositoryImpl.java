/*
 * Fetches an employee's calendar events from the leave-calendar API and turns each successful
 * ApiResponse into a list of CalendarEntity objects. Both queries follow one pattern: call the
 * API, turn an HTTP failure whose body is JSON into an Exception carrying the server's ErrorMsg,
 * then map each emitted response. getCalendarEvents queries a start and end date and uses the list
 * mapper, while getCalendarEventsByRange sends a single range string and uses the CalendarMapper.
 * Nothing runs until the returned Observable is subscribed, and no field changes after
 * construction.
 */
package app.clock;

import app.api.LeaveCalendarApi;
import app.data.mapper3.CalendarMapper;
import app.data.mapper3.ScheduleCalendarMapper;
import app.data.response.ApiResponse;
import app.domain.CalendarApi;

import com.quavorio.individual.data.model.CalendarEntity;

import java.util.List;

public class CalendarRepositoryImpl implements CalendarApi{

    private LeaveCalendarApi apiService;
    /**
     * Holds the CalendarMapper; only getCalendarEventsByRange maps through it.
     */
    private CalendarMapper fetchCalendarByMonth;
    /**
     * Maps the responses of getCalendarEvents.
     */
    private ScheduleCalendarMapper listMapper;


    public CalendarRepositoryImpl(LeaveCalendarApi apiService,
                                  CalendarMapper fetchCalendarByMonth,
                                  ScheduleCalendarMapper listMapper) {
        this.apiService = apiService;
        this.fetchCalendarByMonth = fetchCalendarByMonth;
        this.listMapper = listMapper;
    }

    @Override
    public io.reactivex.Observable<List<CalendarEntity>> getCalendarEvents(String token, String employeeId, String startDate, String endDate) {
        // Token, employee id and both dates go to the API unchanged; no date formatting or
        // checking happens here.
        io.reactivex.Observable<ApiResponse> mResult = apiService.getStaffCalendar(token, employeeId, startDate, endDate);
        // Only HTTP failures have their body read; any other throwable is passed on as it is.
        return mResult.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                if (!(throwable instanceof retrofit2.HttpException)) {
                    return io.reactivex.Observable.error(throwable);
                }
                retrofit2.HttpException i = (retrofit2.HttpException) throwable;
                okhttp3.ResponseBody body = i.response().errorBody();
                if (body != null) {
                    // Reading the body consumes it, so the text is read once into error and parsed
                    // from there.
                    String error = body.string();
                    // If the body is not a JSON object, or ErrorID or ErrorMsg is missing, parsing
                    // or get fails and this function throws; RxJava then signals a
                    // CompositeException holding both the original failure and the new one.
                    com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().parse(error).getAsJsonObject();
                    Exception mError;
                    // a 401 keeps the error id as the cause
                    if (jsonObject.get("ErrorID").getAsInt() == 401) {
                        Exception error1 = new Exception(jsonObject.get("ErrorID").getAsString());
                        mError = new Exception(jsonObject.get("ErrorMsg").getAsString(), error1);
                    } else {
                        mError = new Exception(jsonObject.get("ErrorMsg").getAsString());
                    }
                    return io.reactivex.Observable.error(mError);

                }
                // An HttpException with no error body is passed on unchanged.
                return io.reactivex.Observable.error(throwable);
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, List<CalendarEntity>>() {
            @Override
            public List<CalendarEntity> apply(ApiResponse apiResponse) {
                // Runs only for successful responses; an exception thrown by the mapper ends the
                // stream with that error.
                return listMapper.map(apiResponse);
            }
        });
    }

    @Override
    public io.reactivex.Observable<List<CalendarEntity>> getCalendarEventsByRange(String token, String employeeId, String range) {
        // The range is passed on as one string; its format is left to the API.
        io.reactivex.Observable<ApiResponse> mResult = apiService.getMyCalendar(token, employeeId, range);
        // Same error handling as getCalendarEvents, applied to this call's failures.
        return mResult.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                if (!(throwable instanceof retrofit2.HttpException)) {
                    return io.reactivex.Observable.error(throwable);
                }
                retrofit2.HttpException i = (retrofit2.HttpException) throwable;
                okhttp3.ResponseBody body = i.response().errorBody();
                if (body != null) {
                    String error = body.string();
                    com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().parse(error).getAsJsonObject();
                    Exception mError;
                    // a 401 keeps the error id as the cause
                    if (jsonObject.get("ErrorID").getAsInt() == 401) {
                        Exception error1 = new Exception(jsonObject.get("ErrorID").getAsString());
                        mError = new Exception(jsonObject.get("ErrorMsg").getAsString(), error1);
                    } else {
                        mError = new Exception(jsonObject.get("ErrorMsg").getAsString());
                    }
                    return io.reactivex.Observable.error(mError);

                }
                return io.reactivex.Observable.error(throwable);
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, List<CalendarEntity>>() {
            @Override
            public List<CalendarEntity> apply(ApiResponse apiResponse) {
                // Responses here go through the CalendarMapper rather than the list mapper used by
                // getCalendarEvents.
                return fetchCalendarByMonth.map(apiResponse);
            }
        });
    }
}
