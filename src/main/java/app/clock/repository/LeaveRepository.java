/*
 * Declares leave requests for a user guid: leave-type details for a date, a time span and a
 * duration, the list of leave expiries, submitting a leave, and one leave's detail by numeric id
 * and pending flag.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.LeaveDetail;
import com.quavorio.individual.domain.model.LeaveExpiry;
import com.quavorio.individual.domain.model.LeaveTypeDetail;
import com.quavorio.individual.domain.model.SubmitLeave;

import java.util.List;

import io.reactivex.Observable;

public interface LeaveRepository {

    Observable<LeaveTypeDetail> getLeaveTypeDetail(String guid, String leaveTypeIds, String leaveDate, String fromTime, String toTime, String duration );

    Observable<List<LeaveExpiry>> getLeaveExpiry(String guid);

    /**
     * Every argument here is a String, including the dates, duration, attachment and CC persons,
     * so callers format these values before the call.
     */
    Observable<SubmitLeave> submitLeave(String guid, String leaveTypeId, String fromDate, String toDate, String fromTime,
                                        String toTime, String duration, String reasonId, String remarks, String emergencyContactNo,
                                        String attachment, String ccPersons, String alternativeContact);

    Observable<LeaveDetail> getLeaveDetail(String guid, int id, boolean isPending);
}
