/*
 * Builds a Gson-serialized command made of an action id, a device id and an ordered list of
 * actions. Each action is a command string with its own list of string arguments.
 */
package com.quavorio.individual.data.remote.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpenDoorCommand {

    @SerializedName("actionId")
    private String actionId;
    @SerializedName("deviceID")
    private String deviceID;
    @SerializedName("actions")
    private List<Actions> actions;

    /**
     * Keeps the caller's list reference rather than a copy, so changes the caller makes to that
     * list later appear when the object is serialized.
     */
    public OpenDoorCommand(String actionId, String deviceID, List<Actions> actions) {
        this.actionId = actionId;
        this.deviceID = deviceID;
        this.actions = actions;
    }

    /**
     * One element of the actions array, serialized as its command and args keys.
     */
    public static class Actions {
        @SerializedName("command")
        private String command;
        @SerializedName("args")
        private List<String> args;

        public Actions(String command, List<String> args) {
            this.command = command;
            this.args = args;
        }
    }
}
