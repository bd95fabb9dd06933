/*
 * Loads the signed-in session, then the credit card list for that session, and exposes the list
 * through one LiveData. The constructor starts the session load. A successful load stores the
 * session and then triggers the card query. Card success, card failure and session failure are all
 * written as Resource states to the same LiveData. The stored session also supplies the key for
 * sign-out, which does nothing until a session has loaded.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavorio.individual.domain.model.CC;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import app.contact.CcListUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;

public class CreditCardViewModel extends ViewModel {

    private CcListUseCase creditCardUseCase;
    private SessionRefreshUseCase sessionUseCase;
    private SignOutUseCase signOutUseCase;

    /**
     * This is the only LiveData the view observes, so it carries both card results and
     * session-load errors.
     */
    private MutableLiveData<Resource<List<CC>>> creditCardLiveData = new MutableLiveData<>();

    /**
     * The same Resource instance builds every state posted to creditCardLiveData.
     */
    private Resource<List<CC>> creditCardResource = new Resource<>();

    /**
     * Only its data field is used, as a holder for the session. It stays null until
     * CreditCardSessionSubscriber succeeds.
     */
    private Resource<Session> sessionResource = new Resource<>();

    public CreditCardViewModel(CcListUseCase creditCardUseCase, SessionRefreshUseCase sessionUseCase, SignOutUseCase signOutUseCase) {
        this.creditCardUseCase = creditCardUseCase;
        this.sessionUseCase = sessionUseCase;
        this.signOutUseCase = signOutUseCase;
        // The load starts as soon as the view model exists, and the card query follows from its
        // success, so callers need not trigger either.
        fetchSession();
    }

    /**
     * Does nothing without a session. A failed session load is published to the LiveData as an
     * error by the session subscriber.
     */
    private void fetchCreditCards() {
        if (sessionResource.data != null) {
            // The session's keyID is the only input to the card query.
            creditCardUseCase.execute(new CreditCardSubscriber(), creditCardUseCase.new Params(sessionResource.data.keyID));
        }
    }

    class CreditCardSubscriber implements SingleObserver<List<CC>> {

        /**
         * No loading state is posted, so observers see no value until the first success or error
         * arrives.
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(List<CC> ccList) {
            creditCardLiveData.setValue(creditCardResource.success(ccList));
        }

        @Override
        public void onError(Throwable e) {
            creditCardLiveData.setValue(creditCardResource.error(e));
        }
    }

    public void signOut() {
        if (sessionResource.data != null) {
            // The call is skipped without notice when no session has loaded, because there is no
            // keyID to send.
            signOutUseCase.execute(new CreditCardSignOutSubscriber(), signOutUseCase.new SignOutParams(sessionResource.data.keyID));
        }
    }

    class CreditCardSignOutSubscriber implements SingleObserver<SignOut> {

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

    public MutableLiveData<Resource<List<CC>>> getCreditCardLiveData() {
        return creditCardLiveData;
    }

    public void fetchSession() {
        sessionUseCase.execute(new CreditCardSessionSubscriber(), null);
    }

    class CreditCardSessionSubscriber implements SingleObserver<Session> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(Session session) {
            // The session must be stored before fetchCreditCards runs, because that method reads
            // it and returns early on null.
            sessionResource.data = session;
            fetchCreditCards();
        }

        @Override
        public void onError(Throwable e) {
            creditCardLiveData.setValue(creditCardResource.error(e));
        }
    }
}
