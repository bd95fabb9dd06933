/*
 * Creates ServerLogClockViewModel instances from three providers, calling the view model's
 * package-private constructor from the same package. Each get call pulls a fresh value from every
 * provider.
 */
package app.viewmodel;

import app.clock.usecase.ServerLogClockUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerLogClockViewModelFactory implements Factory<ServerLogClockViewModel> {
  private final Provider<SessionRefreshUseCase> sessionRepositoryProvider;

  private final Provider<ServerLogClockUseCase> serverLogClockRepositoryProvider;

  private final Provider<SignOutUseCase> signOutRepositoryProvider;

  public ServerLogClockViewModelFactory(Provider<SessionRefreshUseCase> sessionRepositoryProvider,
      Provider<ServerLogClockUseCase> serverLogClockRepositoryProvider,
      Provider<SignOutUseCase> signOutRepositoryProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.serverLogClockRepositoryProvider = serverLogClockRepositoryProvider;
    this.signOutRepositoryProvider = signOutRepositoryProvider;
  }

  /**
   * Constructor order is session refresh, clock log, then sign-out. All three types differ, so a
   * misordering fails to compile.
   */
  @Override
  public ServerLogClockViewModel get() {
    return new ServerLogClockViewModel(sessionRepositoryProvider.get(), serverLogClockRepositoryProvider.get(), signOutRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor, returning a new factory each time.
   */
  public static ServerLogClockViewModelFactory create(
      Provider<SessionRefreshUseCase> sessionRepositoryProvider,
      Provider<ServerLogClockUseCase> serverLogClockRepositoryProvider,
      Provider<SignOutUseCase> signOutRepositoryProvider) {
    return new ServerLogClockViewModelFactory(sessionRepositoryProvider, serverLogClockRepositoryProvider, signOutRepositoryProvider);
  }
}
