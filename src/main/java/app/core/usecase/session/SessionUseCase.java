/*
 * Streams the Session from AuthRepository.getSession without input; pass null for the Void
 * parameter. Unlike SessionRefreshUseCase, its constructor takes the scheduler first.
 */
package app.core.usecase.session;

import com.quavorio.individual.domain.model.Session;

import app.clock.repository.AuthRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class SessionUseCase extends ObservableUseCase<Session, Void> {
    private final AuthRepository authRepository;

    public SessionUseCase(SchedulerProvider schedulerProvider, AuthRepository authRepository) {
        super(schedulerProvider);
        this.authRepository = authRepository;
    }

    @Override
    protected Observable<Session> buildObservable(Void aVoid) {
        return this.authRepository.getSession();
    }
}
