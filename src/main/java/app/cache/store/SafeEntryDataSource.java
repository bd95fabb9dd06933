/*
 * Converts a domain SafeEntry into its entity form with SafeEntryMapper, then asks
 * SafeEntryTokenApi for a token with that entity and the clock time, and returns the api's Maybe.
 */
package app.cache.store;

import app.data.mapper2.SafeEntryMapper;
import app.domain.SafeEntryTokenApi;
import com.quavorio.individual.domain.model.SafeEntry;

public class SafeEntryDataSource {
    private SafeEntryTokenApi source;
    private SafeEntryMapper mapper;
    SafeEntryDataSource(SafeEntryTokenApi source, SafeEntryMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    public io.reactivex.Maybe<String> getSafeToken(SafeEntry safeEntry, String clockTime) {
        return this.source.getSafeEntryToken(mapper.toSafeEntryEntity(safeEntry), clockTime);
    }
}
