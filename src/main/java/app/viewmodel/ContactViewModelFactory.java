/*
 * Builds a ContactViewModel for the Dagger graph from eight injected use-case providers, one for
 * each constructor parameter of the view model. The factory only keeps the providers. Each get()
 * call asks every provider for its value and constructs a new view model, so whether the use cases
 * are shared between view models depends on how the providers are bound. The static create method
 * is a plain alternative to the constructor.
 */
package app.viewmodel;

import app.contact.ContactDetailUseCase;
import app.contact.ContactFlagUseCase;
import app.contact.ContactSearchUseCase;
import app.contact.DeleteContactUseCase;
import app.contact.SaveContactUseCase;
import app.contact.UpdateContactUseCase;
import app.core.usecase.session.SessionUseCase;
import app.core.usecase.session.SignOutUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactViewModelFactory implements Factory<ContactViewModel> {
  private final Provider<ContactDetailUseCase> contactDetailUseCaseProvider;

  private final Provider<ContactSearchUseCase> contactSearchUseCaseProvider;

  private final Provider<SessionUseCase> sessionUseCaseProvider;

  private final Provider<ContactFlagUseCase> contactFlagUseCaseProvider;

  private final Provider<UpdateContactUseCase> updateContactUseCaseProvider;

  private final Provider<SaveContactUseCase> saveContactUseCaseProvider;

  private final Provider<DeleteContactUseCase> deleteContactUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  /**
   * The parameter order here matches the order in which ContactViewModel's constructor expects the
   * use cases.
   */
  public ContactViewModelFactory(
      Provider<ContactDetailUseCase> contactDetailUseCaseProvider,
      Provider<ContactSearchUseCase> contactSearchUseCaseProvider,
      Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<ContactFlagUseCase> contactFlagUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<SaveContactUseCase> saveContactUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.contactDetailUseCaseProvider = contactDetailUseCaseProvider;
    this.contactSearchUseCaseProvider = contactSearchUseCaseProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.contactFlagUseCaseProvider = contactFlagUseCaseProvider;
    this.updateContactUseCaseProvider = updateContactUseCaseProvider;
    this.saveContactUseCaseProvider = saveContactUseCaseProvider;
    this.deleteContactUseCaseProvider = deleteContactUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  /**
   * Passes its arguments through unchanged in the same order.
   */
  public static ContactViewModelFactory create(
      Provider<ContactDetailUseCase> contactDetailUseCaseProvider,
      Provider<ContactSearchUseCase> contactSearchUseCaseProvider,
      Provider<SessionUseCase> sessionUseCaseProvider,
      Provider<ContactFlagUseCase> contactFlagUseCaseProvider,
      Provider<UpdateContactUseCase> updateContactUseCaseProvider,
      Provider<SaveContactUseCase> saveContactUseCaseProvider,
      Provider<DeleteContactUseCase> deleteContactUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    return new ContactViewModelFactory(contactDetailUseCaseProvider, contactSearchUseCaseProvider,
        sessionUseCaseProvider, contactFlagUseCaseProvider, updateContactUseCaseProvider,
        saveContactUseCaseProvider, deleteContactUseCaseProvider, signOutUseCaseProvider);
  }

  @Override
  public ContactViewModel get() {
    // The arguments must stay in the view model's constructor order. Here ContactFlagUseCase comes
    // before UpdateContactUseCase, and ContactViewModel stores them as favouriteUseCase and
    // contactCacheUseCase.
    return new ContactViewModel(contactDetailUseCaseProvider.get(), contactSearchUseCaseProvider.get(),
        sessionUseCaseProvider.get(), contactFlagUseCaseProvider.get(),
        updateContactUseCaseProvider.get(), saveContactUseCaseProvider.get(),
        deleteContactUseCaseProvider.get(), signOutUseCaseProvider.get());
  }
}
