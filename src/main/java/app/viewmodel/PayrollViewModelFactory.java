/*
 * Builds a PayrollViewModel for the Dagger graph from four injected providers: two payroll use
 * cases, a SessionRefreshUseCase and a SignOutUseCase. The providers are only stored at
 * construction. Each get() call reads all four and constructs a new view model. The static create
 * method forwards its arguments to the constructor in the same order.
 */
package app.viewmodel;

import app.core.usecase.session.SessionRefreshUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.payroll.PayrollNewSubmitUseCase;
import app.payroll.PayrollNewUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class PayrollViewModelFactory implements Factory<PayrollViewModel> {
  private final Provider<PayrollNewUseCase> payslipUseCaseProvider;

  private final Provider<PayrollNewSubmitUseCase> payrollUseCaseProvider;

  private final Provider<SessionRefreshUseCase> sessionUseCaseProvider;

  private final Provider<SignOutUseCase> signOutUseCaseProvider;

  public PayrollViewModelFactory(Provider<PayrollNewUseCase> payslipUseCaseProvider,
      Provider<PayrollNewSubmitUseCase> payrollUseCaseProvider,
      Provider<SessionRefreshUseCase> sessionUseCaseProvider,
      Provider<SignOutUseCase> signOutUseCaseProvider) {
    this.payslipUseCaseProvider = payslipUseCaseProvider;
    this.payrollUseCaseProvider = payrollUseCaseProvider;
    this.sessionUseCaseProvider = sessionUseCaseProvider;
    this.signOutUseCaseProvider = signOutUseCaseProvider;
  }

  public static PayrollViewModelFactory create(Provider<PayrollNewUseCase> paramProvider,
      Provider<PayrollNewSubmitUseCase> paramProvider2,
      Provider<SessionRefreshUseCase> paramProvider3,
      Provider<SignOutUseCase> paramProvider4) {
    return new PayrollViewModelFactory(paramProvider, paramProvider2, paramProvider3, paramProvider4);
  }

  @Override
  public PayrollViewModel get() {
    // The order follows the PayrollViewModel constructor, so the payslip provider must come before
    // the payroll submit provider. Both have different types, so a swap would not compile.
    return new PayrollViewModel(payslipUseCaseProvider.get(), payrollUseCaseProvider.get(),
        sessionUseCaseProvider.get(), signOutUseCaseProvider.get());
  }
}
