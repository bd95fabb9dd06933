/*
 * One payslip history row mapped by Gson; it has the same keys as PayrollHistoryEntity plus
 * CurrencyName, with NetPay stored in netPay.
 */
package com.quavorio.individual.data.model;

import com.google.gson.annotations.SerializedName;

public class PayslipHistoryEntityItem {

    @SerializedName("Url")
    public String url;


    @SerializedName("Gross")
    public String gross;


    @SerializedName("Deduction")
    public String deduction;


    @SerializedName("NetPay")
    public String netPay;


    @SerializedName("PayrunGuid")
    public String payrunGUID;


    @SerializedName("DetailGuid")
    public String detailGUID;


    @SerializedName("Month")
    public int month;


    @SerializedName("Year")
    public int year;


    @SerializedName("Period")
    public String period;


    @SerializedName("ReleaseDate")
    public String releaseDate;


    /**
     * Adds a per-row currency name that PayrollHistoryEntity does not carry.
     */
    @SerializedName("CurrencyName")
    public String currencyName;

    /**
     * Eleven arguments in field order; the ten shared with PayrollHistoryEntity come in the same
     * sequence, with currencyName last.
     */
    public PayslipHistoryEntityItem(String url, String gross, String deduction, String netPay, String payrunGUID, String detailGUID, int month, int year, String period, String releaseDate, String currencyName) {
        this.url = url;
        this.gross = gross;
        this.deduction = deduction;
        this.netPay = netPay;
        this.payrunGUID = payrunGUID;
        this.detailGUID = detailGUID;
        this.month = month;
        this.year = year;
        this.period = period;
        this.releaseDate = releaseDate;
        this.currencyName = currencyName;
    }
}
