package app.domain;

import com.quavorio.individual.data.model.PayrollEntity;
import com.quavorio.individual.data.model.PayrollEntityNew;

/**
 * API interface for Payroll
 */
public interface PayrollApi {

    /**
     * Get payroll new detail
     * @param userName Staff Id
     * @param companyId Company Id
     * @return Payroll new detail
     */
    io.reactivex.Observable<PayrollEntityNew> getPayrollNew(String userName, String companyId);

    /**
     * Get payroll detail
     * @param userName Staff Id
     * @param companyId Company Id
     * @return Payroll detail
     */
    io.reactivex.Observable<PayrollEntity> getPayroll(String userName, String date, String companyId);

    /**
     * Get payroll new detail by date
     * @param userName Staff Id
     * @param date date
     * @param companyId Company Id
     * @return Payroll new detail
     */
    io.reactivex.Observable<PayrollEntityNew> getPayrollNewByPeriod(String userName, String date, String companyId);
}
