/*
 * Dagger Factory for StaffImagesUseCase. It holds a scheduler provider and a repository provider,
 * and each get() turns one value from each into a new use case.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StaffImagesUseCaseFactory implements Factory<StaffImagesUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public StaffImagesUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Scheduler provider is taken first and repository provider second, matching the use case
     * constructor.
     */
    public static StaffImagesUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new StaffImagesUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public StaffImagesUseCase get() {
        // No instance is reused; both providers are queried and a new StaffImagesUseCase is built
        // on each call.
        return new StaffImagesUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
