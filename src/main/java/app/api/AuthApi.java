/*
 * Declares the Retrofit endpoints used for signing in and out: a form-encoded login, a GET that
 * invalidates an access token passed as a header, and a form-encoded token exchange posted to a
 * URL the caller supplies.
 */
package app.api;

import com.quavorio.individual.data.remote.request.Metadata;

import app.data.response.ApiResponse;

import app.data.response.TokenResponse;

public interface AuthApi {

    /**
     * Fields whose value is null are left out of the form, and Metadata is sent as its toString
     * text because the registered Gson converter supplies no string converter.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("Individual/login")
    io.reactivex.Observable<ApiResponse> login(
            @retrofit2.http.Field("CompanyId") String companyId,
            @retrofit2.http.Field("UserId") String username,
            @retrofit2.http.Field("Password") String password,
            @retrofit2.http.Field("DeviceId") String deviceId,
            @retrofit2.http.Field("VersionName") String versionName,
            @retrofit2.http.Field("VersionCode") int versionCode,
            @retrofit2.http.Field("Metadata") Metadata metadata
    );

    @retrofit2.http.GET("Token/invalidate")
    io.reactivex.Observable<ApiResponse> invalidateToken(
            @retrofit2.http.Header("AccessToken") String accessToken
    );

    /**
     * With no path on the annotation, the url argument is required; an absolute one replaces the
     * Retrofit base URL and a relative one resolves against it.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST
    io.reactivex.Observable<TokenResponse> loginWithMobileToken(
            @retrofit2.http.Url String url,
            @retrofit2.http.Field("MobileToken") String mobileToken,
            @retrofit2.http.Field("grant_type") String grantType,
            @retrofit2.http.Field("scope") String scope,
            @retrofit2.http.Field("username") String uid,
            @retrofit2.http.Field("password") String password,
            @retrofit2.http.Field("client_id") String clientId
    );
}
