/*
 * Signs out by passing the token in SignOutParams to AuthRepository.signOut and exposing the
 * resulting SignOut stream through ObservableUseCase's threading.
 */
package app.core.usecase.session;

import com.quavorio.individual.domain.model.SignOut;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class SignOutUseCase extends ObservableUseCase<SignOut, SignOutUseCase.SignOutParams> {

    private final AuthRepository authRepository;

    /**
     * Package-private, so code outside app.core.usecase.session must obtain instances through
     * SignOutUseCaseFactory.
     */
    SignOutUseCase(AuthRepository authRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.authRepository = authRepository;
    }

    @Override
    protected Observable<SignOut> buildObservable(SignOutParams signOutParams) {
        return this.authRepository.signOut(signOutParams.token);
    }

    /**
     * A non-static inner class, so it is created through an existing use case, as useCase.new
     * SignOutParams(token).
     */
    public class SignOutParams {

        public String token;

        public SignOutParams(String token) {
            this.token = token;
        }
    }

}
