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
    h.a.g_2<List<TimeClockEntity>> getTimeClockHistory(String staffId);

    /**
     * Get last time clock action
     * @return Time clock action
     */
    h.a.p<TimeClockLastActionEntity> getLastTimeClockAction(String staffId, String companyId);

    /**
     * Get Time Clock by id
     * @return time clock
     */
    h.a.p<TimeClockEntity> getTimeClockRecord(String id);

    /**
     * Get ids for clocks
     * @return ids list
     */
    h.a.g_2<List<String>> getTimeClockIds(TimeClockEntity timeClockEntity);

    /**
     * Get count
     * @param serverReferenceId Server reference Id
     */
    h.a.p<Long> getTimeClockCount(List<String> serverReferenceId);

    /**
     * Getting time clock records
     * @param staffId Staff id
     * @return Time clock items
     */
    h.a.g_2<List<TimeClockEntity>> getTimeClockRecords(String staffId, String companyId);
}
