/*
 * Submits a safe entry together with a note. SafeEntrySaveParams pairs the SafeEntry and the note,
 * and buildSingle passes both to SafeEntryRepository.submitSafeEntry, returning its Maybe of
 * String unchanged.
 */
package app.mobile.client.core.usecase.safeentry;

import com.quavorio.individual.domain.model.SafeEntry;

import app.mobile.client.core.repository.SafeEntryRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.SingleUseCase;

import io.reactivex.Maybe;

public class SafeEntrySaveUseCase extends SingleUseCase<String, SafeEntrySaveUseCase.SafeEntrySaveParams> {

    private SafeEntryRepository repository;

    /**
     * The constructor is package-private, so code outside this package gets instances from
     * SafeEntrySaveUseCaseFactory.
     */
    SafeEntrySaveUseCase(SafeEntryRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Maybe<String> buildSingle(SafeEntrySaveParams safeEntryParams) {
        return repository.submitSafeEntry(safeEntryParams.entry, safeEntryParams.note);
    }

    /**
     * This is an inner class. The note may be any string, including null, because nothing here
     * checks it.
     */
    public class SafeEntrySaveParams {
        public SafeEntry entry;
        public String note;

        public SafeEntrySaveParams(SafeEntry entry, String note) {
            this.entry = entry;
            this.note = note;
        }
    }
}
