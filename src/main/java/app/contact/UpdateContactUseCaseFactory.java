package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new UpdateContactUseCase on each get(); the scheduler provider comes first
 * to match the constructor.
 */
public final class UpdateContactUseCaseFactory implements d_2<UpdateContactUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public UpdateContactUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static UpdateContactUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new UpdateContactUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call, so each caller gets a separate instance.
     */
    @Override
    public UpdateContactUseCase get() {
        return new UpdateContactUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
