package app.domain;

import com.quavorio.individual.data.model.UpcomingShiftEntity;

/**
 * API interface for getting upcoming shift
 */
public interface UpcomingShiftApi {
    /**
     * Get upcoming shift
     * @param staffId Staff id
     * @return Upcoming shift entity
     */
    io.reactivex.Observable<UpcomingShiftEntity> getUpcomingShift(String staffId);
}
