/*
 * One pay element with its id, name and amount, all kept as strings with no numeric parsing.
 */
package com.quavorio.individual.domain.model;

public class PayElement {
    public String elementId, elementName, payAmount;

    public PayElement(String elementId, String elementName, String payAmount) {
        this.elementId = elementId;
        this.elementName = elementName;
        this.payAmount = payAmount;
    }
}
