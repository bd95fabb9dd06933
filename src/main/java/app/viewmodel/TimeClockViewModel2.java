/*
 * Loads the time-clock history for the session's user in two steps. loadConfiguration runs the
 * session use case, and its observer caches the Session, then requests history with that session's
 * companyGUID and userGUID. The resulting list, or an error from either step, is published on
 * timeClockLiveData. deleteSafeEntries runs the clear use case, whose outcome is only logged.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.config.ConfigurationUseCase;
import app.core.usecase.session.SessionUseCase;
import app.mobile.client.core.usecase.safeentry.SafeClearUseCase;
import app.timeclock.TimeClockHistoryUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.TimeClock;

import io.reactivex.CompletableObserver;
import io.reactivex.MaybeObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class TimeClockViewModel2 extends ViewModel {

    /**
     * Package-private fields, so other classes in app.viewmodel can reach them directly, not only
     * through the getters.
     */
    MutableLiveData<Resource<List<TimeClock>>> timeClockLiveData = new MutableLiveData<>();
    MutableLiveData<Resource<Configuration>> configurationLiveData = new MutableLiveData<>();
    TimeClockHistoryUseCase timeClockUseCase;
    SessionUseCase configurationUseCase;
    SafeClearUseCase deleteSafeEntryUseCase;

    /**
     * The last Session delivered by the session step. It is set just before the history request
     * that uses its GUIDs.
     */
    Session session;


    /**
     * Argument order matches what TimeClockViewModelFactory2.get() passes: history, configuration,
     * session, clear.
     */
    public TimeClockViewModel2(TimeClockHistoryUseCase timeClockUseCase, ConfigurationUseCase auxUseCase,SessionUseCase configurationUseCase ,SafeClearUseCase deleteSafeEntryUseCase) {
        this.timeClockUseCase = timeClockUseCase;
        this.configurationUseCase = configurationUseCase;
        this.deleteSafeEntryUseCase = deleteSafeEntryUseCase;

    }

    public void deleteSafeEntries(){
        // The clear params are built with no arguments.
        deleteSafeEntryUseCase.execute(new DeleteSafeEntryObserver(),deleteSafeEntryUseCase.new SafeClearParams());
    }

    public MutableLiveData<Resource<Configuration>> getConfigurationLiveData() {
        return configurationLiveData;
    }



    // loads the session first, then the time clocks for its company and user
    public void loadConfiguration() {
        // Passes null params, and neither step publishes a loading state.
        configurationUseCase.execute(new TimeClockSessionObserver(), null);
    }

    public MutableLiveData<Resource<List<TimeClock>>> getTimeClockLiveData() {
        return timeClockLiveData;
    }


    private class TimeClockObserver implements MaybeObserver<List<TimeClock>> {


        @Override
        public void onError(Throwable e) {
            timeClockLiveData.setValue(new Resource().error(e));
        }

        @Override
        public void onComplete() {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(List<TimeClock> timeClocks) {
            // A raw Resource is created for each emission instead of a shared field; success and
            // error states are published.
            timeClockLiveData.setValue(new Resource().success(timeClocks));
            // Logs the list size after publishing.
            Log.i("TimeClokData", String.valueOf(timeClocks.size()));
        }
    }

    private class TimeClockSessionObserver implements Observer<Session> {

        @Override
        public void onError(Throwable e) {
            // A session failure is reported on the time-clock stream, so observers see one error
            // path for both steps.
            timeClockLiveData.setValue(new Resource().error(e));
        }

        @Override
        public void onNext(Session value) {
            session = value;
            // The history request can only start here, because its company and user GUIDs come
            // from the session just received.
            timeClockUseCase.execute(new TimeClockObserver(), timeClockUseCase.new TimeClockHistoryParams(session.companyGUID, session.userGUID));
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Deletion results are log-only: each callback writes a line and publishes nothing.
     */
    class DeleteSafeEntryObserver implements CompletableObserver {


        @Override
        public void onError(Throwable e) {
            Log.e("Error delete Safe Entry","Error");

        }

        @Override
        public void onComplete() {
            Log.e("TAG", "Delete Safe Entry *****  Success");

        }

        @Override
        public void onSubscribe(Disposable d) {
            Log.e("TAG", "Delete Safe Entry *****  Subscribe");

        }
    }
}
