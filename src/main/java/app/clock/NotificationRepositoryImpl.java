package app.clock;

import app.api.NotificationApi;
import app.data.mapper3.NotificationListMapper;
import app.data.response.ApiResponse;
import app.domain.NotificationSearchApi;

import com.quavorio.individual.data.model.NotificationListEntity;

/**
 * Repository for notification searches. Error bodies are turned into exceptions that carry the
 * server's "ErrorMsg".
 */
public class NotificationRepositoryImpl implements NotificationSearchApi{

    private NotificationApi apiService;
    private NotificationListMapper mapper;

    public NotificationRepositoryImpl(NotificationApi apiService, NotificationListMapper mapper) {
        this.mapper = mapper;
        this.apiService = apiService;
    }

    /**
     * The token and epi are forwarded to getNotifications unchanged.
     */
    @Override
    public h.a.p<NotificationListEntity> getNotificationSearch(String token, String epi) {
        h.a.p<ApiResponse> mResult = apiService.getNotifications(token,epi);
        // Every failure is cast to o.i_2 before reading its body, so other throwable types are not
        // handled here. A 401 error id is kept as the cause so callers can tell it apart.
        return mResult.k(new h.a.x.d_2<Throwable, h.a.t<? extends ApiResponse>>() {
            @Override
            public h.a.t<? extends ApiResponse> a(Throwable throwable) {
                o.i_2 i = (o.i_2) throwable;
                l.d0 body = i.b().d();
                if (body != null) {
                    String error = body.D();
                    e.c.c.o_2 jsonObject = new e.c.c.q().c(error).h();
                    Exception mError;
                    // a 401 keeps the error id as the cause
                    if (jsonObject.y("ErrorID").d() == 401) {
                        Exception error1 = new Exception(jsonObject.y("ErrorID").k());
                        mError = new Exception(jsonObject.y("ErrorMsg").k(), error1);
                    } else {
                        mError = new Exception(jsonObject.y("ErrorMsg").k());
                    }
                    return h.a.p.e(mError);

                }
                return h.a.p.e(throwable);
            }
        }).i(new h.a.x.d_2<ApiResponse, NotificationListEntity>() {
            @Override
            public NotificationListEntity a(ApiResponse apiResponse) {
                return mapper.map(apiResponse);
            }
        });
    }
}
