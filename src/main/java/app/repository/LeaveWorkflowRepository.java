/*
 * Handles the approver's side of leave through the approval source from the injected holder:
 * reading leave history, approval details, pending approvals and action history, and approving or
 * rejecting a leave. The read methods map entities to domain objects with their own mappers. The
 * approve and reject calls emit a plain string, which is handed to StringMapper.passThrough and
 * then emitted unchanged. Approving goes to updateApproval with a boolean, while rejecting goes to
 * submitApproval with a string, so the two decisions use different source calls and argument
 * types.
 */
package app.repository;

import app.cache.store.ApprovalDataSourceHolder;
import app.data.mapper2.LeaveActionHistoryMapper;
import app.data.mapper2.LeaveApprovalDetailMapper;
import app.data.mapper2.LeaveHistoryMapper;
import app.data.mapper2.PendingApprovalMapper;
import app.data.mapper2.StringMapper;

import com.quavorio.individual.data.model.ActionHistoryEntity;
import com.quavorio.individual.data.model.LeaveApprovalDetailEntity;
import com.quavorio.individual.data.model.LeaveHistoryEntity;
import com.quavorio.individual.data.model.PendingApprovalEntity;
import com.quavorio.individual.domain.model.LeaveActionHistory;
import com.quavorio.individual.domain.model.LeaveApprovalDetail;
import com.quavorio.individual.domain.model.LeaveHistory;
import com.quavorio.individual.domain.model.PendingApproval;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class LeaveWorkflowRepository implements app.clock.repository.LeaveApprovalRepository {

    private PendingApprovalMapper pendingApprovalMapper;
    private LeaveActionHistoryMapper actionHistoryMapper;
    private LeaveApprovalDetailMapper approvalDetailMapper;
    private ApprovalDataSourceHolder dataSource;
    private LeaveHistoryMapper leaveHistoryMapper;
    private StringMapper resultCache;

    /**
     * The constructor order (pending mapper, holder, action mapper, detail mapper, string mapper,
     * history mapper) differs from the field order; the factory follows the constructor's order.
     */
    public LeaveWorkflowRepository(PendingApprovalMapper pendingApprovalMapper,
                                   ApprovalDataSourceHolder dataSource,
                                   LeaveActionHistoryMapper actionHistoryMapper,
                                   LeaveApprovalDetailMapper approvalDetailMapper,
                                   StringMapper resultCache,
                                   LeaveHistoryMapper leaveHistoryMapper) {
        this.pendingApprovalMapper = pendingApprovalMapper;
        this.actionHistoryMapper = actionHistoryMapper;
        this.dataSource = dataSource;
        this.approvalDetailMapper = approvalDetailMapper;
        this.resultCache = resultCache;
        this.leaveHistoryMapper = leaveHistoryMapper;
    }

    @Override
    public Observable<List<LeaveHistory>> getLeaveHistory(String employeeId, String leaveStatus, String leaveType) {
        // The status and type filters are forwarded as given, and one mapped list is emitted for
        // each entity list.
        return dataSource.getApprovalSource()
                .getLeaveHistory(employeeId, leaveStatus, leaveType)
                .map(new Function<List<LeaveHistoryEntity>, List<LeaveHistory>>() {
                    @Override
                    public List<LeaveHistory> apply(List<LeaveHistoryEntity> leaveHistoryEntities) {
                        return leaveHistoryMapper.map(leaveHistoryEntities);
                    }
                });
    }

    @Override
    public Observable<List<LeaveApprovalDetail>> getLeaveApprovalDetails(String employeeId, String transactionId) {
        return dataSource.getApprovalSource()
                .getLeaveApprovalDetails(employeeId, transactionId)
                .map(new Function<List<LeaveApprovalDetailEntity>, List<LeaveApprovalDetail>>() {
                    @Override
                    public List<LeaveApprovalDetail> apply(List<LeaveApprovalDetailEntity> entities) {
                        return approvalDetailMapper.toDomainList(entities);
                    }
                });
    }

    @Override
    public Observable<PendingApproval> getPendingApproval(String employeeId) {
        // A single pending-approval entity per emission is converted with pendingApprovalMapper.
        return dataSource.getApprovalSource()
                .getPendingApproval(employeeId)
                .map(new Function<PendingApprovalEntity, PendingApproval>() {
                    @Override
                    public PendingApproval apply(PendingApprovalEntity entity) {
                        return pendingApprovalMapper.toPendingApproval(entity);
                    }
                });
    }

    @Override
    public Observable<String> approveLeave(String employeeId, String transactionId, boolean reason, String remark) {
        // The boolean parameter named reason goes into the third slot of updateApproval. Each
        // result string is handed to passThrough and then returned, so subscribers receive the
        // same string the source produced.
        return dataSource.getApprovalSource()
                .updateApproval(employeeId, transactionId, reason, remark)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        return cacheResult(s);
                    }

                    // The returned value is always the input string, whatever passThrough does
                    // with it; if passThrough throws, the stream ends with an error instead.
                    String cacheResult(String result) {
                        resultCache.passThrough(result);
                        return result;
                    }
                });
    }

    @Override
    public Observable<List<LeaveActionHistory>> getLeaveActionHistory(String employeeId, String transactionId) {
        // Fetches the action history for one transaction and converts it list by list with
        // actionHistoryMapper.
        return dataSource.getApprovalSource()
                .getActionHistory(employeeId, transactionId)
                .map(new Function<List<ActionHistoryEntity>, List<LeaveActionHistory>>() {
                    @Override
                    public List<LeaveActionHistory> apply(List<ActionHistoryEntity> entities) {
                        return actionHistoryMapper.map(entities);
                    }
                });
    }

    @Override
    public Observable<String> rejectLeave(String employeeId, String transactionId, String reason, String remark) {
        // Unlike approveLeave, the decision travels as a String reason through submitApproval; the
        // result string goes through the same passThrough step.
        return dataSource.getApprovalSource()
                .submitApproval(employeeId, transactionId, reason, remark)
                .map(new Function<String, String>() {
                    @Override
                    public String apply(String s) {
                        return cacheResult(s);
                    }

                    // Same helper as the one in approveLeave, repeated inside this anonymous
                    // Function; a change to one has to be copied to the other to keep the two
                    // paths alike.
                    String cacheResult(String result) {
                        resultCache.passThrough(result);
                        return result;
                    }
                });
    }
}
