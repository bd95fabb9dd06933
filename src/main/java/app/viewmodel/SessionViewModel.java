/*
 * Holds the current session for view models built on it. fetchSession loads the session through a
 * SessionRefreshUseCase and publishes the shared sessionResource through a LiveData. signOut uses
 * the loaded session's keyID. The two use cases are protected and the no-argument constructor sets
 * neither, so they must be assigned before fetchSession or signOut is called.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

public class SessionViewModel extends ViewModel {

    protected SessionRefreshUseCase sessionUseCase;
    protected SignOutUseCase signOutUseCase;
    /**
     * The same instance is changed and re-posted on every result, so observers always receive one
     * object whose fields change over time.
     */
    protected Resource<Session> sessionResource = new Resource<>();

    private MutableLiveData<Resource<Session>> sessionLiveData = new MutableLiveData<>();

    public SessionViewModel() { }

    public void signOut() {
        if (sessionResource.data != null) {
            // Skipped when no session has loaded, since there is no keyID to send.
            signOutUseCase.execute(new SessionViewModel.SignOutSubscriber(), signOutUseCase.new SignOutParams(sessionResource.data.keyID));
        }
    }

    class SignOutSubscriber implements SingleObserver<SignOut> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(SignOut signOut) {

        }

        @Override
        public void onError(Throwable e) {

        }
    }

    public void fetchSession() {
        sessionUseCase.execute(new SessionViewModel.SessionResourceSubscriber(), null);
    }

    class SessionResourceSubscriber implements SingleObserver<Session> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(Session session) {
            sessionResource.data = session;
            sessionResource.status = ResourceStatus.SUCCESS;
            // Re-posting the same object still notifies observers, because setValue dispatches on
            // every call.
            sessionLiveData.setValue(sessionResource);
        }

        @Override
        public void onError(Throwable e) {
            // data is left untouched, so an error that follows an earlier success still carries
            // the old session.
            sessionResource.status = ResourceStatus.ERROR;
            sessionResource.message = e.getMessage();
            sessionLiveData.setValue(sessionResource);
        }
    }
    public MutableLiveData<Resource<Session>> getSessionLiveData() {
        return sessionLiveData;
    }
}
