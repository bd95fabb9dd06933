/*
 * Converts between ReportDto and TimeClockLastActionEntity, one object at a time in each
 * direction.
 */
package app.data.mapper;

import app.data.model.dto.ReportDto;
import com.quavorio.individual.data.model.TimeClockLastActionEntity;

/**
 * Transformer for last action time clock
 */
public class TimeClockLastActionMapper {

    TimeClockLastActionMapper() {}

    /**
     * Passes status, description, title, startDate, count and endDate, in that order, as the
     * entity's six constructor arguments.
     */
    public TimeClockLastActionEntity toEntity(ReportDto record){

        return new TimeClockLastActionEntity(
                record.status,
                record.description,
                record.title,
                record.startDate,
                record.count,
                record.endDate);
    }

    /**
     * Uses the same six-argument ReportDto constructor as ClockInOutLastActionDao, but leaves code
     * unset, whereas the DAO copies _id into it.
     */
    public ReportDto toRecord(TimeClockLastActionEntity entity){
        return new ReportDto(
                entity.companyGUID,
                entity.userGUID,
                entity.timestamp,
                entity.serverTime,
                entity.operationType,
                entity.transactionID);
    }
}
