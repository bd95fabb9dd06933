/*
 * Parses a device command response and rebuilds it as an OpenDoorCommandEntity, copying the
 * top-level command fields and turning the nested device, command and user details into the
 * entity's own nested types.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.DeviceCommandResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.OpenDoorCommandEntity;

public class OpenDoorCommandMapper {

    public OpenDoorCommandEntity map(ApiResponse apiResponse) {
        OpenDoorCommandEntity openDoorCommandEntity;
        // Gson reshapes the untyped data payload into DeviceCommandResponse; deviceDtls,
        // commandDtls and userDtls must be present, since each is dereferenced when the nested
        // parts are built.
        DeviceCommandResponse deviceCommandResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), DeviceCommandResponse.class);
        // Argument order follows the response: nine command fields, the three nested parts, then
        // the last-modified name, guid and timestamp.
        openDoorCommandEntity = new OpenDoorCommandEntity(deviceCommandResponse.actionId, deviceCommandResponse.companyGuid, deviceCommandResponse.deviceId, deviceCommandResponse.userGuid, deviceCommandResponse.command, deviceCommandResponse.sentOn, deviceCommandResponse.acknowledgeOn, deviceCommandResponse.message, deviceCommandResponse.status,
                new OpenDoorCommandEntity.DeviceDtls(deviceCommandResponse.deviceDtls.name),
                new OpenDoorCommandEntity.CommandDtls(deviceCommandResponse.commandDtls.name, deviceCommandResponse.commandDtls.command, deviceCommandResponse.commandDtls.args),
                new OpenDoorCommandEntity.UserDtls(deviceCommandResponse.userDtls.id, deviceCommandResponse.userDtls.name),
                deviceCommandResponse.lastModifiedByName, deviceCommandResponse.lastModifiedByGuid, deviceCommandResponse.lastModifiedTimestamp);
        return openDoorCommandEntity;
    }
}
