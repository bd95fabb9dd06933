/*
 * Converts a page of server clock-in/out log data to its domain form, carrying over the page count
 * and mapping every log entry in order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.ClockInOutLogItemEntity;
import com.quavorio.individual.data.model.ServerLogClockDataEntity;
import com.quavorio.individual.domain.model.ClockInOutLogItem;
import com.quavorio.individual.domain.model.ServerLogClockData;

public class ServerLogClockDataMapper {
    public ServerLogClockDataMapper() {
    }
    public ServerLogClockData toDomain(ServerLogClockDataEntity dataEntity){
        ServerLogClockData data = new ServerLogClockData();
        ClockInOutLogItem item ;
        data.totalPages = dataEntity.totalPages;
        for(ClockInOutLogItemEntity entity: dataEntity.serverLogClockDataItems){

            item = new ClockInOutLogItem(entity.transactionId,entity.imageURL,entity.userGUID,entity.companyGUID,
                    entity.timeStamp,entity.projectGUID,entity.remarks,entity.imageGUID,entity.deviceSerialNumber,
                    entity.serverTime,entity.locationX,entity.locationY,entity.operationType,entity.uploadRequired);

            // Items are appended to the list already held by the new ServerLogClockData, so its
            // constructor must create that list. dataEntity.serverLogClockDataItems must be
            // non-null.
            data.clockInOutLogItemEntities.add(item);

        }
        return data;
    }
}
