package app.domain;

import com.quavorio.individual.data.model.OAuthEntity;
import com.quavorio.individual.data.model.SessionEntity;
import com.quavorio.individual.data.model.SignOutEntity;

/**
 * API interface for authentication
 */
public interface AuthApi {

    /**
     * Sign in api
     * @param userName user name
     * @param password password
     * @param deviceId device Id
     * @param deviceType device type
     * @param companyId company Id
     * @param timeZone time zone
     * @param app_version app version
     * @return OAuth Token
     */
    io.reactivex.Observable<OAuthEntity> signIn(String userName, String password,
                                         String deviceId, String deviceType, String companyId,
                                         String timeZone, String app_version);

    /**
     * Sign out
     * @param token token
     * @return Result of sign out
     */
    io.reactivex.Observable<SignOutEntity> signOut(String token);

    /**
     * Create User Session
     * @param platform platform
     * @param device_id Device Id
     * @param language Language selected by user
     * @param timezone User Timezone
     * @param device_type Device type
     * @param app_build app build number
     * @param device_token Device token
     * @param user_id User's ID
     * @param app_version app version
     * @return Session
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

    /**
     * Get saved session
     */
    io.reactivex.Observable<SessionEntity> getSession();

    /**
     * Save session
     */
    io.reactivex.Completable saveSession(SessionEntity sessionEntity);

    /**
     * Clear session
     */
    io.reactivex.Completable clearSession();
}
