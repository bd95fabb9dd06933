/*
 * Dagger factory for PayrollUseCase, drawing the scheduler provider and the payroll repository
 * from two providers.
 */
package app.payroll;

import app.clock.repository.PayrollRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayrollUseCaseFactory implements Factory<PayrollUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<PayrollRepository> apiProvider;

    public PayrollUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<PayrollRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PayrollUseCase get() {
        // Every get() queries both providers again and returns a new use case, executor first as
        // the constructor takes it.
        return new PayrollUseCase(executorProvider.get(), apiProvider.get());
    }

    /**
     * Static method equivalent to the constructor.
     */
    public static PayrollUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<PayrollRepository> apiProvider) {
        return new PayrollUseCaseFactory(executorProvider, apiProvider);
    }

}
