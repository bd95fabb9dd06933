/*
 * Fetches payslip history: buildObservable sends the three strings in PayslipHistoryParams,
 * primary, secondary and tertiary in that order, to the payslip repository's getPayslipHistory and
 * returns the Observable of PayslipHistory it yields.
 */
package app.payroll;

import app.clock.repository.PayslipRepository;
import app.core.schedule.SchedulerProvider;
import app.core.usecase.ObservableUseCase;

import com.quavorio.individual.domain.model.PayslipHistory;

import io.reactivex.Observable;

public class PayslipHistoryUseCase extends ObservableUseCase<PayslipHistory, PayslipHistoryUseCase.PayslipHistoryParams> {

    private PayslipRepository payslipApi;

    public PayslipHistoryUseCase(SchedulerProvider executor, PayslipRepository payslipApi) {
        super(executor);

        this.payslipApi =  payslipApi;
    }

    @Override
    protected Observable<PayslipHistory> buildObservable(PayslipHistoryParams params) {
        return payslipApi.getPayslipHistory(params.primary, params.secondary, params.tertiary);
    }

    /**
     * Non-static inner class, so by Java rules a PayslipHistoryUseCase instance is needed to
     * create it, as in useCase.new PayslipHistoryParams(a, b, c); fields are kept as given, null
     * included.
     */
    public class PayslipHistoryParams {
        public String primary;
        public String secondary;
        public String tertiary;

        public PayslipHistoryParams(String primary, String secondary, String tertiary){
            this.primary = primary;
            this.secondary = secondary;
            this.tertiary = tertiary;
        }
    }
}
