/*
 * One statutory group with a name, a total string and its element list. The list reference is
 * stored as given.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class Statutories {
    public String name, total;
    public List<StatutoryEle> elementList;

    public Statutories(String name, String total, List<StatutoryEle> elementList) {
        this.name = name;
        this.total = total;
        this.elementList = elementList;
    }
}
