package app.domain;

import com.quavorio.individual.data.model.PayslipHistoryEntity;

/**
 * API interface for getting payslip history
 */
public interface PayslipHistoryApi {
    /**
     * Payslip history for a user, a direction value and a company.
     */
    io.reactivex.Observable<PayslipHistoryEntity> getPayslipHistory(String userName, String getDirection, String companyId);
}
