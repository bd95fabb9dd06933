/*
 * Implements PayslipHistoryApi with a PlaceholderApi stored at construction;
 * PayslipRepositoryFactory passes an instance of this class to PayslipRepository alongside
 * PayslipRemoteDataSource.
 */
package app.cache.store;

import app.domain.PayslipHistoryApi;
import app.domain.PlaceholderApi;
import com.quavorio.individual.data.model.PayslipHistoryEntity;

public class PayslipDataSource implements PayslipHistoryApi {
    private PlaceholderApi source;
    public PayslipDataSource(PlaceholderApi source) {
        this.source = source;
    }

    @Override
    public io.reactivex.Observable<PayslipHistoryEntity> getPayslipHistory(String fc, String empNo, String year) {
        return null;
    }
}
