/*
 * Dagger Factory for CcListUseCase. It keeps a scheduler provider and a repository provider, and
 * get() combines one value from each into a new use case.
 */
package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CcListUseCaseFactory implements Factory<CcListUseCase> {
    private final Provider<SchedulerProvider> threadExecutorProvider;

    private final Provider<ContactRepository> repositoryProvider;

    public CcListUseCaseFactory(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * Parameter order is scheduler then repository, mirroring the use case constructor.
     */
    public static CcListUseCaseFactory create(Provider<SchedulerProvider> threadExecutorProvider, Provider<ContactRepository> repositoryProvider) {
        return new CcListUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    @Override
    public CcListUseCase get() {
        // A new CcListUseCase is constructed on each call, and both providers are queried every
        // time.
        return new CcListUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
