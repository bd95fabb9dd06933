/*
 * Obtains an OAuth token through AuthRepository.getOAuthToken from the values in OAuthParams.
 * ObservableUseCase then runs the subscription on Schedulers.io and delivers on the injected
 * scheduler.
 */
package app.core.usecase.session;

import com.quavorio.individual.domain.model.OAuth;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class OAuthUseCase extends ObservableUseCase<OAuth, OAuthUseCase.OAuthParams> {

    private AuthRepository authRepository;

    public OAuthUseCase(SchedulerProvider schedulerProvider, AuthRepository authRepository) {
        super(schedulerProvider);
        this.authRepository = authRepository;
    }

    @Override
    protected Observable<OAuth> buildObservable(OAuthParams oAuthParams) {
        // The seven fields are forwarded by position: email, password, clientId, clientSecret,
        // grantType, scope, deviceId. Passing null params throws NullPointerException at this
        // point, on the caller's thread.
        return this.authRepository.getOAuthToken(oAuthParams.email, oAuthParams.password,
                oAuthParams.clientId, oAuthParams.clientSecret, oAuthParams.grantType, oAuthParams.scope, oAuthParams.deviceId);
    }


    /**
     * Static nested holder whose public fields are read only at build time, so any change made
     * before execute is what gets sent.
     */
    public static class OAuthParams {

        public String email;
        public String password;
        public String clientId;
        public String clientSecret;
        public String grantType;
        public String scope;
        public String deviceId;

        public OAuthParams(String email, String password, String clientId,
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
