/*
 * Converts the caller's own leave records in an API response into calendar entities, one per entry
 * of the my list, in order, after a Gson round trip turns the untyped payload into
 * MyLeavesResponse.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.MyLeavesResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.CalendarEntity;

import java.util.ArrayList;
import java.util.List;

public class CalendarMapper {

    public List<CalendarEntity> map(ApiResponse apiResponse) {

        List<CalendarEntity> calendarEntities = new ArrayList<>();
        MyLeavesResponse myLeavesResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), MyLeavesResponse.class);
        for (MyLeavesResponse.MyLeave myLeave : myLeavesResponse.my) {
            // The thirteenth constructor argument is always an empty string here; every other
            // value is copied straight from the leave record.
            CalendarEntity calendarEntity = new CalendarEntity(myLeave.leaveId, myLeave.department, myLeave.userGuid, myLeave.fullName, myLeave.leaveType, myLeave.leaveName, myLeave.leaveStatusDescr, myLeave.leaveColor, myLeave.takenDateTime, myLeave.ampm, myLeave.holidayDate, myLeave.holidayName, "", myLeave.isHoliday, myLeave.takenDateRange);
            calendarEntities.add(calendarEntity);
        }
        return calendarEntities;
    }
}
