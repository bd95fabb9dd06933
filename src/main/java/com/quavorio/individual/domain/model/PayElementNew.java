/*
 * One pay element with its id, name and amount, all kept as strings and matching PayElement in
 * every field.
 */
package com.quavorio.individual.domain.model;

public class PayElementNew {
    public String elementId, elementName, payAmount;

    public PayElementNew(String elementId, String elementName, String payAmount) {
        this.elementId = elementId;
        this.elementName = elementName;
        this.payAmount = payAmount;
    }
}
