/*
 * Produces an Observable String for one leave of an employee. It passes employee id, leave id, the
 * attachments flag and a format to the repository's approveLeave call, and the repository defines
 * what the String contains.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class LeaveSummaryUseCase extends ObservableUseCase<String, LeaveSummaryUseCase.Params> {

    private final LeaveApprovalRepository leaveApprovalRepository;

    LeaveSummaryUseCase(LeaveApprovalRepository leaveApprovalRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.leaveApprovalRepository = leaveApprovalRepository;
    }

    @Override
    protected Observable<String> buildObservable(LeaveSummaryUseCase.Params params) {
        return leaveApprovalRepository.approveLeave(params.employeeId, params.leaveId, params.includeAttachments, params.format);
    }

    /**
     * The constructor order is employee id, leave id, attachments flag, format, and
     * buildObservable passes them on in that same order. includeAttachments is a primitive, so it
     * cannot be null. Create it via useCase.new Params(...).
     */
    public class Params {
        String employeeId;
        boolean includeAttachments;
        String format;
        String leaveId;

        public Params(String employeeId, String leaveId, boolean includeAttachments, String format) {
            this.employeeId = employeeId;
            this.includeAttachments = includeAttachments;
            this.format = format;
            this.leaveId = leaveId;
        }
    }
}
