/*
 * Streams the current Session from AuthRepository.getSession and takes no input, so callers pass
 * null for the Void parameter. Its constructor takes the repository first, then the scheduler.
 */
package app.core.usecase.session;

import com.quavorio.individual.domain.model.Session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class SessionRefreshUseCase extends ObservableUseCase<Session, Void> {
    private final AuthRepository authRepository;

    public SessionRefreshUseCase(AuthRepository authRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.authRepository = authRepository;
    }

    @Override
    protected Observable<Session> buildObservable(Void aVoid) {
        return this.authRepository.getSession();
    }
}
