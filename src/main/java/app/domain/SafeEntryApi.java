package app.domain;

import com.quavorio.individual.data.model.SafeEntryEntity;

/**
 * API interface for safeEntry
 */
public interface SafeEntryApi {
    
    /**
     * Save safeEntry data
     * @param safeEntry safeEntry entity
     */
    io.reactivex.Completable saveSafeEntry(SafeEntryEntity safeEntry);

    /**
     * Get Safe entry items
     */
    io.reactivex.Maybe<SafeEntryEntity> getSafeEntries(String staffId, String companyId);

    /**
     * Clear safe entry
     */
    io.reactivex.Completable clearSafeEntries();
}
