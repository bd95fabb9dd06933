/*
 * Declares one roster fetch for a user guid, an employee and a date range.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.Roster;

import io.reactivex.Observable;

public interface RosterRepository {

    Observable<Roster> getRoster(String guid, String employee, String fromDate, String toDate);
}
