/*
 * Loads one contact as a chain of asynchronous steps and exposes the state of each step through
 * two LiveData holders. loadContact records the requested guid and favourite flag and then asks
 * for the session. The session callback stores it and starts the detail request. The detail
 * callback may mark the contact as favourite and passes it to an update step. When the update
 * completes, the contact is read again by guid, and that read is the only step that posts success
 * to contactLiveData. The favourite, update and sign-out calls run on their own and only log their
 * outcome.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.contact.ContactDetailUseCase;
import app.contact.ContactFlagUseCase;
import app.contact.ContactSearchUseCase;
import app.contact.DeleteContactUseCase;
import app.contact.SaveContactUseCase;
import app.contact.UpdateContactUseCase;
import app.core.usecase.session.SessionUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.SignOut;

import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContactViewModel extends ViewModel {

    /**
     * The field names do not follow their types. In the load chain, contactSaveUseCase runs first
     * with the session key and guid, contactCacheUseCase runs second with the returned contact,
     * and contactUseCase runs last with contactGuid.
     */
    private ContactDetailUseCase contactUseCase;
    private ContactSearchUseCase contactSaveUseCase;
    private SessionUseCase sessionUseCase;
    private UpdateContactUseCase contactCacheUseCase;
    private ContactFlagUseCase favouriteUseCase;
    private SaveContactUseCase contactDetailUseCase;
    private DeleteContactUseCase favouriteRemoveUseCase;
    private SignOutUseCase signOutUseCase;

    /**
     * contactLiveData receives loading and success only from the final read step, and errors from
     * any of the three contact steps. sessionLiveData receives the states of the session step.
     */
    private MutableLiveData<Resource<Contact>> contactLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Session>> sessionLiveData = new MutableLiveData<>();
    /**
     * loadContact writes these and later callbacks read them when they fire, so a second
     * loadContact before the first chain finishes changes what the earlier callbacks see.
     */
    private boolean favouriteFlag;
    private String contactGuid;

    private Resource<Contact> contactResult = new Resource<>();
    /**
     * Besides producing posted states, sessionResult.data serves as the cached session that
     * fetchContactDetail and signOut check before using its key.
     */
    private Resource<Session> sessionResult = new Resource<>();

    public ContactViewModel(ContactDetailUseCase contactUseCase,
                            ContactSearchUseCase contactSaveUseCase,
                            SessionUseCase sessionUseCase,
                            ContactFlagUseCase favouriteUseCase,
                            UpdateContactUseCase contactCacheUseCase,
                            SaveContactUseCase contactDetailUseCase,
                            DeleteContactUseCase favouriteRemoveUseCase,
                            SignOutUseCase signOutUseCase) {
        this.contactUseCase = contactUseCase;
        this.contactSaveUseCase = contactSaveUseCase;
        this.sessionUseCase = sessionUseCase;
        this.contactCacheUseCase = contactCacheUseCase;
        this.favouriteUseCase = favouriteUseCase;
        this.contactDetailUseCase = contactDetailUseCase;
        this.favouriteRemoveUseCase = favouriteRemoveUseCase;
        this.signOutUseCase = signOutUseCase;
    }

    /**
     * Does nothing until a session has arrived. It is called from CachedSessionSubscriber.onNext
     * right after data is set, so a session emitted as null ends the chain here.
     */
    private void fetchContactDetail() {
        if (sessionResult.data != null)
            contactSaveUseCase.execute(new ContactDetailSubscriber(), contactSaveUseCase.new Params(sessionResult.data.keyID, contactGuid));
    }

    /**
     * Final step of the chain. UpdateContactSubscriber passes contactGuid, so the requested
     * contact is read back, not the emitted contact's own guid.
     */
    private void cacheContact(String id) {
      contactUseCase.execute(new CacheContactSubscriber(), contactUseCase.new Params(id));
    }

    /**
     * The outcome is only logged. Errors are dropped and no LiveData changes.
     */
    public void saveFavourite(String id, boolean isFavourite) {
        favouriteUseCase.execute(new FavouriteSaveCompletable(), favouriteUseCase.new Params(id, isFavourite));
    }

    /**
     * Silently skipped when no session has been loaded through loadContact. The sign-out result is
     * ignored.
     */
    public void signOut() {
        if (sessionResult.data != null)
            signOutUseCase.execute(new ContactSignOutSubscriber(), signOutUseCase.new SignOutParams(sessionResult.data.keyID));
    }

    public MutableLiveData<Resource<Contact>> getContactLiveData() {
        return contactLiveData;
    }

    public MutableLiveData<Resource<Session>> getSessionLiveData() {
        return sessionLiveData;
    }

  /**
   * Entry point of the load chain. The id and flag are stored before the session request starts so
   * that the later callbacks can read them. The session use case receives null params.
   */
  public void loadContact(String id, boolean isFavourite) {
        this.contactGuid = id;
        this.favouriteFlag = isFavourite;
        sessionUseCase.execute(new CachedSessionSubscriber(), null);
    }

    /**
     * Like saveFavourite, completion is only logged and errors are ignored.
     */
    public void removeFavourite(String id) {
        favouriteRemoveUseCase.execute(new FavouriteRemoveSubscriber(), favouriteRemoveUseCase.new Params(id));
    }

    /**
     * Sends the whole Contact to the save use case. FavouriteSaveSubscriber behaves the same as
     * FavouriteSaveCompletable: it logs on completion and drops errors.
     */
    public void updateContact(Contact contact) {
        contactDetailUseCase.execute(new FavouriteSaveSubscriber(), contactDetailUseCase.new Params(contact));
    }

    class FavouriteRemoveSubscriber implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
            Log.i("User", "has been removed from favourite list");

        }

        @Override
        public void onError(Throwable e) {

        }
    }

    class FavouriteSaveSubscriber implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
            Log.e("favourite contact", "save");
        }

        @Override
        public void onError(Throwable e) {

        }
    }

    class FavouriteSaveCompletable implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onComplete() {
            Log.e("favourite contact", "save");
        }

        @Override
        public void onError(Throwable e) {

        }
    }

    /**
     * First link of the load chain. onNext stores the session before posting it and before calling
     * fetchContactDetail, whose guard depends on that order. Each emitted session starts another
     * detail request.
     */
    class CachedSessionSubscriber implements Observer<Session> {
        @Override
        public void onSubscribe(Disposable d) {
            sessionLiveData.setValue(sessionResult.loading());
        }

        @Override
        public void onNext(Session session) {
            sessionResult.data = session;
            sessionLiveData.setValue(sessionResult.success(session));
            fetchContactDetail();
        }

        @Override
        public void onError(Throwable e) {
            // A session error goes only to sessionLiveData. contactLiveData keeps its previous
            // state and no detail request is made.
            sessionLiveData.setValue(sessionResult.error(e));
            Log.i("Read Cached Session", "Error");
        }

        @Override
        public void onComplete() {
        }
    }

    class ContactSignOutSubscriber implements Observer<SignOut> {
        @Override
        public void onSubscribe(Disposable d) {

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

    /**
     * Second link. onSubscribe only logs, so contactLiveData shows no loading state until the
     * final read subscribes.
     */
    class ContactDetailSubscriber implements Observer<Contact> {
        @Override
        public void onSubscribe(Disposable d) {
            Log.i("Contact Detail Fetch", "Loading");
        }

        @Override
        public void onNext(Contact contact) {
            // Mark the requested contact as favourite before it is stored
            if (contact.userGUID.equals(contactGuid) && favouriteFlag) {
                contact.isFavourite = true;
            }
            // Example: with contactGuid "a1" and favouriteFlag true, a contact whose userGUID is
            // "a1" goes on with isFavourite true. With the flag false, it keeps whatever
            // isFavourite value it arrived with.
            contactCacheUseCase.execute(new UpdateContactSubscriber(), contactCacheUseCase.new Params(contact));
            Log.i("Contact Detail Fetch", "Success");
        }

        @Override
        public void onError(Throwable e) {
            contactLiveData.setValue(contactResult.error(e));
            Log.e("Contact Detail Fetch", "Error");
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Last link, and the only observer that posts loading and success to contactLiveData.
     */
    class CacheContactSubscriber implements Observer<Contact> {
        @Override
        public void onSubscribe(Disposable d) {
            contactLiveData.setValue(contactResult.loading());
        }

        @Override
        public void onNext(Contact contact) {
            contactLiveData.setValue(contactResult.success(contact));
            Log.i("Cache Contact", "Success");
        }

        @Override
        public void onError(Throwable e) {
            // A failed cache read is posted as an error to contactLiveData.
            contactLiveData.setValue(contactResult.error(e));
            Log.i("Cache Contact", "Error");
        }

        @Override
        public void onComplete() {
        }
    }

    /**
     * Third link. Only a successful completion continues the chain, and errors are posted to
     * contactLiveData.
     */
    private class UpdateContactSubscriber implements CompletableObserver {
        @Override
        public void onSubscribe(Disposable d) {
            Log.i("Update Contact", "Subscribe");
        }

        @Override
        public void onComplete() {
            Log.i("Update Contact", "Success");
            cacheContact(contactGuid);
        }

        @Override
        public void onError(Throwable e) {
            contactLiveData.setValue(contactResult.error(e));
            Log.i("Error Update Contact", "Error");
        }
    }
}
