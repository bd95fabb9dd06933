package app.payroll;

import app.clock.repository.PayrollRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory that creates a new PayrollNewSubmitUseCase on each get(), taking the scheduler and
 * repository from their providers.
 */
public final class PayrollNewSubmitUseCaseFactory implements d_2<PayrollNewSubmitUseCase> {
    private final a<SchedulerProvider> executorProvider;

    private final a<PayrollRepository> apiProvider;

    public PayrollNewSubmitUseCaseFactory(a<SchedulerProvider> executorProvider, a<PayrollRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PayrollNewSubmitUseCase get() {
        // Providers are read on every call, never once and stored.
        return new PayrollNewSubmitUseCase(executorProvider.get(), apiProvider.get());
    }

    public static PayrollNewSubmitUseCaseFactory create(a<SchedulerProvider> executorProvider, a<PayrollRepository> apiProvider) {
        return new PayrollNewSubmitUseCaseFactory(executorProvider, apiProvider);
    }

}
