package app.domain;

import com.quavorio.individual.data.model.ClockOTEntity;

/**
 * API interface for clock with overtime
 */
public interface ClockOvertimeApi {

    /**
     * Get clock with over time
     * @param StaffId staff Id
     * @param TimeZone timezone
     * @return Clock with overtime entity
     */
    io.reactivex.Observable<ClockOTEntity> getClockOvertime(String StaffId, String TimeZone);
}
