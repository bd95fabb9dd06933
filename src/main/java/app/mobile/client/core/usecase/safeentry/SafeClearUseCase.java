/*
 * Clears the stored safe entries through SafeEntryRepository.clearSafeEntries and exposes the
 * result as the Completable built in buildCompletable.
 */
package app.mobile.client.core.usecase.safeentry;

import app.mobile.client.core.repository.SafeEntryRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class SafeClearUseCase extends CompletableUseCase<SafeClearUseCase.SafeClearParams> {

    private final SafeEntryRepository repository;

    public SafeClearUseCase(SafeEntryRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Completable buildCompletable(SafeClearParams safeClearParams) {
        // The params argument is never read, so the result is the same for any SafeClearParams,
        // including null.
        return repository.clearSafeEntries();
    }

    public class SafeClearParams {

    }
}
