/*
 * One pay history entry: gross, deduction and net pay, the payrun and detail GUIDs, the period,
 * the release date and a URL.
 */
package com.quavorio.individual.domain.model;

public class PayHistory {
    public String url, gross, deduction, netpay, payrunGUID, detailGUID, period, releaseDate;
    public int month, year;

    /**
     * month and year come after detailGUID as ints, and the amounts stay strings, so any
     * arithmetic needs parsing first.
     */
    public PayHistory(String url, String gross, String deduction, String netpay, String payrunGUID, String detailGUID, int month, int year, String period, String releaseDate) {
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
