/*
 * Converts a leave list response into calendar entities, one per leave record and in the same
 * order, taking the same record fields that CalendarMapper takes.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.LeaveListResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.CalendarEntity;

import java.util.ArrayList;
import java.util.List;

public class ScheduleCalendarMapper {

    public List<CalendarEntity> map(ApiResponse apiResponse){
        List<CalendarEntity> calendarEntities = new ArrayList<>();
        LeaveListResponse leaveListResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), LeaveListResponse.class);
        for (LeaveListResponse.LeaveRecord myLeave : leaveListResponse.leaves){
            // As in CalendarMapper, the thirteenth argument is always an empty string; all other
            // values come from the record.
            CalendarEntity calendarEntity = new CalendarEntity(myLeave.leaveId, myLeave.department, myLeave.userGuid, myLeave.fullName, myLeave.leaveType, myLeave.leaveName, myLeave.leaveStatusDescr, myLeave.leaveColor, myLeave.takenDateTime, myLeave.ampm, myLeave.holidayDate, myLeave.holidayName, "", myLeave.isHoliday, myLeave.takenDateRange);
            calendarEntities.add(calendarEntity);
        }
        return calendarEntities;
    }
}
