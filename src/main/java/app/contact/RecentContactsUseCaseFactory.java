package app.contact;

import app.clock.repository.ContactRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;
import i.a.a;

/**
 * Factory that builds a new RecentContactsUseCase on each get(); the repository provider comes
 * first to match its constructor.
 */
public final class RecentContactsUseCaseFactory implements d_2<RecentContactsUseCase> {
    private final a<ContactRepository> repositoryProvider;

    private final a<SchedulerProvider> threadExecutorProvider;

    public RecentContactsUseCaseFactory(a<ContactRepository> repositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        this.repositoryProvider = repositoryProvider;
        this.threadExecutorProvider = threadExecutorProvider;
    }

    public static RecentContactsUseCaseFactory create(a<ContactRepository> repositoryProvider, a<SchedulerProvider> threadExecutorProvider) {
        return new RecentContactsUseCaseFactory(repositoryProvider, threadExecutorProvider);
    }

    /**
     * The argument order here must follow the repository-first constructor.
     */
    @Override
    public RecentContactsUseCase get() {
        return new RecentContactsUseCase(repositoryProvider.get(), threadExecutorProvider.get());
    }
}
