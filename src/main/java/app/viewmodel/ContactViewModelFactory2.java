package app.viewmodel;

import app.contact.ContactFlagUseCase;
import app.contact.ContactListUseCase;
import app.contact.DeleteContactUseCase;
import app.contact.FavouriteContactsUseCase;
import app.contact.SaveContactUseCase;
import app.contact.StaffImagesUseCase;
import app.core.usecase.session.SessionUseCase;

import f.b.d_2;
import i.a.a;

/**
 * Builds a ContactViewModel2 from seven providers, in its constructor's parameter order.
 */
public final class ContactViewModelFactory2 implements d_2<ContactViewModel2> {
  private final a<FavouriteContactsUseCase> create;

  private final a<SaveContactUseCase> provider2;

  private final a<DeleteContactUseCase> provider3;

  private final a<SessionUseCase> provider4;

  private final a<ContactListUseCase> provider5;

  private final a<ContactFlagUseCase> provider6;

  private final a<StaffImagesUseCase> provider7;

  public ContactViewModelFactory2(a<FavouriteContactsUseCase> create,
      a<SaveContactUseCase> provider2,
      a<DeleteContactUseCase> provider3, a<SessionUseCase> provider4,
      a<ContactListUseCase> provider5, a<ContactFlagUseCase> provider6, a<StaffImagesUseCase> provider7) {
    this.create = create;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
  }

  /**
   * Forwards unchanged to the constructor; swapping adjacent arguments of compatible shape would
   * misassign use cases.
   */
  public static ContactViewModelFactory2 create(a<FavouriteContactsUseCase> create,
      a<SaveContactUseCase> provider2, a<DeleteContactUseCase> provider3,
      a<SessionUseCase> provider4, a<ContactListUseCase> provider5,
      a<ContactFlagUseCase> provider6, a<StaffImagesUseCase> provider7) {
    return new ContactViewModelFactory2(create, provider2, provider3, provider4, provider5, provider6, provider7);
  }

  /**
   * Each call resolves every provider and returns a new ContactViewModel2.
   */
  @Override
  public ContactViewModel2 get() {
    return new ContactViewModel2(create.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(),provider7.get());
  }
}
