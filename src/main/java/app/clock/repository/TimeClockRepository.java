package app.clock.repository;

import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.domain.model.TimeClockLastAction;
import com.quavorio.individual.domain.model.TimeClockResponse;

import java.util.List;

import h.a.g_2;
import h.a.p;

public interface TimeClockRepository {

    p<TimeClock> getTimeClock(String timeClockID);

    p<TimeClockLastAction> getLastTimeClockAction(String guid);

    p<TimeClockLastAction> getLastTimeClockActionByDate(String date, String guid);

    /**
     * Time clock records are fetched per employee and date.
     */
    g_2<List<TimeClock>> getEmployeeTimeClock(String employeeId, String date);

    /**
     * Validation of a single time clock record yields a list of error strings.
     */
    g_2<List<String>> getTimeClockErrors(TimeClock mTimeClock);

    /**
     * Submits a batch and returns one response list.
     */
    p<List<TimeClockResponse>> submitTimeClocks(List<TimeClock> timeClockList, String guid);

    g_2<List<TimeClock>> getTimeClockHistory(String guid, String startDate);
}
