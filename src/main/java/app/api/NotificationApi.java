/*
 * Declares one GET for notifications, sending the access token and the wanted language as headers.
 */
package app.api;

import app.data.response.ApiResponse;

public interface NotificationApi {

    @retrofit2.http.GET("Notification")
    io.reactivex.Observable<ApiResponse> getNotifications(
            @retrofit2.http.Header("AccessToken") String accessToken,
            @retrofit2.http.Header("Accept-Language") String acceptLanguage
    );
}
