/*
 * Converts each calendar entity in a list into a domain Calendar, keeping input order. It holds no
 * state, so one instance can be reused.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.CalendarEntity;
import com.quavorio.individual.domain.model.Calendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarMapper2 {
    public CalendarMapper2() {
    }

    public List<Calendar> toCalendarList(List<CalendarEntity> calendarEntities){

        List<Calendar> calendars = new ArrayList<Calendar>();

        Calendar calendar;
        for(CalendarEntity entity : calendarEntities){

            // Fields are copied by position, so their order must follow the Calendar constructor.
            // The thirteenth argument is always an empty string, not an entity field. A null input
            // list throws in the for-each loop, and an empty one returns an empty list.
            calendar = new Calendar(
                    entity.leaveID,
                    entity.department,
                    entity.userGuid,
                    entity.fullName,
                    entity.leaveType,
                    entity.leaveName,
                    entity.leaveStatus,
                    entity.leaveColor,
                    entity.takenDateTime,
                    entity.ampm,
                    entity.holidayDate,
                    entity.holidayName,
                    "",
                    entity.isHoliday,
                    entity.takenDateRange);
            calendars.add(calendar);
        }
        return calendars;
    }

}
