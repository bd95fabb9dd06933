/*
 * Holds a list of ShiftEntity items and a superuser flag, both unset until assigned.
 */
package com.quavorio.individual.data.model;

import java.util.List;

public class RosterEntity {
    public List<ShiftEntity> shiftEntityList;
    public boolean isSuperuser;
}
