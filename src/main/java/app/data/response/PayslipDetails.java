/*
 * Maps a payslip summary: a link, a history entry, totals, net, currency, upcoming pay and period,
 * three element lists for the gross, deduct and cpf items, and a flag read from "nopayslips".
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;
import com.quavorio.individual.data.model.PayrollElementEntity;
import com.quavorio.individual.data.model.PayrollHistoryEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents the detailed payslip information for a single pay period.
 */
public class PayslipDetails {
    @SerializedName("url")
    public String url;

    @SerializedName("history")
    public PayrollHistoryEntity history;

    /**
     * The totals are strings; nothing here sums them from the element lists.
     */
    @SerializedName("grossTotal")
    public String grossTotal;

    @SerializedName("deductTotal")
    public String deductTotal;

    @SerializedName("net")
    public String net;

    @SerializedName("currency")
    public String currency;

    @SerializedName("UpcomingPay")
    public String upcomingPay;

    @SerializedName("Period")
    public String period;

    /**
     * The three element lists start empty, so when the object is built through its constructor an
     * absent key leaves an empty list instead of null.
     */
    @SerializedName("gross")
    public List<PayrollElementEntity> gross = new ArrayList<>();

    @SerializedName("deduct")
    public List<PayrollElementEntity> deduct = new ArrayList<>();

    @SerializedName("cpf")
    public List<PayrollElementEntity> cpf = new ArrayList<>();

    /**
     * A primitive flag, so an absent key reads as false.
     */
    @SerializedName("nopayslips")
    public boolean noPayslips;
}
