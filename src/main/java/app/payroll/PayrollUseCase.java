/*
 * Loads payroll detail: buildObservable hands the three strings from PayrollParams, primary,
 * secondary then tertiary, to the repository's getPayrollDetail and returns its Observable of
 * Payroll.
 */
package app.payroll;

import app.clock.repository.PayrollRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.Payroll;

import io.reactivex.Observable;

public class PayrollUseCase extends ObservableUseCase<Payroll, PayrollUseCase.PayrollParams> {

    private PayrollRepository payrollApi;

    public PayrollUseCase(SchedulerProvider executor, PayrollRepository payrollApi) {
        super(executor);

        this.payrollApi =  payrollApi;
    }

    @Override
    protected Observable<Payroll> buildObservable(PayrollParams params) {
        return payrollApi.getPayrollDetail(params.primary, params.secondary, params.tertiary);
    }

    /**
     * Inner class, so it can only be instantiated through a PayrollUseCase object, as in
     * useCase.new PayrollParams(a, b, c); swapping the three strings changes which argument the
     * repository receives.
     */
    public class PayrollParams {
        public String primary;
        public String secondary;
        public String tertiary;

        public PayrollParams(String primary, String secondary, String tertiary){
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
        }
    }
}
