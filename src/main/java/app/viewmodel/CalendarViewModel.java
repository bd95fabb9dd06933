/*
 * Loads a user's calendar entries and pending calendar entries for a date range through reactive
 * use cases, and publishes each result as a Resource through LiveData that observers watch for
 * loading, success or error. Both date-range loads need the inherited session data, whose keyID
 * goes into the query params; without it they call fetchSession and issue no request. The pending
 * path runs in two steps: PendingCalendarSubscriber keeps the results and starts a contacts load,
 * then ContactsSubscriber copies contact images onto those entries before publishing them. The
 * inner subscriber classes write the outer view model's fields, so each delivery replaces what an
 * earlier load stored.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.calendar.CalendarQuery;
import app.calendar.CalendarSearch;
import app.contact.RecentContactsUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Calendar;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.Session;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Session state (sessionResource, sessionUseCase, signOutUseCase, fetchSession,
 * getSessionLiveData) comes from SessionViewModel; this class layers calendar and contact loading
 * on top of it.
 */
public class CalendarViewModel extends SessionViewModel {
    private List<Calendar> calendars = new ArrayList<>();
    /**
     * Holds the latest pending results; it stays null until the first pending load delivers,
     * unlike the other lists, which start empty.
     */
    private List<Calendar> pendingCalendars;
    /**
     * Contacts from the most recent contacts load; attachContactImages reads this field, so it
     * must be set before that call, as ContactsSubscriber.onNext does.
     */
    private List<Contact> contacts = new ArrayList<>();
    private CalendarQuery calendarRepository;
    private CalendarSearch contactRepository;
    private RecentContactsUseCase contactsUseCase;

    private MutableLiveData<Resource<List<Calendar>>> calendarsLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<Calendar>>> pendingCalendarsLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<List<Contact>>> contactsLiveData = new MutableLiveData<>();

    /**
     * Resource holders whose loading, success and error methods build the values pushed into the
     * matching LiveData above.
     */
    private Resource<List<Calendar>> calendarsResource = new Resource<>();
    private Resource<List<Calendar>> pendingCalendarsResource = new Resource<>();
    private Resource<List<Contact>> contactsResource = new Resource<>();

    public CalendarViewModel(SessionRefreshUseCase sessionUse,
                             CalendarQuery repository,
                             CalendarSearch contactRepository,
                             SignOutUseCase signOutUseCase,
                             RecentContactsUseCase contactsUseCase) {

        // sessionUseCase and signOutUseCase are superclass fields, set here so the inherited
        // session handling can use them.
        this.sessionUseCase = sessionUse;

        this.contactRepository = contactRepository;
        this.calendarRepository = repository;
        this.signOutUseCase = signOutUseCase;
        this.contactsUseCase = contactsUseCase;
    }

    // Copies each contact's image URL onto the calendar entries of the same user.
    private void attachContactImages(List<Calendar> calendars) {
        // Each calendar entry whose GUID matches is changed in place, so the caller's list objects
        // carry the image. Example: contacts [u1 with imgA] and entries [u1, u2] give the u1 entry
        // imgA and leave u2 unchanged; if two contacts share a GUID, the later one wins.
        for(int i = 0; i < contacts.size(); i++) {
            for(int k = 0; k < calendars.size(); k++) {
                if(contacts.get(i).userGUID.equals(calendars.get(k).userGuid)) {
                    calendars.get(k).profile_image = contacts.get(i).image_url;
                }
            }
        }
    }

    /**
     * Without session data no request is made: fetchSession is called instead, and the caller has
     * to call this again to get calendars.
     */
    public void loadCalendars(String startDate, String endDate) {
        if(sessionResource.data != null) {
            calendarRepository.execute(
                    new CalendarListSubscriber(),
                    calendarRepository.new CalendarQueryParams(sessionResource.data.keyID, startDate, endDate));
        } else {
            fetchSession();
        }
    }

    public void loadPendingCalendars(String startDate, String endDate, String userGuid) {
        if(sessionResource.data != null) {
            // userGuid must be non-null; an empty value puts the session's companyGUID in the
            // search params, otherwise the given GUID goes in that same slot.
            if(userGuid.isEmpty()) {
                contactRepository.execute(
                        new PendingCalendarSubscriber(),
                        contactRepository.new CalendarSearchParams(sessionResource.data.keyID, startDate, endDate, sessionResource.data.companyGUID));
            } else {
                contactRepository.execute(
                        new PendingCalendarSubscriber(),
                        contactRepository.new CalendarSearchParams(sessionResource.data.keyID, startDate, endDate, userGuid));
            }
        } else {
            fetchSession();
        }
    }

    public void loadContacts(List<Calendar> calendarList) {
        // The use case gets null params; the calendar list travels inside the subscriber so the
        // images are attached to exactly these entries when contacts arrive.
        contactsUseCase.execute(new ContactsSubscriber(calendarList), null);
    }

    public MutableLiveData<Resource<List<Calendar>>> getCalendars() {
        return calendarsLiveData;
    }

    public MutableLiveData<Resource<List<Calendar>>> getPendingCalendars() {
        return pendingCalendarsLiveData;
    }

    /**
     * Builds a fresh list on each call, logs its size (2) and sorts it alphabetically, so the
     * result is [APPROVED, PENDING].
     */
    public ArrayList<String> getStatuses() {
        ArrayList<String> statuses = new ArrayList<>();
        statuses.add("PENDING");
        statuses.add("APPROVED");
        Log.i("Status", statuses.size() + "");
        Collections.sort(statuses);
        return statuses;
    }

    class CalendarListSubscriber implements Observer<List<Calendar>> {
        @Override
        public void onError(Throwable e) {
            calendarsLiveData.setValue(calendarsResource.error(e));

        }

        @Override
        public void onNext(List<Calendar> calendars) {
            // Replaces the stored list with the delivered one; that same list is then published as
            // success.
            CalendarViewModel.this.calendars = calendars;

            Log.i("My Calendar List", CalendarViewModel.this.calendars.size()+"");
            calendarsLiveData.setValue(calendarsResource.success(calendars));
        }

        @Override
        public void onSubscribe(io.reactivex.disposables.Disposable d) {
            // Loading is published as soon as the subscription starts, before any data arrives, so
            // observers can show progress.
            calendarsLiveData.setValue(calendarsResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class PendingCalendarSubscriber implements Observer<List<Calendar>> {
        @Override
        public void onError(Throwable e) {
            pendingCalendarsLiveData.setValue(pendingCalendarsResource.error(e));
        }

        @Override
        public void onNext(List<Calendar> calendars) {
            // Pending results are not published here. Success is published only once contacts
            // arrive, and if contacts fail, the error is published here as well as to contactsLiveData.
            CalendarViewModel.this.pendingCalendars = calendars;
            loadContacts(calendars);
        }

        @Override
        public void onSubscribe(Disposable d) {
            pendingCalendarsLiveData.setValue(pendingCalendarsResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    class ContactsSubscriber implements Observer<List<Contact>> {

        private List<Calendar> calendarList;

        ContactsSubscriber(List<Calendar> calendarList) {
            this.calendarList = calendarList;
        }

        @Override
        public void onError(Throwable e) {
            // contactsLiveData receives only the message text, while pendingCalendarsLiveData
            // receives the Throwable itself, so the pending load ends in error rather than staying
            // in loading.
            contactsLiveData.setValue(contactsResource.error(e.getMessage()));
            pendingCalendarsLiveData.setValue(pendingCalendarsResource.error(e));
        }

        @Override
        public void onNext(List<Contact> contacts) {
            CalendarViewModel.this.contacts = contacts;
            // Images are attached before publishing, so observers receive entries that already
            // carry profile_image; contactsLiveData gets no success value here.
            attachContactImages(calendarList);
            pendingCalendarsLiveData.setValue(pendingCalendarsResource.success(calendarList));
        }

        @Override
        public void onSubscribe(Disposable d) {
            contactsLiveData.setValue(contactsResource.loading());
        }

        @Override
        public void onComplete() {
        }
    }

    // The calendar screens call these names: LeaveCalendarFragment the first two,
    // LeaveCalendarFragment2 the third.

    public MutableLiveData<Resource<List<Calendar>>> getCalendarsResult() {
        // Returns the very same LiveData object as getCalendars, so observers of either name see
        // the same updates.
        return getCalendars();
    }

    public MutableLiveData<Resource<Session>> getSessionResult() {
        // Both session names return the inherited session LiveData, so they share one stream.
        return getSessionLiveData();
    }

    public MutableLiveData<Resource<Session>> getSessionState() {
        return getSessionLiveData();
    }
}
