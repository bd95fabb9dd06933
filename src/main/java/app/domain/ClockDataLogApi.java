package app.domain;

import com.quavorio.individual.data.model.ClockDataGroupEntity;
import com.quavorio.individual.data.model.ServerLogClockDataEntity;

/**
 * API interface for clock data log
 */
public interface ClockDataLogApi {

    /**
     * Get the clock data group
     * @param staffId staff Id
     * @return Clock data of staff
     */
    io.reactivex.Observable<ClockDataGroupEntity> getClockDataGroup(String staffId);

    /**
     * Get Server log clock data
     * @param staffId staff id
     * @param clockDate clock date
     * @return Server Log clock data entity
     */
    io.reactivex.Observable<ServerLogClockDataEntity> getServerLogClockData(String staffId, int clockDate);
}
