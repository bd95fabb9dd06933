/*
 * Wraps a LeaveApprovalApi and exposes its leave approval calls. Each method passes its arguments
 * straight through and returns the api's RxJava Observable unchanged, so nothing here caches, maps
 * or handles errors.
 */
package app.cache.store;

import app.domain.LeaveApprovalApi;
import com.quavorio.individual.data.model.ActionHistoryEntity;
import com.quavorio.individual.data.model.LeaveApprovalDetailEntity;
import com.quavorio.individual.data.model.LeaveHistoryEntity;
import com.quavorio.individual.data.model.PendingApprovalEntity;

import java.util.List;

public class ApprovalDataSource {
    private LeaveApprovalApi source;
    /**
     * Package-private, so code outside this package cannot call it directly;
     * ApprovalDataSourceFactory reaches it from inside the package and supplies the api from its
     * provider.
     */
    ApprovalDataSource(LeaveApprovalApi source){
        this.source = source;
    }

    public io.reactivex.Observable<String> submitApproval(String empNo,String fc,String passString,String adminUser){
        return this.source.submitLeaveDecision(empNo,fc,passString,adminUser);
    }

    public io.reactivex.Observable<List<ActionHistoryEntity>> getActionHistory(String empNo,String fc){
        return source.getActionHistory(empNo,fc);
    }

    public io.reactivex.Observable<List<LeaveApprovalDetailEntity>> getLeaveApprovalDetails(String jsonStr,String version){
        return source.getLeaveApprovalDetails(jsonStr,version);
    }

    public io.reactivex.Observable<List<LeaveHistoryEntity>> getLeaveHistory(String clientCode, String leaveID,String year){
        return source.getLeaveHistory(clientCode,leaveID,year);
    }

    public io.reactivex.Observable<PendingApprovalEntity> getPendingApproval(String fc){
        return source.getPendingApproval(fc);
    }

    /**
     * Maps to submitLeaveAction, not to submitLeaveDecision as submitApproval does. The four
     * arguments go through in the order received, and the cancellation flag is the only one that
     * is not a string.
     */
    public io.reactivex.Observable<String> updateApproval(String pass,String fc,boolean cancellation,String userId){
        return source.submitLeaveAction(pass,fc,cancellation,userId);
    }
}
