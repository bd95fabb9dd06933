/*
 * Declares three payroll lookups by user name and company: two emit PayrollEntityNew, with or
 * without a date, and one emits PayrollEntity for a date.
 */
package app.domain;

import com.quavorio.individual.data.model.PayrollEntity;
import com.quavorio.individual.data.model.PayrollEntityNew;

public interface PayrollQueryApi {
    io.reactivex.Observable<PayrollEntityNew> getPayrollNew(String userName, String companyId);
    io.reactivex.Observable<PayrollEntityNew> getPayrollNewByPeriod(String userName, String date, String companyId);
    io.reactivex.Observable<PayrollEntity> getPayroll(String userName, String date, String companyId);
}
