/*
 * Builds a PayslipHistoryEntity from an API response by re-parsing its data as
 * PayslipListResponse.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.PayslipListResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.PayslipHistoryEntity;

public class PayslipHistoryMapper {
    public PayslipHistoryEntity toPayslipHistory(ApiResponse response) {
        PayslipHistoryEntity payslipHistory = new PayslipHistoryEntity();
        String json = new Gson().toJson(response.data);
        PayslipListResponse listResponse = new Gson().fromJson(json, PayslipListResponse.class);

        // The parsed payslips list is assigned by reference, not copied, so the entity holds that
        // same list object; currency is copied as is.
        payslipHistory.payslipHistoryEntityItemList = listResponse.payslips;
        payslipHistory.currency=listResponse.currency;
        return payslipHistory;
    }
}
