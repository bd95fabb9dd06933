/*
 * Records one door command: who sent it, to which device, when it was sent and acknowledged, its
 * status, and who last changed it. Device, command and user details sit in three small nested
 * holders, each filled by its own constructor and attached here by reference.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class OpenDoorCommand {
    /**
     * The timestamps sentOn and acknowledgeOn are plain strings, so ordering or comparing them
     * depends on the format the caller passes in.
     */
    public String actionId, companyGuid, deviceId, userGuid, command, sentOn, acknowledgeOn, message, status;
    public DeviceDtls deviceDtls;
    public CommandDtls commandDtls;
    public UserDtls userDtls;
    public String lastModifiedByName, lastModifiedByGuid, lastModifiedTimestamp;

    /**
     * Takes fifteen arguments in declaration order, with the three nested detail objects between
     * status and the last-modified fields.
     */
    public OpenDoorCommand(String actionId, String companyGuid, String deviceId, String userGuid, String command, String sentOn, String acknowledgeOn, String message, String status, DeviceDtls deviceDtls, CommandDtls commandDtls, UserDtls userDtls, String lastModifiedByName, String lastModifiedByGuid, String lastModifiedTimestamp) {
        this.actionId = actionId;
        this.companyGuid = companyGuid;
        this.deviceId = deviceId;
        this.userGuid = userGuid;
        this.command = command;
        this.sentOn = sentOn;
        this.acknowledgeOn = acknowledgeOn;
        this.message = message;
        this.status = status;
        this.deviceDtls = deviceDtls;
        this.commandDtls = commandDtls;
        this.userDtls = userDtls;
        this.lastModifiedByName = lastModifiedByName;
        this.lastModifiedByGuid = lastModifiedByGuid;
        this.lastModifiedTimestamp = lastModifiedTimestamp;
    }

    /**
     * Carries only the device's display name.
     */
    public static class DeviceDtls {
        public String name;

        public DeviceDtls(String name) {
            this.name = name;
        }
    }

    /**
     * The command's name, its command string and its argument list. The list reference is stored,
     * not copied.
     */
    public static class CommandDtls {
        public String name, command;
        public List<String> args;

        public CommandDtls(String name, String command, List<String> args) {
            this.name = name;
            this.command = command;
            this.args = args;
        }
    }

    /**
     * The id and name of the user linked to the command.
     */
    public static class UserDtls {
        public String id, name;

        public UserDtls(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
