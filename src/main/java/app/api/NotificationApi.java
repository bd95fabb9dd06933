package app.api;

import app.data.response.ApiResponse;

/**
 * The language header selects the locale of the notification text.
 */
public interface NotificationApi {

    @o.x.f_2("Notification")
    h.a.p<ApiResponse> getNotifications(
            @o.x.i_2("AccessToken") String accessToken,
            @o.x.i_2("Accept-Language") String acceptLanguage
    );
}
