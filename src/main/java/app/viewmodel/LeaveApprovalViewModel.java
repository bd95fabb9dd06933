/*
 * Drives a leave-approval screen. loadSession fetches the session; on success it stores the
 * session, loads the contact for the session's userGUID, and loads approval details for the stored
 * employeeId. submitAction and signOut reuse the stored session's keyID. Results are wrapped in a
 * Resource and posted to one of three streams: approvals, action outcome and contact. Those
 * subscribers post loading on subscribe, then success or error. The session subscriber sends its
 * error to the approval stream, and the sign-out subscriber posts nothing.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.approval.LeaveApprovalDetailUseCase;
import app.approval.LeaveExportUseCase;
import app.contact.ContactDetailUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.LeaveApprovalDetail;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class LeaveApprovalViewModel extends ViewModel {

    /**
     * Each field holds a use case. Calls pass a SingleObserver subscriber plus a Params object
     * created from that same use case with the .new syntax, because the Params types are inner
     * classes.
     */
    private SessionRefreshUseCase sessionRepository;
    private LeaveApprovalDetailUseCase approvalRepository;
    private LeaveExportUseCase actionRepository;
    private ContactDetailUseCase userRepository;
    private SignOutUseCase signOutRepository;

    /**
     * Streams the view observes. Every update uses setValue, which Android allows only on the main
     * thread, so the use cases must deliver their results there.
     */
    private MutableLiveData<Resource<List<LeaveApprovalDetail>>> approvalListLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Void>> actionLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Contact>> contactLiveData = new MutableLiveData<>();
    /**
     * One Resource per stream, used to build each loading, success or error value. sessionResource
     * is never posted; it only holds the current Session in its data field.
     */
    private Resource<Contact> contactResource = new Resource<>();
    private Resource<List<LeaveApprovalDetail>> approvalListResource = new Resource<>();
    private Resource<Void> actionResource = new Resource<>();
    private Resource<Session> sessionResource = new Resource<>();
    /**
     * Employee whose approvals loadApprovals requests. Call setEmployeeId before loadSession,
     * because the session callback calls loadApprovals immediately.
     */
    private String employeeId;

    LeaveApprovalViewModel(SessionRefreshUseCase sessionRepository, LeaveApprovalDetailUseCase approvalRepository, LeaveExportUseCase actionRepository, ContactDetailUseCase userRepository, SignOutUseCase signOutRepository) {
        this.sessionRepository = sessionRepository;
        this.approvalRepository = approvalRepository;
        this.actionRepository = actionRepository;
        this.userRepository = userRepository;
        this.signOutRepository = signOutRepository;
    }

    /**
     * Only called from the session callback, with the session's userGUID; the result goes to
     * contactLiveData.
     */
    private void loadUserInfo(String employeeId) {
        userRepository.execute(new ContactSubscriber(),
                userRepository.new Params(employeeId));
    }

    /**
     * Sends an action on a leave record, keyed by the stored session's keyID, so call it only
     * after the session has loaded. ActionSubscriber judges the String reply.
     */
    public void submitAction(String leaveId, String action, String remarks) {
        actionRepository.execute(new ActionSubscriber(),
                actionRepository
                .new Params(sessionResource.data.keyID, leaveId, action, remarks));
    }

    /**
     * Also needs a loaded session for its keyID. Nothing reports the outcome, because
     * SignOutSubscriber's callbacks are empty.
     */
    public void signOut() {
        signOutRepository.execute(new SignOutSubscriber(),
                signOutRepository.new SignOutParams(sessionResource.data.keyID));
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public MutableLiveData<Resource<Contact>> getContactLiveData() {
        return contactLiveData;
    }

    public MutableLiveData<Resource<List<LeaveApprovalDetail>>> getApprovalListLiveData() {
        return approvalListLiveData;
    }

    public MutableLiveData<Resource<Void>> getActionLiveData() {
        return actionLiveData;
    }

    /**
     * Requests approval details for the session keyID and employeeId. It runs automatically once
     * the session arrives, and calling it again after that refreshes the list.
     */
    public void loadApprovals() {
            approvalRepository.execute(new LeaveApprovalViewModel.ApprovalListSubscriber(),
                    approvalRepository.new Params(sessionResource.data.keyID, employeeId));
    }

    /**
     * Entry point of the load chain, executed with null params. Nothing is posted until the
     * session arrives, because SessionSubscriber sets no loading state.
     */
    public void loadSession() {
        sessionRepository.execute(new SessionSubscriber(), null);
    }

    class ActionSubscriber implements SingleObserver<String> {

        @Override
        public void onError(Throwable e) {
            actionLiveData.setValue(actionResource.error(e));
        }

        @Override
        public void onSuccess(String action) {
            // Only a reply equal to "success", ignoring case, counts: "SUCCESS" or "Success" posts
            // success(null). Any other text, such as "failed", posts the fixed message and drops
            // the reply itself.
            if (action.equalsIgnoreCase("success")) {
                actionLiveData.setValue(actionResource.success(null));
            } else {
                actionLiveData.setValue(actionResource.error("Something Went Wrong"));
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            actionLiveData.setValue(actionResource.loading());
        }
    }

    /**
     * Passes the list on unchanged; an empty list still posts success.
     */
    class ApprovalListSubscriber implements SingleObserver<List<LeaveApprovalDetail>> {

        @Override
        public void onError(Throwable e) {
            approvalListLiveData.setValue(approvalListResource.error(e));
        }

        @Override
        public void onSuccess(List<LeaveApprovalDetail> leaveApprovalDetails) {
            approvalListLiveData.setValue(approvalListResource.success(leaveApprovalDetails));
        }

        @Override
        public void onSubscribe(Disposable d) {
            approvalListLiveData.setValue(approvalListResource.loading());
        }
    }

    class SessionSubscriber implements SingleObserver<Session> {

        @Override
        public void onError(Throwable e) {
            // A session failure shows up on the approval stream, since approvals cannot load
            // without a session. The contact and action streams are not told.
            approvalListLiveData.setValue(approvalListResource.error(e));
        }

        @Override
        public void onSuccess(Session session) {
            // The session is stored first because loadApprovals reads sessionResource.data.keyID.
            // The contact and approval requests then run separately, each posting to its own
            // stream.
            sessionResource.data = session;
            loadUserInfo(session.userGUID);
            loadApprovals();
        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    class ContactSubscriber implements SingleObserver<Contact> {

        @Override
        public void onError(Throwable e) {
            contactLiveData.setValue(contactResource.error(e));
        }

        @Override
        public void onSuccess(Contact contact) {
            contactLiveData.setValue(contactResource.success(contact));
        }

        @Override
        public void onSubscribe(Disposable d) {
            contactLiveData.setValue(contactResource.loading());
        }
    }

    /**
     * Every callback is empty, so sign-out results, errors included, never reach any stream.
     */
    class SignOutSubscriber implements SingleObserver<SignOut> {

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSuccess(SignOut mSignOut) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }
    }
}
