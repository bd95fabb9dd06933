/*
 * Declares the network side of authentication, each call returning an RxJava Observable that emits
 * the result or an error: sign in for an OAuthEntity, sign out with a token, and create a
 * SessionEntity. It has the same signatures as the first three AuthApi methods, without the
 * saved-session calls.
 */
package app.domain;

import com.quavorio.individual.data.model.OAuthEntity;
import com.quavorio.individual.data.model.SessionEntity;
import com.quavorio.individual.data.model.SignOutEntity;

public interface AuthTokenApi {
    io.reactivex.Observable<OAuthEntity> signIn(String userName, String password,
                                         String deviceId, String deviceType, String companyId,
                                         String timeZone, String app_version);

    io.reactivex.Observable<SignOutEntity> signOut(String token);

    /**
     * app_build is the only numeric parameter; the ids, the timezone and the version all travel as
     * Strings.
     */
    io.reactivex.Observable<SessionEntity> createSession(String platform,
                                            String device_id,
                                            String language,
                                            String timezone,
                                            String device_type,
                                            int app_build,
                                            String device_token,
                                            String user_id,
                                            String app_version);
}
