/*
 * Maps the data that goes with applying for leave: mode flags, the DefaultAoRo, AoLists and
 * RoLists entries, the editing permissions, and one LeaveEntitlement per leave type with its day
 * counts and its attachment and remarks rules. Each list stays null when its key is missing, while
 * the two top-level booleans start false. LeaveDayInfo2 also reuses LeaveEntitlement for a single
 * leave type.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Represents the response containing leave information, including entitlements, balances,
 * and configuration settings.
 */
public class LeaveInfoResponse {
    /**
     * The explicit false repeats the Java default, so a missing key and a false that was sent look
     * the same.
     */
    @SerializedName("IsEarnedMode")
    public boolean isEarnedMode = false;

    @SerializedName("IsRoRequired")
    public boolean isRoRequired = false;

    @SerializedName("DefaultAoRo")
    public List<DefaultApproverInfo> defaultAoRo;

    @SerializedName("AoLists")
    public List<ApproverInfo> aoLists;

    @SerializedName("RoLists")
    public List<ReviewerInfo> roLists;

    /**
     * Arrives as a JSON array of settings objects, not a single object, so callers must pick an
     * element.
     */
    @SerializedName("EditableInfo")
    public List<EditableInfo2> editableInfo;

    @SerializedName("LeaveInfo")
    public List<LeaveEntitlement> leaveInfo;

    /**
     * Represents editing permissions and leave-related settings.
     */
    public class EditableInfo2 {
        @SerializedName("AllowEditing")
        public boolean allowEditing;

        @SerializedName("AllowAnnualOverBalance")
        public boolean allowAnnualOverBalance;

        @SerializedName("AllowOthersOverBalance")
        public boolean allowOthersOverBalance;

        /**
         * IsEarnedMode also appears at the top level; the two are parsed independently, and
         * nothing here keeps them in step.
         */
        @SerializedName("IsEarnedMode")
        public boolean isEarnedMode;
    }

    /**
     * Represents the leave entitlement and balance details for a specific leave type.
     */
    public class LeaveEntitlement {
        @SerializedName("LeaveType")
        public String leaveType;

        /**
         * Numeric here, while LeaveCode in LeaveDetailsResponse is a string, so comparing the two
         * needs a conversion.
         */
        @SerializedName("LeaveCode")
        public int leaveCode;

        @SerializedName("AsAtDate")
        public String asAtDate;

        /**
         * The day counts below are doubles, so fractional values such as 0.5 are kept; each is
         * read as sent, and none is computed from the others here.
         */
        @SerializedName("Entitlement")
        public double entitlement;

        @SerializedName("Adjustment")
        public double adjustment;

        @SerializedName("Balance")
        public double balance;

        @SerializedName("BalanceAsAt")
        public double balanceAsAt;

        @SerializedName("LBF")
        public double lbf;

        @SerializedName("Pending")
        public double pending;

        @SerializedName("Taken")
        public double taken;

        @SerializedName("Perincident")
        public boolean perIncident;

        @SerializedName("ExpiryDate")
        public String expiryDate;

        @SerializedName("Earned")
        public double earned;

        @SerializedName("EarnedOnExpiryDay")
        public double earnedOnExpiryDay;

        /**
         * An int rather than a boolean like the flags around it; an absent key leaves 0.
         */
        @SerializedName("AllowAttachment")
        public int allowAttachment;

        @SerializedName("IfAttachmentMandatory")
        public boolean ifAttachmentMandatory;

        @SerializedName("IfRemarksMandatory")
        public boolean ifRemarksMandatory;
    }

    /**
     * Represents default approver and reviewer information.
     */
    public class DefaultApproverInfo {
        @SerializedName("AO")
        public String ao;

        @SerializedName("RO")
        public String ro;

        @SerializedName("CC")
        public String cc;

        @SerializedName("AoGuid")
        public String aoGuid;

        @SerializedName("RoGuid")
        public String roGuid;
    }

    /**
     * Represents an approver.
     */
    public class ApproverInfo {
        @SerializedName("AoGuid")
        public String aoGuid;

        @SerializedName("AO")
        public String ao;
    }

    /**
     * Represents a reviewer.
     */
    public class ReviewerInfo {
        @SerializedName("RoGuid")
        public String roGuid;

        @SerializedName("RO")
        public String ro;
    }
}
