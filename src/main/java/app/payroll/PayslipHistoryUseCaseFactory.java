/*
 * Dagger factory that constructs PayslipHistoryUseCase from a provider of the scheduler provider
 * and a provider of the payslip repository.
 */
package app.payroll;

import app.clock.repository.PayslipRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayslipHistoryUseCaseFactory implements Factory<PayslipHistoryUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<PayslipRepository> apiProvider;

    public PayslipHistoryUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<PayslipRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PayslipHistoryUseCase get() {
        // Both providers are asked on each call, so every get() yields a separate use case; the
        // executor is passed first to match the constructor.
        return new PayslipHistoryUseCase(executorProvider.get(), apiProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static PayslipHistoryUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<PayslipRepository> apiProvider) {
        return new PayslipHistoryUseCaseFactory(executorProvider, apiProvider);
    }

}
