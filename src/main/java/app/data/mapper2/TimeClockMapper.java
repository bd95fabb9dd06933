/*
 * Converts a single time clock record between entity and domain forms, passing the same sixteen
 * fields as the list mapper, in the same positions for each direction.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.TimeClockEntity;
import com.quavorio.individual.domain.model.TimeClock;

public class TimeClockMapper {

    /**
     * Package-private, so only code in this package, such as its provider, can construct it.
     */
    TimeClockMapper() {
    }

    public TimeClock toDomain(TimeClockEntity entity) {
        return new TimeClock(
                entity.companyGUID,
                entity.userGUID,
                entity.userName,
                entity.projectGUID,
                entity.projectKey,
                entity.projectValue,
                entity.transactionID,
                entity.timeStamp,
                entity.locationX,
                entity.locationY,
                entity.operationType,
                entity.remarks,
                entity.imageURI,
                entity.imageString,
                entity.deviceSerialNumber,
                entity.uploadRequired
        );
    }

    public TimeClockEntity toEntity(TimeClock domain) {
        return new TimeClockEntity(
                domain.companyGUID,
                domain.userGUID,
                domain.userName,
                domain.projectGUID,
                domain.projectKey,
                domain.projectValue,
                domain.transactionID,
                domain.timeStamp,
                domain.locationX,
                domain.locationY,
                domain.operationType,
                domain.remarks,
                domain.imageURI,
                domain.deviceSerialNumber,
                domain.uploadRequired,
                domain.imageString
        );
    }
}
