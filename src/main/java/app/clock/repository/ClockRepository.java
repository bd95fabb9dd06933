package app.clock.repository;

import com.quavorio.individual.domain.model.ClockDataGroup;
import com.quavorio.individual.domain.model.ServerLogClockData;

import h.a.p;

/**
 * Clock data source keyed by site.
 */
public interface ClockRepository {

    p<ClockDataGroup> getClockGroups(String siteID);

    /**
     * ServerLogClockUseCase passes its offset value as hours.
     */
    p<ServerLogClockData> getServerLogClock(String siteID, int hours);
}
