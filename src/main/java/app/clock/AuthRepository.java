package app.clock;

import com.quavorio.individual.data.model.OAuthEntity;
import com.quavorio.individual.data.model.SessionEntity;
import com.quavorio.individual.data.model.SignOutEntity;
import com.quavorio.individual.data.remote.request.Metadata;

import app.api.AuthApi;
import app.data.mapper3.OAuthMapper;
import app.data.mapper3.SessionMapper;
import app.data.mapper3.SignOutMapper;
import app.data.response.ApiResponse;
import app.data.response.TokenResponse;
import app.domain.AuthTokenApi;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

/**
 * These handlers differ from the other repositories: there is no try/catch, no 401 case and no
 * generic fallback message.
 */
public class AuthRepository implements AuthTokenApi {
    private AuthApi remote;
    private SessionMapper sessionMapper;
    private SignOutMapper signOutMapper;
    private OAuthMapper oAuthMapper;

    /**
     * The constructor is package-private.
     */
    AuthRepository(AuthApi remote, SessionMapper sessionMapper, SignOutMapper signOutMapper, OAuthMapper oAuthMapper) {
        this.remote = remote;
        this.sessionMapper = sessionMapper;
        this.signOutMapper = signOutMapper;
        this.oAuthMapper = oAuthMapper;
    }

    @Override
    public Observable<OAuthEntity> signIn(String deviceId, String userName, String password, String grantType, String clientId, String authType, String langId) {
        return remote.signIn(deviceId, userName, password, grantType, clientId, authType, langId)
                .k(new Function<Throwable, ObservableSource<? extends TokenResponse>>() {
                    @Override
                    public ObservableSource<? extends TokenResponse> a(Throwable throwable) {
                        // Unlike the other repositories, a non-HTTP throwable makes this cast
                        // throw a ClassCastException out of the handler instead of giving a
                        // fallback.
                        HttpException httpException = (HttpException) throwable;
                        ResponseBody response = httpException.b().d();
                        if (response != null) {
                            String responseBody = response.D();
                            // A body that is not JSON, or lacks ErrorMsg, throws from the handler
                            // rather than producing a clean error.
                            JsonObject jsonObject = new JsonParser().c(responseBody).h();
                            // Only ErrorMsg is kept; the ErrorID is dropped, so a 401 cannot be
                            // told apart here.
                            return Observable.error(new Exception(jsonObject.y("ErrorMsg").k()));
                        } else return Observable.error(throwable);
                    }
                })
                .i(new Function<TokenResponse, OAuthEntity>() {
                    @Override
                    public OAuthEntity a(TokenResponse token) {
                        return oAuthMapper.transform(token);
                    }
                });
    }

    //Implements AuthTokenApi interface
    @Override
    public Observable<SignOutEntity> signOut(String token) {
        return remote.signOut(token)
                .k(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> a(Throwable throwable) {
                        // The same cast rule applies: only HTTP failures are handled without
                        // throwing.
                        HttpException httpException = (HttpException) throwable;
                        ResponseBody response = httpException.b().d();
                        if (response != null) {
                            String responseBody = response.D();
                            JsonObject jsonObject = new JsonParser().c(responseBody).h();
                            return Observable.error(new Exception(jsonObject.y("ErrorMsg").k()));
                        }else return Observable.error(throwable);
                    }
                })
                .i(new Function<ApiResponse, SignOutEntity>() {
                    @Override
                    public SignOutEntity a(ApiResponse apiResponse) {
                        return signOutMapper.transform(apiResponse);
                    }
                });
    }

    //Implements AuthTokenApi interface
    @Override
    public Observable<SessionEntity> createSession(String token, String deviceId, String osVersion, String appVersion, String langId, int isOn, String empId, String costGroup, String siteCode) {
        // The employee, cost group and site values are wrapped in Metadata before the remote call.
        Metadata metadata = new Metadata(empId, costGroup, siteCode);

        // isOn is passed as an int, unchanged.
        return remote.createSession(token, deviceId, osVersion, appVersion, langId, isOn, metadata)
                .k(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> a(Throwable throwable) {
                        // A non-HTTP failure makes this cast throw.
                        HttpException httpException = (HttpException) throwable;
                        ResponseBody response = httpException.b().d();
                        if (response != null) {
                            String responseBody = response.D();
                            JsonObject jsonObject = new JsonParser().c(responseBody).h();
                            return Observable.error(new Exception(jsonObject.y("ErrorMsg").k()));
                        } else return Observable.error(throwable);
                    }
                })
                .i(new Function<ApiResponse, SessionEntity>() {
                    @Override
                    public SessionEntity a(ApiResponse apiResponse) {
                        return sessionMapper.transform(apiResponse);
                    }
                });
    }

}
