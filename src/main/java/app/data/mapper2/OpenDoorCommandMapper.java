/*
 * Converts one door command entity into a domain OpenDoorCommand. It copies the flat fields and
 * rebuilds the device, command and user details as nested domain objects.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.OpenDoorCommandEntity;
import com.quavorio.individual.domain.model.OpenDoorCommand;

public class OpenDoorCommandMapper {
    public OpenDoorCommandMapper() {
    }

    public OpenDoorCommand toDomain(OpenDoorCommandEntity entity) {
        // deviceDtls, commandDtls and userDtls are read without checks, so each must be non-null.
        // A device detail keeps only its name, a command detail its name, command and args, and a
        // user detail its id and name.
        return new OpenDoorCommand(

                entity.actionId,
                entity.companyGuid,
                entity.deviceId,
                entity.userGuid,
                entity.command,
                entity.sentOn,
                entity.acknowledgeOn,
                entity.message,
                entity.status,
                new OpenDoorCommand.DeviceDtls(
                        entity.deviceDtls.name
                ),
                new OpenDoorCommand.CommandDtls(
                        entity.commandDtls.name,
                        entity.commandDtls.command,
                        entity.commandDtls.args
                ),
                new OpenDoorCommand.UserDtls(
                        entity.userDtls.id,
                        entity.userDtls.name
                ),
                entity.lastModifiedByName,
                entity.lastModifiedByGuid,
                entity.lastModifiedTimestamp


        );
    }
}
