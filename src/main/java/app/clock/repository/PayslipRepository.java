package app.clock.repository;

import com.quavorio.individual.domain.model.PayslipHistory;

import h.a.p;

public interface PayslipRepository {

    /**
     * A payslip is identified by file, site and document IDs together.
     */
    p<PayslipHistory> getPayslipHistory(String fileId, String siteID, String documentID);

}
