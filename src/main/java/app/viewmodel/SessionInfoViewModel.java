/*
 * Fetches the session as soon as the view model is built and exposes the result, wrapped in a
 * Resource, as read-only LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.core.usecase.session.SessionRefreshUseCase;
import app.viewmodel.resource.Resource;
import com.quavorio.individual.domain.model.Session;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class SessionInfoViewModel extends ViewModel {

    private SessionRefreshUseCase sessionRepository;

    private MutableLiveData<Resource<Session>> sessionLiveData = new MutableLiveData<>();
    private Resource<Session> sessionResource = new Resource<>();

    public SessionInfoViewModel(SessionRefreshUseCase sessionRepository) {
        this.sessionRepository = sessionRepository;
        // Started only from the constructor and loadSession is private, so the fetch runs once per
        // view model and there is no public reload.
        loadSession();
    }

    private void loadSession() {
        sessionRepository.execute(new SessionInfoSubscriber(), null);
    }

    /**
     * Returned as LiveData, so observers cannot post values themselves.
     */
    public LiveData<Resource<Session>> getSessionLiveData() {
        return sessionLiveData;
    }

    class SessionInfoSubscriber implements SingleObserver<Session> {

        @Override
        public void onError(Throwable e) {
            // The Resource receives only the message text, not the Throwable, and every callback
            // also prints to standard output.
            sessionLiveData.setValue(sessionResource.error(e.getMessage()));
            System.out.println("SessionInfoSubscriber : onError "+e.getMessage());
        }

        @Override
        public void onSuccess(Session session) {
            System.out.println("SessionInfoSubscriber : onSuccess");
            sessionLiveData.setValue(sessionResource.success(session));
        }

        @Override
        public void onSubscribe(Disposable d) {
            // No loading state is posted, so observers see nothing until success or error.
            System.out.println("SessionInfoSubscriber : onSubscribe");
        }
    }
}
