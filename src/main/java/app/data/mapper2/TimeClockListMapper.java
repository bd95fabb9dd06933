/*
 * Converts lists of time clock records between entity and domain forms in both directions,
 * building a new list in input order each time. The two methods pass the same sixteen fields, but
 * the image string sits in a different position in each.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.TimeClockEntity;
import com.quavorio.individual.domain.model.TimeClock;

import java.util.ArrayList;
import java.util.List;

public class TimeClockListMapper {

    public TimeClockListMapper() {}

    /**
     * An empty input gives an empty list, and a null list throws NullPointerException at the loop.
     */
    public List<TimeClock> toTimeClockList(List<TimeClockEntity> timeClockEntityList){

        List<TimeClock> timeClockList = new ArrayList<TimeClock>();

        for(TimeClockEntity e: timeClockEntityList){
            // Here imageString follows imageURI and comes before deviceSerialNumber and
            // uploadRequired.
            TimeClock tc = new TimeClock(
                    e.companyGUID,
                    e.userGUID,
                    e.userName,
                    e.projectGUID,
                    e.projectKey,
                    e.projectValue,
                    e.transactionID,
                    e.timeStamp,
                    e.locationX,
                    e.locationY,
                    e.operationType,
                    e.remarks,
                    e.imageURI,
                    e.imageString,
                    e.deviceSerialNumber,
                    e.uploadRequired
                    );
            timeClockList.add(tc);
        }
        return timeClockList;
    }
    public List<TimeClockEntity> toTimeClockEntityList(List<TimeClock> timeClockList){

        List<TimeClockEntity> timeClockEntityList = new ArrayList<TimeClockEntity>();

        for(TimeClock domain: timeClockList){
            // The entity constructor gets imageString last, after uploadRequired, unlike the
            // domain call above; when editing either call, match it to its own constructor's
            // parameter order, not to the other call.
            TimeClockEntity tcEntity = new TimeClockEntity(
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
            timeClockEntityList.add(tcEntity);
        }
        return timeClockEntityList;
    }
}
