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

/**
 * Loading a contact chains steps: session, then fetch by key and GUID, then update the cache, then
 * re-read the cache into contactLiveData. Only the final read posts success.
 */
public class ContactViewModel extends ViewModel {

    private ContactDetailUseCase contactUseCase;
    /**
     * The field names do not match the types: contactSaveUseCase is the search use case,
     * contactDetailUseCase saves, and favouriteRemoveUseCase deletes.
     */
    private ContactSearchUseCase contactSaveUseCase;
    private SessionUseCase sessionUseCase;
    private UpdateContactUseCase contactCacheUseCase;
    private ContactFlagUseCase favouriteUseCase;
    private SaveContactUseCase contactDetailUseCase;
    private DeleteContactUseCase favouriteRemoveUseCase;
    private SignOutUseCase signOutUseCase;

    private MutableLiveData<Resource<Contact>> contactLiveData = new MutableLiveData<>();
    private MutableLiveData<Resource<Session>> sessionLiveData = new MutableLiveData<>();
    private boolean favouriteFlag;
    private String contactGuid;

    private Resource<Contact> contactResult = new Resource<>();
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

    private void fetchContactDetail() {
        // Without a cached session nothing is fetched and no state is posted to contactLiveData.
        if (sessionResult.data != null)
            contactSaveUseCase.execute(new ContactDetailSubscriber(), contactSaveUseCase.new Params(sessionResult.data.keyID, contactGuid));
    }

    private void cacheContact(String id) {
      // Reads the contact back by id; its subscriber is what posts loading and success to
      // contactLiveData.
      contactUseCase.execute(new CacheContactSubscriber(), contactUseCase.new Params(id));
    }

    public void saveFavourite(String id, boolean isFavourite) {
        favouriteUseCase.execute(new FavouriteSaveCompletable(), favouriteUseCase.new Params(id, isFavourite));
    }

    public void signOut() {
        // Does nothing when no session has been loaded.
        if (sessionResult.data != null)
            signOutUseCase.execute(new ContactSignOutSubscriber(), signOutUseCase.new Params(sessionResult.data.keyID));
    }

    public MutableLiveData<Resource<Contact>> getContactLiveData() {
        return contactLiveData;
    }

    public MutableLiveData<Resource<Session>> getSessionLiveData() {
        return sessionLiveData;
    }

  public void loadContact(String id, boolean isFavourite) {
        // The GUID and flag must be stored before the session request, because later callbacks
        // read them.
        this.contactGuid = id;
        this.favouriteFlag = isFavourite;
        sessionUseCase.execute(new CachedSessionSubscriber(), null);
    }

    public void removeFavourite(String id) {
        favouriteRemoveUseCase.execute(new FavouriteRemoveSubscriber(), favouriteRemoveUseCase.new Params(id));
    }

    public void updateContact(Contact contact) {
        contactDetailUseCase.execute(new FavouriteSaveSubscriber(), contactDetailUseCase.new Params(contact));
    }

    /**
     * Outcomes of remove and save are only logged; errors are dropped silently.
     */
    class FavouriteRemoveSubscriber implements CompletableObserver {
        @Override
        public void c(Disposable d) {

        }

        @Override
        public void b() {
            Log.i("User", "has been removed from favourite list");

        }

        @Override
        public void a(Throwable e) {

        }
    }

    class FavouriteSaveSubscriber implements CompletableObserver {
        @Override
        public void c(Disposable d) {

        }

        @Override
        public void b() {
            Log.e("favourite contact", "save");
        }

        @Override
        public void a(Throwable e) {

        }
    }

    class FavouriteSaveCompletable implements CompletableObserver {
        @Override
        public void c(Disposable d) {

        }

        @Override
        public void b() {
            Log.e("favourite contact", "save");
        }

        @Override
        public void a(Throwable e) {

        }
    }

    class CachedSessionSubscriber implements Observer<Session> {
        @Override
        public void c(Disposable d) {
            sessionLiveData.h(sessionResult.loading());
        }

        @Override
        public void d(Session session) {
            sessionResult.data = session;
            sessionLiveData.h(sessionResult.success(session));
            // sessionResult.data must be set before the fetch, since fetchContactDetail checks it.
            fetchContactDetail();
        }

        @Override
        public void a(Throwable e) {
            sessionLiveData.h(sessionResult.error(e));
            Log.i("Read Cached Session", "Error");
        }
    }

    class ContactSignOutSubscriber implements Observer<SignOut> {
        @Override
        public void c(Disposable d) {

        }

        @Override
        public void d(SignOut signOut) {

        }

        @Override
        public void a(Throwable e) {

        }
    }

    class ContactDetailSubscriber implements Observer<Contact> {
        @Override
        public void c(Disposable d) {
            Log.i("Contact Detail Fetch", "Loading");
        }

        @Override
        public void d(Contact contact) {
            // Mark the requested contact as favourite before it is stored
            if (contact.userGUID.equals(contactGuid) && favouriteFlag) {
                contact.isFavourite = true;
            }
            // contactLiveData gets no success here; it is posted only after the update completes
            // and the cache is re-read.
            contactCacheUseCase.execute(new UpdateContactSubscriber(), contactCacheUseCase.new Params(contact));
            Log.i("Contact Detail Fetch", "Success");
        }

        @Override
        public void a(Throwable e) {
            contactLiveData.h(contactResult.error(e));
            Log.e("Contact Detail Fetch", "Error");
        }
    }

    class CacheContactSubscriber implements Observer<Contact> {
        @Override
        public void c(Disposable d) {
            contactLiveData.h(contactResult.loading());
        }

        @Override
        public void d(Contact contact) {
            contactLiveData.h(contactResult.success(contact));
            Log.i("Cache Contact", "Success");
        }

        @Override
        public void a(Throwable e) {
            // A failed cache read is only logged, so contactLiveData may stay in loading.
            Log.i("Cache Contact", "Error");
        }
    }

    private class UpdateContactSubscriber implements CompletableObserver {
        @Override
        public void c(Disposable d) {
            Log.i("Update Contact", "Subscribe");
        }

        @Override
        public void b() {
            Log.i("Update Contact", "Success");
            // Re-reads using the requested GUID, not the ID of the fetched contact.
            cacheContact(contactGuid);
        }

        @Override
        public void a(Throwable e) {
            Log.i("Error Update Contact", "Error");
        }
    }
}
