package app.payroll;

import app.clock.repository.PayrollRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory that returns a new PayrollNewUseCase on every get(), built from the current provider
 * values.
 */
public final class PayrollNewUseCaseFactory implements d_2<PayrollNewUseCase> {
    private final a<SchedulerProvider> executorProvider;

    private final a<PayrollRepository> apiProvider;

    public PayrollNewUseCaseFactory(a<SchedulerProvider> executorProvider, a<PayrollRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PayrollNewUseCase get() {
        // Arguments follow the use case constructor: scheduler first, then repository.
        return new PayrollNewUseCase(executorProvider.get(), apiProvider.get());
    }

    public static PayrollNewUseCaseFactory create(a<SchedulerProvider> executorProvider, a<PayrollRepository> apiProvider) {
        return new PayrollNewUseCaseFactory(executorProvider, apiProvider);
    }

}
