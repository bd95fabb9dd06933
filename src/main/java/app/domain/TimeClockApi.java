package app.domain;

import com.quavorio.individual.data.model.TimeClockEntity;
import com.quavorio.individual.data.model.TimeClockLastActionEntity;

import java.util.List;

/**
 * API interface for Time Clock
 */
public interface TimeClockApi {
    
    /**
     * Save time clock
     * @param timeClockEntity time clock entity
     */
    void saveTimeClockRecord(TimeClockEntity timeClockEntity);

    /**
     * Save last time clock action
     * @param timeClockLastActionEntity TimeClockLastActionEntity
     */
    void saveLastTimeClockAction(TimeClockLastActionEntity timeClockLastActionEntity);

    /**
     * Time Clock History
     * @return List of time clock
     */
    io.reactivex.Maybe<List<TimeClockEntity>> getTimeClockHistory(String staffId);

    /**
     * Get last time clock action
     * @return Time clock action
     */
    io.reactivex.Observable<TimeClockLastActionEntity> getLastTimeClockAction(String staffId, String companyId);

    /**
     * Get Time Clock by id
     * @return time clock
     */
    io.reactivex.Observable<TimeClockEntity> getTimeClockRecord(String id);

    /**
     * Get ids for clocks
     * @return ids list
     */
    io.reactivex.Maybe<List<String>> getTimeClockIds(TimeClockEntity timeClockEntity);

    /**
     * Get count
     * @param serverReferenceId Server reference Id
     */
    io.reactivex.Observable<Long> getTimeClockCount(List<String> serverReferenceId);

    /**
     * Getting time clock records
     * @param staffId Staff id
     * @return Time clock items
     */
    io.reactivex.Maybe<List<TimeClockEntity>> getTimeClockRecords(String staffId, String companyId);
}
