/*
 * Declares payroll lookups for a user guid: a yearly summary and a year-and-month period as
 * PayrollNew, and one month's detail as Payroll.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.Payroll;
import com.quavorio.individual.domain.model.PayrollNew;

import io.reactivex.Observable;

public interface PayrollRepository {

    Observable<PayrollNew> getPayroll(String guid, String year);

    Observable<PayrollNew> getPayrollByPeriod(String guid, String year, String month);

    Observable<Payroll> getPayrollDetail(String guid, String year, String month);
}
