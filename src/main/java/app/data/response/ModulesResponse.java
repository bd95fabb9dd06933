/*
 * Gson models for module configuration. The top-level list holds modules, each with a name, an
 * untyped config, per-user flags, widgets and features. Separate settings classes for safe
 * entries, clocking and leave are also nested here.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModulesResponse {
    @SerializedName("modules")
    public List<ModuleItem> modules;

    public class ModuleItem {
        @SerializedName("name")
        public String name;

        /**
         * Declared as Object, so Gson fills it with maps, lists, strings, doubles or booleans. A
         * caller must convert it, for example with another JSON round trip, before reading typed
         * settings from it.
         */
        @SerializedName("config")
        public Object config;

        @SerializedName("user")
        public UserInfo2 user;

        @SerializedName("widgets")
        public List<WidgetItem> widgets;

        @SerializedName("features")
        public List<FeatureItem> features;

        /**
         * Per-user flags for this module. All are primitive booleans, so missing keys read as
         * false, while shareCompanies stays null if absent.
         */
        public class UserInfo2 {
            @SerializedName("IsIndividualUser")
            public boolean isIndividualUser;

            @SerializedName("HasCalendarView")
            public boolean hasCalendarView;

            @SerializedName("HasEntityCalendarView")
            public boolean hasEntityCalendarView;

            @SerializedName("HasAllScheduleView")
            public boolean hasAllScheduleView;

            @SerializedName("ShareCompanies")
            public List<ShareCompany> shareCompanies;
        }

        /**
         * One company entry in the user's share list; nothing here ensures that exactly one entry
         * has isMainCompany set.
         */
        public class ShareCompany {
            @SerializedName("CompanyGUID")
            public String companyGuid;

            @SerializedName("CompanyName")
            public String companyName;

            @SerializedName("IsMainCompany")
            public boolean isMainCompany;
        }

        /**
         * WidgetItem and FeatureItem have the same shape (an id, name, module and show flag) but
         * are separate classes; Show reads as false when absent.
         */
        public class WidgetItem {
            @SerializedName("Id")
            public String widgetId;

            @SerializedName("Name")
            public String widgetName;

            @SerializedName("Module")
            public String widgetModule;

            @SerializedName("Show")
            public boolean widgetShow;
        }

        public class FeatureItem {
            @SerializedName("Id")
            public String featureId;

            @SerializedName("Name")
            public String featureName;

            @SerializedName("Module")
            public String featureModule;

            @SerializedName("Show")
            public boolean show;
        }
    }

    /**
     * No field of ModulesResponse refers to this class, to ModuleSettings or to LeaveSettings, so
     * they are filled only when a caller parses JSON into them directly.
     */
    public class SafeEntryContainer {
        @SerializedName("SafeEntries")
        public List<SafeEntry2> safeEntries;

        public class SafeEntry2 {
            @SerializedName("SafeEntryGUID")
            public String safeEntryGuid;

            @SerializedName("LocationName")
            public String locationName;

            @SerializedName("QRCodeURL")
            public String qrCodeUrl;

            /**
             * Latitude and longitude are primitive doubles, so a missing coordinate reads as 0.0.
             */
            @SerializedName("Latitude")
            public double latitude;

            @SerializedName("Longitude")
            public double longitude;

        }
    }

    /**
     * Every flag here is a boxed Boolean and the radius a boxed Integer, so an absent key stays
     * null and callers can tell an unset value from false or zero. Unboxing such a null throws
     * NullPointerException.
     */
    public class ModuleSettings {
        @SerializedName("GPS")
        public GpsSettings gps;

        @SerializedName("Camera")
        public CameraSettings camera;

        @SerializedName("Remark")
        public RemarkSettings remark;

        @SerializedName("ClockingOption")
        public ClockingOptionSettings clockingOption;

        public class GpsSettings {
            @SerializedName("Enable")
            public Boolean enable;

            @SerializedName("Ignore")
            public Boolean ignore;

            @SerializedName("GeoFence")
            public GeoFenceSettings geoFence;
        }

        public class GeoFenceSettings {
            @SerializedName("Enable")
            public Boolean enable;

            @SerializedName("Ignore")
            public Boolean ignore;

            @SerializedName("Radius")
            public Integer radius;
        }

        public class CameraSettings {
            @SerializedName("Enable")
            public Boolean enable;

            @SerializedName("Ignore")
            public Boolean ignore;

            @SerializedName("FaceDetection")
            public FaceDetectionSettings faceDetection;
        }

        public class FaceDetectionSettings {
            @SerializedName("Enable")
            public Boolean enable;

            @SerializedName("Ignore")
            public Boolean ignore;
        }

        public class RemarkSettings {
            @SerializedName("Enable")
            public Boolean enable;

            @SerializedName("Mandatory")
            public MandatorySettings mandatory;
        }

        /**
         * Shared by RemarkSettings and ClockingOptionSettings; it holds one boxed flag for
         * clock-in and one for clock-out.
         */
        public class MandatorySettings {
            @SerializedName("ClockIn")
            public Boolean clockIn;

            @SerializedName("ClockOut")
            public Boolean clockOut;
        }

        public class ClockingOptionSettings {
            @SerializedName("Enable")
            public Boolean enable;

            @SerializedName("Key")
            public String key;

            @SerializedName("ShowDescription")
            public Boolean showDescription;

            @SerializedName("Mandatory")
            public MandatorySettings mandatory;
        }
    }

    /**
     * Unlike ModuleSettings, these fields are primitives, so a missing key reads as false or 0.0.
     * A hoursPerDay of 0.0 therefore cannot be told apart from an absent key. Cancellation is kept
     * as a free-form string.
     */
    public class LeaveSettings {
        @SerializedName("Cancellation")
        public String cancellation;

        @SerializedName("AllowEditing")
        public boolean allowEditing;

        @SerializedName("AllowOthersOverBalance")
        public boolean allowOthersOverBalance;

        @SerializedName("AllowAnnualOverBalance")
        public boolean allowAnnualOverBalance;

        @SerializedName("AllowLeaveOverlap")
        public boolean allowLeaveOverlap;

        @SerializedName("Approver")
        public boolean approver;

        @SerializedName("ShowStaff")
        public boolean showStaff;

        @SerializedName("IsEarnedMode")
        public boolean isEarnedMode;

        @SerializedName("HoursPerDay")
        public double hoursPerDay;

        @SerializedName("EnableApplyLeaveHourly")
        public boolean enableApplyLeaveHourly;
    }
}
