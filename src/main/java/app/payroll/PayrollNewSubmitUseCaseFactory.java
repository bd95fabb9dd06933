/*
 * Dagger factory for PayrollNewSubmitUseCase, built from a provider of the scheduler provider and
 * a provider of the payroll repository.
 */
package app.payroll;

import app.clock.repository.PayrollRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayrollNewSubmitUseCaseFactory implements Factory<PayrollNewSubmitUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<PayrollRepository> apiProvider;

    public PayrollNewSubmitUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<PayrollRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PayrollNewSubmitUseCase get() {
        // Both providers are queried on every call, giving a new use case each time; keep the
        // executor first, matching the constructor.
        return new PayrollNewSubmitUseCase(executorProvider.get(), apiProvider.get());
    }

    /**
     * Static creation method equal to calling the constructor.
     */
    public static PayrollNewSubmitUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<PayrollRepository> apiProvider) {
        return new PayrollNewSubmitUseCaseFactory(executorProvider, apiProvider);
    }

}
