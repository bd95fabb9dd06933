/*
 * Loads a roster in two steps and exposes the roster request's state through one LiveData.
 * loadSession stores the month, year and user id and requests the session. The session callback
 * keeps the session and calls loadRoster with its key, and the roster callbacks post loading,
 * success or error. A session failure is reported through the roster LiveData. signOut reads the
 * stored session directly, so it depends on a session having arrived first.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.core.usecase.session.SessionUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.mobile.client.core.usecase.roster.RosterUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Roster;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RosterViewModel2 extends ViewModel  {

    private RosterUseCase rosterUseCase;
    private SessionUseCase sessionUseCase;
    private SignOutUseCase signOutUseCase;

    /**
     * Filled by loadSession: lastName holds the year, email holds the user id and rosterKey holds
     * the month. RosterSessionSubscriber passes them to loadRoster in that order.
     */
    private String lastName = "";
    private String email = "";
    private String rosterKey = "";

    private Resource<Roster> rosterResult = new Resource<>();
    private Resource<Session> sessionResult = new Resource<>();

    private MutableLiveData<Resource<Roster>> rosterLiveData = new MutableLiveData<>();

    public RosterViewModel2(RosterUseCase rosterUseCase, SessionUseCase sessionUseCase, SignOutUseCase signOutUseCase) {
        this.rosterUseCase = rosterUseCase;
        this.sessionUseCase = sessionUseCase;
        this.signOutUseCase = signOutUseCase;
    }

    /**
     * Precondition: call only after a session has arrived, because sessionResult.data is
     * dereferenced without a check. The result is ignored.
     */
    public void signOut() {
        signOutUseCase.execute(new RosterSignOutSubscriber(), signOutUseCase.new SignOutParams(sessionResult.data.keyID));
    }

    /**
     * Public, so a caller that already has a key can skip the session step.
     */
    public void loadRoster(String keyId, String month, String year, String userId) {
        this.rosterUseCase.execute(
                new RosterSubscriber(), this.rosterUseCase.new RosterParams(keyId, month, year, userId)
        );
    }

    /**
     * Example: loadSession("m", "y", "u") stores rosterKey "m", lastName "y" and email "u", and
     * the session callback then calls loadRoster(key, "m", "y", "u"). The values are stored before
     * the request so that the callback can read them.
     */
    public void loadSession(String month, String year, String userId) {
        this.lastName = year;
        this.email = userId;
        this.rosterKey = month;
        sessionUseCase.execute(new RosterSessionSubscriber(), null);
    }

    public MutableLiveData<Resource<Roster>> getRosterLiveData() {
        return rosterLiveData;
    }

    class RosterSessionSubscriber implements Observer<Session> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Session session) {
            // The session is stored before the roster request so that signOut can use its key
            // afterwards.
            sessionResult.data = session;
            loadRoster(session.keyID, rosterKey, lastName, email);
        }

        /**
         * A session failure is posted as a roster error state; no roster request follows.
         */
        @Override
        public void onError(Throwable e) {
            rosterLiveData.setValue(rosterResult.error(e));
        }

        @Override
        public void onComplete() {
        }
    }

    class RosterSignOutSubscriber implements Observer<SignOut> {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(SignOut signOut) {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * The only observer that posts loading and success to rosterLiveData.
     */
    class RosterSubscriber implements Observer<Roster> {

        @Override
        public void onSubscribe(Disposable d) {
            rosterLiveData.setValue(rosterResult.loading());
        }

        @Override
        public void onNext(Roster roster) {
            rosterLiveData.setValue(rosterResult.success(roster));
        }

        @Override
        public void onError(Throwable e) {
            rosterLiveData.setValue(rosterResult.error(e));
        }

        @Override
        public void onComplete() {
        }
    }
}
