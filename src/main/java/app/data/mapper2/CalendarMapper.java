/*
 * Maps each calendar entity, which carries leave fields, holiday fields and an isHoliday value, to
 * a Calendar domain object, producing a new list of the same size and order as the input.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.CalendarEntity;
import com.quavorio.individual.domain.model.Calendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarMapper {
    /**
     * An empty input list gives an empty result; a null list throws NullPointerException from the
     * for-each loop.
     */
    public List<Calendar> map(List<CalendarEntity> calendarEntityList){
        List<Calendar> calendarList = new ArrayList<>();
        for(CalendarEntity entity : calendarEntityList){
            // Fifteen values bind by position; the thirteenth is a fixed empty string rather than
            // an entity field, so that Calendar slot is set the same way for every entity.
            Calendar calendar = new Calendar(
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
            calendarList.add(calendar);
        }
        return calendarList;
    }
}
