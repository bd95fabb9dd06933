/*
 * Turns use-case callbacks into screen state. Each request gets a fresh subscriber, which posts
 * loading when it subscribes and then success or error to the LiveData for that kind of result.
 * The held session ties the flows together: when it arrives, the configuration and last-action
 * loads start and clocks saved while no session was held are sent. sendClock chains a local save
 * into an upload that needs the session key. Every callback writes with setValue, which LiveData
 * allows only on the main thread, so the use cases must deliver their callbacks there.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.config.ConfigurationUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.geofence.GeoFenceListUseCase;
import app.timeclock.ClockRepository;
import app.timeclock.RuleUseCase;
import app.timeclock.ShiftUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.GeoFence;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.domain.model.TimeClockLastAction;
import com.quavorio.individual.domain.model.TimeClockResponse;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The clock in/out screen's state. refreshTimeClock loads the session, then the configuration and
 * the last clock action stored for the session's company and user. sendClock first stores the
 * record on the device (the result lists the images of records already uploaded, for the screen
 * to delete) and then uploads it with the session key; clockResult carries true once the server
 * has taken it.
 */
public class ReportViewModel extends ViewModel {

    private ShiftUseCase shiftUseCase;
    private RuleUseCase ruleUseCase;
    private ConfigurationUseCase configurationUseCase;
    private SessionRefreshUseCase sessionUseCase;
    private GeoFenceListUseCase geoFenceUseCase;
    /**
     * Typed as ClockRepository but used like the use cases, through execute with a subscriber and
     * a params object built on the instance.
     */
    private ClockRepository lastActionUseCase;
    private SignOutUseCase signOutUseCase;

    /**
     * Set only by a successful session load and cleared by clearSession; while it is null, saved
     * clocks wait in pendingClocks instead of being uploaded.
     */
    private Session session;
    /**
     * Clocks already stored on the device but not sent for lack of a session; they are all sent in
     * one batch when a session arrives.
     */
    private List<TimeClock> pendingClocks = new ArrayList<>();

    private MutableLiveData<Resource<List<String>>> localRecordsLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Boolean>> clockResultLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<GeoFence>>> geoFencesLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Session>> sessionLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<TimeClockLastAction>> lastActionLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Configuration>> configLiveData = new MutableLiveData<>();
    /**
     * Templates the subscribers call loading, success and error on; each call returns a new
     * Resource, so these instances themselves are never changed.
     */
    private Resource<List<String>> localRecordsResource = new Resource<>();
    private Resource<Boolean> clockResultResource = new Resource<>();
    private Resource<List<GeoFence>> geoFencesResource = new Resource<>();
    private Resource<Session> sessionResource = new Resource<>();
    private Resource<TimeClockLastAction> lastActionResource = new Resource<>();
    private Resource<Configuration> configResource = new Resource<>();

    public ReportViewModel(ShiftUseCase shiftUseCase, RuleUseCase ruleUseCase,
                           ConfigurationUseCase configurationUseCase, SessionRefreshUseCase sessionUseCase,
                           GeoFenceListUseCase geoFenceUseCase, ClockRepository lastActionUseCase,
                           SignOutUseCase signOutUseCase) {
        this.shiftUseCase = shiftUseCase;
        this.ruleUseCase = ruleUseCase;
        this.configurationUseCase = configurationUseCase;
        this.sessionUseCase = sessionUseCase;
        this.geoFenceUseCase = geoFenceUseCase;
        this.lastActionUseCase = lastActionUseCase;
        this.signOutUseCase = signOutUseCase;
    }

    public LiveData<Resource<List<String>>> getLocalRecordsLiveData() {
        return localRecordsLiveData;
    }

    public LiveData<Resource<Boolean>> getClockResultLiveData() {
        return clockResultLiveData;
    }

    public LiveData<Resource<List<GeoFence>>> getGeoFencesLiveData() {
        return geoFencesLiveData;
    }

    public LiveData<Resource<Session>> getSessionLiveData() {
        return sessionLiveData;
    }

    public LiveData<Resource<TimeClockLastAction>> getLastActionLiveData() {
        return lastActionLiveData;
    }

    public LiveData<Resource<Configuration>> getConfigLiveData() {
        return configLiveData;
    }

    /**
     * Starts the chain: only a successful session load triggers the configuration, last-action and
     * pending-upload requests, so after a failed load those LiveData stay as they were.
     */
    public void refreshTimeClock() {
        sessionUseCase.execute(new SessionSubscriber(), null);
    }

    /**
     * Needs no session; its result goes only to geoFencesLiveData.
     */
    public void loadGeoFences() {
        geoFenceUseCase.execute(new GeoFenceSubscriber(), null);
    }

    /**
     * Uses the session from refreshTimeClock for the upload that follows the local save; a record saved
     * while no session is held is uploaded once refreshTimeClock brings one.
     */
    public void sendClock(TimeClock timeClock) {
        // The local save always comes first and the upload is started from
        // LocalRecordSubscriber.onSuccess, so a failed save never reaches the server and leaves
        // clockResult untouched.
        shiftUseCase.execute(new LocalRecordSubscriber(timeClock), shiftUseCase.new TimeClockIdsParams(timeClock));
    }

    /**
     * Signs the held session out and drops it.
     */
    public void clearSession() {
        // The sign-out request carries the key read here, before the field is cleared below.
        if (session != null) {
            signOutUseCase.execute(new SignOutSubscriber(), signOutUseCase.new SignOutParams(session.keyID));
        }
        // Dropped at once without waiting for the server, and SignOutSubscriber ignores the
        // outcome, so even a failed sign-out leaves no session here.
        session = null;
    }

    class SessionSubscriber extends ResultObserver<Session> {

        @Override
        public void onSubscribe(Disposable d) {
            sessionLiveData.setValue(sessionResource.loading());
        }

        @Override
        public void onSuccess(Session value) {
            // Stored before anything else, so a local save that finishes after this point uploads
            // directly instead of queuing.
            session = value;
            sessionLiveData.setValue(sessionResource.success(value));
            // The configuration is requested in the device's language code, for example "en".
            configurationUseCase.execute(new ConfigurationSubscriber(),
                    configurationUseCase.new Params(value.keyID, Locale.getDefault().getLanguage()));
            // The last action is looked up by company and user rather than by the session key.
            lastActionUseCase.execute(new LastActionSubscriber(),
                    lastActionUseCase.new TimeClockRecordParams(value.companyGUID, value.userGUID));
            // Example: two clocks saved with no session give one sync call that carries both, and
            // a single clockResult update for the whole batch.
            if (!pendingClocks.isEmpty()) {
                // Copied before clearing, so the upload keeps its own batch while clocks saved in
                // the meantime start a new list.
                List<TimeClock> clocks = new ArrayList<>(pendingClocks);
                pendingClocks.clear();
                ruleUseCase.execute(new ClockSubscriber(),
                        ruleUseCase.new TimeClockSyncParams(clocks, value.keyID));
            }
        }

        @Override
        public void onError(Throwable e) {
            // A failed load does not touch the field, so a session held from an earlier load stays
            // in use for uploads.
            sessionLiveData.setValue(sessionResource.error(e));
        }
    }

    class ConfigurationSubscriber extends ResultObserver<Configuration> {

        @Override
        public void onSubscribe(Disposable d) {
            configLiveData.setValue(configResource.loading());
        }

        @Override
        public void onSuccess(Configuration configuration) {
            configLiveData.setValue(configResource.success(configuration));
        }

        @Override
        public void onError(Throwable e) {
            configLiveData.setValue(configResource.error(e));
        }
    }

    class LastActionSubscriber extends ResultObserver<TimeClockLastAction> {

        @Override
        public void onSubscribe(Disposable d) {
            lastActionLiveData.setValue(lastActionResource.loading());
        }

        @Override
        public void onSuccess(TimeClockLastAction lastAction) {
            lastActionLiveData.setValue(lastActionResource.success(lastAction));
        }

        @Override
        public void onError(Throwable e) {
            lastActionLiveData.setValue(lastActionResource.error(e));
        }
    }

    class GeoFenceSubscriber extends ResultObserver<List<GeoFence>> {

        @Override
        public void onSubscribe(Disposable d) {
            geoFencesLiveData.setValue(geoFencesResource.loading());
        }

        @Override
        public void onSuccess(List<GeoFence> geoFences) {
            geoFencesLiveData.setValue(geoFencesResource.success(geoFences));
        }

        @Override
        public void onError(Throwable e) {
            geoFencesLiveData.setValue(geoFencesResource.error(e));
        }
    }

    /**
     * Keeps the record it saved, so that the same object can be uploaded once the local save
     * succeeds.
     */
    class LocalRecordSubscriber extends ResultObserver<List<String>> {
        private TimeClock timeClock;

        LocalRecordSubscriber(TimeClock timeClock) {
            this.timeClock = timeClock;
        }

        @Override
        public void onSubscribe(Disposable d) {
            localRecordsLiveData.setValue(localRecordsResource.loading());
        }

        @Override
        public void onSuccess(List<String> uploadedImages) {
            // Posted before the upload decision, so the screen gets the save result even when no
            // session is held.
            localRecordsLiveData.setValue(localRecordsResource.success(uploadedImages));
            if (session == null) {
                // Queued rather than dropped; it is sent with the next successful session load and
                // not before.
                pendingClocks.add(timeClock);
                return;
            }
            ruleUseCase.execute(new ClockSubscriber(),
                    ruleUseCase.new TimeClockSyncParams(Collections.singletonList(timeClock), session.keyID));
        }

        @Override
        public void onError(Throwable e) {
            localRecordsLiveData.setValue(localRecordsResource.error(e));
        }
    }

    /**
     * Used both for single uploads and for pending batches; all of them write the same LiveData,
     * so when uploads overlap the last callback decides what the screen shows.
     */
    class ClockSubscriber extends ResultObserver<List<TimeClockResponse>> {

        @Override
        public void onSubscribe(Disposable d) {
            clockResultLiveData.setValue(clockResultResource.loading());
        }

        @Override
        public void onSuccess(List<TimeClockResponse> responses) {
            // The response list is never inspected: any successful reply, even an empty list, is
            // reported as true.
            clockResultLiveData.setValue(clockResultResource.success(true));
        }

        @Override
        public void onError(Throwable e) {
            clockResultLiveData.setValue(clockResultResource.error(e));
        }
    }

    /**
     * Every outcome is ignored, because the view model has already dropped the session when the
     * sign-out starts.
     */
    class SignOutSubscriber extends ResultObserver<SignOut> {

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
}
