package app.domain;

import com.quavorio.individual.data.model.TimeClockEntity;
import com.quavorio.individual.data.model.TimeClockLastActionEntity;
import com.quavorio.individual.data.model.TimeClockResponseEntity;

import java.util.List;

/**
 * API interface for Time Clock Response
 */
public interface TimeClockResponseApi {
    /**
     * Submit time clock records
     *
     * @param timeClockEntityList list of time clock
     * @return time clock response
     */
    io.reactivex.Observable<List<TimeClockResponseEntity>> submitTimeClockRecords(List<TimeClockEntity> timeClockEntityList, String companyId);

    /**
     * Get last time clock action
     * @return Time clock action
     */
    io.reactivex.Observable<TimeClockLastActionEntity> getLastTimeClockAction(String staffId);
}
