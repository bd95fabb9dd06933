package app.payroll;

import app.clock.repository.PayslipRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory that creates a new PayslipHistoryUseCase on each get(), with the scheduler first and the
 * repository second.
 */
public final class PayslipHistoryUseCaseFactory implements d_2<PayslipHistoryUseCase> {
    private final a<SchedulerProvider> executorProvider;

    private final a<PayslipRepository> apiProvider;

    public PayslipHistoryUseCaseFactory(a<SchedulerProvider> executorProvider, a<PayslipRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public PayslipHistoryUseCase get() {
        // Both providers are read on every call to get().
        return new PayslipHistoryUseCase(executorProvider.get(), apiProvider.get());
    }

    public static PayslipHistoryUseCaseFactory create(a<SchedulerProvider> executorProvider, a<PayslipRepository> apiProvider) {
        return new PayslipHistoryUseCaseFactory(executorProvider, apiProvider);
    }

}
