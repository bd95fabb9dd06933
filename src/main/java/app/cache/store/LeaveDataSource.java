/*
 * Forwards leave queries and leave applications to a LeaveApi and returns its Observables without
 * caching, mapping or checking arguments. The constructor is package-private, so code outside this
 * package cannot call it directly.
 */
package app.cache.store;

import com.quavorio.individual.data.model.LeaveApplyEntity;
import com.quavorio.individual.data.model.LeaveDetailEntity;
import com.quavorio.individual.data.model.LeaveExpiryEntity;
import com.quavorio.individual.data.model.LeaveTypeDetailEntity;

import app.domain.LeaveApi;

import java.util.List;

public class LeaveDataSource {
    private LeaveApi source;
    LeaveDataSource(LeaveApi source) {
        this.source = source;
    }

    public io.reactivex.Observable<List<LeaveExpiryEntity>> getLeaveExpiries(String fc){
        return source.getLeaveExpiry(fc);
    }

    public io.reactivex.Observable<LeaveDetailEntity> getLeaveDetail(String empNo, int year, boolean fetchDraft ){
        return source.getLeaveDetail(empNo, year, fetchDraft);
    }

    /**
     * Calls applyLeave with all thirteen string arguments in the order received. Any parameter
     * added or reordered here must be mirrored in that call. No value is parsed or validated, so
     * the day, hour and minute durations travel as strings.
     */
    public io.reactivex.Observable<LeaveApplyEntity> getLeaveApplication(String empNo, String fc, String leaveType, String fromDate,
                                                                String toDate, String leaveTime,
                                                                String deduct, String durationDay,
                                                                String durationHr, String durationMin,
                                                                String daysPeriodEnds, String reason, String status) {
        return source.applyLeave(empNo, fc, leaveType, fromDate, toDate, leaveTime, deduct, durationDay, durationHr, durationMin, daysPeriodEnds, reason, status);
    }

    /**
     * Sends the date range and the time, hours and minutes strings to getLeaveTypeDetail
     * unchanged.
     */
    public io.reactivex.Observable<LeaveTypeDetailEntity> getLeaveTypeDetail(String empNo, String fromDate, String toDate,
                                                                    String time, String hrs, String mins) {
        return source.getLeaveTypeDetail(empNo, fromDate, toDate, time, hrs, mins);
    }
}
