/*
 * Home-screen data is assembled around a shared Session field, a shared contacts list and a shared
 * notificationData working copy, which the nested observers read and write as results arrive.
 * Callers set the boolean request flags first and then call setFilterValue, because the flags are
 * read only when the session result lands. Contacts run as a chain: contacts, then staff images
 * merged into them, then user info. Notifications run as a separate chain: fetch, merge read
 * statuses, clear both stores, save both copies, then re-query into notificationState. The public
 * fetchSignOut, fetchClockData and requestClockOT dereference session, so they need a session
 * result to have arrived.
 */
package app.viewmodel;

import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.approval.PendingApprovalUseCase;
import app.contact.ContactListUseCase;
import app.contact.RecentContactsUseCase;
import app.contact.StaffImagesUseCase;
import app.core.usecase.session.SessionUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.leave.LeaveExpiryUseCase;
import app.notification.ClearNotificationsUseCase;
import app.notification.DeleteNotificationUseCase;
import app.notification.FirstNotificationQuery;
import app.notification.MarkNotificationReadUseCase;
import app.notification.NotificationQuery;
import app.notification.NotificationsFeedQuery;
import app.notification.ResetNotificationsUseCase;
import app.notification.SaveNotificationUseCase;
import app.notification.UnreadNotificationsQuery;
import app.payroll.PayrollNewUseCase;
import app.payroll.PayrollUseCase;
import app.shift.ClockDataGroupUseCase;
import app.shift.ClockOtUseCase;
import app.shift.UpcomingShiftUseCase;
import app.shift.UserInfoUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.ClockDataGroup;
import com.quavorio.individual.domain.model.ClockOT;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.LeaveExpiry;
import com.quavorio.individual.domain.model.Notification;
import com.quavorio.individual.domain.model.Payroll;
import com.quavorio.individual.domain.model.PayrollNew;
import com.quavorio.individual.domain.model.PendingApproval;
import com.quavorio.individual.domain.model.ReadNotification;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;
import com.quavorio.individual.domain.model.StaffImageModel;
import com.quavorio.individual.domain.model.UpcomingShift;
import com.quavorio.individual.domain.model.UserInfo;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Home screen state holder. A single session lookup, started by setFilterValue, fans out into the
 * contact, payroll, shift, clock, notification, approval and leave requests, and each result is
 * pushed to its own MutableLiveData state as a Resource.
 */
public class HomeViewModel extends ViewModel {

    /**
     * Working copy of the most recent notification lists; NotificationObserver fills it, both
     * read-status observers set per-item status on it, and the clear and save observers write it
     * back to storage.
     */
    private Notification notificationData;

    /**
     * Each Resource here builds the loading, success and error values for one state below, paired
     * by name, except notificationLiveData, which feeds notificationListState, and
     * notificationStateLiveData, which feeds notificationState.
     */
    private Resource<Notification> notificationLiveData;
    private Resource<Notification> notificationStateLiveData;
    private Resource<PayrollNew> payrollNewLiveData;
    private Resource<Payroll> payrollLiveData;
    private Resource<Session> sessionLiveData;
    private Resource<UpcomingShift> upcomingShiftLiveData;
    private Resource<ClockOT> clockOTLiveData;
    private Resource<ClockDataGroup> clockDataLiveData;
    private Resource<UserInfo> userInfoLiveData;
    private Resource<PendingApproval> pendingApprovalLiveData;
    private Resource<List<LeaveExpiry>> leaveExpiryLiveData;

    /**
     * Holds a plain list rather than a Resource, and both StaffImageObserver and
     * ContactListObserver write to it, so observers see whichever result arrives last.
     */
    private MutableLiveData<List<Contact>> contactsState;
    private MutableLiveData<Resource<Payroll>> payslipState;
    private MutableLiveData<Resource<UserInfo>> userInfoState;
    /**
     * Exposed through getClockOTState.
     */
    private MutableLiveData<Resource<ClockOT>> clockOTState2;
    private MutableLiveData<Resource<UpcomingShift>> upcomingShiftState;
    private MutableLiveData<Resource<ClockDataGroup>> clockDataState;
    private MutableLiveData<Resource<Notification>> notificationState;
    private MutableLiveData<Resource<PayrollNew>> payrollNewState;
    private MutableLiveData<Resource<Session>> sessionState;
    /**
     * Receives the fetched notification feed, while notificationState receives the re-read after
     * local saves.
     */
    private MutableLiveData<Resource<Notification>> notificationListState;
    private MutableLiveData<Resource<PendingApproval>> pendingApprovalState;
    private MutableLiveData<Resource<List<LeaveExpiry>>> leaveExpiryState;

    /**
     * Null until SessionObserver.onNext, and every method that reads session.keyID depends on that
     * callback having run.
     */
    private Session session;

    /**
     * These flags are read only in SessionObserver.onNext. They map as follows: filterRequested to
     * payroll-new, payslipRequested to payslip, notifyOnUpdate to upcoming shift,
     * clockDataRequested to clock data plus upcoming shift, staffImagesRequested to pending
     * approval, and clockOTRequested to leave expiry.
     */
    private boolean clockOTRequested;
    private boolean filterRequested;
    private boolean notifyOnUpdate;
    private boolean payslipRequested;
    private boolean clockDataRequested;
    /**
     * Keeps fetchUpcomingShift to one request at a time, since notifyOnUpdate and
     * clockDataRequested can both ask for it in a single session callback; the observer clears it
     * on success and on error.
     */
    private boolean upcomingShiftLoading;
    private boolean staffImagesRequested;
    /**
     * Used both as the notification filter in fetchNotifications and as the pay period in
     * fetchPayrollNew.
     */
    private String filterValue;
    /**
     * Tracks the two-phase clock OT exchange: REQUEST until the first reply, RESULT while the
     * delayed follow-up is awaited.
     */
    private RequestState requestState;
    /**
     * Runs the delayed clock OT follow-up on the Looper of the thread that constructed this view
     * model.
     */
    private Handler handler;
    /**
     * Field names do not match their types in several places here. This one is the SessionUseCase
     * that setFilterValue runs.
     */
    private SessionUseCase contactRepository;
    /**
     * The DeleteNotificationUseCase that saveFilteredNotifications runs with notificationData.
     */
    private DeleteNotificationUseCase saveNotificationUseCase;
    private PayrollUseCase payslipUseCase;
    private NotificationQuery notificationUseCase;
    private UpcomingShiftUseCase upcomingShiftUseCase;
    private ClockDataGroupUseCase clockDataUseCase;
    private ClockOtUseCase clockOTUseCase;
    private UserInfoUseCase userInfoUseCase;
    private NotificationsFeedQuery notificationReadUseCase;
    private ResetNotificationsUseCase notificationDeleteUseCase;
    private ClearNotificationsUseCase notificationFetchUseCase;
    private SignOutUseCase signOutUseCase;
    private MarkNotificationReadUseCase readNotificationUseCase;
    private PayrollNewUseCase payrollNewUseCase;
    private SaveNotificationUseCase notificationSaveUseCase;
    private RecentContactsUseCase contactsUseCase;
    private ContactListUseCase staffImageUseCase;
    private PendingApprovalUseCase pendingApprovalUseCase;
    private StaffImagesUseCase staffImageListUseCase;
    private FirstNotificationQuery notificationListUseCase;
    private UnreadNotificationsQuery notificationCacheUseCase;
    private LeaveExpiryUseCase leaveExpiryUseCase;
    /**
     * A single list instance that is cleared and refilled on each contacts result. Staff image
     * URLs are written into its elements in place, and the same reference is posted to
     * contactsState.
     */
    private List<Contact> contacts;

    /**
     * Parameter order differs from field order. The parameter saveNotificationUsecase, with a
     * lowercase c, is stored into saveNotificationUseCase.
     */
    public HomeViewModel(SessionUseCase contactRepository, UpcomingShiftUseCase upcomingShiftUseCase, ClockDataGroupUseCase clockDataUseCase,
                         ClockOtUseCase clockOTUseCase, PayrollUseCase payslipUseCase, PayrollNewUseCase payrollNewUseCase,
                         UserInfoUseCase userInfoUseCase, NotificationsFeedQuery notificationReadUseCase, NotificationQuery notificationUseCase, ResetNotificationsUseCase notificationDeleteUseCase, SaveNotificationUseCase notificationSaveUseCase, RecentContactsUseCase contactsUseCase, SignOutUseCase signOutUseCase, DeleteNotificationUseCase saveNotificationUsecase, ClearNotificationsUseCase notificationFetchUseCase,
                         FirstNotificationQuery notificationListUseCase, UnreadNotificationsQuery notificationCacheUseCase,
                         MarkNotificationReadUseCase readNotificationUseCase,
                         ContactListUseCase staffImageUseCase, PendingApprovalUseCase pendingApprovalUseCase, StaffImagesUseCase staffImageListUseCase, LeaveExpiryUseCase leaveExpiryUseCase) {
        this.contactRepository = contactRepository;
        this.saveNotificationUseCase = saveNotificationUsecase;
        this.upcomingShiftUseCase = upcomingShiftUseCase;
        this.clockDataUseCase = clockDataUseCase;
        this.clockOTUseCase = clockOTUseCase;
        this.payslipUseCase = payslipUseCase;
        this.payrollNewUseCase = payrollNewUseCase;
        this.userInfoUseCase = userInfoUseCase;
        this.notificationReadUseCase = notificationReadUseCase;
        this.notificationUseCase = notificationUseCase;
        this.notificationDeleteUseCase = notificationDeleteUseCase;
        this.notificationSaveUseCase = notificationSaveUseCase;
        this.signOutUseCase = signOutUseCase;
        this.contactsUseCase = contactsUseCase;
        this.notificationFetchUseCase = notificationFetchUseCase;
        this.notificationListUseCase = notificationListUseCase;
        this.notificationCacheUseCase = notificationCacheUseCase;
        this.readNotificationUseCase = readNotificationUseCase;
        this.staffImageUseCase = staffImageUseCase;
        this.pendingApprovalUseCase = pendingApprovalUseCase;
        this.staffImageListUseCase = staffImageListUseCase;
        this.leaveExpiryUseCase = leaveExpiryUseCase;

        this.notificationLiveData = new Resource<>();
        this.notificationStateLiveData = new Resource<>();
        this.payrollNewLiveData = new Resource<>();
        this.payrollLiveData = new Resource<>();
        this.sessionLiveData = new Resource<>();
        this.upcomingShiftLiveData = new Resource<>();
        this.clockOTLiveData = new Resource<>();
        this.clockDataLiveData = new Resource<>();
        this.userInfoLiveData = new Resource<>();
        this.pendingApprovalLiveData = new Resource<>();
        this.leaveExpiryLiveData = new Resource<>();

        this.contactsState = new MutableLiveData<>();
        this.payslipState = new MutableLiveData<>();
        this.userInfoState = new MutableLiveData<>();
        this.clockOTState2 = new MutableLiveData<>();
        this.upcomingShiftState = new MutableLiveData<>();
        this.clockDataState = new MutableLiveData<>();
        this.notificationState = new MutableLiveData<>();
        this.payrollNewState = new MutableLiveData<>();
        this.sessionState = new MutableLiveData<>();
        this.notificationListState = new MutableLiveData<>();
        this.pendingApprovalState = new MutableLiveData<>();
        this.leaveExpiryState = new MutableLiveData<>();

        // The no-argument Handler constructor binds to the current thread's Looper, so this
        // constructor must run on a thread that has one, such as the main thread.
        this.handler = new Handler();

        // Starts non-null so NotificationReadObserver's null check passes. Its lists are only
        // assigned in NotificationObserver, before any read-status step runs.
        this.notificationData = new Notification();

        contacts = new ArrayList<>();
    }

    /**
     * Loads the stored read records with null params. ReadStatusObserver either applies them to
     * notificationData or falls back to fetchReadStatusList.
     */
    private void fetchReadNotifications() {
        notificationCacheUseCase.execute(new ReadStatusObserver(), null);
    }

    /**
     * Wraps the id in a ReadNotification inside the use case's inner params class;
     * InsertReadObserver only logs the outcome.
     */
    private void saveReadStatus(int notificationId) {
        readNotificationUseCase.execute(new InsertReadObserver(), readNotificationUseCase.new MarkNotificationReadParams(new ReadNotification(notificationId)));
    }

    /**
     * Stores the filtered copy; SaveFilterObserver ends that branch of the chain.
     */
    private void saveFilteredNotifications(Notification notification) {
        saveNotificationUseCase.execute(new SaveFilterObserver(), notification);
    }

    /**
     * Stores the full copy; on completion SaveNotificationObserver triggers saveNotificationsDone.
     */
    private void saveNotifications(Notification notification) {
        notificationSaveUseCase.execute(new SaveNotificationObserver(), notification);
    }

    /**
     * Its completion, in ClearNotificationsObserver, saves the filtered copy, so clearing always
     * comes before re-saving on this branch.
     */
    private void clearNotificationCache() {
        notificationFetchUseCase.execute(new ClearNotificationsObserver(), null);
    }

    /**
     * Its completion, in ClearNotificationDbObserver, saves the full copy and then re-queries.
     */
    private void clearNotificationDb() {
        notificationDeleteUseCase.execute(new ClearNotificationDbObserver(), null);
    }

    /**
     * Reads session.keyID and starts the contacts chain; it is only called from SessionObserver
     * after session has been assigned.
     */
    private void fetchContacts() {
        staffImageUseCase.execute(new ContactsObserver(), staffImageUseCase.new Params(this.session.keyID));
    }

    private void fetchUserInfo(String userGuid) {
        userInfoUseCase.execute(new UserInfoObserver(), userInfoUseCase.new Params(userGuid));
    }

    /**
     * Its result is posted to contactsState as is, without the staff-image merge that the
     * fetchContacts chain performs.
     */
    private void fetchContactList() {
        contactsUseCase.execute(new ContactListObserver(), null);
    }

    private void fetchPendingApproval() {
        // Requires a session; it is reached only through staffImagesRequested in SessionObserver.
        pendingApprovalUseCase.execute(new PendingApprovalObserver(), pendingApprovalUseCase.new Params(session.keyID));

    }

    /**
     * Passes empty strings for the two remaining payroll parameters.
     */
    private void fetchPayslip(String keyID) {
        payslipUseCase.execute(new PayslipObserver(), payslipUseCase.new PayrollParams(keyID, "", ""));
    }

    private void fetchLeaveExpiry() {
        leaveExpiryUseCase.execute(new LeaveExpiryObserver(), leaveExpiryUseCase.new Params(session.keyID));
    }

    /**
     * Sends the current filterValue, so a new setFilterValue call changes the next query.
     */
    private void fetchNotifications(String keyId) {
        notificationUseCase.execute(new NotificationObserver(), notificationUseCase.new NotificationQueryParams(keyId, filterValue));
    }

    private void fetchUpcomingShift(String id) {
        // A second call while a request is still in flight is skipped silently rather than queued.
        if (!upcomingShiftLoading) {
            upcomingShiftLoading = true;
            upcomingShiftUseCase.execute(new UpcomingShiftObserver(), upcomingShiftUseCase.new Params(id));
        }
    }

    /**
     * Fallback used by ReadStatusObserver when no read records are stored locally.
     */
    private void fetchReadStatusList() {
        notificationReadUseCase.execute(new NotificationReadObserver(), null);
    }

    private void fetchStaffImages() {
        // Guarded against a missing session, unlike the other keyID fetches.
        if (session != null)
            staffImageListUseCase.execute(new StaffImageObserver(), staffImageListUseCase.new Params(session.keyID, null));
    }

    /**
     * Called with filterValue as pay_period.
     */
    private void fetchPayrollNew(String keyID, String pay_period) {
        payrollNewUseCase.execute(new PayrollNewObserver(), payrollNewUseCase.new PayrollNewParams(keyID, pay_period));
    }

    public void setClockOTRequested(boolean clockOTRequested) {
        this.clockOTRequested = clockOTRequested;
    }

    public MutableLiveData<Resource<List<LeaveExpiry>>> getLeaveExpiryState() {
        return leaveExpiryState;
    }

    /**
     * Uses the same pattern as the other Resource observers: onSubscribe posts loading, onNext
     * posts success, onError posts error, and onComplete leaves the last value in place.
     */
    private class LeaveExpiryObserver implements Observer<List<LeaveExpiry>> {

        @Override
        public void onSubscribe(Disposable disposable) {
            Log.e("LEAVEEXPIRY", "LOADING");
            leaveExpiryState.setValue(leaveExpiryLiveData.loading());
        }

        @Override
        public void onNext(List<LeaveExpiry> leaveExpiries) {
            Log.e("LEAVEEXPIRY", "SUCCESS");
            leaveExpiryState.setValue(leaveExpiryLiveData.success(leaveExpiries));
        }

        @Override
        public void onError(Throwable e) {
            Log.e("LEAVEEXPIRY", "ERROR" + e.getMessage());
            leaveExpiryState.setValue(leaveExpiryLiveData.error(e));
        }

        @Override
        public void onComplete() {
        }
    }

    public MutableLiveData<Resource<PendingApproval>> getPendingApprovalState() {
        return pendingApprovalState;
    }

    public MutableLiveData<Resource<Notification>> getNotificationState() {
        return notificationState;
    }

    public MutableLiveData<Resource<PayrollNew>> getPayrollNewState() {
        return payrollNewState;
    }

    public MutableLiveData<Resource<Session>> getSessionState() {
        return sessionState;
    }

    /**
     * Public, and also called by SaveNotificationObserver after the full copy is stored. It
     * re-reads through FirstNotificationQuery into notificationState, which is separate from
     * notificationListState.
     */
    public void saveNotificationsDone() {
        notificationListUseCase.execute(new NotificationStateObserver(), null);
    }

    public MutableLiveData<Resource<UpcomingShift>> getUpcomingShiftState() {
        return upcomingShiftState;
    }

    /**
     * Entry point for the whole fan-out; every call re-runs the session lookup and reissues all
     * flagged requests.
     */
    public void setFilterValue(String value) {
        this.filterValue = value;
        contactRepository.execute(new SessionObserver(), null);
    }

    public MutableLiveData<Resource<UserInfo>> getUserInfoState() {
        return userInfoState;
    }

    public void setNotifyOnUpdate(boolean notifyOnUpdate) {
        this.notifyOnUpdate = notifyOnUpdate;
    }

    public void setFilterRequested(boolean filterRequested) {
        this.filterRequested = filterRequested;
    }

    public void setUnusedFlag(boolean unusedFlag) {

    }

    public void setClockDataRequested(boolean clockDataRequested) {
        this.clockDataRequested = clockDataRequested;
    }

    public void setPayslipRequested(boolean payslipRequested) {
        this.payslipRequested = payslipRequested;
    }

    public void setStaffImagesRequested(boolean flag) {
        this.staffImagesRequested = flag;
    }

    /**
     * Drives ClockOTObserver.onNext: REQUEST means the reply carries a reportId to poll, and
     * RESULT means the reply is the final data.
     */
    enum RequestState {
        REQUEST, RESULT
    }

    /**
     * Needs session to be set before the call.
     */
    public void fetchSignOut() {
        signOutUseCase.execute(new SignOutObserver(), signOutUseCase.new SignOutParams(session.keyID));
    }

    public void fetchClockData() {
        clockDataUseCase.execute(new ClockDataObserver(), clockDataUseCase.new Params(session.keyID));
    }

    public void requestClockOT() {
        // Must be set before execute, so the first reply is treated as the report request rather
        // than the result.
        requestState = RequestState.REQUEST;
        clockOTUseCase.execute(new ClockOTObserver(), clockOTUseCase.new Params(session.keyID));
    }

    public MutableLiveData<Resource<ClockDataGroup>> getClockDataState() {
        return clockDataState;
    }

    public MutableLiveData<Resource<ClockOT>> getClockOTState() {
        return clockOTState2;
    }

    public MutableLiveData<List<Contact>> getContactsState() {
        return contactsState;
    }

    public MutableLiveData<Resource<Payroll>> getPayslipState() {
        return payslipState;
    }

    /**
     * Applies locally stored read records to notificationData, then rebuilds both stores from it.
     */
    class ReadStatusObserver implements Observer<List<ReadNotification>> {

        @Override
        public void onSubscribe(Disposable disposable) {
            Log.i("GET READ ", "onSubscribe");
        }

        @Override
        public void onNext(List<ReadNotification> readNotifications) {
            Log.i("GET READ  ", "onSuccess" + readNotifications.size());

            // When no records are stored, the read statuses are taken from the feed query instead
            // (NotificationReadObserver).
            if (readNotifications.size() > 0) {
                // mark locally stored read notifications as read
                for (int i = 0; i < notificationData.notiList.size(); i++) {
                    for (int j = 0; j < readNotifications.size(); j++) {
                        if (notificationData.notiList.get(i).id == readNotifications.get(j).notification_id) {
                            notificationData.notiList.get(i).status = 1;
                        }
                    }
                }

                // The two clears run independently, and each re-saves its own copy on completion,
                // so nothing orders the full save against the filtered save.
                clearNotificationDb();
                clearNotificationCache();
            } else {
                fetchReadStatusList();
            }
        }

        @Override
        public void onError(Throwable e) {
            Log.i("GET READ  ", "onError" + e.getMessage());
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Two phases. The first reply gives a reportId and schedules a second call 10 s later, and the
     * second reply is published. onSubscribe posts loading for each call, so loading is posted
     * again when the follow-up starts.
     */
    class ClockOTObserver implements Observer<ClockOT> {

        @Override
        public void onSubscribe(Disposable disposable) {
            Log.i("ClockOT", "onSubscribe:");
            clockOTState2.setValue(clockOTLiveData.loading());
        }

        @Override
        public void onNext(ClockOT clockOT) {
            if (requestState == RequestState.REQUEST) {
                Log.i("ClockOT", "request time");
                Log.i("ClockOT", clockOT.reportId);
                // Switched before scheduling, so the follow-up's reply lands in the RESULT branch.
                requestState = RequestState.RESULT;
                // fetch the report result after a 10 second delay
                handler.postDelayed(() -> requestClockOTResult(clockOT), 10000);
            } else if (requestState == RequestState.RESULT) {
                Log.i("ClockOT", "Result Get");
                Log.i("Clock data", String.valueOf(clockOT.ot.size()));
                // Published only in RESULT; the REQUEST reply never reaches clockOTState2.
                clockOTState2.setValue(clockOTLiveData.success(clockOT));

            }
        }

        @Override
        public void onError(Throwable e) {
            Log.e("ClockOT", "onError: ");
            clockOTState2.setValue(clockOTLiveData.error(e));
        }

        private void requestClockOTResult(ClockOT clockOT) {
            // Uses the two-argument Params with the reportId. It creates a new observer, but that
            // observer reads the shared requestState, which is now RESULT.
            clockOTUseCase.execute(new ClockOTObserver(), clockOTUseCase.new Params(session.keyID, clockOT.reportId));
        }

        @Override
        public void onComplete() {
        }
    }

    class ContactsObserver implements Observer<List<Contact>> {

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        /**
         * The parameter shadows the field, hence HomeViewModel.this. clear and addAll mutate the
         * same list already posted to contactsState.
         */
        @Override
        public void onNext(List<Contact> contacts) {
            HomeViewModel.this.contacts.clear();
            HomeViewModel.this.contacts.addAll(contacts);
            // Images are merged only after contacts are stored; if this call fails, contactsState
            // is not updated from this path.
            fetchStaffImages();
        }

        @Override
        public void onError(Throwable e) {
            Log.i("Error", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
        }
    }

    class PayrollNewObserver implements Observer<PayrollNew> {

        @Override
        public void onSubscribe(Disposable disposable) {
            payrollNewState.setValue(payrollNewLiveData.loading());
            Log.i("Payslip", "Subscribe");
        }

        @Override
        public void onNext(PayrollNew payrollNew) {
            Log.i("Payslip", "Success");
            payrollNewState.setValue(payrollNewLiveData.success(payrollNew));
        }

        @Override
        public void onError(Throwable e) {
            payrollNewState.setValue(payrollNewLiveData.error(e));
            Log.e("Payslip", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
        }
    }

    private class PayslipObserver implements Observer<Payroll> {

        @Override
        public void onSubscribe(Disposable disposable) {
            payslipState.setValue(payrollLiveData.loading());
            Log.i("PayslipDetail", "Subscribe");
        }

        @Override
        public void onNext(Payroll payroll) {
            Log.e("PayslipDetail", "Success");
            payslipState.setValue(payrollLiveData.success(payroll));
        }

        @Override
        public void onError(Throwable e) {
            payslipState.setValue(payrollLiveData.error(e));
            Log.e("PayslipDetail", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
        }
    }

    class StaffImageObserver implements Observer<List<StaffImageModel>> {

        @Override
        public void onSubscribe(Disposable d) {
            Log.i("StaffImageList", "Subsscribe");
        }

        /**
         * Copies Image into image_url wherever contact userGUID equals image userGuid. For
         * example, contacts [A, B] and images [B] fill only B's image_url.
         */
        @Override
        public void onNext(List<StaffImageModel> staffImageModelList) {
            for (int i = 0; i < contacts.size(); i++) {
                for (int j = 0; j < staffImageModelList.size(); j++) {
                    if (contacts.get(i).userGUID.equals(staffImageModelList.get(j).userGuid))
                        contacts.get(i).image_url = staffImageModelList.get(j).Image;
                }
            }
            // Posts the shared list reference itself, not a copy.
            contactsState.setValue(contacts);
            // User info is requested only after the images result arrives, so a staff-image error
            // leaves userInfoState untouched.
            fetchUserInfo(session.keyID);
        }

        @Override
        public void onError(Throwable e) {
            Log.i("StaffImageList", String.valueOf(e.getMessage()));
        }

        @Override
        public void onComplete() {
        }
    }

    private class UserInfoObserver implements Observer<UserInfo> {

        @Override
        public void onSubscribe(Disposable disposable) {
            userInfoState.setValue(userInfoLiveData.loading());
        }

        @Override
        public void onNext(UserInfo userInfo) {
            userInfoState.setValue(userInfoLiveData.success(userInfo));
        }

        @Override
        public void onError(Throwable e) {
            userInfoState.setValue(userInfoLiveData.error(e));
        }

        @Override
        public void onComplete() {
        }
    }

    class UpcomingShiftObserver implements Observer<UpcomingShift> {

        @Override
        public void onSubscribe(Disposable disposable) {
            Log.i("Upcoming Shift", "Subscribe");
            upcomingShiftState.setValue(upcomingShiftLiveData.loading());
        }

        @Override
        public void onNext(UpcomingShift upcomingShift) {
            // Cleared before posting, so a shift fetch triggered by the next session result is not
            // skipped.
            upcomingShiftLoading = false;
            upcomingShiftState.setValue(upcomingShiftLiveData.success(upcomingShift));
        }

        @Override
        public void onError(Throwable e) {
            upcomingShiftLoading = false;
            upcomingShiftState.setValue(upcomingShiftLiveData.error(e));
        }

        @Override
        public void onComplete() {
        }
    }

    class ContactListObserver implements Observer<List<Contact>> {

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onNext(List<Contact> list) {
            // Posts the list without image URLs and can overwrite the merged list from
            // StaffImageObserver, depending on arrival order.
            contactsState.setValue(list);
        }


        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
        }
    }

    class ClockDataObserver implements Observer<ClockDataGroup> {

        @Override
        public void onSubscribe(Disposable disposable) {
            Log.i("Clock Data", "Loading");
            clockDataState.setValue(clockDataLiveData.loading());
        }

        /**
         * Logs the sizes of both lists before publishing the result.
         */
        @Override
        public void onNext(ClockDataGroup result) {
            Log.i("Clock Data", "Success");

            Log.i("Clock Data", String.valueOf(result.clockingGroupItemArrayList.size()));
            Log.i("Clock Data", String.valueOf(result.clockInOutLogItemArrayList.size()));
            clockDataState.setValue(clockDataLiveData.success(result));
        }

        @Override
        public void onError(Throwable e) {
            Log.i("Clock Data", "Failed :" + e.getMessage());
            clockDataState.setValue(clockDataLiveData.error(e));
        }

        @Override
        public void onComplete() {
        }
    }

    class SignOutObserver implements Observer<SignOut> {

        @Override
        public void onSubscribe(Disposable disposable) {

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

    class SessionObserver implements Observer<Session> {

        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onNext(Session result) {
            // Assigned first, because fetchContacts, fetchPendingApproval, fetchLeaveExpiry and
            // fetchClockData all read this field.
            session = result;
            sessionState.setValue(sessionLiveData.success(result));
            fetchContacts();
            fetchContactList();
            // payrollNew receives filterValue as its pay period.
            if (filterRequested)
                fetchPayrollNew(result.keyID, filterValue);
            if (payslipRequested)
                fetchPayslip(result.keyID);
            // If notifyOnUpdate and clockDataRequested are both true, fetchUpcomingShift is called
            // twice; the upcomingShiftLoading guard drops the second call while the first is
            // pending.
            if (notifyOnUpdate)
                fetchUpcomingShift(result.keyID);
            if (clockDataRequested) {
                fetchClockData();
                fetchUpcomingShift(result.keyID);
            }
            // Notifications are always fetched, regardless of flags.
            fetchNotifications(result.keyID);
            if (staffImagesRequested) {
                fetchPendingApproval();
            }
            if (clockOTRequested) {
                fetchLeaveExpiry();
            }
        }


        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {
        }
    }

    class NotificationObserver implements Observer<Notification> {

        @Override
        public void onSubscribe(Disposable disposable) {
            notificationListState.setValue(notificationLiveData.loading());
        }

        /**
         * Success is posted both before and after the copy; the lists are replaced with fresh
         * ArrayLists each time.
         */
        @Override
        public void onNext(Notification notification) {
            notificationListState.setValue(notificationLiveData.success(notification));
            notificationData.notiList = new ArrayList<>();
            notificationData.notiFilterList = new ArrayList<>();
            // addAll copies element references, so later status edits on notificationData items
            // also change the items in the posted notification.
            notificationData.notiList.addAll(notification.notiList);
            notificationData.notiFilterList.addAll(notification.notiFilterList);

            notificationListState.setValue(notificationLiveData.success(notification));
            // Starts the read-status sync only after notificationData holds the new lists.
            fetchReadNotifications();
        }

        @Override
        public void onError(Throwable e) {
            notificationListState.setValue(notificationLiveData.error(e));
        }

        @Override
        public void onComplete() {
        }
    }

    private class NotificationStateObserver implements Observer<Notification> {

        @Override
        public void onSubscribe(Disposable disposable) {
            notificationState.setValue(notificationStateLiveData.loading());
        }

        @Override
        public void onNext(Notification notification) {
            notificationState.setValue(notificationStateLiveData.success(notification));
        }


        @Override
        public void onError(Throwable e) {
            notificationState.setValue(notificationStateLiveData.error(e));
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Takes read statuses from the feed query, which ReadStatusObserver uses when no local records
     * exist.
     */
    private class NotificationReadObserver implements Observer<Notification> {

        @Override
        public void onSubscribe(Disposable disposable) {
            Log.i("Read Notification", "Subscribe");
        }

        @Override
        public void onNext(Notification notification) {
            Log.i("Read Notification", "Success");
            // An empty feed means there is nothing to merge, so both copies are saved directly
            // without clearing first.
            if (notification.notiList.size() == 0) {
                saveNotifications(notificationData);
                saveFilteredNotifications(notificationData);
            } else {
                if (notificationData != null) {
                    // copy the stored read status and record read notifications
                    for (int i = 0; i < notificationData.notiList.size(); i++) {
                        for (int j = 0; j < notification.notiList.size(); j++) {
                            if (notificationData.notiList.get(i).id == notification.notiList.get(j).id) {
                                notificationData.notiList.get(i).status = notification.notiList.get(j).status;
                                if (notification.notiList.get(j).status == 1) {
                                    saveReadStatus(notification.notiList.get(j).id);
                                }
                            }
                        }
                    }

                    // Clears before saving, through the clear observers, so merged statuses
                    // replace the previous rows.
                    clearNotificationDb();
                    clearNotificationCache();
                }
            }
        }


        @Override
        public void onError(Throwable e) {
            Log.i("Read Notification", "Error");
        }

        @Override
        public void onComplete() {
        }
    }

    private class ClearNotificationsObserver implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable disposable) {
            System.out.println("Delete DB onSubscribe");
        }

        /**
         * Saves the filtered copy only after the clear succeeds; on error the chain stops here.
         */
        @Override
        public void onComplete() {
            saveFilteredNotifications(notificationData);
        }

        @Override
        public void onError(Throwable e) {
            System.out.println("Delete DB Error" + e.getMessage());
        }
    }

    private class ClearNotificationDbObserver implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable disposable) {
            System.out.println("Delete DB onSubscribe");
        }

        /**
         * Saves the full copy after clearing; its completion then calls saveNotificationsDone.
         */
        @Override
        public void onComplete() {
            saveNotifications(notificationData);
        }

        @Override
        public void onError(Throwable e) {
            System.out.println("Delete DB Error" + e.getMessage());
        }
    }

    private class SaveNotificationObserver implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable disposable) {

        }

        @Override
        public void onComplete() {
            // Re-reads after the full copy is stored, so notificationState reflects the saved
            // data.
            saveNotificationsDone();
        }

        @Override
        public void onError(Throwable e) {
            System.out.println("Save DB Error" + e.getMessage());
        }

    }

    private class SaveFilterObserver implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable disposable) {
            System.out.println("Save FILTER onSubscribe");
        }

        /**
         * End of the filtered branch; there is no further step.
         */
        @Override
        public void onComplete() {
            System.out.println("Save FILTER DB Complete");
        }

        @Override
        public void onError(Throwable e) {
            System.out.println("Save DB Error" + e.getMessage());
        }
    }

    private class InsertReadObserver implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable disposable) {
            Log.i("Insert ", "onSubscribe");
        }

        @Override
        public void onComplete() {
            Log.i("Insert ", "onComplete");
        }

        @Override
        public void onError(Throwable e) {
            Log.i("Insert ", "" + e.getMessage());
        }
    }

    /**
     * Feeds pendingApprovalState, requested only when staffImagesRequested is set.
     */
    class PendingApprovalObserver implements Observer<PendingApproval> {

        @Override
        public void onSubscribe(Disposable disposable) {
            pendingApprovalState.setValue(pendingApprovalLiveData.loading());
        }

        @Override
        public void onNext(PendingApproval pendingApproval) {
            pendingApprovalState.setValue(pendingApprovalLiveData.success(pendingApproval));
        }

        @Override
        public void onError(Throwable e) {
            pendingApprovalState.setValue(pendingApprovalLiveData.error(e));
        }

        @Override
        public void onComplete() {
        }
    }
}
