/*
 * Dagger factory that builds LeaveApprovalViewModel from five providers: the session refresh,
 * leave approval detail, leave export, contact detail and sign-out use cases. The constructor only
 * stores the providers. get() passes one value from each to a new view model, in the same order as
 * the fields.
 */
package app.viewmodel;

import app.approval.LeaveApprovalDetailUseCase;
import app.approval.LeaveExportUseCase;
import app.contact.ContactDetailUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfileFactory implements Factory<LeaveApprovalViewModel> {
    private final Provider<SessionRefreshUseCase> sessionUseCaseProvider;

    /**
     * Supplies the LeaveApprovalDetailUseCase, the view model's second constructor argument.
     */
    private final Provider<LeaveApprovalDetailUseCase> profileUseCaseProvider;

    /**
     * Supplies the LeaveExportUseCase, passed third.
     */
    private final Provider<LeaveExportUseCase> accountUseCaseProvider;

    /**
     * Supplies the ContactDetailUseCase, passed fourth.
     */
    private final Provider<ContactDetailUseCase> contactUseCaseProvider;

    private final Provider<SignOutUseCase> signOutUseCaseProvider;

    public ProfileFactory(Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                          Provider<LeaveApprovalDetailUseCase> profileUseCaseProvider,
                          Provider<LeaveExportUseCase> accountUseCaseProvider,
                          Provider<ContactDetailUseCase> contactUseCaseProvider,
                          Provider<SignOutUseCase> signOutUseCaseProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.profileUseCaseProvider = profileUseCaseProvider;
        this.accountUseCaseProvider = accountUseCaseProvider;
        this.contactUseCaseProvider = contactUseCaseProvider;
        this.signOutUseCaseProvider = signOutUseCaseProvider;
    }

    public static ProfileFactory create(Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                                        Provider<LeaveApprovalDetailUseCase> profileUseCaseProvider,
                                        Provider<LeaveExportUseCase> accountUseCaseProvider,
                                        Provider<ContactDetailUseCase> contactUseCaseProvider,
                                        Provider<SignOutUseCase> signOutUseCaseProvider) {
        // Static entry point that does the same as the constructor.
        return new ProfileFactory(sessionUseCaseProvider, profileUseCaseProvider, accountUseCaseProvider, contactUseCaseProvider, signOutUseCaseProvider);
    }

    @Override
    public LeaveApprovalViewModel get() {
        // Each call builds a new view model, with the arguments in field order: session, approval
        // detail, export, contact, sign-out.
        return new LeaveApprovalViewModel(sessionUseCaseProvider.get(), profileUseCaseProvider.get(), accountUseCaseProvider.get(), contactUseCaseProvider.get(), signOutUseCaseProvider.get());
    }
}
