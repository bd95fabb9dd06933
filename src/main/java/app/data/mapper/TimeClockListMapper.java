/*
 * Converts a list of ClockInOutRecord into TimeClockEntity objects. It copies fifteen fields in
 * order and adds an empty string as the sixteenth constructor argument for every element.
 */
package app.data.mapper;

import app.data.model.dto.ClockInOutRecord;
import com.quavorio.individual.data.model.TimeClockEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Transformer for a list of TimeClock
 */
public class TimeClockListMapper {

    /**
     * Package-private; obtained through TimeClockListMapperFactory.
     */
    TimeClockListMapper() {}

    public List<TimeClockEntity> toEntities(List<ClockInOutRecord> clockInOutRecords){
        List<TimeClockEntity> timeClockEntities = new ArrayList<>();
        for(ClockInOutRecord clockInOutRecord : clockInOutRecords) {
            // Uses the same argument order as TimeClockMapper.toEntity, including the trailing
            // empty string, so list and single conversions pass the entity constructor equal
            // arguments.
            TimeClockEntity timeClockEntity = new TimeClockEntity(
                    clockInOutRecord.companyGuid,
                    clockInOutRecord.userGuid,
                    clockInOutRecord.userName,
                    clockInOutRecord.projectGuid,
                    clockInOutRecord.projectKey,
                    clockInOutRecord.projectValue,
                    clockInOutRecord.transactionId,
                    clockInOutRecord.timestamp,
                    clockInOutRecord.locationX,
                    clockInOutRecord.locationY,
                    clockInOutRecord.operationType,
                    clockInOutRecord.remarks,
                    clockInOutRecord.imageUri,
                    clockInOutRecord.deviceSerialNumber,
                    clockInOutRecord.uploadRequired,
                    "");
            timeClockEntities.add(timeClockEntity);
        }
        return timeClockEntities;
    }
}
