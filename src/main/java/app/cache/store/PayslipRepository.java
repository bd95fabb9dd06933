/*
 * Takes both payslip sources at construction and exposes the remote one as a PayslipHistoryApi
 * through getRemoteSource.
 */
package app.cache.store;

import app.domain.PayslipHistoryApi;

public class PayslipRepository {
    private PayslipRemoteDataSource remoteSource;
    public PayslipRepository(PayslipDataSource source, PayslipRemoteDataSource remoteSource) {
        this.remoteSource = remoteSource;
    }

    public PayslipHistoryApi getRemoteSource() {
        return remoteSource;
    }
}
