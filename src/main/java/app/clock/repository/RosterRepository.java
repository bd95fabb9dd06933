package app.clock.repository;

import com.quavorio.individual.domain.model.Roster;

import h.a.p;

public interface RosterRepository {

    /**
     * The roster covers one employee filter over a string date range.
     */
    p<Roster> getRoster(String guid, String employee, String fromDate, String toDate);
}
