/*
 * Turns the first entry of clockInOutLatestLogs in an API response into a
 * TimeClockLastActionEntity.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.ClockInOutLogsResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.TimeClockLastActionEntity;

import java.util.List;

public class TimeClockLastActionMapper {
    /**
     * Package-private, so instances come from TimeClockLastActionMapperFactory or other code in
     * this package.
     */
    TimeClockLastActionMapper() {
    }

    public TimeClockLastActionEntity toTimeClockLastAction(ApiResponse response) {
        List<ClockInOutLogsResponse.ClockInOutLog> timeClockLogItemList;
        String json = new Gson().toJson(response.data);
        ClockInOutLogsResponse logResponse = new Gson().fromJson(json, ClockInOutLogsResponse.class);
        timeClockLogItemList = logResponse.clockInOutLatestLogs;
        // The loop returns on its first iteration, so only the first log is mapped. An empty list
        // falls through to an entity built with the no-argument constructor, and the list itself
        // must be present.
        for (ClockInOutLogsResponse.ClockInOutLog timeClockLogItem : timeClockLogItemList) {
            return new TimeClockLastActionEntity(timeClockLogItem.transactionId, timeClockLogItem.userGuid, timeClockLogItem.companyGuid, timeClockLogItem.timestamp, timeClockLogItem.operationType, timeClockLogItem.serverTime);

        }
        return new TimeClockLastActionEntity();
    }
}
