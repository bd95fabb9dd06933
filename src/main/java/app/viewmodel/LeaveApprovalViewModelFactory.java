/*
 * A Dagger Factory that builds a new LeaveApprovalViewModel2 on every get() call. It keeps five
 * use-case Providers and resolves them only inside get(), so each view model receives whatever
 * instances the providers hand out at that moment. Whether those instances are shared or fresh
 * depends on how the providers are scoped. The static create method is an alternative to the
 * public constructor with the same parameters.
 */
package app.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.approval.LeaveApprovalDetailUseCase;
import app.approval.LeaveSummaryUseCase;
import app.contact.ContactDetailUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;

public final class LeaveApprovalViewModelFactory implements
    Factory<LeaveApprovalViewModel2> {
  /**
   * Each provider is held unresolved, and nothing is fetched until get() runs.
   */
  private final Provider<SessionRefreshUseCase> sessionUseCaseProvider;

  private final Provider<LeaveApprovalDetailUseCase> leaveListUseCaseProvider;

  private final Provider<LeaveSummaryUseCase> updateUseCaseProvider;

  private final Provider<ContactDetailUseCase> contactUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  /**
   * Takes the providers in the same order in which get() passes their instances to the view model.
   */
  public LeaveApprovalViewModelFactory(
          Provider<SessionRefreshUseCase> sessionUseCaseProvider,
          Provider<LeaveApprovalDetailUseCase> leaveListUseCaseProvider,
          Provider<LeaveSummaryUseCase> updateUseCaseProvider,
          Provider<ContactDetailUseCase> contactUseCaseProvider,
          Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.leaveListUseCaseProvider = leaveListUseCaseProvider;
    this.updateUseCaseProvider = updateUseCaseProvider;
    this.contactUseCaseProvider = contactUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  public static LeaveApprovalViewModelFactory create(
          Provider<SessionRefreshUseCase> sessionUseCaseProvider,
          Provider<LeaveApprovalDetailUseCase> leaveListUseCaseProvider,
          Provider<LeaveSummaryUseCase> updateUseCaseProvider,
          Provider<ContactDetailUseCase> contactUseCaseProvider,
          Provider<SignOutUseCase> signOutUseCaseProvider) {
    // Simply forwards to the constructor, keeping the parameter order unchanged.
    return new LeaveApprovalViewModelFactory(sessionUseCaseProvider, leaveListUseCaseProvider, updateUseCaseProvider, contactUseCaseProvider, signOutUseCaseProvider);
  }

  @Override
  public LeaveApprovalViewModel2 get() {
    // Arguments follow the view model constructor's order: session refresh, leave list, update,
    // contact, sign-out. Every type is distinct, so a swapped argument fails to compile rather
    // than mixing up use cases.
    return new LeaveApprovalViewModel2(sessionUseCaseProvider.get(),
            leaveListUseCaseProvider.get(),
            updateUseCaseProvider.get(),
            contactUseCaseProvider.get(),
            signOutUseCaseProvider.get());
  }
}
