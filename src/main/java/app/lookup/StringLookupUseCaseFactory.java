package app.lookup;

import app.clock.repository.StatusRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory that creates a new StringLookupUseCase on each get(), with the scheduler first and the
 * repository second.
 */
public final class StringLookupUseCaseFactory implements d_2<StringLookupUseCase> {
    private final a<SchedulerProvider> executorProvider;

    private final a<StatusRepository> apiProvider;

    public StringLookupUseCaseFactory(a<SchedulerProvider> executorProvider, a<StatusRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public StringLookupUseCase get() {
        // Both providers are read on every call.
        return new StringLookupUseCase(executorProvider.get(), apiProvider.get());
    }

    public static StringLookupUseCaseFactory create(a<SchedulerProvider> executorProvider, a<StatusRepository> apiProvider) {
        return new StringLookupUseCaseFactory(executorProvider, apiProvider);
    }

}
