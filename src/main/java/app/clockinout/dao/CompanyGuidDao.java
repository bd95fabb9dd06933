/*
 * Declares storage operations for clock-in/out records, looked up by company and user guid, plus a
 * list of guids tied to the current session key; popGuids reads through getGuids and then removes
 * through deleteByGuid, passing CurrentSession.getKey() to both.
 */
package app.clockinout.dao;

import app.data.local.CurrentSession;
import app.data.model.dto.ClockInOutRecord;

import java.util.ArrayList;
import java.util.List;

public abstract class CompanyGuidDao {
    abstract List<String> getGuids(final String key);

    // Copies the stored guids for the current session before removing them.
    public List<String> popGuids() {
        final List<String> result =
                new ArrayList<>(getGuids(CurrentSession.getKey()));
        // Because the list was already copied into a new ArrayList, clearing storage here cannot
        // change what is returned.
        deleteByGuid(CurrentSession.getKey());
        return result;
    }

    abstract void deleteByGuid(final String guid);

    public abstract io.reactivex.Maybe<List<ClockInOutRecord>> observeEntries(final String companyGuid);

    public abstract io.reactivex.Observable<ClockInOutRecord> observeEntry(final String companyGuid);

    public abstract io.reactivex.Maybe<List<ClockInOutRecord>> observeCompanyEntries(String companyGuid,
                                                                                    String userGuid);

    public abstract long insertEntry(final ClockInOutRecord entry);

    public abstract long deleteByGuids(final List<String> guid);
}
