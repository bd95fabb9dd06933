/*
 * Signs a user in, invalidates a token and creates a session through the injected AuthApi, and
 * turns each reply into a domain entity with the matching mapper. Each of the three methods builds
 * the same chain: the remote Observable, then onErrorResumeNext, which replaces an HTTP failure
 * with an Exception carrying the backend's ErrorMsg text, then map to the entity. The three error
 * handlers have the same body, so a change to how backend errors are read must be made in each
 * one. Between calls the only state is the four collaborators set once in the constructor.
 */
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

public class AuthRepository implements AuthTokenApi {
    private AuthApi remote;
    private SessionMapper sessionMapper;
    private SignOutMapper signOutMapper;
    private OAuthMapper oAuthMapper;

    /**
     * Package-private, so instances are made by code in app.clock; the collaborators are stored as
     * given and are first used when a method's chain runs.
     */
    AuthRepository(AuthApi remote, SessionMapper sessionMapper, SignOutMapper signOutMapper, OAuthMapper oAuthMapper) {
        this.remote = remote;
        this.sessionMapper = sessionMapper;
        this.signOutMapper = signOutMapper;
        this.oAuthMapper = oAuthMapper;
    }

    @Override
    public Observable<OAuthEntity> signIn(String deviceId, String userName, String password, String grantType, String clientId, String authType, String langId) {
        // All seven arguments go unchanged to loginWithMobileToken, and the request is sent only
        // when the returned Observable is subscribed, since this method just assembles the chain.
        return remote.loginWithMobileToken(deviceId, userName, password, grantType, clientId, authType, langId)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends TokenResponse>>() {
                    @Override
                    public ObservableSource<? extends TokenResponse> apply(Throwable throwable) throws Exception {
                        // A non-HTTP throwable, such as a failed connection, is passed on as it is.
                        if (!(throwable instanceof HttpException)) {
                            return Observable.error(throwable);
                        }
                        // Only HTTP errors reach this point, so the cast cannot fail.
                        HttpException httpException = (HttpException) throwable;
                        // errorBody holds the body of the failed reply; for a body such as
                        // {"ErrorMsg":"Invalid password"}, the subscriber gets an Exception whose
                        // message is Invalid password.
                        ResponseBody response = httpException.response().errorBody();
                        if (response != null) {
                            // string() reads the whole body once, and it can throw IOException,
                            // which is why apply declares throws Exception. If this read, the JSON
                            // parsing or the ErrorMsg lookup throws, RxJava passes on the original
                            // error and the new one together, not an ErrorMsg message.
                            String responseBody = response.string();
                            JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();
                            // Only ErrorMsg is kept; the HTTP status and any other fields in the
                            // body are not carried into the new Exception.
                            return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString()));
                        } else return Observable.error(throwable);
                    }
                })
                .map(new Function<TokenResponse, OAuthEntity>() {
                    @Override
                    public OAuthEntity apply(TokenResponse token) {
                        // Runs only for a successful TokenResponse; errors skip the map and reach
                        // the subscriber as built above.
                        return oAuthMapper.map(token);
                    }
                });
    }

    //Implements AuthTokenApi interface
    @Override
    public Observable<SignOutEntity> signOut(String token) {
        // The token passed in is the one to invalidate; a backend rejection reaches the subscriber
        // as an Exception with the body's ErrorMsg, just as in signIn.
        return remote.invalidateToken(token)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        // The same rule applies: only HTTP failures have their body read.
                        if (!(throwable instanceof HttpException)) {
                            return Observable.error(throwable);
                        }
                        HttpException httpException = (HttpException) throwable;
                        ResponseBody response = httpException.response().errorBody();
                        if (response != null) {
                            String responseBody = response.string();
                            JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();
                            return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString()));
                        }else return Observable.error(throwable);
                    }
                })
                .map(new Function<ApiResponse, SignOutEntity>() {
                    @Override
                    public SignOutEntity apply(ApiResponse apiResponse) {
                        // Converts the generic ApiResponse into the SignOutEntity; it is reached
                        // only on success.
                        return signOutMapper.map(apiResponse);
                    }
                });
    }

    //Implements AuthTokenApi interface
    @Override
    public Observable<SessionEntity> createSession(String token, String deviceId, String osVersion, String appVersion, String langId, int isOn, String empId, String costGroup, String siteCode) {
        // The three employee fields go into one Metadata object in the order empId, costGroup,
        // siteCode, so that login receives them as a single argument.
        Metadata metadata = new Metadata(empId, costGroup, siteCode);

        // isOn is forwarded as the int it arrives as, next to the other device and app values;
        // nothing is sent until subscription.
        return remote.login(token, deviceId, osVersion, appVersion, langId, isOn, metadata)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        // A non-HTTP failure is passed on as it is.
                        if (!(throwable instanceof HttpException)) {
                            return Observable.error(throwable);
                        }
                        HttpException httpException = (HttpException) throwable;
                        ResponseBody response = httpException.response().errorBody();
                        if (response != null) {
                            String responseBody = response.string();
                            JsonObject jsonObject = new JsonParser().parse(responseBody).getAsJsonObject();
                            return Observable.error(new Exception(jsonObject.get("ErrorMsg").getAsString()));
                        } else return Observable.error(throwable);
                    }
                })
                .map(new Function<ApiResponse, SessionEntity>() {
                    @Override
                    public SessionEntity apply(ApiResponse apiResponse) {
                        // Only a successful ApiResponse gets here.
                        return sessionMapper.map(apiResponse);
                    }
                });
    }

}
