/*
 * Backs the AuthApi interface with session storage from SessionApi. getSession, saveSession and
 * clearSession forward to it, while signIn, signOut and createSession throw
 * UnsupportedOperationException. SessionRepository holds this class beside
 * SessionRemoteDataSource, which supports the other three, so callers choose the source by
 * operation.
 */
package app.cache.store;

import app.domain.AuthApi;
import app.domain.SessionApi;
import com.quavorio.individual.data.model.OAuthEntity;
import com.quavorio.individual.data.model.SessionEntity;
import com.quavorio.individual.data.model.SignOutEntity;

public class SessionCacheDataSource implements AuthApi {
    private SessionApi source;
    SessionCacheDataSource(SessionApi source) {
        this.source = source;
    }

    @Override
    public io.reactivex.Observable<OAuthEntity> signIn(String tenant, String serverName, String username, String password, String branchID, String nonce, String version) {
        // Throws as soon as the method is called, before any Observable exists, so the error
        // surfaces at the call site rather than through onError.
        throw new UnsupportedOperationException("Exchange Token is not supported in cache data store.");
    }

    @Override
    public io.reactivex.Observable<SignOutEntity> signOut(String fc) {
        throw new UnsupportedOperationException("Logout is not supported in cache data store");
    }

    @Override
    public io.reactivex.Observable<SessionEntity> createSession(String serverName, String firmCode, String empNo, String cardNo
            , String empName, int secLev, String secCode, String empType, String image) {
        throw new UnsupportedOperationException("Login is not supported in cache data store.");
    }

    @Override
    public io.reactivex.Observable<SessionEntity> getSession() {
        return this.source.getSession();
    }

    @Override
    public io.reactivex.Completable saveSession(SessionEntity session) {
        return this.source.saveSession(session);
    }

    @Override
    public io.reactivex.Completable clearSession() {
        return this.source.clearSession();
    }
}
