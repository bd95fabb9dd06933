package app.clock;

import app.api.LeaveCalendarApi;
import app.data.mapper3.CalendarMapper;
import app.data.mapper3.ScheduleCalendarMapper;
import app.data.response.ApiResponse;
import app.domain.CalendarApi;

import com.quavorio.individual.data.model.CalendarEntity;

import java.util.List;

/**
 * Repository for calendar events. Each call issues one request through apiService and converts the
 * reply with one of the two mappers.
 */
public class CalendarRepositoryImpl implements CalendarApi{

    private LeaveCalendarApi apiService;
    private CalendarMapper fetchCalendarByMonth;
    private ScheduleCalendarMapper listMapper;


    public CalendarRepositoryImpl(LeaveCalendarApi apiService,
                                  CalendarMapper fetchCalendarByMonth,
                                  ScheduleCalendarMapper listMapper) {
        this.apiService = apiService;
        this.fetchCalendarByMonth = fetchCalendarByMonth;
        this.listMapper = listMapper;
    }

    /**
     * Fetches events between startDate and endDate. Both dates and the token are passed through to
     * apiService unchanged.
     */
    @Override
    public io.reactivex.Observable<List<CalendarEntity>> getCalendarEvents(String token, String employeeId, String startDate, String endDate) {
        io.reactivex.Observable<ApiResponse> mResult = apiService.getStaffCalendar(token, employeeId, startDate, endDate);
        // The handler passed to k assumes every failure is an o.i_2. Any other throwable type
        // makes the cast fail inside the handler.
        return mResult.k(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> a(Throwable throwable) {
                retrofit2.HttpException i = (retrofit2.HttpException) throwable;
                okhttp3.ResponseBody body = i.b().d();
                // With an error body, it is parsed as JSON and must carry "ErrorID" and
                // "ErrorMsg". Without a body, the original throwable is passed on unchanged.
                if (body != null) {
                    String error = body.D();
                    com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().c(error).h();
                    Exception mError;
                    // a 401 keeps the error id as the cause
                    if (jsonObject.y("ErrorID").d() == 401) {
                        Exception error1 = new Exception(jsonObject.y("ErrorID").k());
                        mError = new Exception(jsonObject.y("ErrorMsg").k(), error1);
                    } else {
                        mError = new Exception(jsonObject.y("ErrorMsg").k());
                    }
                    return io.reactivex.Observable.error(mError);

                }
                return io.reactivex.Observable.error(throwable);
            }
        }).i(new io.reactivex.functions.Function<ApiResponse, List<CalendarEntity>>() {
            @Override
            public List<CalendarEntity> a(ApiResponse apiResponse) {
                return listMapper.map(apiResponse);
            }
        });
    }

    /**
     * Fetches events for a single range string, which is passed through to apiService unchanged.
     */
    @Override
    public io.reactivex.Observable<List<CalendarEntity>> getCalendarEventsByRange(String token, String employeeId, String range) {
        io.reactivex.Observable<ApiResponse> mResult = apiService.getMyCalendar(token, employeeId, range);
        return mResult.k(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> a(Throwable throwable) {
                retrofit2.HttpException i = (retrofit2.HttpException) throwable;
                okhttp3.ResponseBody body = i.b().d();
                if (body != null) {
                    String error = body.D();
                    com.google.gson.JsonObject jsonObject = new com.google.gson.JsonParser().c(error).h();
                    Exception mError;
                    // a 401 keeps the error id as the cause
                    if (jsonObject.y("ErrorID").d() == 401) {
                        Exception error1 = new Exception(jsonObject.y("ErrorID").k());
                        mError = new Exception(jsonObject.y("ErrorMsg").k(), error1);
                    } else {
                        mError = new Exception(jsonObject.y("ErrorMsg").k());
                    }
                    return io.reactivex.Observable.error(mError);

                }
                return io.reactivex.Observable.error(throwable);
            }
        }).i(new io.reactivex.functions.Function<ApiResponse, List<CalendarEntity>>() {
            @Override
            public List<CalendarEntity> a(ApiResponse apiResponse) {
                return fetchCalendarByMonth.map(apiResponse);
            }
        });
    }
}
