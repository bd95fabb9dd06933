/*
 * Holds a payslip history list plus a currency string, both null until assigned.
 */
package com.quavorio.individual.data.model;

import java.util.List;

public class PayslipHistoryEntity {
    public List<PayslipHistoryEntityItem> payslipHistoryEntityItemList;
    public String currency;
}
