/*
 * Holds a superuser flag and the shift list. The list starts empty.
 */
package com.quavorio.individual.domain.model;

import java.util.ArrayList;
import java.util.List;

public class Roster {
    public boolean isSuperUser;
    public List<Shift> shiftList = new ArrayList<>();
}
