/*
 * Maps one payslip: its id, link, net amount and release date; the additions and deductions as
 * PayrollSection groups, each with a name, a total and element lists; the statutory entries; the
 * currency symbol and code; and the pay period's from and to dates. Amounts and dates are kept as
 * the strings sent.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;
import com.quavorio.individual.data.model.PayrollElementEntityNew;
import com.quavorio.individual.data.model.StatutoriesEntity;

import java.util.List;

public class PayslipDetail {
    @SerializedName("ID")
    public String id;

    @SerializedName("PayslipURL")
    public String payslipUrl;

    @SerializedName("Net")
    public String net;

    /**
     * Additions and Deductions share the PayrollSection shape, and its Total is a string that
     * nothing here computes from Elements.
     */
    @SerializedName("Additions")
    public PayrollSection additions;

    @SerializedName("Deductions")
    public PayrollSection deductions;

    @SerializedName("Statutories")
    public List<StatutoriesEntity> statutories;

    /**
     * Symbol and Code both come from the JSON; nothing here derives one from the other.
     */
    @SerializedName("Currency")
    public CurrencyInfo currency;

    @SerializedName("Period")
    public PayPeriod period;

    @SerializedName("ReleaseDate")
    public String releaseDate;

    /**
     * Represents a section in the payslip (additions/deductions).
     */
    public class PayrollSection {
        @SerializedName("Name")
        public String name;

        @SerializedName("Total")
        public String total;

        @SerializedName("Elements")
        public List<PayrollElementEntityNew> elements;
    }

    /**
     * Represents the currency information.
     */
    public class CurrencyInfo {
        @SerializedName("Symbol")
        public String symbol;

        @SerializedName("Code")
        public String code;
    }

    /**
     * Represents the start and end dates of the pay period.
     */
    public class PayPeriod {
        @SerializedName("From")
        public String from;

        @SerializedName("To")
        public String to;
    }
}
