/*
 * Asks the leave repository for leave type detail for an employee, given the leave type, a date
 * range, a reason and a comment, and exposes the result as an Observable. Every Params field is
 * forwarded in constructor order.
 */
package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.LeaveTypeDetail;

import io.reactivex.Observable;

public class LeaveTypeDetailUseCase extends ObservableUseCase<LeaveTypeDetail, LeaveTypeDetailUseCase.Params> {

    private LeaveRepository leaveRepository;

    /**
     * Public, and takes the scheduler provider before the repository;
     * LeaveTypeDetailUseCaseFactory passes them in that order.
     */
    public LeaveTypeDetailUseCase(SchedulerProvider schedulerProvider, LeaveRepository leaveRepository) {
        super(schedulerProvider);
        this.leaveRepository = leaveRepository;
    }

    @Override
    protected Observable<LeaveTypeDetail> buildObservable(Params params) {
        return leaveRepository.getLeaveTypeDetail(params.employeeId, params.leaveTypeId, params.startDate, params.endDate, params.reason, params.comment);
    }

    /**
     * employeeId is package-private while the other fields are public. The dates are Strings that
     * nothing here checks. Creation needs an enclosing instance, as in useCase.new Params(...).
     */
    public class Params {
        String employeeId;
        public String leaveTypeId;
        public String startDate;
        public String endDate;
        public String reason;
        public String comment;

        public Params(String employeeId, String leaveTypeId, String startDate, String endDate, String reason, String comment) {
            this.employeeId = employeeId;
            this.leaveTypeId = leaveTypeId;
            this.startDate = startDate;
            this.endDate = endDate;
            this.reason = reason;
            this.comment = comment;
        }
    }
}
