/*
 * Submits a leave request through the leave repository and returns the resulting SubmitLeave as an
 * Observable. Params carries thirteen String fields, and buildObservable forwards them to
 * submitLeave in a fixed order. The use case adds no validation, so empty or null fields reach the
 * repository unchanged.
 */
package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.SubmitLeave;

import io.reactivex.Observable;

public class SubmitLeaveUseCase extends ObservableUseCase<SubmitLeave, SubmitLeaveUseCase.Params> {
    private final LeaveRepository leaveRepository;

    SubmitLeaveUseCase(LeaveRepository leaveRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.leaveRepository = leaveRepository;
    }

    @Override
    protected Observable<SubmitLeave> buildObservable(SubmitLeaveUseCase.Params params) {
        return leaveRepository.submitLeave(params.employeeId, params.leaveTypeId, params.startDate, params.endDate, params.reason, params.contactNumber, params.address, params.backupEmployeeId, params.emergencyContact, params.startTime, params.endTime, params.attachmentUrl, params.remarks);
    }

    /**
     * The constructor takes employeeId before leaveTypeId, although the fields are declared the
     * other way round, and buildObservable also passes employeeId first. Because every argument is
     * a String, swapping two of them still compiles, so keep the constructor order and the call
     * order aligned when editing.
     */
    public class Params {
        public String leaveTypeId;
        public String employeeId;
        public String startDate;
        public String endDate;
        public String reason;
        public String contactNumber;
        public String address;
        public String backupEmployeeId;
        public String emergencyContact;
        public String startTime;
        public String endTime;
        public String attachmentUrl;
        public String remarks;

        public Params(String employeeId, String leaveTypeId, String startDate, String endDate, String reason, String contactNumber, String address,
                      String backupEmployeeId, String emergencyContact, String startTime, String endTime, String attachmentUrl, String remarks) {

            // Each field is set by name, so the order of these assignments has no effect.
            this.leaveTypeId = leaveTypeId;
            this.employeeId = employeeId;
            this.startDate = startDate;
            this.endDate = endDate;
            this.reason = reason;
            this.contactNumber = contactNumber;
            this.address = address;
            this.backupEmployeeId = backupEmployeeId;
            this.emergencyContact = emergencyContact;
            this.startTime = startTime;
            this.endTime = endTime;
            this.attachmentUrl = attachmentUrl;
            this.remarks = remarks;
        }
    }
}
