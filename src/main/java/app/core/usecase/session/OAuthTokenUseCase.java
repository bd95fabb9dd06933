/*
 * Requests an OAuth token from AuthRepository using the seven credential and client values carried
 * in OAuthTokenParams. Threading and delivery come from ObservableUseCase, which calls
 * buildObservable directly on the caller's thread before applying subscribeOn and observeOn.
 */
package app.core.usecase.session;

import com.quavorio.individual.domain.model.OAuth;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class OAuthTokenUseCase extends ObservableUseCase<OAuth, OAuthTokenUseCase.OAuthTokenParams> {

    private AuthRepository authRepository;

    public OAuthTokenUseCase(SchedulerProvider schedulerProvider, AuthRepository authRepository) {
        super(schedulerProvider);
        this.authRepository = authRepository;
    }

    @Override
    protected Observable<OAuth> buildObservable(OAuthTokenParams oAuthParams) {
        // Arguments are passed by position in the order email, password, clientId, clientSecret,
        // grantType, scope, deviceId. A null params object throws NullPointerException here, on
        // the thread that called execute.
        return this.authRepository.getOAuthToken(oAuthParams.email, oAuthParams.password,
                oAuthParams.clientId, oAuthParams.clientSecret, oAuthParams.grantType, oAuthParams.scope, oAuthParams.deviceId);
    }


    /**
     * Static, so it can be created without a use case instance. Fields are public and mutable, and
     * they are read only when buildObservable runs.
     */
    public static class OAuthTokenParams {

        public String email;
        public String password;
        public String clientId;
        public String clientSecret;
        public String grantType;
        public String scope;
        public String deviceId;

        public OAuthTokenParams(String email, String password, String clientId,
                                String clientSecret, String grantType, String scope, String deviceId) {
            this.email = email;
            this.password = password;
            this.clientId = clientId;
            this.clientSecret = clientSecret;
            this.grantType = grantType;
            this.scope = scope;
            this.deviceId = deviceId;
        }
    }

}
