/*
 * Fetches payroll data from the source behind ConfigHolder and maps it to domain models. It offers
 * two payroll shapes: the summary and by-period calls use the getPayrollNew endpoints with
 * payrollNewMapper, and the detail call uses getPayroll with payrollMapper.
 */
package app.repository;

import app.cache.store.ConfigHolder;
import app.clock.repository.PayrollRepository;
import app.data.mapper2.PayrollMapper;
import app.data.mapper2.PayrollNewMapper;

import com.quavorio.individual.data.model.PayrollEntity;
import com.quavorio.individual.data.model.PayrollEntityNew;
import com.quavorio.individual.domain.model.Payroll;
import com.quavorio.individual.domain.model.PayrollNew;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class PayrollRepositoryImpl implements PayrollRepository {
    private PayrollMapper payrollMapper;
    private PayrollNewMapper payrollNewMapper;
    private ConfigHolder remoteSource;

    @Inject
    public PayrollRepositoryImpl(PayrollMapper payrollMapper, PayrollNewMapper payrollNewMapper, ConfigHolder remoteSource) {
        this.payrollMapper = payrollMapper;
        this.payrollNewMapper = payrollNewMapper;
        this.remoteSource = remoteSource;
    }
    @Override
    public Observable<PayrollNew> getPayroll(String companyId, String employeeNum) {
        // Calls getPayrollNew, not getPayroll, and converts each PayrollEntityNew with
        // payrollNewMapper.
        return remoteSource.getSource().getPayrollNew(companyId,employeeNum).map(new Function<PayrollEntityNew, PayrollNew>() {
            @Override
            public PayrollNew apply(PayrollEntityNew payrollEntity) {
                return payrollNewMapper.toDomain(payrollEntity);
            }
        });
    }

    @Override
    public Observable<PayrollNew> getPayrollByPeriod(String companyId, String employeeNum, String payPeriodEnd) {
        // Same mapping as getPayroll, but adds payPeriodEnd as a third positional String argument,
        // so argument order must match getPayrollNewByPeriod.
        return remoteSource.getSource().getPayrollNewByPeriod(companyId,employeeNum,payPeriodEnd).map(new Function<PayrollEntityNew, PayrollNew>() {
            @Override
            public PayrollNew apply(PayrollEntityNew payrollEntity) {
                return payrollNewMapper.toDomain(payrollEntity);
            }
        });
    }

    @Override
    public Observable<Payroll> getPayrollDetail(String id, String companyId, String employeeNum) {
        // The detail call puts id first, ahead of companyId and employeeNum. It uses the older
        // PayrollEntity and payrollMapper, which is why it returns Payroll rather than PayrollNew.
        return remoteSource.getSource().getPayroll(id,companyId,employeeNum).map(new Function<PayrollEntity, Payroll>() {
            @Override
            public Payroll apply(PayrollEntity payrollEntity) {
                return payrollMapper.toDomain(payrollEntity);
            }
        });
    }
}
