/*
 * Loads pending leave approvals and the leave action history, each through a three-step chain.
 * Each chain refreshes the session, fetches recent contacts, then requests the data with the
 * session's keyID. loadSession drives the pending chain, and searchHistory drives the history
 * chain after storing its query. Before a result is published, profile images are copied onto its
 * entries from the contacts fetched in the same chain. Both chains write the shared
 * sessionResource.data, which signOut also reads, so sign-out needs one chain to have delivered a
 * session.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.approval.LeaveActionHistoryUseCase;
import app.approval.PendingApprovalUseCase;
import app.contact.RecentContactsUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.LeaveActionHistory;
import com.quavorio.individual.domain.model.PendingApproval;
import com.quavorio.individual.domain.model.PendingLeaveApproval;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class PendingApprovalViewModel extends ViewModel {

    /**
     * Outputs for the pending list, the history list and the contact step. Both chains report the
     * contact step's loading and errors on the same contactsLiveData.
     */
    private MutableLiveData<Resource<PendingApproval>> pendingApprovalLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<LeaveActionHistory>>> historyLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<Contact>>> contactsLiveData = new MutableLiveData<>();

    /**
     * Only its data field is used here. It caches the latest Session from either chain and
     * supplies keyID to the sign-out, pending and history requests.
     */
    private Resource<Session> sessionResource = new Resource<>();
    private Resource<PendingApproval> pendingApprovalResource = new Resource<>();
    private Resource<List<LeaveActionHistory>> historyResource = new Resource<>();
    private Resource<List<Contact>> contactsResource = new Resource<>();

    /**
     * Kept separate so a history search does not replace the contacts used for pending approvals.
     * Each contacts emission replaces its list as a whole.
     */
    private List<Contact> pendingContacts = new ArrayList<>();
    private List<Contact> historyContacts = new ArrayList<>();

    private PendingApprovalUseCase pendingApprovalUseCase;
    private LeaveActionHistoryUseCase leaveHistoryUseCase;
    private SessionRefreshUseCase sessionUseCase;
    private RecentContactsUseCase contactUseCase;
    private SignOutUseCase signOutUseCase;

    /**
     * Read only when the history request is built, after the session and contacts steps finish, so
     * the value held at that moment is what gets sent.
     */
    private String searchQuery;

    /**
     * Package-private and built by PendingApprovalViewModelFactory. The session use case comes
     * first among the parameters even though the fields are assigned in another order.
     */
    PendingApprovalViewModel(SessionRefreshUseCase sessionUseCase, PendingApprovalUseCase approvalUseCase,
                             LeaveActionHistoryUseCase historyUseCase, RecentContactsUseCase recentContactsUseCase,
                             SignOutUseCase signOutUseCase) {
        this.pendingApprovalUseCase = approvalUseCase;
        this.leaveHistoryUseCase = historyUseCase;
        this.sessionUseCase = sessionUseCase;
        this.contactUseCase = recentContactsUseCase;
        this.signOutUseCase = signOutUseCase;

    }

    public void signOut() {
        signOutUseCase.execute(new PendingSignOutObserver(), signOutUseCase.new SignOutParams(sessionResource.data.keyID));
    }

    public void searchHistory(String query) {
        // Each search refreshes the session and refetches contacts before querying history, so one
        // search runs three use cases in sequence.
        searchQuery = query;
        sessionUseCase.execute(new HistorySessionObserver(), null);
    }

    public void loadSession() {
        // Starts the pending chain. pendingApprovalLiveData shows loading only once the final
        // approval request subscribes.
        sessionUseCase.execute(new PendingSessionObserver(), null);
    }

    public MutableLiveData<Resource<List<LeaveActionHistory>>> getHistoryLiveData() {
        return historyLiveData;
    }

    public MutableLiveData<Resource<PendingApproval>> getPendingApprovalLiveData() {
        return pendingApprovalLiveData;
    }

    private void loadHistoryContacts() {
        contactUseCase.execute(new HistoryContactsObserver(), null);
    }

    private void loadPendingContacts() {
        contactUseCase.execute(new PendingContactsObserver(), null);
    }

    // copies the image of each matching contact onto the history entries
    private void attachHistoryProfileImages(List<LeaveActionHistory> t) {

        // Every contact is compared with every entry, so the work grows as contacts times entries.
        // A match overwrites profileImage, so with duplicate GUIDs the later contact wins. For
        // example, contacts [A:img1] and entries [A, B, A] give entries 0 and 2 img1 and leave B
        // as it was.
        for (int i = 0; i < historyContacts.size(); i++) {
            for (int j = 0; j < t.size(); j++) {
                if (historyContacts.get(i).userGUID.equals(t.get(j).userGuid)) {
                    t.get(j).profileImage = historyContacts.get(i).image_url;
                }
            }
        }
    }

    // copies the image of each matching contact onto the pending approvals
    private void attachPendingProfileImages(List<PendingLeaveApproval> t) {

        for (int i = 0; i < pendingContacts.size(); i++) {
            for (int j = 0; j < t.size(); j++) {
                // Same matching as the history version, but against the approval's userGUID field.
                // It mutates the list in place, which is why it runs before the value is
                // published.
                if (pendingContacts.get(i).userGUID.equals(t.get(j).userGUID)) {
                    t.get(j).profileImage = pendingContacts.get(i).image_url;
                }
            }
        }
    }

    class PendingContactsObserver implements Observer<List<Contact>> {

        @Override
        public void onError(Throwable e) {
            // A contacts failure ends the chain here. The pending request is never sent, so
            // pendingApprovalLiveData is not updated.
            contactsLiveData.setValue(contactsResource.error(e.getMessage()));
        }

        @Override
        public void onNext(List<Contact> value) {
            // Contacts are stored before the request so PendingApprovalObserver can attach images
            // from them.
            pendingContacts = value;
            // The request needs a cached session's keyID, so without one the chain stops after the
            // contacts step with no further update.
            if (sessionResource.data != null)
                pendingApprovalUseCase.execute(new PendingApprovalObserver(), pendingApprovalUseCase.new Params(sessionResource.data.keyID));
        }

        @Override
        public void onSubscribe(Disposable d) {
            contactsLiveData.setValue(contactsResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class HistoryContactsObserver implements Observer<List<Contact>> {

        @Override
        public void onError(Throwable e) {
            // As with the pending contacts, a failure here means history is never requested.
            contactsLiveData.setValue(contactsResource.error(e.getMessage()));
        }

        @Override
        public void onNext(List<Contact> value) {
            // Stored first for attachHistoryProfileImages. The history request carries the keyID
            // and whatever searchQuery is current at this moment.
            historyContacts = value;
            if (sessionResource.data != null)
                leaveHistoryUseCase.execute(new HistoryObserver(), leaveHistoryUseCase.new Params(sessionResource.data.keyID, searchQuery));

        }

        @Override
        public void onSubscribe(Disposable d) {
            contactsLiveData.setValue(contactsResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class PendingApprovalObserver implements Observer<PendingApproval> {

        @Override
        public void onError(Throwable e) {
            pendingApprovalLiveData.setValue(pendingApprovalResource.error(e));
        }

        @Override
        public void onNext(PendingApproval value) {

            // Images are written into the emitted object's list before publishing, so observers
            // receive entries that already carry profileImage.
            attachPendingProfileImages(value.pendingLeaveApprovalList);
            pendingApprovalLiveData.setValue(pendingApprovalResource.success(value));
        }

        @Override
        public void onSubscribe(Disposable d) {
            pendingApprovalLiveData.setValue(pendingApprovalResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class HistoryObserver implements Observer<List<LeaveActionHistory>> {

        @Override
        public void onError(Throwable e) {
            historyLiveData.setValue(historyResource.error(e));
        }

        @Override
        public void onNext(List<LeaveActionHistory> value) {
            // Same ordering as the pending path: images are attached in place, then the list is
            // published.
            attachHistoryProfileImages(value);
            historyLiveData.setValue(historyResource.success(value));
        }

        @Override
        public void onSubscribe(Disposable d) {
            historyLiveData.setValue(historyResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class PendingSessionObserver implements Observer<Session> {

        @Override
        public void onError(Throwable e) {
            // A session failure is reported on the pending stream, since there is no separate
            // session LiveData here.
            pendingApprovalLiveData.setValue(pendingApprovalResource.error(e));
        }

        @Override
        public void onNext(Session value) {
            // Cached before contacts are loaded so the contacts observer's session check passes.
            sessionResource.data = value;
            loadPendingContacts();
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
        }
    }

    class HistorySessionObserver implements Observer<Session> {

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(Session value) {
            // Same caching as the pending chain, so a search also updates the session used by the
            // pending path and signOut.
            sessionResource.data = value;
            loadHistoryContacts();
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
        }
    }

    class PendingSignOutObserver implements Observer<SignOut> {

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(SignOut value) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
        }
    }
}
