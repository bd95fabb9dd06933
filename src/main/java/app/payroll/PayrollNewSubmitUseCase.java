/*
 * Requests payroll for a period: buildObservable forwards the three strings in
 * PayrollNewSubmitParams, in the order primary, secondary, tertiary, to getPayrollByPeriod and
 * returns the repository's Observable of PayrollNew. It shares its result type with
 * PayrollNewUseCase but calls a different repository method with one more argument.
 */
package app.payroll;

import app.clock.repository.PayrollRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.PayrollNew;

import io.reactivex.Observable;

public class PayrollNewSubmitUseCase extends ObservableUseCase<PayrollNew, PayrollNewSubmitUseCase.PayrollNewSubmitParams> {

    private PayrollRepository payrollApi;

    public PayrollNewSubmitUseCase(SchedulerProvider executor, PayrollRepository payrollApi) {
        super(executor);

        this.payrollApi =  payrollApi;
    }

    @Override
    protected Observable<PayrollNew> buildObservable(PayrollNewSubmitParams params) {
        return payrollApi.getPayrollByPeriod(params.primary, params.secondary, params.tertiary);
    }

    /**
     * Inner, not static, so instances must be made from a PayrollNewSubmitUseCase object, as in
     * useCase.new PayrollNewSubmitParams(a, b, c).
     */
    public class PayrollNewSubmitParams {
        public String primary;
        public String secondary;
        public String tertiary;

        public PayrollNewSubmitParams(String primary, String secondary, String tertiary){
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
        }
    }
}
