/*
 * Handles sign-in, login, sign-out and session lookup by calling a remote session service and a
 * cached session, both reached through the injected holder, and maps each entity to a domain
 * model. Login clears the cache and then writes the new session to it. Sign-out clears the cache
 * after the remote call succeeds. getSession reads only the cache that login fills and signOut
 * clears. getOAuthToken touches only the remote side and leaves the cache as it is.
 */
package app.repository;

import com.quavorio.individual.data.model.OAuthEntity;
import com.quavorio.individual.data.model.SessionEntity;
import com.quavorio.individual.data.model.SignOutEntity;
import com.quavorio.individual.domain.model.OAuth;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import app.cache.store.SessionRepository;
import app.clock.repository.AuthRepository;
import app.data.mapper2.OAuthMapper;
import app.data.mapper2.SessionMapper;
import app.data.mapper2.SignOutMapper;
import app.domain.SessionApi;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public class SessionRepositoryImpl implements AuthRepository {
    private SessionMapper sessionMapper;
    private SessionApi sessionCache;
    /**
     * Gives the two sides that every method uses: getRemoteSession() for remote calls and
     * getCacheSession() for the stored session.
     */
    private SessionRepository authApi;
    private OAuthMapper oAuthMapper;
    private SignOutMapper signOutMapper;

    /**
     * Package-private, so instances can only be created from within this package.
     */
    SessionRepositoryImpl(SessionMapper sessionMapper, SignOutMapper signOutMapper,
                          OAuthMapper oAuthMapper,
                          SessionApi sessionCache,
                          SessionRepository authApi) {
        this.sessionMapper = sessionMapper;
        this.signOutMapper = signOutMapper;
        this.sessionCache = sessionCache;
        this.authApi = authApi;
        this.oAuthMapper = oAuthMapper;
    }


    @Override
    public Observable<OAuth> getOAuthToken(String clientId,
                                       String clientSecret,
                                       String username,
                                       String password,
                                       String device_id,
                                       String language,
                                       String OS) {
        // Arguments are forwarded to signIn in the order they arrive. Nothing is cached here, so a
        // token obtained this way does not change what getSession returns.
        return authApi.getRemoteSession()
                .signIn(clientId, clientSecret, username, password, device_id, language, OS)
                .map(new Function<OAuthEntity, OAuth>() {
                    @Override
                    public OAuth apply(OAuthEntity value) {
                        return oAuthMapper.toDomain(value);
                    }
                });
    }

    @Override
    public Observable<SignOut> signOut(String token) {
        return authApi.getRemoteSession().signOut(token)
                .doOnNext(new Consumer<SignOutEntity>() {
                    @Override
                    public void accept(SignOutEntity value) {
                        // Runs for each successful sign-out emission before mapping, so the cache
                        // is cleared only when the remote call succeeds; an error leaves the
                        // cached session in place.
                        authApi.getCacheSession().clearSession();
                    }
                }).map(new Function<SignOutEntity, SignOut>() {
                    @Override
                    public SignOut apply(SignOutEntity value) {
                        return signOutMapper.toDomain(value);
                    }
                });
    }

    @Override
    public Observable<Session> login(final String clientId,
                                 final String clientSecret,
                                 String device_id,
                                 String username,
                                 String password,
                                 int loginType,
                                 String device_os_type,
                                 String language,
                                 String version_no) {

        // Arguments go to createSession in this order, which differs from signIn: device_id comes
        // third, before username and password.
        return authApi.getRemoteSession().createSession(clientId, clientSecret, device_id, username,
                password, loginType, device_os_type, language, version_no).doOnNext(new Consumer<SessionEntity>() {
            @Override
            public void accept(final SessionEntity sessionEntity) {
                // Calls clearSession before saveSession so the fresh entity is written after the previous cached
                // session has been handled. Swapping the two calls would undo the write.
                authApi.getCacheSession().clearSession();
                authApi.getCacheSession().saveSession(sessionEntity);
            }
        }).map(new Function<SessionEntity, Session>() {
            @Override
            public Session apply(SessionEntity value) {
                // Maps the same entity that was just written to the cache, so the caller and the
                // cache start from the same data.
                return sessionMapper.toDomain(value);
            }
        });
    }

    @Override
    public Observable<Session> getSession() {
        // Reads only the cache; errors or an empty cache are passed on as the cache source reports
        // them.
        return authApi.getCacheSession().getSession().map(new Function<SessionEntity, Session>() {
            @Override
            public Session apply(final SessionEntity value) {
                return sessionMapper.toDomain(value);
            }
        });
    }
}
