package app.clock.repository;

import com.quavorio.individual.domain.model.Payroll;
import com.quavorio.individual.domain.model.PayrollNew;

import h.a.p;

public interface PayrollRepository {

    /**
     * Year is a string; getPayrollByPeriod adds the month.
     */
    p<PayrollNew> getPayroll(String guid, String year);

    p<PayrollNew> getPayrollByPeriod(String guid, String year, String month);

    /**
     * Detail returns Payroll, while the list-style calls return PayrollNew.
     */
    p<Payroll> getPayrollDetail(String guid, String year, String month);
}
