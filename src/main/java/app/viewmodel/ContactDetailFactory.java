/*
 * Builds a CreditCardViewModel for the Dagger graph from three injected providers: a
 * CcListUseCase, a SessionRefreshUseCase and a SignOutUseCase. The providers are only stored at
 * construction. They are read when get() runs, so each get() call builds a new view model from
 * whatever the providers return at that moment.
 */
package app.viewmodel;

import app.contact.CcListUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ContactDetailFactory implements Factory<CreditCardViewModel> {
  private final Provider<CcListUseCase> contactDetailUseCase;

  private final Provider<SessionRefreshUseCase> sessionUseCase;

  private final Provider<SignOutUseCase> signOutUseCase;

  public ContactDetailFactory(Provider<CcListUseCase> contactDetailUseCase,
      Provider<SessionRefreshUseCase> sessionUseCase,
      Provider<SignOutUseCase> signOutUseCase) {
    this.contactDetailUseCase = contactDetailUseCase;
    this.sessionUseCase = sessionUseCase;
    this.signOutUseCase = signOutUseCase;
  }

  public static ContactDetailFactory create(Provider<CcListUseCase> paramProvider,
      Provider<SessionRefreshUseCase> paramProvider2,
      Provider<SignOutUseCase> paramProvider3) {
    return new ContactDetailFactory(paramProvider, paramProvider2, paramProvider3);
  }

  @Override
  public CreditCardViewModel get() {
    // Arguments go in the order the CreditCardViewModel constructor declares them, and a provider
    // is asked for its value only at this point.
    return new CreditCardViewModel(contactDetailUseCase.get(), sessionUseCase.get(),
        signOutUseCase.get());
  }
}
