/*
 * Parses a paged clock in/out log response into a ServerLogClockDataEntity holding the total page
 * count and one log item entity per server log entry, in response order.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.ClockInOutLogResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.ClockInOutLogItemEntity;
import com.quavorio.individual.data.model.ServerLogClockDataEntity;

public class ServerLogClockDataMapper {

    public ServerLogClockDataEntity map(ApiResponse apiResponse) {
        // The entity is created first and its serverLogClockDataItems list is appended to below,
        // so that list must already be initialised by the entity itself.
        ServerLogClockDataEntity serverLogClockDataEntity = new ServerLogClockDataEntity();
        ClockInOutLogResponse clockInOutLogResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), ClockInOutLogResponse.class);
        serverLogClockDataEntity.totalPages = clockInOutLogResponse.totalPages;
        for (ClockInOutLogResponse.ClockInOutLogItem2 clockInOutLogItem2 : clockInOutLogResponse.clockInOutLog) {
            // Fourteen values are read through getters and passed by position, ending with the
            // location pair, the operation type and the upload-required flag.
            ClockInOutLogItemEntity clockInOutLogItemEntity = new ClockInOutLogItemEntity(clockInOutLogItem2.getTransactionId(), clockInOutLogItem2.getImageUrl(), clockInOutLogItem2.getUserGuid(), clockInOutLogItem2.getCompanyGuid(), clockInOutLogItem2.getTimestamp(), clockInOutLogItem2.getProjectGuid(), clockInOutLogItem2.getRemarks(), clockInOutLogItem2.getImageGuid(),
                    clockInOutLogItem2.getDeviceSerialNumber(), clockInOutLogItem2.getServerTime(), clockInOutLogItem2.getLocationX(), clockInOutLogItem2.getLocationY(), clockInOutLogItem2.getOperationType(), clockInOutLogItem2.isUploadRequired());
            serverLogClockDataEntity.serverLogClockDataItems.add(clockInOutLogItemEntity);
        }
        return serverLogClockDataEntity;
    }
}
