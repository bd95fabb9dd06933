/*
 * Builds an Observable String result for an employee and a period. It hands employee id, year,
 * month and format to the repository's rejectLeave call, and the repository decides what the
 * String holds.
 */
package app.approval;

import app.clock.repository.LeaveApprovalRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import io.reactivex.Observable;

public class LeaveExportUseCase extends ObservableUseCase<String, LeaveExportUseCase.Params> {

    private final LeaveApprovalRepository leaveApprovalRepository;

    LeaveExportUseCase(LeaveApprovalRepository leaveApprovalRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.leaveApprovalRepository = leaveApprovalRepository;
    }

    @Override
    protected Observable<String> buildObservable(LeaveExportUseCase.Params params) {
        return leaveApprovalRepository.rejectLeave(params.employeeId, params.year, params.month, params.format);
    }

    /**
     * The constructor takes year before month, while the fields are declared month first.
     * buildObservable passes them in the constructor's order: employee id, year, month, format.
     * Because this is an inner class, create it via useCase.new Params(...).
     */
    public class Params {
        String employeeId;
        String month;
        String format, year;
        public Params(String employeeId, String year, String month, String format) {
            this.employeeId = employeeId;
            this.month = month;
            this.format = format;
            this.year = year;
        }
    }
}
