/*
 * Builds UserInfoViewModel instances from six providers, one for each use case the view model
 * needs. The view model starts its session load in its constructor, so each get call both creates
 * a view model and begins the session, user info, staff and lookup requests. Whether the use cases
 * behind the providers are shared depends on their bindings.
 */
package app.viewmodel;

import app.contact.ContactListUseCase;
import app.contact.StaffImagesUseCase;
import app.lookup.StringLookupUseCase;
import app.mobile.client.core.usecase.safeentry.SafeEntryDeleteUseCase;
import app.core.usecase.session.SessionUseCase;
import app.shift.UserProfileUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UserInfoViewModelFactory implements Factory<UserInfoViewModel> {
  private final Provider<StringLookupUseCase> downloadRepositoryProvider;

  private final Provider<SessionUseCase> sessionRepositoryProvider;

  private final Provider<UserProfileUseCase> userInfoRepositoryProvider;

  private final Provider<SafeEntryDeleteUseCase> safeEntryRepositoryProvider;

  private final Provider<StaffImagesUseCase> staffImageRepositoryProvider;

  private final Provider<ContactListUseCase> staffListRepositoryProvider;

  public UserInfoViewModelFactory(Provider<StringLookupUseCase> downloadRepositoryProvider,
      Provider<SessionUseCase> sessionRepositoryProvider,
      Provider<UserProfileUseCase> userInfoRepositoryProvider,
      Provider<SafeEntryDeleteUseCase> safeEntryRepositoryProvider,
      Provider<StaffImagesUseCase> staffImageRepositoryProvider,
      Provider<ContactListUseCase> staffListRepositoryProvider) {
    this.downloadRepositoryProvider = downloadRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.userInfoRepositoryProvider = userInfoRepositoryProvider;
    this.safeEntryRepositoryProvider = safeEntryRepositoryProvider;
    this.staffImageRepositoryProvider = staffImageRepositoryProvider;
    this.staffListRepositoryProvider = staffListRepositoryProvider;
  }

  /**
   * Passes string lookup, session, user profile, safe-entry, staff images, then contact list, in
   * constructor order. All six types differ, so a misordering fails to compile.
   */
  @Override
  public UserInfoViewModel get() {
    return new UserInfoViewModel(downloadRepositoryProvider.get(), sessionRepositoryProvider.get(), userInfoRepositoryProvider.get(), safeEntryRepositoryProvider.get(), staffImageRepositoryProvider.get(), staffListRepositoryProvider.get());
  }

  /**
   * The last parameter is named staffListImageRepositoryProvider but carries the
   * ContactListUseCase provider into the staffListRepositoryProvider slot.
   */
  public static UserInfoViewModelFactory create(
      Provider<StringLookupUseCase> downloadRepositoryProvider,
      Provider<SessionUseCase> sessionRepositoryProvider,
      Provider<UserProfileUseCase> userInfoRepositoryProvider,
      Provider<SafeEntryDeleteUseCase> safeEntryRepositoryProvider,
      Provider<StaffImagesUseCase> staffImageRepositoryProvider,
      Provider<ContactListUseCase> staffListImageRepositoryProvider) {
    return new UserInfoViewModelFactory(downloadRepositoryProvider, sessionRepositoryProvider, userInfoRepositoryProvider, safeEntryRepositoryProvider, staffImageRepositoryProvider, staffListImageRepositoryProvider);
  }
}
