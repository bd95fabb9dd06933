/*
 * Declares one payslip history query by user name, direction and company id.
 */
package app.domain;

import com.quavorio.individual.data.model.PayslipHistoryEntity;

public interface PayslipHistoryQueryApi {
    io.reactivex.Observable<PayslipHistoryEntity> getPayslipHistoryQuery(String userName, String getDirection, String companyId);
}
