/*
 * Declares site-scoped clock lookups: the grouped clock data for a site, and the server log clock
 * data for a site and an hours count.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.ClockDataGroup;
import com.quavorio.individual.domain.model.ServerLogClockData;

import io.reactivex.Observable;

public interface ClockRepository {

    Observable<ClockDataGroup> getClockGroups(String siteID);

    Observable<ServerLogClockData> getServerLogClock(String siteID, int hours);
}
