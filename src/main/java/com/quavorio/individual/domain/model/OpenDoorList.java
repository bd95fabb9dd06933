/*
 * Lists the devices that can receive door commands, each with its commands and last-action
 * details. The outer list and each Command's string list are copied on construction, while a
 * Device keeps the command list it is given.
 */
package com.quavorio.individual.domain.model;

import java.util.ArrayList;
import java.util.List;

public class OpenDoorList {

    public List<Device> deviceList;

    /**
     * Copies the given devices into a new ArrayList, so later adds or removes on the caller's list
     * do not change this one. The Device objects themselves are shared. A null argument makes
     * addAll throw NullPointerException.
     */
    public OpenDoorList(List<Device> device) {
        deviceList = new ArrayList<>();
        deviceList.addAll(device);
    }

    public static class Device {
        public List<Command> commandList;
        public String deviceID, name, lastActionByName, lastActionByUserGuid, lastActionByTimestamp;

        /**
         * Unlike the outer class, this stores the commandList reference directly, so the caller's
         * list and this field are the same object.
         */
        public Device(String deviceID, String name, List<Command> commandList, String lastActionByName, String lastActionByUserGuid, String lastActionByTimestamp) {
            this.deviceID = deviceID;
            this.name = name;
            this.commandList = commandList;
            this.lastActionByName = lastActionByName;
            this.lastActionByUserGuid = lastActionByUserGuid;
            this.lastActionByTimestamp = lastActionByTimestamp;
        }

        public static class Command {
            public List<String> stringList;
            public String command;

            /**
             * Copies stringList into a fresh list, so a null argument throws NullPointerException
             * and later edits to the caller's list are not seen.
             */
            public Command(String command, List<String> stringList) {
                this.stringList = new ArrayList<>();
                this.command = command;
                this.stringList.addAll(stringList);
            }
        }

    }
}
