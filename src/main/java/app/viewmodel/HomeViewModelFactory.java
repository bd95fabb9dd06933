package app.viewmodel;

import app.core.usecase.session.SessionUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.roster.CalendarRepository;

import f.b.d_2;
import i.a.a;

/**
 * Despite its name, this factory builds a RosterViewModel2 and not a HomeViewModel.
 */
public final class HomeViewModelFactory implements d_2<RosterViewModel2> {


    private final a<CalendarRepository> calendarRepositoryProvider;
    private final a<SessionUseCase> sessionUseCaseProvider;

    private final a<SignOutUseCase> signOutUseCaseProvider;

    public HomeViewModelFactory(a<CalendarRepository> calendarRepositoryProvider,
                                a<SessionUseCase> sessionUseCaseProvider,
                                a<SignOutUseCase> signOutUseCaseProvider) {
        this.calendarRepositoryProvider = calendarRepositoryProvider;
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.signOutUseCaseProvider = signOutUseCaseProvider;
    }

    public static HomeViewModelFactory create(a<CalendarRepository> calendarRepositoryProvider,
                                              a<SessionUseCase> sessionUseCaseProvider, a<SignOutUseCase> signOutUseCaseProvider) {
        return new HomeViewModelFactory(calendarRepositoryProvider,
                sessionUseCaseProvider, signOutUseCaseProvider);
    }

    @Override
    public RosterViewModel2 get() {
        // Each get call pulls fresh instances from the three providers and builds a new view
        // model.
        return new RosterViewModel2(calendarRepositoryProvider.get(), sessionUseCaseProvider.get(), signOutUseCaseProvider.get());
    }
}
