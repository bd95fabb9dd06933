/*
 * One past payroll run, with Gson mapping each capitalised JSON key to a field through
 * SerializedName. Amounts stay strings; only month and year are ints.
 */
package com.quavorio.individual.data.model;

import com.google.gson.annotations.SerializedName;

public class PayrollHistoryEntity {
    @SerializedName("Url")
    public String url;
    @SerializedName("Gross")
    public String gross;
    @SerializedName("Deduction")
    public String deduction;
    @SerializedName("NetPay")
    public String netpay;
    @SerializedName("PayrunGuid")
    public String payrunGUID;
    @SerializedName("DetailGuid")
    public String detailGUID;
    /**
     * Month and Year are ints, so a non-integer JSON value here makes Gson parsing fail.
     */
    @SerializedName("Month")
    public int month;
    @SerializedName("Year")
    public int year;
    @SerializedName("Period")
    public String period;
    @SerializedName("ReleaseDate")
    public String releaseDate;

    /**
     * The constructor follows the field order exactly, so its arguments line up with the
     * SerializedName keys above.
     */
    public PayrollHistoryEntity(String url, String gross, String deduction, String netpay, String payrunGUID, String detailGUID, int month, int year, String period, String releaseDate) {
        this.url = url;
        this.gross = gross;
        this.deduction = deduction;
        this.netpay = netpay;
        this.payrunGUID = payrunGUID;
        this.detailGUID = detailGUID;
        this.month = month;
        this.year = year;
        this.period = period;
        this.releaseDate = releaseDate;
    }
}
