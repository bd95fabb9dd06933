package app.api;

import com.quavorio.individual.data.remote.request.Metadata;

import app.data.response.ApiResponse;

import app.data.response.TokenResponse;

/**
 * Login sends credentials and device details as url-encoded form fields.
 */
public interface AuthApi {

    @o.x.e_2
    @o.x.o_2("Individual/login")
    h.a.p<ApiResponse> login(
            @o.x.c_2("CompanyId") String companyId,
            @o.x.c_2("UserId") String username,
            @o.x.c_2("Password") String password,
            @o.x.c_2("DeviceId") String deviceId,
            @o.x.c_2("VersionName") String versionName,
            @o.x.c_2("VersionCode") int versionCode,
            @o.x.c_2("Metadata") Metadata metadata
    );

    @o.x.f_2("Token/invalidate")
    h.a.p<ApiResponse> invalidateToken(
            @o.x.i_2("AccessToken") String accessToken
    );

    /**
     * The token URL is passed whole, so this call can target a host other than the base URL.
     */
    @o.x.e_2
    @o.x.o_2
    h.a.p<TokenResponse> loginWithMobileToken(
            @o.x.x String url,
            @o.x.c_2("MobileToken") String mobileToken,
            @o.x.c_2("grant_type") String grantType,
            @o.x.c_2("scope") String scope,
            @o.x.c_2("username") String uid,
            @o.x.c_2("password") String password,
            @o.x.c_2("client_id") String clientId
    );
}
