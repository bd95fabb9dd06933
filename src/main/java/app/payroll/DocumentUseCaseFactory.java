/*
 * Dagger factory that creates DocumentUseCase objects, the file download use case, from providers
 * of the scheduler provider and the download repository.
 */
package app.payroll;

import app.clock.repository.DownloadRepository;
import app.core.schedule.SchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DocumentUseCaseFactory implements Factory<DocumentUseCase> {
    private final Provider<SchedulerProvider> executorProvider;

    private final Provider<DownloadRepository> apiProvider;

    public DocumentUseCaseFactory(Provider<SchedulerProvider> executorProvider, Provider<DownloadRepository> apiProvider) {
        this.executorProvider = executorProvider;
        this.apiProvider = apiProvider;
    }

    @Override
    public DocumentUseCase get() {
        // Each get() resolves both providers and returns a new use case; the executor goes first,
        // as DocumentUseCase's constructor expects, and that class also keeps it for its own
        // observeOn.
        return new DocumentUseCase(executorProvider.get(), apiProvider.get());
    }

    /**
     * Static shortcut for the constructor.
     */
    public static DocumentUseCaseFactory create(Provider<SchedulerProvider> executorProvider, Provider<DownloadRepository> apiProvider) {
        return new DocumentUseCaseFactory(executorProvider, apiProvider);
    }

}
