/*
 * Groups clock records per day together with raw log items. Both lists start empty rather than
 * null, so callers can add to them straight away.
 */
package com.quavorio.individual.data.model;

import java.util.ArrayList;

public class ClockDataGroupEntity {
    public ArrayList<ClockGroupItemEntity> clockGroupItemEntityArrayList ;
    public ArrayList<ClockInOutLogItemEntity> clockInOutLogItemEntitiesList ;

    public ClockDataGroupEntity() {
        clockGroupItemEntityArrayList = new ArrayList<>();
        clockInOutLogItemEntitiesList = new ArrayList<>();
    }
}
