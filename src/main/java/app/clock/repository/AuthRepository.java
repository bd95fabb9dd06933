/*
 * Declares the authentication contract as RxJava Observables: getting an OAuth token from a grant
 * type, credentials, refresh token and scope, reading the current Session, logging in with
 * credentials, a device ID and tokens, and signing out by key ID.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.OAuth;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.Observable;

public interface AuthRepository {
    Observable<OAuth> getOAuthToken(String grantType, String username, String password, String userAgent, String refreshToken, String scope, String oAuthID);

    Observable<Session> getSession();

    Observable<Session> login(String userName, String password, String scope, String grantType, String userAgent, int deviceID, String oAuthID, String token, String refreshToken);

    Observable<SignOut> signOut(String keyID);
}
