/*
 * Bundles two lists, each created empty so callers can append without null checks.
 */
package com.quavorio.individual.domain.model;

import java.util.ArrayList;

public class ClockDataGroup {

    public ArrayList<ClockingGroupItem> clockingGroupItemArrayList = new ArrayList<>();
    public ArrayList<ClockInOutLogItem> clockInOutLogItemArrayList = new ArrayList<>();

}
