/*
 * Drives a contacts screen by starting use cases and turning their reactive callbacks into
 * LiveData of Resource states that a UI can observe. Each public action gives its use case a new
 * inner observer, and the observers write results back into the shared fields. The session
 * observer stores the session and then starts loadContacts. Favourites fill the shared contacts
 * list, which triggers a staff-image fetch; the fetched image URLs are merged into that same list,
 * and the list is then published on staffImagesLiveData. loadFavourites reads session.keyID, so
 * loadSession must have succeeded before it is called.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.StaffImageModel;

import java.util.ArrayList;
import java.util.List;

import app.contact.ContactFlagUseCase;
import app.contact.ContactListUseCase;
import app.contact.DeleteContactUseCase;
import app.contact.FavouriteContactsUseCase;
import app.contact.SaveContactUseCase;
import app.contact.StaffImagesUseCase;
import app.core.usecase.session.SessionUseCase;
import app.viewmodel.resource.Resource;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ContactViewModel2 extends ViewModel {
  /**
   * Receives loading, success and error states from the loadContacts flow, in the order
   * ContactsResultObserver gets its callbacks.
   */
  private androidx.lifecycle.MutableLiveData<Resource<List<Contact>>> contactsLiveData = new MutableLiveData<>();
  /**
   * One Resource instance builds the states for contactsLiveData and also the merged list sent on
   * staffImagesLiveData.
   */
  private Resource<List<Contact>> contactsState = new Resource<>();
  /**
   * Holds favourites between the favourites load and the image merge; each favourites result
   * replaces its contents, and image URLs are then written into its Contact objects in place.
   */
  private List<Contact> contacts;

  /**
   * Set only by StaffImageObserver.onNext, so it only ever carries a success state holding the
   * image-merged favourites.
   */
  private androidx.lifecycle.MutableLiveData<Resource<List<Contact>>> staffImagesLiveData =
      new MutableLiveData<>();
  private androidx.lifecycle.MutableLiveData<Resource<Session>> sessionLiveData = new MutableLiveData<>();
  private Resource<Session> sessionState = new Resource<>();



  /**
   * Use cases passed in by the constructor; each public method hands one of them a new observer
   * plus optional params.
   */
  private FavouriteContactsUseCase contactsLoader;
  private SaveContactUseCase favouriteSaver;
  private ContactFlagUseCase favouriteUpdater;
  private ContactListUseCase favouritesLoader;
  private SessionUseCase sessionLoader;
  private StaffImagesUseCase staffImageLoader;
  private DeleteContactUseCase searchLoader;

  /**
   * Null until SessionObserver.onNext runs; fetchStaffImages skips its request while it is null.
   */
  private Session session;


  public ContactViewModel2(FavouriteContactsUseCase contactsLoader,
      SaveContactUseCase favouriteSaver, DeleteContactUseCase searchLoader,
      SessionUseCase sessionLoader,
      ContactListUseCase favouritesLoader, ContactFlagUseCase favouriteUpdater,
      StaffImagesUseCase staffImageLoader) {

    this.contactsLoader = contactsLoader;
    this.favouriteSaver = favouriteSaver;
    this.favouritesLoader = favouritesLoader;
    this.favouriteUpdater = favouriteUpdater;
    this.searchLoader = searchLoader;
    this.sessionLoader = sessionLoader;
    this.staffImageLoader = staffImageLoader;

    // Starts empty rather than null so that ContactsObserver can clear and refill it, and the
    // image merge can loop over it, on the first load.
    contacts = new ArrayList<>();
  }

  /**
   * Requests images for the session's keyID, with null as the second param; without a session no
   * request is made, so no image state is published.
   */
  private void fetchStaffImages() {
    if(session!=null)
      staffImageLoader.execute(new StaffImageObserver(),
              staffImageLoader.new Params(session.keyID,null));
  }

  /**
   * Stores the flag for one user; the observer only logs completion, so no LiveData changes and no
   * list is reloaded.
   */
  public void setFavourite(String userGUID, boolean favourite) {
    favouriteUpdater.execute(new SaveFavouriteObserver(),
        favouriteUpdater.new Params(userGUID, favourite));
  }

  public void loadContacts() {
    contactsLoader.execute(new ContactsResultObserver(), null);
  }

  public LiveData<Resource<List<Contact>>> getContactsLiveData() {
    return contactsLiveData;
  }

  public LiveData<Resource<List<Contact>>> getStaffImagesLiveData(){
    return staffImagesLiveData;
  }

  public LiveData<Resource<Session>> getSessionLiveData() {
    return sessionLiveData;
  }

  public void loadFavourites() {
    // Dereferences session.keyID directly, so a session must already have been delivered by
    // loadSession.
    favouritesLoader.execute(new ContactsObserver(), favouritesLoader.new Params(session.keyID));
  }

  public void loadSession() {
    sessionLoader.execute(new SessionObserver(), null);
  }

  public void searchContacts(String query) {
    // Runs the delete use case with the query as its param; the observer logs on completion and
    // ignores errors, so no result reaches the UI.
    searchLoader.execute(new RemoveFavouriteObserver(), searchLoader.new Params(query));
  }


  public void toggleFavourite(Contact contact) {
    // Saves the whole Contact; completion is only logged and errors are dropped.
    favouriteSaver.execute(new ToggleFavouriteObserver(), favouriteSaver.new Params(contact));
  }

  /**
   * On success stores the session before loading contacts, so later calls that read session see
   * the value; errors are published as an error state and contacts are not loaded.
   */
  class SessionObserver implements Observer<Session> {

    @Override
    public void onError(Throwable e) {
      sessionLiveData.setValue(sessionState.error(e.getMessage()));
    }

    @Override
    public void onNext(Session value) {
      session = value;
      sessionLiveData.setValue(sessionState.success(value));
      Log.i("Session", "Read Success");
      // Runs only after session has been assigned, so the contacts load always follows a
      // successful session read.
      loadContacts();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
  }

  /**
   * Maps the contacts load onto contactsLiveData: loading on subscribe, then success per emitted
   * list, or error carrying the message text.
   */
  class ContactsResultObserver implements Observer<List<Contact>> {
    @Override
    public void onError(Throwable e) {
      contactsLiveData.setValue(contactsState.error(e.getMessage()));
    }

    @Override
    public void onNext(List<Contact> value) {
      contactsLiveData.setValue(contactsState.success(value));
    }

    @Override
    public void onSubscribe(Disposable d) {
      contactsLiveData.setValue(contactsState.loading());
    }

    @Override
    public void onComplete() {
    }
  }

  /**
   * Errors from the flag update are dropped here, so a failed update leaves no state for the UI to
   * show.
   */
  class SaveFavouriteObserver implements CompletableObserver {

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
      Log.e("favourite contact", "save");
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
  }

  class ToggleFavouriteObserver implements CompletableObserver {

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
      Log.e("favourite contact", "save");
    }

    @Override
    public void onSubscribe(Disposable d) {
    }
  }

  class RemoveFavouriteObserver implements CompletableObserver {

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
      Log.i("User", "has been removed from favourite list");
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
  }

  /**
   * Fills the shared list from the favourites load; errors are only logged and leave the previous
   * contents unchanged.
   */
  class ContactsObserver implements Observer<List<Contact>> {

    @Override
    public void onError(Throwable e) {
      Log.i("Error", String.valueOf(e.getMessage()));
    }

    @Override
    public void onNext(List<Contact> value) {
      // Clearing before adding makes each emission replace the list instead of appending to it, so
      // repeated loads do not duplicate contacts.
      contacts.clear();
      contacts.addAll(value);
      // The image fetch starts only after the list is filled, so the merge in StaffImageObserver
      // sees the new favourites.
      fetchStaffImages();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }
  }

  class StaffImageObserver implements Observer<List<StaffImageModel>> {
    @Override
    public void onError(Throwable e) {
      Log.i("StaffImageList", String.valueOf(e.getMessage()));
    }

    @Override
    public void onNext(List<StaffImageModel> staffImageModels) {
      // mapping staff images to contacts
      for (int i = 0; i < contacts.size(); i++) {
        // Compares every contact with every image, so 3 contacts and 4 images give 12 comparisons;
        // a contact whose userGUID matches several images keeps the last match's URL.
        for (int j = 0; j < staffImageModels.size(); j++) {
          if (contacts.get(i).userGUID.equals(staffImageModels.get(j).userGuid)) {
            contacts.get(i).image_url = staffImageModels.get(j).Image;
          }
        }
      }
      // update contacts
      staffImagesLiveData.setValue(contactsState.success(contacts));
    }

    @Override
    public void onSubscribe(Disposable d) {
      Log.i("StaffImageList", "Subsscribe");
    }

    @Override
    public void onComplete() {
    }
  }



  }
