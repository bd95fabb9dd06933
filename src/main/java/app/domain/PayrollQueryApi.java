package app.domain;

import com.quavorio.individual.data.model.PayrollEntity;
import com.quavorio.individual.data.model.PayrollEntityNew;

/**
 * Same three payroll methods as PayrollApi, declared in a different order.
 */
public interface PayrollQueryApi {
    h.a.p<PayrollEntityNew> getPayrollNew(String userName, String companyId);
    h.a.p<PayrollEntityNew> getPayrollNewByPeriod(String userName, String date, String companyId);
    h.a.p<PayrollEntity> getPayroll(String userName, String date, String companyId);
}
