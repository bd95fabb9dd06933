/*
 * Holds a payroll view with totals, the currency, payslip links, a history entry and the gross,
 * deduct and cpf element lists.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class Payroll {

    public String period, net, currency, payslipCachedURL, fileURL, grossTotal, deductTotal;
    public String upcomingPay;
    /**
     * There is no constructor, so this defaults to false and every reference field starts as null
     * until assigned.
     */
    public boolean noPayslips;
    public PayHistory history;
    public List<PayElement> gross, deduct, cpf;

}
