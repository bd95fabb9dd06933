package app.domain;

import com.quavorio.individual.data.model.UpcomingShiftEntity;

/**
 * API interface for getting upcoming shift
 */
public interface UpcomingShiftQueryApi {
    /**
     * Despite the name, this returns one UpcomingShiftEntity rather than a list.
     */
    io.reactivex.Observable<UpcomingShiftEntity> getUpcomingShiftList(String staffId);
}
