package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.o_2;
import androidx.lifecycle.t;

import com.quavorio.individual.domain.model.Contact;

import java.util.ArrayList;
import java.util.List;

import app.contact.AllContactsUseCase;
import app.contact.DeleteContactUseCase;
import app.viewmodel.resource.Resource;
import h.a.c_2;
import h.a.r;
import h.a.v.b;

/**
 * Holds one contacts stream whose state comes from a single shared Resource.
 */
public class FavouriteViewModel extends t {

  private androidx.lifecycle.o_2<Resource<List<Contact>>> contactsLiveData;
  private Resource<List<Contact>> contactsState = new Resource<>();
  private List<Contact> contacts;

  private AllContactsUseCase favouritesLoader;
  private DeleteContactUseCase favouriteRemover;

  public FavouriteViewModel(AllContactsUseCase favouritesLoader,
      DeleteContactUseCase favouriteRemover) {
    this.favouritesLoader = favouritesLoader;
    this.favouriteRemover = favouriteRemover;
    contactsLiveData = new androidx.lifecycle.o_2<>();
    contacts = new ArrayList<>();
    // Publishes an empty success immediately so observers start with an empty list instead of no
    // value.
    contactsLiveData.h(contactsState.success(contacts));
  }

  public o_2<Resource<List<Contact>>> getContactsLiveData() {
    return contactsLiveData;
  }

  public void removeFavourite(String id) {
    // Removal does not reload favourites; callers must call loadFavourites again to see the
    // change.
    favouriteRemover.execute(new RemoveFavouriteObserver(), favouriteRemover.new Params(id));
  }

  public void loadFavourites() {
    favouritesLoader.execute(new FavouriteContactsObserver(), null);
  }

  /**
   * Replaces the stream with loading on subscribe, then the loaded list or the error.
   */
  class FavouriteContactsObserver implements r<List<Contact>> {

    @Override
    public void a(Throwable e) {
      contactsLiveData.h(contactsState.error(e));
    }

    @Override
    public void d(List<Contact> value) {
      contactsLiveData.h(contactsState.success(value));
    }

    @Override
    public void c(b d) {
      contactsLiveData.h(contactsState.loading());
    }
  }

  class RemoveFavouriteObserver implements c_2 {


    @Override
    public void a(Throwable e) {
    }

    @Override
    public void b() {
      Log.i("favourite contact", "remove");
    }

    @Override
    public void c(b d) {

    }
  }
}
