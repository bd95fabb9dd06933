/*
 * Dagger Factory for DeleteContactUseCase. get() pulls a SchedulerProvider and a ContactRepository
 * from the stored providers and wraps them in a new use case on each call.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DeleteContactUseCaseFactory implements Factory<DeleteContactUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public DeleteContactUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Scheduler provider first, then repository provider, mirroring the constructor of
     * DeleteContactUseCase.
     */
    public static DeleteContactUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new DeleteContactUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public DeleteContactUseCase get() {
        // Builds a new use case on every call; whether the dependencies are shared depends on the
        // providers.
        return new DeleteContactUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
