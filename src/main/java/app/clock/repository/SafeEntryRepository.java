/*
 * Declares SafeEntry storage: submitting an entry for a guid yields a String, reading one entry by
 * temperature ID, and deleting a single entry or clearing all of them.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.SafeEntry;

import io.reactivex.Completable;
import io.reactivex.Maybe;

public interface SafeEntryRepository {

    Maybe<String> submitSafeEntry(SafeEntry safeEntry, String guid);

    Maybe<SafeEntry> getSafeEntry(String temperatureID, String guid);

    Completable deleteSafeEntry(SafeEntry previousTempEntry);

    Completable clearSafeEntries();
}
