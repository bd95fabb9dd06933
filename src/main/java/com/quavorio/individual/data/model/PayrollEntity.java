/*
 * Payroll summary with no declared constructor, so every field starts null, or false for
 * noPayslips, until assigned.
 */
package com.quavorio.individual.data.model;

import java.util.List;

public class PayrollEntity {

    public String net;

    public String grossTotal;

    public String deductTotal;

    public String period;

    public String upcomingPay;

    public PayrollHistoryEntity history;

    /**
     * gross, deduct and cpf all reuse PayrollElementEntity for their line items.
     */
    public List<PayrollElementEntity> gross;

    public List<PayrollElementEntity> deduct;

    public List<PayrollElementEntity> cpf;

    public String currency;

    public String fileURL;

    public boolean noPayslips;

}
