/*
 * Implements the app.clock.repository PayslipRepository by delegating to the remote source of the
 * app.cache.store PayslipRepository. Each PayslipHistoryEntity is mapped to a domain
 * PayslipHistory.
 */
package app.repository;

import app.clock.repository.PayslipRepository;
import app.data.mapper2.PayslipHistoryMapper;

import com.quavorio.individual.data.model.PayslipHistoryEntity;
import com.quavorio.individual.domain.model.PayslipHistory;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class PayslipHistoryRepositoryImpl implements PayslipRepository {
    private PayslipHistoryMapper payslipHistoryMapper;
    /**
     * Written fully qualified because the simple name PayslipRepository already refers to the
     * interface this class implements.
     */
    private app.cache.store.PayslipRepository remoteSource;

    @Inject
    public PayslipHistoryRepositoryImpl(PayslipHistoryMapper payslipHistoryMapper, app.cache.store.PayslipRepository remoteSource) {
        this.payslipHistoryMapper = payslipHistoryMapper;
        this.remoteSource = remoteSource;
    }
    @Override
    public Observable<PayslipHistory> getPayslipHistory(String companyId, String employeeNum, String date) {
        // companyId, employeeNum and date are all Strings passed positionally, so reordering them
        // compiles but sends the wrong values. Each result is converted with toPayslipHistory.
        return remoteSource.getRemoteSource().getPayslipHistory(companyId,employeeNum,date).map(new Function<PayslipHistoryEntity, PayslipHistory>() {
            @Override
            public PayslipHistory apply(PayslipHistoryEntity payslipHistoryEntity) {
                return payslipHistoryMapper.toPayslipHistory(payslipHistoryEntity);
            }
        });
    }
}
