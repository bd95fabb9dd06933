package app.domain;

import com.quavorio.individual.data.model.ClockDataGroupEntity;
import com.quavorio.individual.data.model.ServerLogClockDataEntity;

/**
 * API interface for clock data group
 */
public interface ClockDataGroupApi {

    /**
     * Get clock data group
     * @param id Staff ID
     * @return Clock data group
     */
    io.reactivex.Observable<ClockDataGroupEntity> getClockDataGroup(String id);

    /**
     * Get server log of clock data group
     * @param id Staff ID
     * @param page Page number
     * @return Server log clock data entity
     */
    io.reactivex.Observable<ServerLogClockDataEntity> getServerLogClockData(String id, int page);
}
