package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new DeleteContactUseCase on each get(); the scheduler provider comes first
 * to match the constructor.
 */
public final class DeleteContactUseCaseFactory implements d_2<DeleteContactUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public DeleteContactUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static DeleteContactUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new DeleteContactUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call, so each caller gets its own instance.
     */
    @Override
    public DeleteContactUseCase get() {
        return new DeleteContactUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
