/*
 * Dagger Factory for SaveContactUseCase. get() draws a SchedulerProvider and a ContactRepository
 * from its providers and constructs a new use case with them each time.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SaveContactUseCaseFactory implements Factory<SaveContactUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public SaveContactUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Scheduler provider first, repository provider second, the order SaveContactUseCase's
     * constructor takes.
     */
    public static SaveContactUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new SaveContactUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public SaveContactUseCase get() {
        // Every call creates a new SaveContactUseCase, so state is not carried between the
        // instances this factory returns.
        return new SaveContactUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
