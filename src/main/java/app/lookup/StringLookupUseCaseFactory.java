/*
 * Dagger factory producing StringLookupUseCase from a provider of the scheduler provider and a
 * provider of the status repository.
 */
package app.lookup;

import app.clock.repository.StatusRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StringLookupUseCaseFactory implements Factory<StringLookupUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<StatusRepository> apiProvider;

    public StringLookupUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<StatusRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public StringLookupUseCase get() {
        // Nothing is cached: each call fetches both dependencies from their providers and
        // constructs a new use case, passing the executor first to match the constructor.
        return new StringLookupUseCase(executorProvider.get(), apiProvider.get());
    }

    /**
     * Static equivalent of the constructor.
     */
    public static StringLookupUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<StatusRepository> apiProvider) {
        return new StringLookupUseCaseFactory(executorProvider, apiProvider);
    }

}
