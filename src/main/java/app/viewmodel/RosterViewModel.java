/*
 * Loads a roster for a date range and an employee filter and adds contact images to it.
 * startRosterLoad stores the range and filter, then chains three use cases: the session is fetched
 * and stored, the contacts are fetched and stored, and only then is the roster requested with the
 * session keyID. The roster subscriber attaches contact image URLs to the shifts and posts the
 * roster to rosterLiveData. The static shiftList keeps the last roster's shifts for the department
 * and name lists.
 */
package app.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.contact.RecentContactsUseCase;
import app.mobile.client.core.usecase.roster.RosterUseCase;
import app.core.usecase.session.SessionUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.Roster;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.Shift;
import com.quavorio.individual.domain.model.SignOut;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class RosterViewModel extends ViewModel {

    private RosterUseCase rosterRepository;
    private SessionUseCase sessionRepository;
    private RecentContactsUseCase contactRepository;
    private SignOutUseCase signOutRepository;
    /**
     * Static, so every RosterViewModel instance shares it and it outlives them. Each successful
     * roster load replaces it with the new roster's list, which getDepartmentNames and
     * getFullNames read.
     */
    public static List<Shift> shiftList = new ArrayList<>();
    /**
     * Inputs held from startRosterLoad until the roster request, which is made once contacts
     * arrive; all three stay empty until startRosterLoad runs.
     */
    private String startDate = "", endDate = "", employeeFilter = "";

    private Resource<Roster> rosterResource = new Resource<>();
    private Resource<Session> sessionResource = new Resource<>();
    private MutableLiveData<Resource<Roster>> rosterLiveData = new MutableLiveData<>();
    /**
     * Contacts from the last successful contact load, matched to shifts by userGUID for image
     * URLs; empty until that load succeeds.
     */
    private List<Contact> contactList = new ArrayList<>();

    public RosterViewModel(RosterUseCase rosterRepository,
                           SessionUseCase sessionRepository,
                           RecentContactsUseCase contactRepository,
                           SignOutUseCase signOutRepository) {

        this.rosterRepository = rosterRepository;
        this.sessionRepository = sessionRepository;
        this.contactRepository = contactRepository;
        this.signOutRepository = signOutRepository;
    }

    /**
     * Copies each contact's image_url onto every shift with the same userGUID, changing the shifts
     * in place. Shifts with no match keep their img_url, and if two contacts share a GUID, the
     * later one in contactList wins. The cost is contacts × shifts comparisons: 50 contacts and
     * 200 shifts make 10,000.
     */
    private void attachImageUrls(List<Shift> rosterList) {
        for (int i = 0; i < contactList.size(); i++) {
            for (int j = 0; j < rosterList.size(); j++) {
                if (contactList.get(i).userGUID.equals(rosterList.get(j).userGUID)) {
                    rosterList.get(j).img_url = contactList.get(i).image_url;
                }
            }
        }
    }

    private void loadRoster(String guid, String employeeId, String startDate, String endDate) {
        rosterRepository.execute(new RosterViewModel.RosterSubscriber(),
                rosterRepository.new RosterParams(guid, employeeId, startDate, endDate));
    }
    /**
     * Needs a stored session for its keyID, so call it only after the session load succeeds.
     * SignOutSubscriber ignores the result.
     */
    public void signOut() {
        signOutRepository.execute(new SignOutSubscriber(),
                signOutRepository.new SignOutParams(sessionResource.data.keyID));
    }

    public ArrayList<String> getDepartmentNames() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < shiftList.size(); i++) {
            // Skips null and empty departments and keeps only the first occurrence. For example,
            // Ops, N/A, Admin, Ops collects Ops, N/A, Admin and returns N/A, Admin, Ops.
            if (shiftList.get(i).department != null && !shiftList.get(i).department.isEmpty()) {
                if (!list.contains(shiftList.get(i).department)) {
                    list.add(shiftList.get(i).department);
                }
            }
        }

        // "N/A" always comes first, the rest sorted
        list.remove("N/A");
        Collections.sort(list);
        // Inserted even when no shift had it, so the result always contains at least N/A. Sorting
        // uses String order, so uppercase initials come before lowercase ones.
        list.add(0, "N/A");
        return list;
    }

    public ArrayList<String> getFullNames() {
        ArrayList<String> list = new ArrayList<>();

        for (int i = 0; i < shiftList.size(); i++) {
            // Empty names are skipped and duplicates collapse. The sorted result has no
            // placeholder, so Y, X, Y returns X, Y, and an empty shiftList returns an empty list.
            if (!shiftList.get(i).fullName.isEmpty()) {
                if (!list.contains(shiftList.get(i).fullName)) {
                    list.add(shiftList.get(i).fullName);
                }
            }
        }

        Collections.sort(list);
        return list;
    }

    /**
     * Public, but the roster only follows if a session is already stored; otherwise the contacts
     * are cached and nothing else happens.
     */
    public void loadContacts() {
        contactRepository.execute(new ContactListSubscriber(), null);
    }

    /**
     * Maps salutation to employeeFilter, small to startDate and start to endDate, then starts the
     * session fetch that leads to the roster request.
     */
    public void startRosterLoad(String salutation, String small, String start) {
        this.startDate = small;
        this.endDate = start;
        this.employeeFilter = salutation;
        sessionRepository.execute(new SessionSubscriber(), null);
    }

    public MutableLiveData<Resource<Roster>> getRosterLiveData() {
        return rosterLiveData;
    }

    class RosterSubscriber implements SingleObserver<Roster> {

        @Override
        public void onError(Throwable e) {
            rosterLiveData.setValue(rosterResource.error(e));
        }

        @Override
        public void onSuccess(Roster roster) {
            // Keeps a reference, not a copy, so attachImageUrls changes the same Shift objects the
            // posted Roster holds. contactList is already loaded here, because the roster request
            // is only made from ContactListSubscriber.
            List<Shift> mshiftList = roster.shiftList;
            shiftList = mshiftList;
            attachImageUrls(mshiftList);

            rosterLiveData.setValue(rosterResource.success(roster));
        }

        @Override
        public void onSubscribe(Disposable d) {
            rosterLiveData.setValue(rosterResource.loading());
        }
    }

    class SessionSubscriber implements SingleObserver<Session> {

        @Override
        public void onError(Throwable e) {
            // A session failure ends the chain and is reported on the roster stream.
            rosterLiveData.setValue(rosterResource.error(e));
        }

        @Override
        public void onSuccess(Session session) {
            sessionResource.data = session;
            loadContacts();
        }

        /**
         * No loading state is posted here or for contacts, so the view only sees loading once the
         * roster request subscribes.
         */
        @Override
        public void onSubscribe(Disposable d) {

        }
    }

    class ContactListSubscriber implements SingleObserver<List<Contact>> {

        @Override
        public void onError(Throwable e) {
            // If contacts fail, the roster is never requested, and the error appears on the roster
            // stream.
            rosterLiveData.setValue(rosterResource.error(e));
        }

        @Override
        public void onSuccess(List<Contact> contactList) {
            // Qualified with RosterViewModel.this because the parameter shadows the field.
            RosterViewModel.this.contactList = contactList;
            // Covers direct loadContacts calls made before any session was stored; in that case
            // the roster is not requested.
            if (sessionResource.data != null) {
                loadRoster(sessionResource.data.keyID, employeeFilter, startDate, endDate);
            }
        }

        @Override
        public void onSubscribe(Disposable d) {

        }
    }

    /**
     * All callbacks are empty, so sign-out outcomes are not reported to the view.
     */
    class SignOutSubscriber implements SingleObserver<SignOut> {

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onSuccess(SignOut signOut) {

        }

        @Override
        public void onSubscribe(Disposable d) {

        }
    }
}
