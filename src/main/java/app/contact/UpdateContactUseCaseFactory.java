/*
 * Dagger Factory for UpdateContactUseCase. Each get() pulls a SchedulerProvider and a
 * ContactRepository from the stored providers and constructs a fresh use case.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class UpdateContactUseCaseFactory implements Factory<UpdateContactUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public UpdateContactUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The scheduler provider is the first argument and the repository provider the second, the
     * same order the use case constructor uses.
     */
    public static UpdateContactUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new UpdateContactUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public UpdateContactUseCase get() {
        // Returns a newly built UpdateContactUseCase on every call rather than caching one.
        return new UpdateContactUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
