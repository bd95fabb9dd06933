/*
 * Retrieves an employee's leave history between two dates as an Observable list. It forwards
 * employee id, fromDate and toDate from Params to the leave approval repository without checking
 * or reordering them.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.LeaveHistory;

import io.reactivex.Observable;

import java.util.List;

public class LeaveHistoryUseCase extends ObservableUseCase<List<LeaveHistory>, LeaveHistoryUseCase.Params> {

    private final LeaveApprovalRepository leaveApprovalRepository;

    LeaveHistoryUseCase(LeaveApprovalRepository leaveApprovalRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.leaveApprovalRepository = leaveApprovalRepository;
    }

    @Override
    protected Observable<List<LeaveHistory>> buildObservable(LeaveHistoryUseCase.Params params) {
        return leaveApprovalRepository.getLeaveHistory(params.employeeId, params.fromDate, params.toDate);
    }

    /**
     * Dates are plain Strings, so their format, and whether fromDate precedes toDate, are left to
     * the repository. Being an inner class, it needs useCase.new Params(...).
     */
    public class Params {
        String employeeId;
        String fromDate;
        String toDate;
        public Params(String employeeId, String fromDate, String toDate) {
            this.employeeId = employeeId;
            this.fromDate = fromDate;
            this.toDate = toDate;
        }
    }
}
