/*
 * Converts the last time clock action between its entity and domain forms in both directions,
 * passing the same six fields in the same order each way.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.TimeClockLastActionEntity;
import com.quavorio.individual.domain.model.TimeClockLastAction;

public class TimeClockLastActionMapper {

    /**
     * Package-private, so instances come only from same-package code such as its provider.
     */
    TimeClockLastActionMapper() {
    }

    public TimeClockLastAction toDomain(TimeClockLastActionEntity entity) {
        return new TimeClockLastAction(
                entity.transactionID,
                entity.userGUID,
                entity.companyGUID,
                entity.timestamp,
                entity.operationType,
                entity.serverTime
        );
    }

    public TimeClockLastActionEntity toEntity(TimeClockLastAction domain) {
        return new TimeClockLastActionEntity(
                domain.transactionID,
                domain.userGUID,
                domain.companyGUID,
                domain.timestamp,
                domain.operationType,
                domain.serverTime
        );
    }
}
