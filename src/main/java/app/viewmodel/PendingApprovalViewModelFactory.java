/*
 * A Dagger Factory that creates a new PendingApprovalViewModel on each get() call from five
 * use-case Providers. The providers are stored and resolved only inside get(), so each view model
 * gets whatever instances they supply at that time. create is a static shortcut for the
 * constructor and takes the same parameters in the same order.
 */
package app.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import app.approval.LeaveActionHistoryUseCase;
import app.approval.PendingApprovalUseCase;
import app.contact.RecentContactsUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;

public final class PendingApprovalViewModelFactory implements Factory<PendingApprovalViewModel> {
  /**
   * Providers are held unresolved until get() runs, so each call can receive different instances.
   */
  private final Provider<SessionRefreshUseCase> sessionUseCaseProvider;

  private final Provider<PendingApprovalUseCase> pendingApprovalUseCaseProvider;

  private final Provider<LeaveActionHistoryUseCase> leaveHistoryUseCaseProvider;

  private final Provider<RecentContactsUseCase> contactUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  /**
   * The parameter order here matches both create and the order get() passes instances on.
   */
  public PendingApprovalViewModelFactory(
          Provider<SessionRefreshUseCase> sessionUseCaseProvider,
          Provider<PendingApprovalUseCase> pendingApprovalUseCaseProvider,
          Provider<LeaveActionHistoryUseCase> leaveHistoryUseCaseProvider,
          Provider<RecentContactsUseCase> contactUseCaseProvider,
          Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.pendingApprovalUseCaseProvider = pendingApprovalUseCaseProvider;
    this.leaveHistoryUseCaseProvider = leaveHistoryUseCaseProvider;
    this.contactUseCaseProvider = contactUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  public static PendingApprovalViewModelFactory create(
          Provider<SessionRefreshUseCase> sessionUseCaseProvider,
          Provider<PendingApprovalUseCase> pendingApprovalUseCaseProvider,
          Provider<LeaveActionHistoryUseCase> leaveHistoryUseCaseProvider,
          Provider<RecentContactsUseCase> contactUseCaseProvider,
          Provider<SignOutUseCase> signOutUseCaseProvider) {
    // Forwards every provider to the constructor unchanged.
    return new PendingApprovalViewModelFactory(sessionUseCaseProvider, pendingApprovalUseCaseProvider, leaveHistoryUseCaseProvider, contactUseCaseProvider, signOutUseCaseProvider);
  }

  @Override
  public PendingApprovalViewModel get() {
    // Order follows the view model constructor: session refresh, pending approvals, action
    // history, recent contacts, sign-out. Every type differs, so a swapped argument would not
    // compile.
    return new PendingApprovalViewModel(sessionUseCaseProvider.get(),
            pendingApprovalUseCaseProvider.get(),
            leaveHistoryUseCaseProvider.get(),
            contactUseCaseProvider.get(),
            signOutUseCaseProvider.get());
  }
}
