/*
 * Maps a list of time-clock response entities to TimeClockResponse objects, one per entity in
 * input order, copying the local transaction id, message, transaction id and upload URL.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.TimeClockResponseEntity;
import com.quavorio.individual.domain.model.TimeClockResponse;

import java.util.ArrayList;
import java.util.List;

public class TimeClockResponseMapper {
    /**
     * Package-private, so instances outside this package come from
     * TimeClockResponseMapper_Factory.
     */
    TimeClockResponseMapper(){}
    public List<TimeClockResponse> map (List<TimeClockResponseEntity> responseList){
        List<TimeClockResponse> list = new ArrayList<>();
        for(TimeClockResponseEntity entity : responseList){
            TimeClockResponse response = new TimeClockResponse(entity.localTransactionId,
                    entity.message,
                    entity.transactionId,
                    entity.uploadUrl);
            list.add(response);
        }
        return list;
    }
}
