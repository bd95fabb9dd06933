/*
 * Drives a leave history screen. loadLeaveHistories starts a chain that ends in a leave history
 * query covering about a year around today. The history is published through one LiveData, and the
 * contact loaded along the way through another. Two private formatters build the query window from
 * the device clock. The stored session supplies the user GUID for the contact lookup and the key
 * for the history and sign-out calls.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.LeaveHistory;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import app.approval.LeaveHistoryUseCase;
import app.contact.ContactDetailUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;

/**
 * Loads the session, then the contact, then the leave history, each step started from the success
 * of the one before. A failed session load stops the chain and publishes an error on the history.
 */
public class LeaveViewModel extends ViewModel {

    private LeaveHistoryUseCase leaveHistoryUseCase;
    private SessionRefreshUseCase sessionUseCase;
    private ContactDetailUseCase contactUseCase;

    private SignOutUseCase signOutUseCase;

    /**
     * Both LiveData objects carry loading, success or error states, built by the Resource paired
     * with each below.
     */
    private MutableLiveData<Resource<List<LeaveHistory>>> leaveHistoryLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Contact>> contactLiveData = new MutableLiveData<>();

    /**
     * Holds the session once it has loaded. Its data stays null until then, so
     * fetchLeaveHistory throws a NullPointerException if called earlier.
     */
    private Resource<Session> sessionResource = new Resource<>();
    private Resource<List<LeaveHistory>> leaveHistoryResource = new Resource<>();
    private Resource<Contact> contactResource = new Resource<>();

    /**
     * The constructor starts no loading. The chain only begins when loadLeaveHistories is called.
     */
    public LeaveViewModel(SessionRefreshUseCase sessionUseCase, LeaveHistoryUseCase leaveHistoryUseCase,
                          ContactDetailUseCase contactUseCase, SignOutUseCase signOutUseCase) {
        this.leaveHistoryUseCase = leaveHistoryUseCase;
        this.sessionUseCase = sessionUseCase;
        this.contactUseCase = contactUseCase;
        this.signOutUseCase = signOutUseCase;
    }

    // First day of the month six months back
    private String formatStartDate() {
        Calendar calendar = Calendar.getInstance();
        // The six-month step rolls the year back when needed, and it runs before the day is set,
        // so the starting day of the month cannot clip the result.
        calendar.add(Calendar.MONTH, -6);
        // The day becomes the month's minimum, which is 1. The hour, minute and second of the
        // current moment are kept.
        calendar.set(Calendar.DATE, calendar.getActualMinimum(Calendar.DATE));

        // The pattern has no zone field, so the text is local time in the default zone. Locale.US
        // keeps the digits in ASCII.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        return simpleDateFormat.format(calendar.getTime());
    }

    // Last day of the month six months ahead
    private String formatEndDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 6);
        // getActualMaximum is read after the month shift, so it gives the length of the target
        // month: 28 or 29 for February, 31 for December.
        calendar.set(Calendar.DATE, calendar.getActualMaximum(Calendar.DATE));

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        return simpleDateFormat.format(calendar.getTime());
    }

    /**
     * Does nothing if the session has not loaded, since there is no key to sign out with.
     */
    public void clearSession() {
        if (sessionResource.data == null) {
            return;
        }
        signOutUseCase.execute(new SignOutSubscriber(), signOutUseCase.new SignOutParams(sessionResource.data.keyID));
    }

    class SignOutSubscriber implements SingleObserver<SignOut> {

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


    public void fetchLeaveHistory(String startDate, String endDate) {
        // sessionResource.data is read with no null check. The chain reaches this line only after
        // SessionSubscriber has stored the session.
        leaveHistoryUseCase.execute(new LeaveHistorySubscriber(), leaveHistoryUseCase.new Params(sessionResource.data.keyID, startDate, endDate));
    }


    public MutableLiveData<Resource<Contact>> getContact() {
        return contactLiveData;
    }

    public MutableLiveData<Resource<List<LeaveHistory>>> getLeaveHistories() {
        return leaveHistoryLiveData;
    }

    class LeaveHistorySubscriber implements SingleObserver<List<LeaveHistory>> {

        @Override
        public void onSubscribe(Disposable d) {
            leaveHistoryLiveData.setValue(leaveHistoryResource.loading());
        }

        @Override
        public void onSuccess(List<LeaveHistory> leaveHistories) {
            leaveHistoryLiveData.setValue(leaveHistoryResource.success(leaveHistories));
        }

        @Override
        public void onError(Throwable e) {
            leaveHistoryLiveData.setValue(leaveHistoryResource.error(e));
        }
    }

    public void fetchContact(String userGuid) {
        // Only the user GUID is sent, and no session key is involved.
        contactUseCase.execute(new ContactSubscriber(), contactUseCase.new Params(userGuid));
    }

    class ContactSubscriber implements SingleObserver<Contact> {

        @Override
        public void onSubscribe(Disposable d) {
            contactLiveData.setValue(contactResource.loading());
        }

        @Override
        public void onSuccess(Contact contact) {
            contactLiveData.setValue(contactResource.success(contact));
            // History is fetched only after the contact succeeds. A contact failure leaves the
            // history LiveData untouched.
            fetchLeaveHistory(formatStartDate(), formatEndDate());
        }

        @Override
        public void onError(Throwable e) {
            // Only the message is passed on here, while the other error paths in this class pass
            // the whole Throwable.
            contactLiveData.setValue(contactResource.error(e.getMessage()));
        }
    }

    public void loadLeaveHistories() {
        sessionUseCase.execute(new SessionSubscriber(), null);
    }

    class SessionSubscriber implements SingleObserver<Session> {

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onSuccess(Session session) {
            sessionResource.data = session;
            // The session's userGUID identifies whose contact to load.
            fetchContact(sessionResource.data.userGUID);
        }

        @Override
        public void onError(Throwable e) {
            leaveHistoryLiveData.setValue(leaveHistoryResource.error(e));
        }
    }
}
