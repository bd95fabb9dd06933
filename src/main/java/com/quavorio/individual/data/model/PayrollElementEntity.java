/*
 * One payroll line item that Gson maps from the ElementId, ElementName and PayAmountStr keys.
 */
package com.quavorio.individual.data.model;

import com.google.gson.annotations.SerializedName;

public class PayrollElementEntity {
    @SerializedName("ElementId")
    public String elementId;

    @SerializedName("ElementName")
    public String elementName;

    /**
     * The amount stays a string, exactly as received in PayAmountStr.
     */
    @SerializedName("PayAmountStr")
    public String payAmount;

    public PayrollElementEntity(String elementId, String elementName, String payAmount ) {
        this.elementId = elementId;
        this.elementName = elementName;
        this.payAmount = payAmount;
    }


}
