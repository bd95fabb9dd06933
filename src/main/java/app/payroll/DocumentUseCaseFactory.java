package app.payroll;

import app.clock.repository.DownloadRepository;
import app.core.schedule.SchedulerProvider;

import f.b.d_2;

import i.a.a;

/**
 * Factory that creates a new DocumentUseCase on each get(), with the scheduler first and the
 * repository second.
 */
public final class DocumentUseCaseFactory implements d_2<DocumentUseCase> {
    private final a<SchedulerProvider> executorProvider;

    private final a<DownloadRepository> apiProvider;

    public DocumentUseCaseFactory(a<SchedulerProvider> executorProvider, a<DownloadRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public DocumentUseCase get() {
        // Providers are read on every call rather than cached.
        return new DocumentUseCase(executorProvider.get(), apiProvider.get());
    }

    public static DocumentUseCaseFactory create(a<SchedulerProvider> executorProvider, a<DownloadRepository> apiProvider) {
        return new DocumentUseCaseFactory(executorProvider, apiProvider);
    }

}
