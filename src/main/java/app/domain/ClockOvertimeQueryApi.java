/*
 * Declares one overtime lookup by staff id and timezone, emitting a ClockOTEntity.
 */
package app.domain;

import com.quavorio.individual.data.model.ClockOTEntity;

public interface ClockOvertimeQueryApi {
    io.reactivex.Observable<ClockOTEntity> getClockOvertime(String StaffId,
                                       String TimeZone);
}
