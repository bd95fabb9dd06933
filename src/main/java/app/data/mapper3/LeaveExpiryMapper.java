/*
 * Converts a generic API response holding expiring-leave data into a list of LeaveExpiryEntity
 * objects, one per item, keeping the order the items arrive in.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.ExpiringLeavesResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.LeaveExpiryEntity;

import java.util.ArrayList;
import java.util.List;

public class LeaveExpiryMapper {

    public List<LeaveExpiryEntity> toLeaveExpiries(ApiResponse resp) {
        List<LeaveExpiryEntity> list = new ArrayList<>();
        // The untyped payload is written back to JSON and read again as ExpiringLeavesResponse,
        // because Gson leaves an Object field as plain maps and lists rather than the typed class.
        ExpiringLeavesResponse response = new Gson().fromJson(new Gson().toJson(resp.data), ExpiringLeavesResponse.class);
        for (ExpiringLeavesResponse.ExpiringLeave leaveItem : response.getExpiringLeaves()) {
            LeaveExpiryEntity leaveExpiryEntity = new LeaveExpiryEntity(leaveItem.getLeaveName(),
                    leaveItem.getExpiryOn(),
                    leaveItem.getLeftDays()
            );

            list.add(leaveExpiryEntity);
        }

        return list;
    }

}
