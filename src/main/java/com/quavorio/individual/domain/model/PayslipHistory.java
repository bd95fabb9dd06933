/*
 * Holds a currency and a list of payslip history items. Both start null.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class PayslipHistory {
    public String currency;
    public List<PayslipHistoryItem> payslips;


}
