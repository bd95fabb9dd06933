package app.data.response;

import com.google.gson.annotations.SerializedName;
import com.quavorio.individual.data.model.PayslipHistoryEntityItem;

import java.util.List;

/**
 * Represents the response containing a list of payslip history entries.
 */
public class PayslipListResponse {
    /**
     * Payslip entries sharing one currency code for the whole list.
     */
    @SerializedName("payslips")
    public List<PayslipHistoryEntityItem> payslips;

    @SerializedName("currency")
    public String currency;
}
