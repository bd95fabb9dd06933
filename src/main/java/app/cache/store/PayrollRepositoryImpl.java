/*
 * Implements PayrollApi by forwarding every call unchanged to a PayrollQueryApi. All three methods
 * pass their string arguments through in the same order and return that api's Observable without
 * adding operators, so threading and error handling are left to the caller.
 */
package app.cache.store;

import com.quavorio.individual.data.model.PayrollEntity;
import com.quavorio.individual.data.model.PayrollEntityNew;

import app.domain.PayrollApi;
import app.domain.PayrollQueryApi;

import io.reactivex.Observable;

public class PayrollRepositoryImpl implements PayrollApi {

    private PayrollQueryApi payrollApi;

    public PayrollRepositoryImpl(PayrollQueryApi payrollApi) {
        this.payrollApi = payrollApi;
    }

    @Override
    public Observable<PayrollEntityNew> getPayrollNew(String id, String token) {
        return payrollApi.getPayrollNew(id, token);
    }

    @Override
    public Observable<PayrollEntity> getPayroll(String id, String period, String orderId) {
        return payrollApi.getPayroll(id, period, orderId);
    }

    @Override
    public Observable<PayrollEntityNew> getPayrollNewByPeriod(String id, String token, String timestamp) {
        return payrollApi.getPayrollNewByPeriod(id, token, timestamp);
    }
}
