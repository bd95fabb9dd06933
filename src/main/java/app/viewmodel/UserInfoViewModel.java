/*
 * Loads the signed-in user's profile and related data as soon as it is constructed, starting with
 * a session fetch. When the session arrives it is stored in a field, and three requests start:
 * user info, the staff contact list, and a string lookup keyed by the session and sourceTag. A
 * successful staff list then triggers the staff image request. A successful user info builds a
 * SafeEntry record from the profile and sends it to the safe-entry use case before posting the
 * profile. Only user info has a public stream; staff, image and safe-entry results are only
 * logged.
 */
package app.viewmodel;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.contact.ContactListUseCase;
import app.contact.StaffImagesUseCase;
import app.lookup.StringLookupUseCase;
import app.mobile.client.core.usecase.safeentry.SafeEntryDeleteUseCase;
import app.core.usecase.session.SessionUseCase;
import app.shift.UserProfileUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.SafeEntry;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.StaffImageModel;
import com.quavorio.individual.domain.model.UserInfo;

import io.reactivex.CompletableObserver;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class UserInfoViewModel extends ViewModel {
    private StringLookupUseCase downloadRepository;
    private UserProfileUseCase userInfoRepository;
    private SessionUseCase sessionRepository;
    private StaffImagesUseCase staffImageRepository;
    private ContactListUseCase staffListRepository;
    private SafeEntryDeleteUseCase safeEntryRepository;

    /**
     * Null until SessionKeySubscriber succeeds; every method that builds params from it must run
     * only after that.
     */
    private Session session;
    /**
     * Never reassigned in this class, so the lookup always sends this initial value.
     */
    private String sourceTag = "";
    /**
     * Has no getter here, so the looked-up URL is stored but not exposed by this class.
     */
    private MutableLiveData<String> downloadUrl = new MutableLiveData<>();
    private MutableLiveData<Resource<Void>> downloadStatus = new MutableLiveData<>();
    private MutableLiveData<Resource<UserInfo>> userInfo = new MutableLiveData<>();

    private Resource<Void> downloadStatusValue = new Resource<>();
    private Resource<UserInfo> userInfoValue = new Resource<>();

    public UserInfoViewModel(StringLookupUseCase downloadRepository, SessionUseCase sessionRepository, UserProfileUseCase userInfoRepository, SafeEntryDeleteUseCase safeEntryRepository, StaffImagesUseCase staffImageRepository, ContactListUseCase staffListRepository) {
        this.downloadRepository = downloadRepository;
        this.userInfoRepository = userInfoRepository;
        this.sessionRepository = sessionRepository;
        this.staffImageRepository = staffImageRepository;
        this.safeEntryRepository = safeEntryRepository;
        this.staffListRepository = staffListRepository;

        loadSession();
    }


    /**
     * Reads session.keyID, so it is called only from SessionKeySubscriber after the field is set.
     */
    private void loadStaffList() {
        staffListRepository.execute(new StaffListSubscriber(), staffListRepository.new Params(session.keyID) );
    }

    private void loadStaffImages() {
        // Passes null as the second parameter; this runs only after the staff list has loaded.
        staffImageRepository.execute(new StaffImageListSubscriber(), staffImageRepository.new Params(session.keyID, null));
    }

    class StaffListSubscriber implements SingleObserver<List<Contact>> {
        @Override
        public void onError(Throwable e) {
            Log.i("Error Staff List",String.valueOf(e.getMessage()));
        }

        @Override
        public void onSuccess(List<Contact> staffImageList) {
            // The contact list itself is discarded; success only serves as the trigger for
            // fetching staff images.
            loadStaffImages();
        }

        @Override
        public void onSubscribe(Disposable d) {
        }
    }

    class StaffImageListSubscriber implements SingleObserver<List<StaffImageModel>> {
        @Override
        public void onError(Throwable e) {
            Log.i("StaffImageList onError",String.valueOf(e.getMessage()));
        }

        @Override
        public void onSuccess(List<StaffImageModel> staffImageList) {
        }

        @Override
        public void onSubscribe(Disposable d) {
            Log.i("StaffImageList","Subsscribe");
        }
    }

    private void updateSafeEntry(SafeEntry safeEntry) {
        // Sends the record through SafeEntryDeleteUseCase with SafeEntryDeleteParams; each outcome
        // is only logged and never posted to a stream.
        safeEntryRepository.execute(new SafeEntryUpdateSubscriber(), safeEntryRepository.new SafeEntryDeleteParams(safeEntry));
    }

    private class SafeEntryUpdateSubscriber implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable d) {
            Log.e("TAG", "Update Safe Entry *****  Subscribe");
        }

        @Override
        public void onComplete() {

            Log.e("TAG", "Update Safe Entry *****  Success");

        }

        @Override
        public void onError(Throwable e) {
            Log.e("Error Update Safe Entry", "Error");
        }
    }

    public void loadSession() {
        sessionRepository.execute(new SessionKeySubscriber(), null);
    }

    /**
     * Public, but reads session.keyID, so calling it before a session has loaded throws a
     * NullPointerException.
     */
    public void loadUserInfo() {
        userInfoRepository.execute(new UserInfoSubscriber(), userInfoRepository.new Params(session.keyID));
    }

    public MutableLiveData<Resource<UserInfo>> getUserInfo() {
        return userInfo;
    }

    class SessionKeySubscriber implements SingleObserver<Session> {

        /**
         * A failed session load is reported as a user info error, and no user info, staff or
         * lookup request starts.
         */
        @Override
        public void onError(Throwable e) {
            userInfo.setValue(userInfoValue.error(e));
        }

        @Override
        public void onSuccess(Session session) {
            Log.i("Session Key" , "Received");
            // The field must be set before the requests below, because loadUserInfo and
            // loadStaffList read it.
            UserInfoViewModel.this.session = session;
            loadUserInfo();
            loadStaffList();
            downloadRepository.execute(new DownloadUrlSubscriber(), downloadRepository.new StringLookupParams(session.keyID, sourceTag));
        }

        @Override
        public void onSubscribe(Disposable d) {

        }
    }
    /**
     * Posts loading on subscribe, then either an error carrying the Throwable or success carrying
     * the profile.
     */
    class UserInfoSubscriber implements SingleObserver<UserInfo> {
        @Override
        public void onError(Throwable e) {
            userInfo.setValue(userInfoValue.error(e));
            Log.e("userInfo Error ",String.valueOf(e.getMessage()));
        }

        @Override
        public void onSuccess(UserInfo userInfo) {
            String id;
            // TextUtils.isEmpty treats null and "" alike, so a profile without an NRIC falls back
            // to its FIN; when both are present the NRIC wins.
            if (TextUtils.isEmpty(userInfo.getNric())) {
                id = userInfo.getFin();
            } else {
                id = userInfo.getNric();
            }
            // Takes the company GUID from the stored session and the user's GUID, name, chosen id
            // and personal phone from the profile; the remaining fields are null or false.
            SafeEntry safeEntry = new SafeEntry(null, session.companyGUID, null, userInfo.userGUID, userInfo.fullName, id,userInfo.getPersonalPhone(),null,false,false);
            updateSafeEntry( safeEntry);
            // The safe-entry request starts before the profile is posted, but its result does not
            // change what observers see.
            UserInfoViewModel.this.userInfo.setValue(userInfoValue.success(userInfo));
            Log.i("userInfo Success" , userInfo.fullName);
        }

        @Override
        public void onSubscribe(Disposable d) {
            userInfo.setValue(userInfoValue.loading());
        }
    }
    /**
     * Brackets the lookup with loading and then success or error on downloadStatus; success
     * carries null data because the URL goes to downloadUrl.
     */
    class DownloadUrlSubscriber implements SingleObserver<String> {

        @Override
        public void onError(Throwable e) {
            downloadStatus.setValue(downloadStatusValue.error(e.getMessage()));
        }

        @Override
        public void onSuccess(String url) {
            downloadStatus.setValue(downloadStatusValue.success(null));
            downloadUrl.setValue(url);
            Log.i("Download URL", url);
        }

        @Override
        public void onSubscribe(Disposable d) {
            downloadStatus.setValue(downloadStatusValue.loading());
            Log.i("Download URL Subscribe","");
        }
    }
}
