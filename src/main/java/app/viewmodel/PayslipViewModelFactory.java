/*
 * Builds PayslipViewModel instances from four injected providers, taking one value from each per
 * get call. The fourth provider supplies the SignOutUseCase that fills the view model
 * constructor's last parameter.
 */
package app.viewmodel;

import app.payroll.DocumentUseCase;
import app.payroll.PayslipHistoryUseCase;
import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayslipViewModelFactory implements Factory<PayslipViewModel> {
  private final Provider<PayslipHistoryUseCase> payslipRepositoryProvider;

  private final Provider<SessionRefreshUseCase> sessionRepositoryProvider;

  private final Provider<DocumentUseCase> downloadFileRepositoryProvider;

  /**
   * Named auxiliary here but typed as SignOutUseCase; it fills the constructor's signOutUseCase
   * parameter.
   */
  private final Provider<SignOutUseCase> auxiliaryRepositoryProvider;

  public PayslipViewModelFactory(Provider<PayslipHistoryUseCase> payslipRepositoryProvider,
      Provider<SessionRefreshUseCase> sessionRepositoryProvider,
      Provider<DocumentUseCase> downloadFileRepositoryProvider,
      Provider<SignOutUseCase> auxiliaryRepositoryProvider) {
    this.payslipRepositoryProvider = payslipRepositoryProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.downloadFileRepositoryProvider = downloadFileRepositoryProvider;
    this.auxiliaryRepositoryProvider = auxiliaryRepositoryProvider;
  }

  /**
   * Passes the providers' values in constructor order: payslip history, session refresh, document,
   * then sign-out. Each provider's get runs once per call.
   */
  @Override
  public PayslipViewModel get() {
    return new PayslipViewModel(payslipRepositoryProvider.get(), sessionRepositoryProvider.get(), downloadFileRepositoryProvider.get(), auxiliaryRepositoryProvider.get());
  }

  /**
   * Static counterpart to the constructor; each call returns a new factory over the same
   * providers.
   */
  public static PayslipViewModelFactory create(
      Provider<PayslipHistoryUseCase> payslipRepositoryProvider,
      Provider<SessionRefreshUseCase> sessionRepositoryProvider,
      Provider<DocumentUseCase> downloadFileRepositoryProvider,
      Provider<SignOutUseCase> auxiliaryRepositoryProvider) {
    return new PayslipViewModelFactory(payslipRepositoryProvider, sessionRepositoryProvider, downloadFileRepositoryProvider, auxiliaryRepositoryProvider);
  }
}
