/*
 * Holds a payslip's totals, its period and release date, and its addition, deduction and statutory
 * lists. There is no constructor, so every field starts null.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class PayrollNew {
    public String net, symbol, from, to, releaseDate, ID, code, additionTotal, deductionTotal, paySlipURL;
    public List<PayElementNew> additionElementList, deductionElementList;
    public List<Statutories> statutoriesList;
}
