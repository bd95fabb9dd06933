/*
 * Dagger factory that builds a SessionInfoViewModel around a SessionRefreshUseCase drawn from the
 * stored provider each time get() is called.
 */
package app.viewmodel;

import app.core.usecase.session.SessionRefreshUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountFactory implements Factory<SessionInfoViewModel> {
    private final Provider<SessionRefreshUseCase> sessionUseCaseProvider;

    public AccountFactory(Provider<SessionRefreshUseCase> sessionUseCaseProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
    }

    public static AccountFactory create(Provider<SessionRefreshUseCase> sessionUseCaseProvider) {
        return new AccountFactory(sessionUseCaseProvider);
    }

    @Override
    public SessionInfoViewModel get() {
        // Every call returns a new view model, and no instance is cached here.
        return new SessionInfoViewModel(sessionUseCaseProvider.get());
    }
}
