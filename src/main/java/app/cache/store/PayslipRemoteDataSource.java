/*
 * Implements PayslipHistoryApi by forwarding fc, empNo and year to PayslipHistoryQueryApi's
 * getPayslipHistoryQuery and returning its Observable unchanged; year stays a string and no
 * argument is checked.
 */
package app.cache.store;

import app.domain.PayslipHistoryApi;
import app.domain.PayslipHistoryQueryApi;
import com.quavorio.individual.data.model.PayslipHistoryEntity;

public class PayslipRemoteDataSource implements PayslipHistoryApi {
    private PayslipHistoryQueryApi source;

    public PayslipRemoteDataSource(PayslipHistoryQueryApi source) {
        this.source = source;
    }

    @Override
    public io.reactivex.Observable<PayslipHistoryEntity> getPayslipHistory(String fc, String empNo, String year) {
        return source.getPayslipHistoryQuery(fc, empNo, year);
    }
}
