/*
 * Loads a contact list and removes favourites by id, exposing the list as LiveData of Resource
 * states. The list stream is seeded with an empty success value at construction, and each load
 * then replaces it with loading and then success or error.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavorio.individual.domain.model.Contact;

import java.util.ArrayList;
import java.util.List;

import app.contact.AllContactsUseCase;
import app.contact.DeleteContactUseCase;
import app.viewmodel.resource.Resource;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class FavouriteViewModel extends ViewModel {

  private androidx.lifecycle.MutableLiveData<Resource<List<Contact>>> contactsLiveData;
  private Resource<List<Contact>> contactsState = new Resource<>();
  private List<Contact> contacts;

  private AllContactsUseCase favouritesLoader;
  private DeleteContactUseCase favouriteRemover;

  public FavouriteViewModel(AllContactsUseCase favouritesLoader,
      DeleteContactUseCase favouriteRemover) {
    this.favouritesLoader = favouritesLoader;
    this.favouriteRemover = favouriteRemover;
    // Created here rather than at the field so that the seed value below can be set in the same
    // place.
    contactsLiveData = new androidx.lifecycle.MutableLiveData<>();
    contacts = new ArrayList<>();
    // Seeds an empty success state so that observers receive a value before loadFavourites has
    // run.
    contactsLiveData.setValue(contactsState.success(contacts));
  }

  public MutableLiveData<Resource<List<Contact>>> getContactsLiveData() {
    return contactsLiveData;
  }

  /**
   * Removes by id only; nothing reloads the list afterwards, so the UI keeps showing the removed
   * contact until loadFavourites runs again.
   */
  public void removeFavourite(String id) {
    favouriteRemover.execute(new RemoveFavouriteObserver(), favouriteRemover.new Params(id));
  }

  public void loadFavourites() {
    favouritesLoader.execute(new FavouriteContactsObserver(), null);
  }

  class FavouriteContactsObserver implements Observer<List<Contact>> {

    @Override
    public void onError(Throwable e) {
      // Passes the Throwable itself, unlike the message-only error used by ContactViewModel2.
      contactsLiveData.setValue(contactsState.error(e));
    }

    @Override
    public void onNext(List<Contact> value) {
      contactsLiveData.setValue(contactsState.success(value));
    }

    @Override
    public void onSubscribe(Disposable d) {
      // Loading is published on subscribe, so it reaches observers before any success or error for
      // the same load.
      contactsLiveData.setValue(contactsState.loading());
    }

    @Override
    public void onComplete() {
    }
  }

  class RemoveFavouriteObserver implements CompletableObserver {


    /**
     * Removal errors are dropped, and completion is only logged.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
      Log.i("favourite contact", "remove");
    }

    @Override
    public void onSubscribe(Disposable d) {

    }
  }
}
