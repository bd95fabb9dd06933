/*
 * Fetches an employee's leave action history for one year-month as an Observable list.
 * buildObservable forwards both Params fields to the leave approval repository unchanged, and the
 * scheduler provider goes to the base class.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.LeaveActionHistory;

import io.reactivex.Observable;

import java.util.List;

public class LeaveActionHistoryUseCase extends ObservableUseCase<List<LeaveActionHistory>, LeaveActionHistoryUseCase.Params> {

    private final LeaveApprovalRepository leaveApprovalRepository;

    LeaveActionHistoryUseCase(LeaveApprovalRepository leaveApprovalRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.leaveApprovalRepository = leaveApprovalRepository;
    }

    @Override
    protected Observable<List<LeaveActionHistory>> buildObservable(LeaveActionHistoryUseCase.Params params) {
        return leaveApprovalRepository.getLeaveActionHistory(params.employeeId, params.yearMonth);
    }

    /**
     * Non-static inner class, so callers need an enclosing use case, as in useCase.new
     * Params(employeeId, yearMonth). Its fields are package-private and can be read from
     * app.approval.
     */
    public class Params {
        String employeeId;
        String yearMonth;

        public Params(String employeeId, String yearMonth) {
            this.employeeId = employeeId;
            this.yearMonth = yearMonth;
        }
    }
}
