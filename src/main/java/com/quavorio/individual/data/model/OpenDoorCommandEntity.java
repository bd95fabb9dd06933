/*
 * Records one door command action: who sent which command to which device, send and acknowledge
 * times, a message and a status, all as strings. It also has nested device, command and user
 * details and last-modified info.
 */
package com.quavorio.individual.data.model;

import java.util.List;

public class OpenDoorCommandEntity {
    public String actionId, companyGuid, deviceId, userGuid, command, sentOn, acknowledgeOn, message, status;
    public DeviceDtls deviceDtls;
    public CommandDtls commandDtls;
    public UserDtls userDtls;
    public String lastModifiedByName, lastModifiedByGuid, lastModifiedTimestamp;

    /**
     * Takes fifteen arguments, twelve of them Strings, so order must match exactly; nested detail
     * objects are stored by reference with no null check.
     */
    public OpenDoorCommandEntity(String actionId, String companyGuid, String deviceId, String userGuid, String command, String sentOn, String acknowledgeOn, String message, String status, DeviceDtls deviceDtls, CommandDtls commandDtls, UserDtls userDtls, String lastModifiedByName, String lastModifiedByGuid, String lastModifiedTimestamp) {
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
     * Minimal user details: an id and a display name.
     */
    public static class UserDtls {
        public String id, name;

        public UserDtls(String id, String name) {
            this.id = id;
            this.name = name;
        }
    }


    /**
     * args is stored as passed with no null check, unlike OpenDoorListEntity.Device.Command, which
     * copies into a fresh list.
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
     * Carries only the device name.
     */
    public static class DeviceDtls {
        public String name;

        public DeviceDtls(String name) {
            this.name = name;
        }
    }
}
