package app.domain;

import com.quavorio.individual.data.model.SafeEntryEntity;

/**
 * API interface for safeEntry token
 */
public interface SafeEntryTokenApi {
    /**
     * Get safeEntry token
     * @param safeEntryEntity safe entry entity
     * @param companyId Company Id
     * @return SafeEntry Token
     */
    io.reactivex.Maybe<String> getSafeEntryToken(SafeEntryEntity safeEntryEntity, String companyId);
}
