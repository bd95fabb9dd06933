package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new StaffImagesUseCase on each get(); the scheduler provider comes first
 * to match the constructor.
 */
public final class StaffImagesUseCaseFactory implements d_2<StaffImagesUseCase> {
    private final a<SchedulerProvider> threadExecutorProvider;

    private final a<ContactRepository> repositoryProvider;

    public StaffImagesUseCaseFactory(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        this.threadExecutorProvider = threadExecutorProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static StaffImagesUseCaseFactory create(a<SchedulerProvider> threadExecutorProvider, a<ContactRepository> repositoryProvider) {
        return new StaffImagesUseCaseFactory(threadExecutorProvider, repositoryProvider);
    }

    /**
     * Reads both providers on every call and returns a fresh instance each time.
     */
    @Override
    public StaffImagesUseCase get() {
        return new StaffImagesUseCase(threadExecutorProvider.get(), repositoryProvider.get());
    }
}
