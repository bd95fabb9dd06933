/*
 * Maps one device command record from JSON. The top-level fields hold the command's ids, state,
 * message and audit timestamps, and three nested objects carry command, device and user details.
 * Gson matches the camelCase keys exactly through @SerializedName.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeviceCommandResponse {
    @SerializedName("actionId")
    public String actionId;

    @SerializedName("companyGuid")
    public String companyGuid;

    @SerializedName("deviceId")
    public String deviceId;

    @SerializedName("command")
    public String command;

    @SerializedName("userGuid")
    public String userGuid;

    /**
     * Timestamps such as sentOn and acknowledgeOn are kept as the strings sent; nothing here
     * parses them.
     */
    @SerializedName("sentOn")
    public String sentOn;

    @SerializedName("acknowledgeOn")
    public String acknowledgeOn;

    @SerializedName("status")
    public String status;

    @SerializedName("message")
    public String message;

    @SerializedName("commandDtls")
    public CommandDetails commandDtls;

    @SerializedName("deviceDtls")
    public DeviceDetails deviceDtls;

    @SerializedName("userDtls")
    public UserDetails userDtls;

    @SerializedName("lastModifiedByName")
    public String lastModifiedByName;

    @SerializedName("lastModifiedByGuid")
    public String lastModifiedByGuid;

    @SerializedName("lastModifiedTimestamp")
    public String lastModifiedTimestamp;

    public class UserDetails {
        @SerializedName("id")
        public String id;

        @SerializedName("name")
        public String name;
    }

    public class CommandDetails {
        @SerializedName("name")
        public String name;

        @SerializedName("command")
        public String command;

        /**
         * Arguments stay as strings, in the order of the JSON array.
         */
        @SerializedName("args")
        public List<String> args;
    }

    public class DeviceDetails {
        @SerializedName("name")
        public String name;
    }
}
