/*
 * Converts a clock data group entity into a ClockDataGroup in two passes: first each grouped item
 * with its date plus clock-in and clock-out data, then each clock-in/out log item. Both passes
 * append to lists owned by the new ClockDataGroup, so those lists must already exist once its
 * no-argument constructor returns. toClockData is the helper both ends of a grouped item go
 * through, reducing a nested clock data entity to its transaction id and timestamp.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.ClockDataGroupEntity;
import com.quavorio.individual.data.model.ClockGroupItemEntity;
import com.quavorio.individual.data.model.ClockInOutLogItemEntity;
import com.quavorio.individual.domain.model.ClockDataGroup;
import com.quavorio.individual.domain.model.ClockInOutLogItem;
import com.quavorio.individual.domain.model.ClockingGroupItem;

public class ClockDataGroupMapper {

    /**
     * Reads fields of its argument directly, so a group item whose clock-in or clock-out entry is
     * null throws NullPointerException instead of mapping to null.
     */
    private ClockingGroupItem.ClockData toClockData(ClockGroupItemEntity.ClockDataEntity clockDataEntity){
        return new ClockingGroupItem.ClockData(clockDataEntity.transactionId, clockDataEntity.timeStamp);
    }
    public ClockDataGroup map(ClockDataGroupEntity clockDataGroupEntity){
        ClockDataGroup clockDataGroup = new ClockDataGroup();
        // Result order follows the entity list; for example, entity items for day 1 and day 2
        // become result items 0 and 1.
        for(ClockGroupItemEntity clockGroupItemEntity : clockDataGroupEntity.clockGroupItemEntityArrayList)
        {
            ClockingGroupItem clockingGroupItem = new ClockingGroupItem();
            clockingGroupItem.date = clockGroupItemEntity.date;
            clockingGroupItem.clockDataIn = toClockData(clockGroupItemEntity.clockDataIn);
            clockingGroupItem.clockDataOut = toClockData(clockGroupItemEntity.clockDataOut);
            clockDataGroup.clockingGroupItemArrayList.add(clockingGroupItem);
        }
        for(ClockInOutLogItemEntity clockInOutLogItemEntity : clockDataGroupEntity.clockInOutLogItemEntitiesList){
            // Fourteen values bind by position, so this order must match the ClockInOutLogItem
            // constructor exactly; swapping two String arguments would still compile.
            ClockInOutLogItem clockInOutLogItem = new ClockInOutLogItem(
                    clockInOutLogItemEntity.transactionId,
                    clockInOutLogItemEntity.imageURL,
                    clockInOutLogItemEntity.userGUID,
                    clockInOutLogItemEntity.companyGUID,
                    clockInOutLogItemEntity.timeStamp,
                    clockInOutLogItemEntity.projectGUID,
                    clockInOutLogItemEntity.remarks,
                    clockInOutLogItemEntity.imageGUID,
                    clockInOutLogItemEntity.deviceSerialNumber,
                    clockInOutLogItemEntity.serverTime,
                    clockInOutLogItemEntity.locationX,
                    clockInOutLogItemEntity.locationY,
                    clockInOutLogItemEntity.operationType,
                    clockInOutLogItemEntity.uploadRequired);
            clockDataGroup.clockInOutLogItemArrayList.add(clockInOutLogItem);
        }
        // The two lists are filled independently, so a group with items but no log entries, or the
        // reverse, yields one empty list.
        return clockDataGroup;
    }
}
