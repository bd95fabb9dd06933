/*
 * Loads an employee's leave detail for one year from the leave repository as an Observable,
 * optionally including history. The three Params fields are passed straight through.
 */
package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.LeaveDetail;

import io.reactivex.Observable;

public class LeaveDetailUseCase extends ObservableUseCase<LeaveDetail, LeaveDetailUseCase.Params> {
    private final LeaveRepository leaveRepository;

    LeaveDetailUseCase(LeaveRepository leaveRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.leaveRepository = leaveRepository;
    }

    @Override
    protected Observable<LeaveDetail> buildObservable(LeaveDetailUseCase.Params params) {
        return leaveRepository.getLeaveDetail(params.employeeId, params.year, params.includeHistory);
    }

    /**
     * year is a primitive int and includeHistory a primitive boolean, so neither can be null,
     * while employeeId can be. All fields are public and mutable, and creation needs useCase.new
     * Params(...).
     */
    public class Params {
        public String employeeId;
        public int year;
        public boolean includeHistory;

        public Params(String employeeId, int year, boolean includeHistory) {
            this.employeeId = employeeId;
            this.year = year;
            this.includeHistory = includeHistory;
        }
    }
}
