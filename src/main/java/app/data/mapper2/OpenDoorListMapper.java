/*
 * Converts a door list entity into a domain OpenDoorList by mapping every device together with its
 * commands, keeping input order.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.OpenDoorListEntity;
import com.quavorio.individual.domain.model.OpenDoorList;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorListMapper {
    public OpenDoorListMapper() {
    }

    public OpenDoorList toDomain(OpenDoorListEntity entity) {

        List<OpenDoorList.Device> devices = new ArrayList<>();

        for(OpenDoorListEntity.Device device : entity.deviceList){
            // A new command list for each device keeps each device's commands separate.
            // entity.deviceList and every device.commandList must be non-null.
            List<OpenDoorList.Device.Command> commands = new ArrayList<>();

            for(OpenDoorListEntity.Device.Command command : device.commandList){
                commands.add(new OpenDoorList.Device.Command(command.command,command.stringList));
            }

            // Each device also keeps the name, user GUID and timestamp of its last action.
            devices.add(new OpenDoorList.Device(device.deviceID,device.name,commands,device.lastActionByName,device.lastActionByUserGuid,device.lastActionByTimestamp));
        }
        return new OpenDoorList(

                devices
        );
    }
}
