/*
 * Dagger Factory for AllContactsUseCase. Each get() pulls a SchedulerProvider and a
 * ContactRepository from the stored providers and constructs a new use case from them.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AllContactsUseCaseFactory implements Factory<AllContactsUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public AllContactsUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The scheduler provider comes first and the repository provider second, the same order the
     * use case constructor expects.
     */
    public static AllContactsUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new AllContactsUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public AllContactsUseCase get() {
        // Nothing is cached here, so every call yields a distinct AllContactsUseCase instance.
        return new AllContactsUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
