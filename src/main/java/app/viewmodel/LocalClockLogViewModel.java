/*
 * Runs the device clock-record screen's reads and uploads through use cases and reports each
 * outcome as a Resource on one of three LiveData. Every public entry point goes through
 * withSession, which either runs the step at once with the held session or first loads one, stores
 * it and then runs the step. Upload feeds back into the read path: a successful upload calls
 * loadLocalClocks, so the sync status ends on the fresh list rather than the upload response.
 * Results are set with setValue, so use case callbacks must arrive on the main thread.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.timeclock.RuleUseCase;
import app.timeclock.TimeClockHistoryUseCase;
import app.timeclock.TimeClockListUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.domain.model.TimeClockResponse;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * The clock records kept on the device. loadLogs lists every stored record of the session's user;
 * loadLocalClocks publishes the same list on the sync status, from which the screen shows the
 * resend controls while a record there still waits for upload. requestSync reads the records
 * waiting for upload onto the clock list, from which the screen adds the images and hands them
 * back to updateClockList for upload. After an upload the sync status is read again. Every step
 * needs the session, which is loaded first when none is held.
 */
public class LocalClockLogViewModel extends ViewModel {

    private SessionRefreshUseCase sessionUseCase;
    private RuleUseCase ruleUseCase;
    /**
     * Holds the TimeClockHistoryUseCase, which reads the stored records for both loadLogs and
     * loadLocalClocks.
     */
    private TimeClockHistoryUseCase localClockLogUseCase;
    private TimeClockListUseCase clockLogUseCase;
    private SignOutUseCase signOutUseCase;

    /**
     * Null until the first session load succeeds and again after clearSession; every use case
     * parameter below reads it.
     */
    private Session session;

    private MutableLiveData<Resource<List<TimeClock>>> logLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<TimeClock>>> syncStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<TimeClock>>> clockListLiveData = new MutableLiveData<>();
    /**
     * Each LiveData is paired with the Resource passed alongside it, so a result always goes out
     * through the matching pair.
     */
    private Resource<List<TimeClock>> logResource = new Resource<>();
    private Resource<List<TimeClock>> syncStatusResource = new Resource<>();
    private Resource<List<TimeClock>> clockListResource = new Resource<>();

    public LocalClockLogViewModel(SessionRefreshUseCase sessionUseCase, RuleUseCase ruleUseCase,
                                  TimeClockHistoryUseCase localClockLogUseCase,
                                  TimeClockListUseCase clockLogUseCase,
                                  SignOutUseCase signOutUseCase) {
        this.sessionUseCase = sessionUseCase;
        this.ruleUseCase = ruleUseCase;
        this.localClockLogUseCase = localClockLogUseCase;
        this.clockLogUseCase = clockLogUseCase;
        this.signOutUseCase = signOutUseCase;
    }

    public LiveData<Resource<List<TimeClock>>> getLogResult() {
        return logLiveData;
    }

    public LiveData<Resource<List<TimeClock>>> getSyncStatusLiveData() {
        return syncStatusLiveData;
    }

    public LiveData<Resource<List<TimeClock>>> getClockListLiveData() {
        return clockListLiveData;
    }

    /**
     * Every record stored on the device for the session's company and user, newest first.
     */
    public void loadLogs() {
        // The lambda reads session only when it runs, so it uses the session withSession found or
        // the one SessionSubscriber has just stored.
        withSession(() -> localClockLogUseCase.execute(new ClockListSubscriber(logLiveData, logResource),
                localClockLogUseCase.new TimeClockHistoryParams(session.companyGUID, session.userGUID)),
                logLiveData, logResource);
    }

    /**
     * Every record stored on the device, published on the sync status: the screen shows the
     * resend controls while any of them still waits for upload, and hides them once none does.
     */
    public void loadLocalClocks() {
        // Same query as loadLogs, but the result goes to the sync status, which UploadSubscriber
        // also writes, so loading and error states there may come from either.
        withSession(() -> localClockLogUseCase.execute(new ClockListSubscriber(syncStatusLiveData, syncStatusResource),
                localClockLogUseCase.new TimeClockHistoryParams(session.companyGUID, session.userGUID)),
                syncStatusLiveData, syncStatusResource);
    }

    /**
     * The records waiting for upload, published on the clock list for the screen to send back
     * through updateClockList. The clock list only ever carries a list; an error goes to the sync
     * status.
     */
    public void requestSync() {
        // Success goes to the clock list, while a session error or a read error both land on the
        // sync status.
        withSession(() -> clockLogUseCase.execute(new UploadListSubscriber(),
                clockLogUseCase.new TimeClockListParams(session.userGUID, session.companyGUID)),
                syncStatusLiveData, syncStatusResource);
    }

    /**
     * Uploads the given records with the session key. Success reloads the device records onto the
     * sync status; an error is published there.
     */
    public void updateClockList(List<TimeClock> timeClocks) {
        withSession(() -> ruleUseCase.execute(new UploadSubscriber(),
                ruleUseCase.new TimeClockSyncParams(timeClocks, session.keyID)),
                syncStatusLiveData, syncStatusResource);
    }

    /**
     * Called when the server refused the session: it is signed out and dropped here, so the next
     * request loads the session again.
     */
    public void clearSyncState() {
        clearSession();
    }

    public void reset() {
        clearSession();
    }

    /**
     * Only the in-memory session is dropped; the sign-out answer is ignored and nothing stored on
     * the device is touched, so the next entry point loads a session again.
     */
    private void clearSession() {
        if (session != null) {
            signOutUseCase.execute(new SignOutSubscriber(), signOutUseCase.new SignOutParams(session.keyID));
        }
        session = null;
    }

    /**
     * Example: with no session, calling loadLogs and loadLocalClocks back to back starts two
     * session loads; each stores its result and runs its own step, and the later one to arrive
     * stays held.
     */
    private void withSession(Runnable next, MutableLiveData<Resource<List<TimeClock>>> target,
                             Resource<List<TimeClock>> resource) {
        if (session != null) {
            next.run();
        } else {
            // A failed session load is reported on the target the caller named, where that entry
            // point's own result would have gone.
            sessionUseCase.execute(new SessionSubscriber(next, target, resource), null);
        }
    }

    /**
     * Carries the pending step and where to report failure; onSubscribe sets nothing, so the
     * target shows no loading while only the session is loading.
     */
    class SessionSubscriber extends ResultObserver<Session> {
        private Runnable next;
        private MutableLiveData<Resource<List<TimeClock>>> target;
        private Resource<List<TimeClock>> resource;

        SessionSubscriber(Runnable next, MutableLiveData<Resource<List<TimeClock>>> target,
                          Resource<List<TimeClock>> resource) {
            this.next = next;
            this.target = target;
            this.resource = resource;
        }

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(Session value) {
            session = value;
            next.run();
        }

        @Override
        public void onError(Throwable e) {
            // This callback must arrive on the main thread, as setValue requires.
            target.setValue(resource.error(e));
        }
    }

    /**
     * Lets one subscriber class feed either the log or the sync status, depending on the pair it
     * is built with.
     */
    class ClockListSubscriber extends ResultObserver<List<TimeClock>> {
        private MutableLiveData<Resource<List<TimeClock>>> target;
        private Resource<List<TimeClock>> resource;

        ClockListSubscriber(MutableLiveData<Resource<List<TimeClock>>> target,
                            Resource<List<TimeClock>> resource) {
            this.target = target;
            this.resource = resource;
        }

        @Override
        public void onSubscribe(Disposable d) {
            target.setValue(resource.loading());
        }

        @Override
        public void onSuccess(List<TimeClock> timeClocks) {
            target.setValue(resource.success(timeClocks));
        }

        @Override
        public void onError(Throwable e) {
            target.setValue(resource.error(e));
        }
    }

    /**
     * Sets no loading state and writes the clock list only on success; the screen learns of a
     * failed read from the sync status instead.
     */
    class UploadListSubscriber extends ResultObserver<List<TimeClock>> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onSuccess(List<TimeClock> timeClocks) {
            clockListLiveData.setValue(clockListResource.success(timeClocks));
        }

        @Override
        public void onError(Throwable e) {
            syncStatusLiveData.setValue(syncStatusResource.error(e));
        }
    }

    /**
     * The upload responses are not published; on success the stored records are read again onto
     * the sync status, which shows loading once more and then that list.
     */
    class UploadSubscriber extends ResultObserver<List<TimeClockResponse>> {

        @Override
        public void onSubscribe(Disposable d) {
            syncStatusLiveData.setValue(syncStatusResource.loading());
        }

        @Override
        public void onSuccess(List<TimeClockResponse> responses) {
            loadLocalClocks();
        }

        @Override
        public void onError(Throwable e) {
            syncStatusLiveData.setValue(syncStatusResource.error(e));
        }
    }

    /**
     * Every callback is empty, so a failed sign-out leaves no trace and does not stop the local
     * drop of the session.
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
