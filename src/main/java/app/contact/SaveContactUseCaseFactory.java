package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new SaveContactUseCase on each get(); the scheduler provider comes first
 * to match the constructor.
 */
public final class SaveContactUseCaseFactory implements d_2<SaveContactUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public SaveContactUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static SaveContactUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new SaveContactUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call and returns a fresh instance each time.
     */
    @Override
    public SaveContactUseCase get() {
        return new SaveContactUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
