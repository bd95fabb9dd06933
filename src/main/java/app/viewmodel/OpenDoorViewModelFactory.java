/*
 * Builds an OpenDoorViewModel from four injected providers, pulling one instance from each
 * Provider every time get is called. Whether those use cases are shared between view models
 * depends on the bindings behind each Provider, not on this class.
 */
package app.viewmodel;

import app.doors.OpenDoorCommandUseCase;
import app.doors.OpenDoorListUseCase;
import app.core.usecase.session.OAuthTokenUseCase;
import app.core.usecase.session.SessionRefreshUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OpenDoorViewModelFactory implements Factory<OpenDoorViewModel> {
  private final Provider<SessionRefreshUseCase> sessionRepositoryProvider;

  private final Provider<OpenDoorListUseCase> openDoorListRepositoryProvider;

  private final Provider<OpenDoorCommandUseCase> commandRepositoryProvider;

  private final Provider<OAuthTokenUseCase> oAuthRepositoryProvider;

  public OpenDoorViewModelFactory(Provider<SessionRefreshUseCase> sessionRepositoryProvider,
      Provider<OpenDoorListUseCase> openDoorListRepositoryProvider,
      Provider<OpenDoorCommandUseCase> commandRepositoryProvider,
      Provider<OAuthTokenUseCase> oAuthRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.openDoorListRepositoryProvider = openDoorListRepositoryProvider;
    this.commandRepositoryProvider = commandRepositoryProvider;
    this.oAuthRepositoryProvider = oAuthRepositoryProvider;
  }

  /**
   * Arguments follow the view model constructor: session refresh, door list, door command, then
   * OAuth token. All four types differ, so a misordering fails to compile.
   */
  @Override
  public OpenDoorViewModel get() {
    return new OpenDoorViewModel(sessionRepositoryProvider.get(), openDoorListRepositoryProvider.get(), commandRepositoryProvider.get(), oAuthRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor; nothing is cached, so each call yields a separate
   * factory over the same providers.
   */
  public static OpenDoorViewModelFactory create(
      Provider<SessionRefreshUseCase> sessionRepositoryProvider,
      Provider<OpenDoorListUseCase> openDoorListRepositoryProvider,
      Provider<OpenDoorCommandUseCase> commandRepositoryProvider,
      Provider<OAuthTokenUseCase> oAuthRepositoryProvider) {
    return new OpenDoorViewModelFactory(sessionRepositoryProvider, openDoorListRepositoryProvider, commandRepositoryProvider, oAuthRepositoryProvider);
  }
}
