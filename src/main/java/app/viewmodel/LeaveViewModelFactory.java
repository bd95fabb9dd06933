/*
 * Dagger factory that builds LeaveViewModel from providers of the session refresh, leave history,
 * contact detail and sign-out use cases. Each get() takes one value from every provider and passes
 * them to a new view model. That view model starts nothing until loadLeaveHistories is called.
 */
package app.viewmodel;

import app.approval.LeaveHistoryUseCase;
import app.contact.ContactDetailUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveViewModelFactory implements Factory<LeaveViewModel> {
    /**
     * Fields and get() follow the view model's constructor order: session first, then history,
     * contact and sign-out.
     */
    private final Provider<SessionRefreshUseCase> sessionUseCaseProvider;

    private final Provider<LeaveHistoryUseCase> leaveHistoryUseCaseProvider;

    private final Provider<ContactDetailUseCase> contactUseCaseProvider;

    private final Provider<SignOutUseCase> signOutUseCaseProvider;

    public LeaveViewModelFactory(Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                                 Provider<LeaveHistoryUseCase> leaveHistoryUseCaseProvider,
                                 Provider<ContactDetailUseCase> contactUseCaseProvider,
                                 Provider<SignOutUseCase> signOutUseCaseProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.leaveHistoryUseCaseProvider = leaveHistoryUseCaseProvider;
        this.contactUseCaseProvider = contactUseCaseProvider;
        this.signOutUseCaseProvider = signOutUseCaseProvider;
    }

    public static LeaveViewModelFactory create(Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                                               Provider<LeaveHistoryUseCase> leaveHistoryUseCaseProvider,
                                               Provider<ContactDetailUseCase> contactUseCaseProvider,
                                               Provider<SignOutUseCase> signOutUseCaseProvider) {
        // Static entry point that does the same as the constructor.
        return new LeaveViewModelFactory(sessionUseCaseProvider, leaveHistoryUseCaseProvider, contactUseCaseProvider, signOutUseCaseProvider);
    }

    @Override
    public LeaveViewModel get() {
        // Each call returns a new view model built from whatever instances the providers return at
        // that moment.
        return new LeaveViewModel(sessionUseCaseProvider.get(), leaveHistoryUseCaseProvider.get(), contactUseCaseProvider.get(), signOutUseCaseProvider.get());
    }
}
