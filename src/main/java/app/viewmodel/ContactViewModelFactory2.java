/*
 * Supplies ContactViewModel2 instances through Dagger's Factory interface. It holds seven
 * providers and takes one object from each on every get call. The providers are passed to the view
 * model in constructor order: favourite contacts, save, delete, session, contact list, flag, then
 * staff images.
 */
package app.viewmodel;

import app.contact.ContactFlagUseCase;
import app.contact.ContactListUseCase;
import app.contact.DeleteContactUseCase;
import app.contact.FavouriteContactsUseCase;
import app.contact.SaveContactUseCase;
import app.contact.StaffImagesUseCase;
import app.core.usecase.session.SessionUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactViewModelFactory2 implements Factory<ContactViewModel2> {
  /**
   * Fields are named by position rather than role; the Provider type shows which constructor
   * argument each one feeds.
   */
  private final Provider<FavouriteContactsUseCase> create;

  private final Provider<SaveContactUseCase> provider2;

  private final Provider<DeleteContactUseCase> provider3;

  private final Provider<SessionUseCase> provider4;

  private final Provider<ContactListUseCase> provider5;

  private final Provider<ContactFlagUseCase> provider6;

  private final Provider<StaffImagesUseCase> provider7;

  public ContactViewModelFactory2(Provider<FavouriteContactsUseCase> create,
      Provider<SaveContactUseCase> provider2,
      Provider<DeleteContactUseCase> provider3, Provider<SessionUseCase> provider4,
      Provider<ContactListUseCase> provider5, Provider<ContactFlagUseCase> provider6, Provider<StaffImagesUseCase> provider7) {
    this.create = create;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
  }

  /**
   * Static entry point that only forwards its seven providers, in the same order, to the
   * constructor.
   */
  public static ContactViewModelFactory2 create(Provider<FavouriteContactsUseCase> create,
      Provider<SaveContactUseCase> provider2, Provider<DeleteContactUseCase> provider3,
      Provider<SessionUseCase> provider4, Provider<ContactListUseCase> provider5,
      Provider<ContactFlagUseCase> provider6, Provider<StaffImagesUseCase> provider7) {
    return new ContactViewModelFactory2(create, provider2, provider3, provider4, provider5, provider6, provider7);
  }

  @Override
  public ContactViewModel2 get() {
    // Each call queries every provider again, so whether use cases are shared between view models
    // depends on how those providers are scoped.
    return new ContactViewModel2(create.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(),provider7.get());
  }
}
