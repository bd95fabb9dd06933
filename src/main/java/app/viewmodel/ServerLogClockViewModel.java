/*
 * Loads paged server clock log data for a date and signs out with the current session key.
 * loadSession fetches the session, and LogSessionSubscriber both stores it in sessionState and
 * posts it to sessionResult. signOut reads that stored key, so it does nothing until a session has
 * arrived. Log pages stream through serverLogClockResult as loading, then success or error; the
 * error carries the Throwable itself rather than its message.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.clock.usecase.ServerLogClockUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.ServerLogClockData;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ServerLogClockViewModel extends ViewModel {
    private SessionRefreshUseCase sessionRepository;
    private SignOutUseCase signOutRepository;
    private ServerLogClockUseCase serverLogClockRepository;

    private MutableLiveData<Resource<Session>> sessionResult = new MutableLiveData<>();
    private MutableLiveData<Resource<ServerLogClockData>> serverLogClockResult = new MutableLiveData<>();

    private Resource<Session> sessionState = new Resource<>();
    private Resource<ServerLogClockData> serverLogClockState = new Resource<>();

    /**
     * Package-private, so instances come from code in this package such as the factory.
     */
    ServerLogClockViewModel(SessionRefreshUseCase sessionRepositry, ServerLogClockUseCase serverLogClockRepository, SignOutUseCase signOutUseCase){
        this.sessionRepository = sessionRepositry;
        this.serverLogClockRepository = serverLogClockRepository;
        this.signOutRepository = signOutUseCase;
    }

    public void signOut() {
        // Skips sign-out entirely until LogSessionSubscriber has stored a session, so calling it
        // early neither throws nor reports anything.
        if (sessionState.data != null) {
            signOutRepository.execute(new SignOutSubscriber(), signOutRepository.new SignOutParams(sessionState.data.keyID));
        }
    }


    public void loadServerLogClock(String date, int page) {
        serverLogClockRepository.execute(new ServerLogClockSubscriber(), serverLogClockRepository.new Params(date, page));
    }

    public MutableLiveData<Resource<ServerLogClockData>> getServerLogClockResult() { return serverLogClockResult; }

    public MutableLiveData<Resource<Session>> getSessionResult() {
        return sessionResult;
    }

    public void loadSession() {
        sessionRepository.execute(new LogSessionSubscriber(), null);
    }


    private class ServerLogClockSubscriber implements SingleObserver<ServerLogClockData> {
        @Override
        public void onError(Throwable e) {
            serverLogClockResult.setValue(serverLogClockState.error(e));
        }

        @Override
        public void onSuccess(ServerLogClockData attendance) {
            serverLogClockResult.setValue(serverLogClockState.success(attendance));
        }

        @Override
        public void onSubscribe(Disposable d) {
            serverLogClockResult.setValue(serverLogClockState.loading());
        }
    }
    /**
     * Failures are ignored, so sessionResult stays unchanged and signOut stays a no-op unless an
     * earlier session was stored.
     */
    class LogSessionSubscriber implements SingleObserver<Session> {
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSuccess(Session session) {
            // Stores the session before posting it, so signOut can read the key whether or not
            // anyone observes sessionResult.
            sessionState.data = session;
            sessionResult.setValue(sessionState.success(session));
        }

        @Override
        public void onSubscribe(Disposable d) {

        }
    }
    /**
     * All callbacks are empty, so the sign-out outcome is not reported to the UI.
     */
    class SignOutSubscriber implements SingleObserver<SignOut> {
        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSuccess(SignOut signOutView) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }
    }
}
