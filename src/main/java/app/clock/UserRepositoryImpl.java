/*
 * Fetches a staff member's user info by id through SelfStaffApi and maps it with UserInfoMapper.
 * Unlike the other repositories, the error handler always ends in a message Exception: an HTTP
 * error body yields the server's ErrorMsg, and any other failure, including one raised while
 * reading the body, yields a fixed fallback message.
 */
package app.clock;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorio.individual.data.model.UserInfoEntity;

import app.api.SelfStaffApi;
import app.data.mapper3.UserInfoMapper;
import app.data.response.ApiResponse;
import app.domain.UserInfoQueryApi;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import okhttp3.ResponseBody;
import retrofit2.HttpException;

import javax.inject.Inject;

public class UserRepositoryImpl implements UserInfoQueryApi {

    private SelfStaffApi api;
    private UserInfoMapper userInfoMapper;

    @Inject
    public UserRepositoryImpl(SelfStaffApi api, UserInfoMapper userInfoMapper) {
        this.api = api;
        this.userInfoMapper = userInfoMapper;
    }

    @Override
    public Observable<UserInfoEntity> getUserInfoById(String staffId) {
        // Only staffId is passed; no token is given to this call.
        return api.getSelfStaff(staffId)
                .onErrorResumeNext(new Function<Throwable, ObservableSource<? extends ApiResponse>>() {
                    @Override
                    public ObservableSource<? extends ApiResponse> apply(Throwable throwable) throws Exception {
                        // Fallback used for non-HTTP errors, a null error body, and any exception
                        // caught while reading or parsing the body.
                        Exception exception = new Exception("Something went wrong.");
                        try {
                            if (throwable instanceof HttpException) {
                                ResponseBody response = ((HttpException) throwable).response().errorBody();
                                if (response != null) {
                                    String error = response.string();
                                    JsonObject json = new JsonParser().parse(error).getAsJsonObject();
                                    // ErrorID 401 uses getAsString, so the message has no quotes
                                    // and the cause carries the ErrorID text; a missing ErrorID or
                                    // ErrorMsg throws here and ends in the fallback.
                                    if (json.get("ErrorID").getAsInt() == 401) {
                                        Exception e = new Exception(json.get("ErrorID").getAsString());
                                        exception = new Exception(json.get("ErrorMsg").getAsString(), e);
                                    } else {
                                        // String.valueOf on the JsonElement gives its JSON text,
                                        // so an ErrorMsg of "Bad id" arrives with its double
                                        // quotes, and a missing field gives the text null.
                                        exception = new Exception(String.valueOf(json.get("ErrorMsg")));
                                    }
                                    return Observable.error(exception);
                                }
                            }
                            return Observable.error(exception);

                        } catch (Exception e) {
                            // The exception raised during translation is dropped and the fallback
                            // message emitted instead.
                            return Observable.error(exception);
                        }
                    }
                })
                .map(new Function<ApiResponse, UserInfoEntity>() {
                    @Override
                    public UserInfoEntity apply(ApiResponse apiResponse) throws Exception {
                        return userInfoMapper.toUserInfo(apiResponse);
                    }
                });
    }
}
