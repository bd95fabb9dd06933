/*
 * Dagger factory that builds a RosterViewModel from four providers: a RosterUseCase, a
 * SessionUseCase, a RecentContactsUseCase and a SignOutUseCase. The constructor only stores the
 * providers and reads none of them. Dependencies are resolved in get(), so each is fetched when a
 * view model is requested rather than when the factory is made.
 */
package app.viewmodel;

import app.contact.RecentContactsUseCase;
import app.core.usecase.session.SessionUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.mobile.client.core.usecase.roster.RosterUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CalendarFactory implements Factory<RosterViewModel> {
    /**
     * Supplies the RosterUseCase, the first argument passed to RosterViewModel.
     */
    private final Provider<RosterUseCase> calendarRepositoryProvider;

    /**
     * Supplies the SessionUseCase, passed second.
     */
    private final Provider<SessionUseCase> holidayUseCaseProvider;

    /**
     * Supplies the RecentContactsUseCase, passed third.
     */
    private final Provider<RecentContactsUseCase> holidayRepositoryProvider;

    private final Provider<SignOutUseCase> signOutUseCaseProvider;

    public CalendarFactory(Provider<RosterUseCase> calendarRepositoryProvider,
                           Provider<SessionUseCase> holidayUseCaseProvider,
                           Provider<RecentContactsUseCase> holidayRepositoryProvider,
                           Provider<SignOutUseCase> signOutUseCaseProvider) {
        this.calendarRepositoryProvider = calendarRepositoryProvider;
        this.holidayUseCaseProvider = holidayUseCaseProvider;
        this.holidayRepositoryProvider = holidayRepositoryProvider;
        this.signOutUseCaseProvider = signOutUseCaseProvider;
    }

    public static CalendarFactory create(Provider<RosterUseCase> calendarRepositoryProvider,
                                         Provider<SessionUseCase> holidayUseCaseProvider,
                                         Provider<RecentContactsUseCase> holidayRepositoryProvider,
                                         Provider<SignOutUseCase> signOutUseCaseProvider) {
        return new CalendarFactory(calendarRepositoryProvider, holidayUseCaseProvider, holidayRepositoryProvider, signOutUseCaseProvider);
    }

    @Override
    public RosterViewModel get() {
        // Arguments follow the field order above. Each call builds a new view model from whatever
        // each provider returns at that moment.
        return new RosterViewModel(calendarRepositoryProvider.get(), holidayUseCaseProvider.get(), holidayRepositoryProvider.get(), signOutUseCaseProvider.get());
    }
}
