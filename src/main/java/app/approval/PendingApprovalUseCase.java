/*
 * Emits the pending approval data for one employee as an Observable. Only the employee id from
 * Params is forwarded to the leave approval repository.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.PendingApproval;

import io.reactivex.Observable;

public class PendingApprovalUseCase extends ObservableUseCase<PendingApproval, PendingApprovalUseCase.Params> {

    private final LeaveApprovalRepository leaveApprovalRepository;

    PendingApprovalUseCase(LeaveApprovalRepository leaveApprovalRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.leaveApprovalRepository = leaveApprovalRepository;
    }

    @Override
    protected Observable<PendingApproval> buildObservable(PendingApprovalUseCase.Params params) {
        return leaveApprovalRepository.getPendingApproval(params.employeeId);
    }

    /**
     * Inner class holding just the employee id; callers build it through a use case instance, as
     * in useCase.new Params(employeeId).
     */
    public class Params {
        String employeeId;
        public Params(String employeeId) {
            this.employeeId = employeeId;
        }
    }
}
