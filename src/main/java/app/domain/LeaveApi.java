/*
 * Declares leave calls for a staff member: list leave expiry, apply for leave, and read leave
 * detail and leave type detail, each through an RxJava Observable.
 */
package app.domain;

import com.quavorio.individual.data.model.LeaveApplyEntity;
import com.quavorio.individual.data.model.LeaveDetailEntity;
import com.quavorio.individual.data.model.LeaveExpiryEntity;
import com.quavorio.individual.data.model.LeaveTypeDetailEntity;

import java.util.List;

/**
 * API interface for leave apply service
 */
public interface LeaveApi {
    
    io.reactivex.Observable<List<LeaveExpiryEntity>> getLeaveExpiry(String staffId);

    /**
     * Every field of the application, including day, times, replacement and hand-over text, is
     * passed as a String, and the call emits one LeaveApplyEntity.
     */
    io.reactivex.Observable<LeaveApplyEntity> applyLeave(String staffId, String replacement, String timeTaken,
                                                                   String companyId, String arrangement,
                                                                   String type, String day, String timeFrom,
                                                                   String timeTo, String leaveName, String runas,
                                                                   String callFrom, String workHandOver);

    /**
     * Here the year is an int, while other date-like values in this interface are Strings.
     */
    io.reactivex.Observable<LeaveDetailEntity> getLeaveDetail(String staffId, int year, boolean refresh);

    io.reactivex.Observable<LeaveTypeDetailEntity> getLeaveTypeDetail(String staffId, String leaveTypeEntity, String condition,
                                                         String runas, String callFrom, String trendLineNo);
}
