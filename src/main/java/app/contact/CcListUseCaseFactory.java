package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new CcListUseCase on each get(); the scheduler provider comes first to
 * match the constructor.
 */
public final class CcListUseCaseFactory implements d_2<CcListUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public CcListUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static CcListUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new CcListUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call and returns a fresh instance each time.
     */
    @Override
    public CcListUseCase get() {
        return new CcListUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
