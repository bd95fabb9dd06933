/*
 * Converts between ClockInOutRecord and TimeClockEntity for a single object in each direction.
 * Fifteen values travel both ways. The entity constructor also takes a sixteenth value that the
 * record's constructor has no place for.
 */
package app.data.mapper;

import app.data.model.dto.ClockInOutRecord;
import com.quavorio.individual.data.model.TimeClockEntity;

/**
 * Transformer for TimeClock
 */
public class TimeClockMapper {
    /**
     * Copies fifteen record fields in order, then passes an empty string as the sixteenth
     * argument.
     */
    public TimeClockEntity toEntity(ClockInOutRecord clockInOutRecord){
        return new TimeClockEntity(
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
    }

    /**
     * Reads the fifteen values back in the record constructor's order, using the entity's names
     * companyGUID, userGUID, projectGUID, transactionID, timeStamp and imageURI. Whatever the
     * entity holds for its sixteenth constructor value is not carried into the record.
     */
    public ClockInOutRecord toRecord(TimeClockEntity timeClockEntity){
        return new ClockInOutRecord(
                timeClockEntity.companyGUID,
                timeClockEntity.userGUID,
                timeClockEntity.userName,
                timeClockEntity.projectGUID,
                timeClockEntity.projectKey,
                timeClockEntity.projectValue,
                timeClockEntity.transactionID,
                timeClockEntity.timeStamp,
                timeClockEntity.locationX,
                timeClockEntity.locationY,
                timeClockEntity.operationType,
                timeClockEntity.remarks,
                timeClockEntity.imageURI,
                timeClockEntity.deviceSerialNumber,
                timeClockEntity.uploadRequired);
    }
}
