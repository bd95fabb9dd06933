/*
 * Maps a device list reply. Each Device carries its id, its name, the last-action audit fields and
 * the commands it accepts, and each DeviceCommand is a command string plus string arguments.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DevicesResponse {
    @SerializedName("devices")
    public List<Device> devices;

    public class Device {
        /**
         * The JSON key is "deviceID" with a capital ID; Gson matches keys exactly, so a body using
         * "deviceId" leaves this null.
         */
        @SerializedName("deviceID")
        public String deviceId;

        @SerializedName("name")
        public String name;

        @SerializedName("commands")
        public List<DeviceCommand> commands;

        @SerializedName("lastActionByName")
        public String lastActionByName;

        @SerializedName("lastActionByUserGuid")
        public String lastActionByUserGuid;

        @SerializedName("lastActionByTimestamp")
        public String lastActionByTimestamp;

        public class DeviceCommand {
            @SerializedName("command")
            public String command;

            @SerializedName("args")
            public List<String> args;
        }
    }
}
