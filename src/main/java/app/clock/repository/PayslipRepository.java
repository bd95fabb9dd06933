/*
 * Declares one Observable lookup of payslip history by file ID, site ID and document ID.
 */
package app.clock.repository;

import com.quavorio.individual.domain.model.PayslipHistory;

import io.reactivex.Observable;

public interface PayslipRepository {

    Observable<PayslipHistory> getPayslipHistory(String fileId, String siteID, String documentID);

}
