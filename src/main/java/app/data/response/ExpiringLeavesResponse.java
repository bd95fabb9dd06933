/*
 * Maps a list of leave balances with expiry dates. Unlike most responses here, the fields are
 * private and read only through getters, and Gson fills them by reflection.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExpiringLeavesResponse {
    @SerializedName("ExpiringLeaves")
    private List<ExpiringLeave> expiringLeaves;

    public List<ExpiringLeave> getExpiringLeaves() {
        return expiringLeaves;
    }

    /**
     * Represents an expiring leave item.
     */
    public class ExpiringLeave {
        @SerializedName("LeaveName")
        private String leaveName;

        /**
         * A double, so a value such as 1.5 is kept exactly; an absent key leaves 0.0.
         */
        @SerializedName("LeftDays")
        private double leftDays;

        @SerializedName("ExpiryOn")
        private String expiryOn;

        public String getExpiryOn() {
            return expiryOn;
        }

        public String getLeaveName() {
            return leaveName;
        }

        public double getLeftDays() {
            return leftDays;
        }
    }
}
