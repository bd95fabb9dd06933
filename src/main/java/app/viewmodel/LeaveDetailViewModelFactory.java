/*
 * Dagger factory that builds LeaveDetailViewModel from five providers: session refresh, leave
 * submission, leave detail, sign-out and leave-type detail. It sits in the same package as the
 * view model, which lets it call that class's package-private constructor. The providers are kept
 * as given and queried only in get(), once for each view model built.
 */
package app.viewmodel;

import app.leave.LeaveDetailUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.leave.LeaveTypeDetailUseCase;
import app.leave.SubmitLeaveUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class LeaveDetailViewModelFactory implements Factory<LeaveDetailViewModel> {
    /**
     * Field order, constructor order and the argument order in get() all follow the view model's
     * constructor: session, submit, detail, sign-out, then type.
     */
    private final Provider<SessionRefreshUseCase> sessionUseCaseProvider;

    private final Provider<SubmitLeaveUseCase> submitLeaveUseCaseProvider;

    private final Provider<LeaveDetailUseCase> leaveDetailUseCaseProvider;

    private final Provider<SignOutUseCase> signOutUseCaseProvider;

    private final Provider<LeaveTypeDetailUseCase> leaveTypeUseCaseProvider;

    public LeaveDetailViewModelFactory(Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                                       Provider<SubmitLeaveUseCase> submitLeaveUseCaseProvider,
                                       Provider<LeaveDetailUseCase> leaveDetailUseCaseProvider,
                                       Provider<SignOutUseCase> signOutUseCaseProvider,
                                       Provider<LeaveTypeDetailUseCase> leaveTypeUseCaseProvider) {
        this.sessionUseCaseProvider = sessionUseCaseProvider;
        this.submitLeaveUseCaseProvider = submitLeaveUseCaseProvider;
        this.leaveDetailUseCaseProvider = leaveDetailUseCaseProvider;
        this.signOutUseCaseProvider = signOutUseCaseProvider;
        this.leaveTypeUseCaseProvider = leaveTypeUseCaseProvider;
    }

    public static LeaveDetailViewModelFactory create(Provider<SessionRefreshUseCase> sessionUseCaseProvider,
                                                     Provider<SubmitLeaveUseCase> submitLeaveUseCaseProvider,
                                                     Provider<LeaveDetailUseCase> leaveDetailUseCaseProvider,
                                                     Provider<SignOutUseCase> signOutUseCaseProvider,
                                                     Provider<LeaveTypeDetailUseCase> leaveTypeUseCaseProvider) {
        // Static entry point that does the same as the constructor.
        return new LeaveDetailViewModelFactory(sessionUseCaseProvider, submitLeaveUseCaseProvider, leaveDetailUseCaseProvider, signOutUseCaseProvider, leaveTypeUseCaseProvider);
    }

    @Override
    public LeaveDetailViewModel get() {
        // Each call builds a new view model. Its session is not loaded until fetchSession or
        // loadLeaveDetail is called on it.
        return new LeaveDetailViewModel(sessionUseCaseProvider.get(), submitLeaveUseCaseProvider.get(), leaveDetailUseCaseProvider.get(), signOutUseCaseProvider.get(), leaveTypeUseCaseProvider.get());
    }
}
