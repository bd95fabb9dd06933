/*
 * One statutory element with its ID, name and amount as strings. It is Serializable, so it can be
 * serialized as an object.
 */
package com.quavorio.individual.domain.model;

import java.io.Serializable;

public class StatutoryEle implements Serializable {
    public String ID, Name, Amount;

    public StatutoryEle(String ID, String name, String amount) {
        this.ID = ID;
        Name = name;
        Amount = amount;
    }
}
