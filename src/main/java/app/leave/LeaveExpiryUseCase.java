/*
 * Gets the list of leave expiry entries for one employee from the leave repository as an
 * Observable. Only the employee id in Params is used.
 */
package app.leave;

import app.clock.repository.LeaveRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.LeaveExpiry;

import io.reactivex.Observable;

import java.util.List;

public class LeaveExpiryUseCase extends ObservableUseCase<List<LeaveExpiry>, LeaveExpiryUseCase.Params> {

    private final LeaveRepository leaveRepository;

    LeaveExpiryUseCase(LeaveRepository leaveRepository, SchedulerProvider schedulerProvider) {
        super(schedulerProvider);
        this.leaveRepository = leaveRepository;
    }

    @Override
    protected Observable<List<LeaveExpiry>> buildObservable(LeaveExpiryUseCase.Params params) {
        return leaveRepository.getLeaveExpiry(params.employeeId);
    }

    /**
     * Inner class with a package-private field, so it can be read from app.leave. Construct it as
     * useCase.new Params(employeeId).
     */
    public class Params {
        String employeeId;
        public Params(String employeeId) {
            this.employeeId = employeeId;
        }
    }
}
