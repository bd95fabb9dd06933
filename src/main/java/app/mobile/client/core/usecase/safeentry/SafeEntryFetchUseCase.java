/*
 * Looks up one safe entry by company id and roster id. SafeEntryFetchParams carries the two
 * strings, and buildSingle forwards them to SafeEntryRepository.getSafeEntry. It returns that
 * Maybe, which may complete without a value.
 */
package app.mobile.client.core.usecase.safeentry;

import com.quavorio.individual.domain.model.SafeEntry;

import app.mobile.client.core.repository.SafeEntryRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.SingleUseCase;

import io.reactivex.Maybe;

public class SafeEntryFetchUseCase extends SingleUseCase<SafeEntry, SafeEntryFetchUseCase.SafeEntryFetchParams> {

    private final SafeEntryRepository repository;

    /**
     * The constructor is protected, so code outside this package that is not a subclass must get
     * instances through SafeEntryFetchUseCaseFactory.
     */
    protected SafeEntryFetchUseCase(SafeEntryRepository repository, SchedulerProvider scheduler) {
        super(scheduler);
        this.repository = repository;
    }

    @Override
    protected Maybe<SafeEntry> buildSingle(SafeEntryFetchParams safeEntryParams) {
        // Both ids are passed in this order without checks. A null params object throws
        // NullPointerException.
        return repository.getSafeEntry(safeEntryParams.companyId, safeEntryParams.rosterId);
    }

    public class SafeEntryFetchParams {
        public String companyId;
        public String rosterId;

        public SafeEntryFetchParams(String companyId, String rosterId) {
            this.companyId = companyId;
            this.rosterId = rosterId;
        }
    }
}
