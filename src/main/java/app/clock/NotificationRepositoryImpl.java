/*
 * Searches notifications through the notification API and maps each successful ApiResponse into a
 * NotificationListEntity. The single method chains three steps: the API call, a conversion of HTTP
 * failures into Exceptions carrying the server's ErrorMsg, and the mapping. All of it runs lazily
 * when the Observable is subscribed.
 */
package app.clock;

import app.api.NotificationApi;
import app.data.mapper3.NotificationListMapper;
import app.data.response.ApiResponse;
import app.domain.NotificationSearchApi;

import com.quavorio.individual.data.model.NotificationListEntity;

public class NotificationRepositoryImpl implements NotificationSearchApi{

    private NotificationApi apiService;
    private NotificationListMapper mapper;

    public NotificationRepositoryImpl(NotificationApi apiService, NotificationListMapper mapper) {
        this.mapper = mapper;
        this.apiService = apiService;
    }

    @Override
    public io.reactivex.Observable<NotificationListEntity> getNotificationSearch(String token, String epi) {
        // token and epi go to the API exactly as given.
        io.reactivex.Observable<ApiResponse> mResult = apiService.getNotifications(token,epi);
        // Only HTTP failures have their body read; any other throwable is passed on as it is. A
        // 401 error id is kept as the cause so callers can tell it apart.
        return mResult.onErrorResumeNext(new io.reactivex.functions.Function<Throwable, io.reactivex.ObservableSource<? extends ApiResponse>>() {
            @Override
            public io.reactivex.ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                if (!(throwable instanceof retrofit2.HttpException)) {
                    return io.reactivex.Observable.error(throwable);
                }
                retrofit2.HttpException i = (retrofit2.HttpException) throwable;
                okhttp3.ResponseBody body = i.response().errorBody();
                if (body != null) {
                    // string() consumes the body, so it is read once into error before parsing.
                    String error = body.string();
                    // A body that is not a JSON object, or that lacks ErrorID or ErrorMsg, makes
                    // this function throw; RxJava then delivers a CompositeException holding the
                    // original failure and the new one.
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
                // HTTP failures with no error body keep their original exception.
                return io.reactivex.Observable.error(throwable);
            }
        }).map(new io.reactivex.functions.Function<ApiResponse, NotificationListEntity>() {
            @Override
            public NotificationListEntity apply(ApiResponse apiResponse) {
                // Mapping runs once per successful response and is never reached for errors.
                return mapper.map(apiResponse);
            }
        });
    }
}
