package app.domain;

import com.quavorio.individual.data.model.PayslipHistoryEntity;

public interface PayslipHistoryQueryApi {
    /**
     * Same arguments and result as PayslipHistoryApi.getPayslipHistory.
     */
    h.a.p<PayslipHistoryEntity> getPayslipHistoryQuery(String userName, String getDirection, String companyId);
}
