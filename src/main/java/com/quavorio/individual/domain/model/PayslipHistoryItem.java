/*
 * One payslip history row. It adds an isDownloading flag that the screen toggles while a download
 * runs.
 */
package com.quavorio.individual.domain.model;

public class PayslipHistoryItem {
    public String url, gross, deduction, netPay, period, payrunGUID, detailGUID, currencyName, releaseDate;
    /**
     * The constructor does not set this, so it starts false until setDownloading is called.
     */
    public boolean isDownloading;
    public int month, year;

    /**
     * releaseDate comes before month and year, and period and currencyName come last, an order
     * that differs from the fields.
     */
    public PayslipHistoryItem(String url, String gross, String deduction, String netPay, String payrunGUID, String detailGUID, String releaseDate, int month, int year, String period, String currencyName) {
        this.url = url;
        this.gross = gross;
        this.deduction = deduction;
        this.netPay = netPay;
        this.payrunGUID = payrunGUID;
        this.detailGUID = detailGUID;
        this.releaseDate = releaseDate;
        this.month = month;
        this.year = year;
        this.period = period;
        this.currencyName = currencyName;

    }

    /**
     * The only setter here, so the download state can change without rebuilding the item.
     */
    public void setDownloading(boolean b) {
        this.isDownloading = b;
    }
}
