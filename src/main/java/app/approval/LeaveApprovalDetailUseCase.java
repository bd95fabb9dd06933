/*
 * Loads the detail records for one leave approval as an Observable list. It passes the approval id
 * and the employee id from Params to the leave approval repository, in that order.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.LeaveApprovalDetail;

import io.reactivex.Observable;

import java.util.List;

public class LeaveApprovalDetailUseCase extends ObservableUseCase<List<LeaveApprovalDetail>, LeaveApprovalDetailUseCase.Params> {

    private final LeaveApprovalRepository leaveApprovalRepository;

    LeaveApprovalDetailUseCase(LeaveApprovalRepository leaveApprovalRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.leaveApprovalRepository = leaveApprovalRepository;
    }

    @Override
    protected Observable<List<LeaveApprovalDetail>> buildObservable(LeaveApprovalDetailUseCase.Params params) {
        return leaveApprovalRepository.getLeaveApprovalDetails(params.approvalId, params.employeeId);
    }

    /**
     * Non-static inner class, so callers need an enclosing instance, as in useCase.new
     * Params(approvalId, employeeId). The approval id comes before the employee id in both the
     * constructor and the repository call.
     */
    public class Params {
        String approvalId;
        String employeeId;

        public Params(String approvalId, String employeeId) {
            this.approvalId = approvalId;
            this.employeeId = employeeId;
        }
    }
}
