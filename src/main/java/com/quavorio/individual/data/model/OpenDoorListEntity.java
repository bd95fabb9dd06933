/*
 * Lists devices that accept door commands, each with its commands and details of the last action
 * taken.
 */
package com.quavorio.individual.data.model;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorListEntity {

    public List<Device> deviceList;

    public OpenDoorListEntity( List<Device> deviceList) {
        // Copies into a new ArrayList, so later changes to the caller's list do not show here; a
        // null argument makes addAll throw NullPointerException.
        this.deviceList = new ArrayList<>();
        this.deviceList.addAll(deviceList);
    }

    public static class Device {
        public String deviceID, name, lastActionByName, lastActionByUserGuid, lastActionByTimestamp;
        public List<Command> commandList;

        public Device(String deviceID, String name, List<Command> commandList, String lastActionByName, String lastActionByUserGuid, String lastActionByTimestamp) {
            this.deviceID = deviceID;
            this.name = name;
            // Unlike the outer list, commandList is kept by reference and may be null.
            this.commandList = commandList;
            this.lastActionByName = lastActionByName;
            this.lastActionByUserGuid = lastActionByUserGuid;
            this.lastActionByTimestamp = lastActionByTimestamp;
        }

        public static class Command {
            public String command;
            public List<String> stringList = new ArrayList<>();

            public Command(String command, List<String> stringList) {
                this.command = command;
                // A null stringList leaves the preset empty list, so stringList is never null
                // after construction.
                if (stringList != null)
                    this.stringList.addAll(stringList);
            }
        }
    }
}
