/*
 * Declares time clock access: one record by ID, the last clock action for a guid overall or on a
 * given date, an employee's records for a date, the validation errors for a record, batch
 * submission that returns a response list, and history from a start date.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.domain.model.TimeClockLastAction;
import com.quavorio.individual.domain.model.TimeClockResponse;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Observable;

public interface TimeClockRepository {

    Observable<TimeClock> getTimeClock(String timeClockID);

    Observable<TimeClockLastAction> getLastTimeClockAction(String guid);

    Observable<TimeClockLastAction> getLastTimeClockActionByDate(String date, String guid);

    /**
     * Three methods return Maybe, which can complete with no value, so callers must handle an
     * empty completion as well as success and error.
     */
    Maybe<List<TimeClock>> getEmployeeTimeClock(String employeeId, String date);

    Maybe<List<String>> getTimeClockErrors(TimeClock mTimeClock);

    Observable<List<TimeClockResponse>> submitTimeClocks(List<TimeClock> timeClockList, String guid);

    Maybe<List<TimeClock>> getTimeClockHistory(String guid, String startDate);
}
