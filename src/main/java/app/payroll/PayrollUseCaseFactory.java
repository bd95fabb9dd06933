package app.payroll;

import app.clock.repository.PayrollRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory that returns a new PayrollUseCase on every get(), built from the current provider
 * values.
 */
public final class PayrollUseCaseFactory implements d_2<PayrollUseCase> {
    private final a<SchedulerProvider> executorProvider;

    private final a<PayrollRepository> apiProvider;

    public PayrollUseCaseFactory(a<SchedulerProvider> executorProvider, a<PayrollRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PayrollUseCase get() {
        // Arguments follow the use case constructor: scheduler first, then repository.
        return new PayrollUseCase(executorProvider.get(), apiProvider.get());
    }

    public static PayrollUseCaseFactory create(a<SchedulerProvider> executorProvider, a<PayrollRepository> apiProvider) {
        return new PayrollUseCaseFactory(executorProvider, apiProvider);
    }

}
