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
    h.a.b saveSafeEntry(SafeEntryEntity safeEntry);

    /**
     * Get Safe entry items
     */
    h.a.g_2<SafeEntryEntity> getSafeEntries(String staffId, String companyId);

    /**
     * Clear safe entry
     */
    h.a.b clearSafeEntries();
}
