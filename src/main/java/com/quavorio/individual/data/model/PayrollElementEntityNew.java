/*
 * Gson fills these fields from the JSON keys ID, Name and Amount; the amount stays as the text
 * sent rather than a number.
 */
package com.quavorio.individual.data.model;

import com.google.gson.annotations.SerializedName;

/**
 * One pay element of a payslip's additions or deductions, as the payslip details send it.
 */
public class PayrollElementEntityNew {
    @SerializedName("ID")
    public String id;

    @SerializedName("Name")
    public String name;

    @SerializedName("Amount")
    public String amount;
}
