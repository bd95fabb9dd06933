/*
 * Supplies CalendarViewModel instances for Dagger from five providers: SessionRefreshUseCase,
 * CalendarQuery, CalendarSearch, SignOutUseCase and RecentContactsUseCase. Identify each one by
 * its type, not its field name. The constructor only stores the providers.
 */
package app.viewmodel;

import app.calendar.CalendarQuery;
import app.calendar.CalendarSearch;
import app.contact.RecentContactsUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AttendanceViewModel_Factory implements Factory<CalendarViewModel> {
    private final Provider<SessionRefreshUseCase> sessionRepositoryProvider;

    private final Provider<CalendarQuery> shiftRepositoryProvider;

    private final Provider<CalendarSearch> contactRepositoryProvider;

    private final Provider<SignOutUseCase> signOutRepositoryProvider;

    private final Provider<RecentContactsUseCase> userRepositoryProvider;

    public AttendanceViewModel_Factory(Provider<SessionRefreshUseCase> sessionRepositoryProvider, Provider<CalendarQuery> shiftRepositoryProvider, Provider<CalendarSearch> contactRepositoryProvider, Provider<SignOutUseCase> signOutRepositoryProvider, Provider<RecentContactsUseCase> userRepositoryProvider) {
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.shiftRepositoryProvider = shiftRepositoryProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.signOutRepositoryProvider = signOutRepositoryProvider;
        this.userRepositoryProvider = userRepositoryProvider;
    }

    /**
     * Static creator, equivalent to calling the constructor with the same five arguments in the
     * same order.
     */
    public static AttendanceViewModel_Factory create(Provider<SessionRefreshUseCase> sessionRepositoryProvider, Provider<CalendarQuery> shiftRepositoryProvider, Provider<CalendarSearch> contactRepositoryProvider, Provider<SignOutUseCase> signOutRepositoryProvider, Provider<RecentContactsUseCase> userRepositoryProvider) {
        return new AttendanceViewModel_Factory(sessionRepositoryProvider, shiftRepositoryProvider, contactRepositoryProvider, signOutRepositoryProvider, userRepositoryProvider);
    }

    /**
     * Each call resolves all five providers left to right in the order listed and returns a new
     * CalendarViewModel. If any provider throws, the constructor is never reached and no view
     * model is built.
     */
    @Override
    public CalendarViewModel get() {
        return new CalendarViewModel(sessionRepositoryProvider.get(), shiftRepositoryProvider.get(), contactRepositoryProvider.get(), signOutRepositoryProvider.get(), userRepositoryProvider.get());
    }
}
