/*
 * Backs the leave screens with three independent requests: the leave detail for a year, a
 * leave-type query and a leave submission. Each request posts loading, success or error to its own
 * LiveData. All three need the keyID of a loaded session and are dropped until fetchSession has
 * succeeded. A successful session load also starts the leave detail fetch for the current calendar
 * year, with refresh on. Sign-out relies on the same stored session.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavorio.individual.domain.model.LeaveDetail;
import com.quavorio.individual.domain.model.LeaveTypeDetail;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;
import com.quavorio.individual.domain.model.SubmitLeave;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.Objects;

import app.leave.LeaveDetailUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.leave.LeaveTypeDetailUseCase;
import app.leave.SubmitLeaveUseCase;
import app.viewmodel.resource.Resource;

public class LeaveDetailViewModel extends ViewModel {

    private SubmitLeaveUseCase submitLeaveUseCase;
    private LeaveDetailUseCase leaveDetailUseCase;
    private SessionRefreshUseCase sessionUseCase;
    private SignOutUseCase signOutUseCase;
    private LeaveTypeDetailUseCase leaveTypeUseCase;

    /**
     * Each of the three LiveData objects is paired with one of the Resources below, which builds
     * every value posted to it.
     */
    private MutableLiveData<Resource<SubmitLeave>> submitLeaveLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<LeaveTypeDetail>> leaveTypeLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<LeaveDetail>> leaveDetailLiveData = new MutableLiveData<>();

    private Resource<LeaveTypeDetail> leaveTypeResource = new Resource<>();
    private Resource<LeaveDetail> leaveDetailResource = new Resource<>();
    /**
     * Only its data field is used. It holds the session and stays null until
     * LeaveDetailSessionSubscriber succeeds, and that null check gates every request in this
     * class.
     */
    private Resource<Session> sessionResource = new Resource<>();
    private Resource<SubmitLeave> submitLeaveResource = new Resource<>();

    /**
     * The constructor only stores the use cases. It starts no request, so the caller must call
     * fetchSession or loadLeaveDetail before anything else works.
     */
    LeaveDetailViewModel(SessionRefreshUseCase sessionUseCase, SubmitLeaveUseCase submitLeaveUseCase,
                         LeaveDetailUseCase leaveDetailUseCase, SignOutUseCase signOutUseCase, LeaveTypeDetailUseCase leaveTypeUseCase) {
        this.sessionUseCase = sessionUseCase;
        this.submitLeaveUseCase = submitLeaveUseCase;
        this.leaveDetailUseCase = leaveDetailUseCase;
        this.signOutUseCase = signOutUseCase;
        this.leaveTypeUseCase = leaveTypeUseCase;
    }

    public void signOut() {
        if (sessionResource.data != null) {
            // The call is dropped without notice when no session has loaded, since there is no
            // keyID to send.
            signOutUseCase.execute(new LeaveDetailSignOutSubscriber(), signOutUseCase.new SignOutParams(sessionResource.data.keyID));
        }
    }

    class LeaveDetailSignOutSubscriber implements SingleObserver<SignOut> {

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

    public LiveData<Resource<LeaveDetail>> getLeaveDetailLiveData() {
        return leaveDetailLiveData;
    }

    public void fetchLeaveDetail(boolean needRefresh, int year) {
        // Without a session the call is dropped and no state is posted, so observers keep the
        // value they had.
        if (sessionResource.data != null) {

            // The key, the year and the refresh flag go into the use case's Params in that order.
            leaveDetailUseCase.execute(new LeaveDetailSubscriber(), leaveDetailUseCase.new Params(sessionResource.data.keyID, year, needRefresh));
        }
    }

    class LeaveDetailSubscriber implements SingleObserver<LeaveDetail> {

        @Override
        public void onSubscribe(Disposable d) {
            // Loading is posted as soon as the request is subscribed, so the view can show
            // progress before the result arrives.
            leaveDetailLiveData.setValue(leaveDetailResource.loading());
        }

        @Override
        public void onSuccess(LeaveDetail leaveDetail) {
            leaveDetailLiveData.setValue(leaveDetailResource.success(leaveDetail));
        }

        @Override
        public void onError(Throwable e) {
            // The failure is printed to standard error as well as being published.
            e.printStackTrace();
            leaveDetailLiveData.setValue(leaveDetailResource.error(e));
        }
    }

    public MutableLiveData<Resource<LeaveTypeDetail>> getLeaveTypeLiveData() {
        return leaveTypeLiveData;
    }

    public void fetchLeaveType(String selectedYear, String selectedDate, String calendarType, String includeLeaveForType, String daysOrHours) {
        if (sessionResource.data != null) {
            // The five strings follow the session key into Params in the order they were received.
            // None of them is checked here.
            leaveTypeUseCase.execute(new LeaveTypeSubscriber(), Objects.requireNonNull(leaveTypeUseCase).new Params(sessionResource.data.keyID, selectedYear, selectedDate, calendarType, includeLeaveForType, daysOrHours));
        }
    }

    class LeaveTypeSubscriber implements SingleObserver<LeaveTypeDetail> {

        @Override
        public void onSubscribe(Disposable d) {
            // Loading is posted on subscribe, matching the leave detail flow.
            leaveTypeLiveData.setValue(leaveTypeResource.loading());
        }

        @Override
        public void onSuccess(LeaveTypeDetail leaveTypeDetail) {
            leaveTypeLiveData.setValue(leaveTypeResource.success(leaveTypeDetail));
        }

        @Override
        public void onError(Throwable e) {
            leaveTypeLiveData.setValue(leaveTypeResource.error(e));
        }
    }

    public void fetchSession() {
        sessionUseCase.execute(new LeaveDetailSessionSubscriber(), null);
    }

    class LeaveDetailSessionSubscriber implements SingleObserver<Session> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(Session session) {
            // The session must be stored before fetchLeaveDetail runs, because that method reads
            // keyID from it.
            sessionResource.data = session;
            // Refresh is requested, and the year is the current one by the device clock in the
            // default time zone.
            fetchLeaveDetail(true, Calendar.getInstance().get(Calendar.YEAR));
        }

        @Override
        public void onError(Throwable e) {
            // A session failure is shown only on the leave detail LiveData. The leave-type and
            // submit streams receive nothing.
            leaveDetailLiveData.setValue(leaveDetailResource.error(e));
        }
    }

    public LiveData<Resource<SubmitLeave>> getSubmitLeaveLiveData() {
        return submitLeaveLiveData;
    }

    public void submitLeave(String type,
                            String noOfHours,
                            String startDate,
                            String endDate,
                            String reason,
                            String medicalCert,
                            String payInAdvance,
                            String applyOnBehalf,
                            String workDueDate,
                            String relieverId,
                            String sendNotification,
                            String removeUserId) {

        if (sessionResource.data != null) {
            // The twelve form values follow the session key into Params in parameter order, and
            // none is validated here.
            submitLeaveUseCase.execute(new SubmitLeaveSubscriber(), Objects.requireNonNull(submitLeaveUseCase).new Params(sessionResource.data.keyID, type, noOfHours, startDate, endDate, reason, medicalCert, payInAdvance, applyOnBehalf, workDueDate, relieverId, sendNotification, removeUserId));
        }
    }

    class SubmitLeaveSubscriber implements SingleObserver<SubmitLeave> {

        @Override
        public void onSubscribe(Disposable d) {
            submitLeaveLiveData.setValue(submitLeaveResource.loading());
        }

        @Override
        public void onSuccess(SubmitLeave submitLeave) {
            submitLeaveLiveData.setValue(submitLeaveResource.success(submitLeave));
        }

        @Override
        public void onError(Throwable e) {
            submitLeaveLiveData.setValue(submitLeaveResource.error(e));
        }
    }

    // The leave application screen (ELeaveActivity) calls the members below; the leave summary
    // screen calls the ones above.

    public LiveData<Resource<LeaveDetail>> getLeaveDetail() {
        // This returns the same LiveData instance as getLeaveDetailLiveData, so both names observe
        // one stream.
        return getLeaveDetailLiveData();
    }

    public LiveData<Resource<SubmitLeave>> getSubmitResult() {
        return getSubmitLeaveLiveData();
    }

    public LiveData<Resource<LeaveTypeDetail>> getLeaveTypeDetail() {
        return getLeaveTypeLiveData();
    }

    public void loadLeaveDetail() {
        // Loads the session, which in turn starts the leave detail fetch for the current year.
        fetchSession();
    }

    public void clearSession() {
        // Behaves exactly like signOut, including doing nothing when no session has loaded.
        signOut();
    }

    /**
     * The days a leave of the given type takes from start to end, each with its half-day session;
     * the answer arrives on getLeaveTypeDetail.
     */
    public void calculateLeaveDays(String startDate, String startSession, String leaveCode, String endDate,
                                   String endSession) {
        // Delegates straight to fetchLeaveType, so it is dropped without a session. Otherwise it
        // posts loading, then success or error, on the leave-type LiveData.
        fetchLeaveType(startDate, startSession, leaveCode, endDate, endSession);
    }
}
