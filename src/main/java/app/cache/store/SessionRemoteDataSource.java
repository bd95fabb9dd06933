/*
 * Implements AuthApi over AuthTokenApi for signIn, signOut and createSession, forwarding every
 * argument in the same order and returning its Observables unchanged. The three session storage
 * methods throw UnsupportedOperationException, the reverse of SessionCacheDataSource, which
 * supports only those.
 */
package app.cache.store;

import app.domain.AuthApi;
import app.domain.AuthTokenApi;
import com.quavorio.individual.data.model.OAuthEntity;
import com.quavorio.individual.data.model.SessionEntity;
import com.quavorio.individual.data.model.SignOutEntity;

public class SessionRemoteDataSource implements AuthApi {
    private AuthTokenApi source;

    SessionRemoteDataSource(AuthTokenApi source) {
        this.source = source;
    }

    @Override
    public io.reactivex.Observable<OAuthEntity> signIn(String tenant, String serverName, String username, String password, String branchID, String nonce, String version) {
        return this.source.signIn(tenant, serverName, username, password, branchID, nonce, version);
    }

    @Override
    public io.reactivex.Observable<SignOutEntity> signOut(String fc) {
        return this.source.signOut(fc);
    }

    @Override
    public io.reactivex.Observable<SessionEntity> createSession(String serverName, String firmCode, String empNo, String cardNo, String empName, int secLev, String secCode, String empType, String image) {
        // Passes nine arguments by position, all strings except secLev, so a reorder here would
        // still compile whenever the swapped parameters are both strings; keep the order aligned
        // with the call.
        return this.source.createSession(serverName, firmCode, empNo, cardNo, empName, secLev, secCode, empType, image);
    }

    @Override
    public io.reactivex.Observable<SessionEntity> getSession() {
        // Throws synchronously at call time rather than emitting an error, as saveSession and
        // clearSession below also do.
        throw new UnsupportedOperationException("Getting current account info is not available in remote data store.");
    }

    @Override
    public io.reactivex.Completable saveSession(SessionEntity session) {
        throw new UnsupportedOperationException("Saving current account info is not available in remote data store.");
    }

    @Override
    public io.reactivex.Completable clearSession() {
        throw new UnsupportedOperationException("Deleting current account info is not available in remote data store.");
    }
}
