/*
 * Converts a devices response into an OpenDoorListEntity, rebuilding each device with its list of
 * commands, both kept in response order.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.DevicesResponse;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.OpenDoorListEntity;
import com.quavorio.individual.data.model.OpenDoorListEntity.Device;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorListMapper {

    public OpenDoorListEntity map(ApiResponse apiResponse) {
        List<Device> devices = new ArrayList<>();
        DevicesResponse devicesResponse = new Gson().fromJson(new Gson().toJson(apiResponse.data), DevicesResponse.class);

        // The outer loop needs devices to be non-null and each device needs a non-null commands
        // list; an empty list at either level simply yields no entries.
        for (DevicesResponse.Device device : devicesResponse.devices) {
            // A new command list is made per device, so no two devices share one list.
            List<Device.Command> commands = new ArrayList<>();
            for (DevicesResponse.Device.DeviceCommand deviceCommand : device.commands) {
                Device.Command command = new Device.Command(deviceCommand.command, deviceCommand.args);
                commands.add(command);
            }
            Device device1 = new Device(device.deviceId, device.name, commands, device.lastActionByName, device.lastActionByUserGuid, device.lastActionByTimestamp);
            devices.add(device1);
        }
        OpenDoorListEntity openDoorListEntity = new OpenDoorListEntity(devices);
        return openDoorListEntity;
    }
}
