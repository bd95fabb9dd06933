/*
 * Backs a leave-approval screen by running RxJava use cases and publishing each outcome as a
 * loading, success or error Resource on LiveData that the UI observes. The expected order is
 * setSelectedId, then loadSession. The session observer stores the Session and immediately calls
 * loadLeaveList, and the list observer then starts a contact lookup for the first returned detail.
 * signOut, loadLeaveList and updateApproval all read keyID from sessionResource.data, so each
 * needs a session to have been delivered first. All LiveData writes use setValue, so the use cases
 * are expected to deliver their callbacks on the main thread.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.approval.LeaveApprovalDetailUseCase;
import app.approval.LeaveSummaryUseCase;
import app.contact.ContactDetailUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.LeaveApprovalDetail;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class LeaveApprovalViewModel2 extends ViewModel {

    /**
     * Screen-facing streams. The getters hand out these same MutableLiveData objects, so observers
     * attached once see every later state.
     */
    private MutableLiveData<Resource<List<LeaveApprovalDetail>>> approvalDetailsLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Void>> updateResultLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Contact>> contactLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Session>> sessionLiveData = new MutableLiveData<>();

    /**
     * Each stream reuses one Resource to build its loading, success and error states instead of
     * creating a new one per emission.
     */
    private Resource<Contact> contactResource = new Resource<>();
    private Resource<List<LeaveApprovalDetail>> leaveListResource = new Resource<>();
    private Resource<Void> updateResource = new Resource<>();
    /**
     * Besides building session states, its data field caches the latest Session and supplies keyID
     * to the sign-out, list and update requests.
     */
    private Resource<Session> sessionResource = new Resource<>();
    private SessionRefreshUseCase sessionUseCase;

    private LeaveApprovalDetailUseCase leaveListUseCase;
    private LeaveSummaryUseCase updateUseCase;
    private ContactDetailUseCase contactUseCase;
    private SignOutUseCase signOutUseCase;

    /**
     * Sent with keyID in the leave-list request and read when loadLeaveList runs, so it must be
     * set before the session arrives to affect the automatic load.
     */
    private String selectedId;

    /**
     * Package-private, so only code in app.viewmodel, such as LeaveApprovalViewModelFactory, can
     * construct it.
     */
    LeaveApprovalViewModel2(SessionRefreshUseCase sessionUseCase, LeaveApprovalDetailUseCase leaveListUseCase,
                            LeaveSummaryUseCase updateUseCase, ContactDetailUseCase contactUseCase, SignOutUseCase signOutUseCase) {
        this.sessionUseCase = sessionUseCase;
        this.leaveListUseCase = leaveListUseCase;
        this.updateUseCase = updateUseCase;
        this.contactUseCase = contactUseCase;
        this.signOutUseCase = signOutUseCase;
    }

    public void signOut(){
        signOutUseCase.execute(new SignOutObserver(), signOutUseCase.new SignOutParams(sessionResource.data.keyID));
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }

    public MutableLiveData<Resource<Contact>> getContactLiveData() {
        return contactLiveData;
    }

    private void loadContact(String userGuid){
        // Only LeaveListObserver calls this, passing the first detail's userID. The contact, or
        // the error message, lands on contactLiveData.
        contactUseCase.execute(new ContactObserver(), contactUseCase.new Params(userGuid));
    }

    public void loadLeaveList(){
        // Runs automatically after each session emission. Call it directly to reload, for example
        // after changing selectedId.
        leaveListUseCase.execute(new LeaveListObserver(), leaveListUseCase.new Params(sessionResource.data.keyID, selectedId));
    }

    public MutableLiveData<Resource<List<LeaveApprovalDetail>>> getLeaveListLiveData() {
        return approvalDetailsLiveData;
    }
    public MutableLiveData<Resource<Void>> getUpdateLiveData() {
        return updateResultLiveData;
    }

    public MutableLiveData<Resource<Session>> getSessionLiveData() {
        return sessionLiveData;
    }

    public void loadSession(){
        // The session use case is given null params here.
        sessionUseCase.execute(new LeaveSessionObserver(), null);
    }

    public void updateApproval(String id, boolean isApproved, String comments){
        // The outcome arrives on updateResultLiveData through UpdateObserver. isApproved and
        // comments pass through unchanged alongside the current keyID.
        updateUseCase.execute(new UpdateObserver(), Objects.requireNonNull(updateUseCase).new Params(sessionResource.data.keyID, id, isApproved, comments));
    }

    class LeaveSessionObserver implements Observer<com.quavorio.individual.domain.model.Session> {

        @Override
        public void onError(Throwable e) {
            sessionLiveData.setValue(sessionResource.error(e));
        }

        @Override
        public void onNext(Session value) {
            // Success is published before the session is cached. Caching must come before
            // loadLeaveList because that call reads sessionResource.data.keyID.
            sessionLiveData.setValue(sessionResource.success(value));
            sessionResource.data = value;
            loadLeaveList();
        }

        @Override
        public void onSubscribe(Disposable d) {
            sessionLiveData.setValue(sessionResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class UpdateObserver implements Observer<String> {

        @Override
        public void onError(Throwable e) {
            updateResultLiveData.setValue(updateResource.error(e));
        }

        @Override
        public void onNext(String value) {
            // Only a case-insensitive match of "success" counts. For example, "SUCCESS" publishes
            // success with no data, while "failed" is logged and turned into a generic error
            // message.
            if(value.equalsIgnoreCase("success")){
                updateResultLiveData.setValue(updateResource.success(null));
            }else {
                Log.e("onSuccess", "Response is " + value);
                updateResultLiveData.setValue(updateResource.error("Something Went Wrong"));
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            updateResultLiveData.setValue(updateResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }


    class LeaveListObserver implements Observer<List<LeaveApprovalDetail>> {

        @Override
        public void onError(Throwable e) {
            // A failed list load never starts the contact lookup, so contactLiveData keeps its
            // previous state.
            approvalDetailsLiveData.setValue(leaveListResource.error(e));
        }

        @Override
        public void onNext(List<LeaveApprovalDetail> value) {
            // the contact is looked up from the first detail's user
            if (!value.isEmpty()) {
                loadContact(value.get(0).userID);
            }
            // An empty list skips the contact lookup but is still published.
            approvalDetailsLiveData.setValue(leaveListResource.success(value));
        }

        @Override
        public void onSubscribe(Disposable d) {
            approvalDetailsLiveData.setValue(leaveListResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }
    class ContactObserver implements Observer<Contact> {

        @Override
        public void onError(Throwable e) {
            Log.i("ERROR", String.valueOf(e.getMessage()));
            // Unlike the other observers, this passes the error on as its message string rather
            // than the Throwable.
            contactLiveData.setValue(contactResource.error(e.getMessage()));
        }

        @Override
        public void onNext(Contact value) {
            contactLiveData.setValue(contactResource.success(value));
        }

        @Override
        public void onSubscribe(Disposable d) {
            contactLiveData.setValue(contactResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class SignOutObserver implements Observer<SignOut> {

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
