/*
 * Loads a PayrollNew: buildObservable passes primary and secondary from PayrollNewParams to the
 * payroll repository's getPayroll and returns that Observable unchanged.
 */
package app.payroll;

import app.clock.repository.PayrollRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.PayrollNew;

import io.reactivex.Observable;

public class PayrollNewUseCase extends ObservableUseCase<PayrollNew, PayrollNewUseCase.PayrollNewParams> {

    private PayrollRepository payrollApi;

    public PayrollNewUseCase(SchedulerProvider executor, PayrollRepository payrollApi) {
        super(executor);

        this.payrollApi =  payrollApi;
    }

    @Override
    protected Observable<PayrollNew> buildObservable(PayrollNewParams params) {
        return payrollApi.getPayroll(params.primary, params.secondary);
    }

    /**
     * An inner class, so callers need a PayrollNewUseCase instance to create it; both strings are
     * stored as given, with no null check.
     */
    public class PayrollNewParams {
        public String primary;
        public String secondary;

        public PayrollNewParams(String primary, String secondary){
            this.primary = primary;
            this.secondary = secondary;
        }
    }
}
