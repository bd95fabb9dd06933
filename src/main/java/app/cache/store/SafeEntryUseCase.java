/*
 * Passes safe entry operations straight through to a SafeEntryApi. It can clear all entries, look
 * entries up by two range strings, or save one entity. Each method returns the repository's
 * Completable or Maybe without adding operators.
 */
package app.cache.store;

import com.quavorio.individual.data.model.SafeEntryEntity;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public class SafeEntryUseCase {

    private app.domain.SafeEntryApi safeEntryRepository;

    public SafeEntryUseCase(app.domain.SafeEntryApi safeEntryRepository) {
        this.safeEntryRepository = safeEntryRepository;
    }

    public Completable clearAll() {
        return safeEntryRepository.clearSafeEntries();
    }

    /**
     * Both bounds are passed through in order, unchanged.
     */
    public Maybe<SafeEntryEntity> getSafeEntry(String range1, String range2) {
        return safeEntryRepository.getSafeEntries(range1, range2);
    }

    public Completable saveSafeEntry(SafeEntryEntity safeEntryEntity) {
        return safeEntryRepository.saveSafeEntry(safeEntryEntity);
    }

}
