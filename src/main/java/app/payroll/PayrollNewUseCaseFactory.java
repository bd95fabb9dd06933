/*
 * Dagger factory that yields PayrollNewUseCase objects from two providers, one for the scheduler
 * provider and one for the payroll repository.
 */
package app.payroll;

import app.clock.repository.PayrollRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayrollNewUseCaseFactory implements Factory<PayrollNewUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<PayrollRepository> apiProvider;

    public PayrollNewUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<PayrollRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PayrollNewUseCase get() {
        // Each call resolves both providers and constructs a new use case; arguments go executor
        // first, as the constructor declares.
        return new PayrollNewUseCase(executorProvider.get(), apiProvider.get());
    }

    /**
     * Static shortcut equal to the constructor.
     */
    public static PayrollNewUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<PayrollRepository> apiProvider) {
        return new PayrollNewUseCaseFactory(executorProvider, apiProvider);
    }

}
