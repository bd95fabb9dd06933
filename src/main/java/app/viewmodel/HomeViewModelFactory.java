/*
 * Builds a RosterViewModel2 through the Dagger Factory contract from three providers: roster,
 * session and sign-out use cases.
 */
package app.viewmodel;

import app.core.usecase.session.SessionUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.mobile.client.core.usecase.roster.RosterUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies instances of RosterViewModel2, not HomeViewModel.
 */
public final class HomeViewModelFactory implements Factory<RosterViewModel2> {


    private final Provider<RosterUseCase> calendarRepositoryProvider;
    private final Provider<SessionUseCase> sessionUseCaseProvider;

    private final Provider<SignOutUseCase> signOutUseCaseProvider;

    public HomeViewModelFactory(Provider<RosterUseCase> calendarRepositoryProvider,
                                Provider<SessionUseCase> sessionUseCaseProvider,
                                Provider<SignOutUseCase> signOutUseCaseProvider) {
        this.calendarRepositoryProvider = calendarRepositoryProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.signOutUseCaseProvider = signOutUseCaseProvider;
    }

    /**
     * Static counterpart of the constructor; it holds the same three providers.
     */
    public static HomeViewModelFactory create(Provider<RosterUseCase> calendarRepositoryProvider,
                                              Provider<SessionUseCase> sessionUseCaseProvider, Provider<SignOutUseCase> signOutUseCaseProvider) {
        return new HomeViewModelFactory(calendarRepositoryProvider,
                sessionUseCaseProvider, signOutUseCaseProvider);
    }

    @Override
    public RosterViewModel2 get() {
        // Calls each provider again and constructs a new view model on every call.
        return new RosterViewModel2(calendarRepositoryProvider.get(), sessionUseCaseProvider.get(), signOutUseCaseProvider.get());
    }
}
