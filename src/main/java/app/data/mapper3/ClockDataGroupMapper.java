/*
 * Parses a clock log API response and wraps its clock in/out log and its clocking groups in one
 * group entity.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.ClockLogResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.ClockDataGroupEntity;

public class ClockDataGroupMapper {

    public ClockDataGroupEntity map(ApiResponse apiResponse) {
        ClockLogResponse clockLogResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), ClockLogResponse.class);
        ClockDataGroupEntity clockDataGroupEntity = new ClockDataGroupEntity();
        // Both lists are assigned as parsed, not rebuilt item by item, so the entity holds the
        // same list objects Gson created.
        clockDataGroupEntity.clockInOutLogItemEntitiesList = clockLogResponse.clockInOutLog;
        clockDataGroupEntity.clockGroupItemEntityArrayList = clockLogResponse.clockingGroups;
        return clockDataGroupEntity;
    }
}
