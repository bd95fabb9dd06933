/*
 * Deletes one safe entry. The caller wraps a SafeEntry in SafeEntryDeleteParams, and
 * buildCompletable passes it to SafeEntryRepository.deleteSafeEntry, returning that Completable
 * unchanged.
 */
package app.mobile.client.core.usecase.safeentry;

import com.quavorio.individual.domain.model.SafeEntry;

import app.mobile.client.core.repository.SafeEntryRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.CompletableUseCase;

import io.reactivex.Completable;

public class SafeEntryDeleteUseCase extends CompletableUseCase<SafeEntryDeleteUseCase.SafeEntryDeleteParams> {

    private final SafeEntryRepository repository;

    public SafeEntryDeleteUseCase(SafeEntryRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Completable buildCompletable(SafeEntryDeleteParams safeEntryDeleteParams) {
        // A null params object throws NullPointerException here. A null entry is passed on to the
        // repository without a check.
        return repository.deleteSafeEntry(safeEntryDeleteParams.entry);
    }

    /**
     * This is a non-static inner class, so it is created through an existing
     * SafeEntryDeleteUseCase instance.
     */
    public class SafeEntryDeleteParams {
        public SafeEntry entry;

        public SafeEntryDeleteParams(SafeEntry entry) {
            this.entry = entry;
        }
    }
}
