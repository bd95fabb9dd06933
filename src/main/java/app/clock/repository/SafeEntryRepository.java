package app.clock.repository;

import com.quavorio.individual.domain.model.SafeEntry;

import h.a.b;
import h.a.g_2;

public interface SafeEntryRepository {

    /**
     * Submission returns a String result.
     */
    g_2<String> submitSafeEntry(SafeEntry safeEntry, String guid);

    g_2<SafeEntry> getSafeEntry(String temperatureID, String guid);

    /**
     * Deletion takes the entry object itself, not an ID.
     */
    b deleteSafeEntry(SafeEntry previousTempEntry);

    b clearSafeEntries();
}
