package app.domain;

import com.quavorio.individual.data.model.ClockOTEntity;

/**
 * Read-only clock overtime lookup taking a staff id and a timezone.
 */
public interface ClockOvertimeQueryApi {
    h.a.p<ClockOTEntity> getClockOvertime(String StaffId,
                                       String TimeZone);
}
