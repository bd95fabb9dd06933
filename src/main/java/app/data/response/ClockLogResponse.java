/*
 * Gson model that parses clocking groups and clock log entries directly into the data-layer entity
 * classes rather than into response item types.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;
import com.quavorio.individual.data.model.ClockGroupItemEntity;
import com.quavorio.individual.data.model.ClockInOutLogItemEntity;

import java.util.ArrayList;

public class ClockLogResponse {
    @SerializedName("ClockingGroups")
    public ArrayList<ClockGroupItemEntity> clockingGroups;

    @SerializedName("ClockInOutLog")
    public ArrayList<ClockInOutLogItemEntity> clockInOutLog;
}
