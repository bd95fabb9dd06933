/*
 * Describes configuration for six modules (leave, time clock, staff, payroll, general and
 * expense), each held in its own field and null when not supplied. Every module shares one shape:
 * a name, a typed config, and lists of Widgets and Features. Leave and time clock each add their
 * own User block of boolean flags, and leave also lists shared companies. Module constructors copy
 * each passed list into a new ArrayList, so later changes to the caller's list do not show here,
 * and a null list throws NullPointerException. GeneralConfig instead keeps the safe-entry list it
 * receives.
 */
package com.quavorio.individual.data.model;

import java.util.ArrayList;
import java.util.List;

public class ConfigurationEntity {

    /**
     * Each field starts null and the constructor overwrites it, so passing null for a module
     * leaves that field null. Check each module before reading its config or lists.
     */
    public LeaveModule leaveModule = null;
    public TimeClockModule timeClockModule = null;
    public StaffModule staffModule = null;
    public PayrollModule payrollModule = null;
    public GeneralModule generalModule =null;
    public ExpenseModule expenseModule = null;

    /**
     * Arguments come in the same order as the fields: leave, time clock, staff, payroll, general,
     * expense.
     */
    public ConfigurationEntity(LeaveModule leaveModuleEntity, TimeClockModule timeClockModuleEntity, StaffModule staffModuleEntity,
                               PayrollModule payrollModuleEntity, GeneralModule generalModuleGeneralModule, ExpenseModule expenseModuleEntity) {
        this.leaveModule = leaveModuleEntity;
        this.timeClockModule = timeClockModuleEntity;
        this.staffModule = staffModuleEntity;
        this.payrollModule = payrollModuleEntity;
        this.generalModule = generalModuleGeneralModule;
        this.expenseModule = expenseModuleEntity;
    }


    /**
     * Generic module shape whose config is an untyped Object. Like the typed modules below, it
     * copies both lists on construction.
     */
    public static class Module {
        public String name;
        public Object config;
        public List<Widgets> widgets;
        public List<Features> features;

        public Module(String name, Object config, List<Widgets> widgets, List<Features> features) {

            this.name = name;
            this.config = config;
            // new ArrayList(collection) throws NullPointerException on null input, so pass an
            // empty list when there are no widgets or features.
            this.widgets = new ArrayList<Widgets>(widgets);
            this.features = new ArrayList<Features>(features);

        }
    }

    /**
     * The leave module adds a User block and a shareCompanies list to the common shape.
     */
    public static class LeaveModule {
        public String name ;
        public LeaveConfig config;
        public List<Widgets> widgets;
        public List<Features> features;
        public User user;
        public List<ShareCompanies> shareCompanies;

        public LeaveModule(String name, LeaveConfig config, List<Widgets> widgets, List<Features> features, User user, List<ShareCompanies> shareCompanies) {
            this.name = name;
            this.config = config;
            this.widgets = new ArrayList<Widgets>(widgets);
            this.features = new ArrayList<Features>(features);
            this.user = user;
            // shareCompanies is copied as well, so all three lists passed here must be non-null.
            this.shareCompanies = new ArrayList<ShareCompanies>(shareCompanies);

        }

        /**
         * Field names start with capitals, unlike the rest of this class. Code that reads them by
         * name must use that exact spelling.
         */
        public static class User {
            public boolean HasCalendarView;
            public boolean HasEntityCalendarView;

            public User(boolean hasCalendarView, boolean hasEntityCalendarView) {
                HasCalendarView = hasCalendarView;
                HasEntityCalendarView = hasEntityCalendarView;
            }
        }

        /**
         * Leave settings are booleans apart from cancellation, a free string, and hoursPerDay, the
         * only numeric setting.
         */
        public static class LeaveConfig {
            public boolean allowEditing ;
            public boolean allowAnnualOverBalance ;
            public boolean allowOthersOverBalance ;
            public boolean isEarnedMode ;
            public boolean allowLeaveOverlap;
            public String cancellation;
            public boolean approver;
            public boolean showStaff;
            public boolean enableApplyLeaveHourly;
            public double hoursPerDay;

            /**
             * Takes its ten arguments in field order. The first five booleans sit next to each
             * other, so two of them swapped still compile.
             */
            public LeaveConfig(boolean allowEditing, boolean allowAnnualOverBalance, boolean allowOthersOverBalance, boolean isEarnedMode, boolean allowLeaveOverlap, String cancellation, boolean approver, boolean showStaff, boolean enableApplyLeaveHourly, double hoursPerDay) {
                this.allowEditing = allowEditing;
                this.allowAnnualOverBalance = allowAnnualOverBalance;
                this.allowOthersOverBalance = allowOthersOverBalance;
                this.isEarnedMode = isEarnedMode;
                this.allowLeaveOverlap = allowLeaveOverlap;
                this.cancellation = cancellation;

                this.approver = approver;
                this.showStaff = showStaff;
                this.enableApplyLeaveHourly = enableApplyLeaveHourly;
                this.hoursPerDay = hoursPerDay;

            }
        }


    }

    /**
     * This User class is separate from LeaveModule.User and has different flags. Refer to it as
     * TimeClockModule.User when both are in scope.
     */
    public static class TimeClockModule {
        public String name;
        public TimeClockConfig config;
        public List<Widgets> widgets;
        public List<Features> features;
        public User user;


        public TimeClockModule(String name, TimeClockConfig config, List<Widgets> widgets, List<Features> features, User user) {
            this.name = name;
            this.config = config;
            this.widgets = new ArrayList<Widgets>(widgets);
            this.features = new ArrayList<Features>(features);
            this.user = user;
        }

        /**
         * Camera, face detection, GPS and geofence each come as an Ignore/Enable pair. Project and
         * remark have an enable flag plus separate in and out mandatory flags. geoFenceRadius is
         * the only int and projectKey the only string.
         */
        public static class TimeClockConfig {
            public boolean cameraIgnore ;
            public boolean cameraEnable ;
            public boolean faceDetectionIgnore ;
            public boolean faceDetectionEnable;
            public boolean gpsIgnore  ;
            public boolean gpsEnable ;
            public boolean geoFenceIgnore ;
            public boolean geoFenceEnable ;
            public int geoFenceRadius ;
            public String projectKey ;
            public boolean projectShowDescription ;
            public boolean projectInMandatory;
            public boolean projectOutMandatory;
            public boolean projectEnable;
            public boolean remarkEnable;
            public boolean remarkInMandatory;
            public boolean remarkOutMandatory;

            /**
             * Takes seventeen arguments in field order. geoFenceRadius is the ninth and projectKey
             * the tenth, and the other fifteen are booleans, so an argument shifted among the
             * booleans compiles without complaint.
             */
            public TimeClockConfig(boolean cameraIgnore, boolean cameraEnable, boolean faceDetectionIgnore, boolean faceDetectionEnable, boolean gpsIgnore, boolean gpsEnable, boolean geoFenceIgnore, boolean geoFenceEnable, int geoFenceRadius, String projectKey, boolean projectShowDescription, boolean projectInMandatory, boolean projectOutMandatory, boolean projectEnable, boolean remarkEnable, boolean remarkInMandatory, boolean remarkOutMandatory) {
                this.cameraIgnore = cameraIgnore;
                this.cameraEnable = cameraEnable;
                this.faceDetectionIgnore = faceDetectionIgnore;
                this.faceDetectionEnable = faceDetectionEnable;
                this.gpsIgnore = gpsIgnore;
                this.gpsEnable = gpsEnable;
                this.geoFenceIgnore = geoFenceIgnore;
                this.geoFenceEnable = geoFenceEnable;
                this.geoFenceRadius = geoFenceRadius;
                this.projectKey = projectKey;
                this.projectShowDescription = projectShowDescription;
                this.projectInMandatory = projectInMandatory;
                this.projectOutMandatory = projectOutMandatory;
                this.projectEnable = projectEnable;
                this.remarkEnable = remarkEnable;
                this.remarkInMandatory = remarkInMandatory;
                this.remarkOutMandatory = remarkOutMandatory;
            }

        }


        /**
         * Holds two flags, IsIndividualUser and HasAllScheduleView, again capitalised as written.
         */
        public static class User {
            public boolean IsIndividualUser;

            public boolean HasAllScheduleView;

            public User(boolean isIndividualUser,boolean hasAllScheduleView) {
                IsIndividualUser = isIndividualUser;
                HasAllScheduleView = hasAllScheduleView;
            }
        }
    }

    /**
     * The staff module follows the common shape and copies its widget and feature lists on
     * construction.
     */
    public static class StaffModule {
        public String name ;
        public StaffConfig config;
        public List<Widgets> widgets;
        public List<Features> features;

        public StaffModule(String name, StaffConfig config, List<Widgets> widgets, List<Features> features) {
            this.name = name;
            this.config = config;
            this.widgets = new ArrayList<Widgets>(widgets);
            this.features = new ArrayList<Features>(features);

        }

        /**
         * A non-static inner class with no fields, so making one needs an enclosing StaffModule,
         * as in module.new StaffConfig().
         */
        public class StaffConfig {

        }


    }

    /**
     * The constructor's payRollConfig argument is stored in config, and both lists are copied.
     */
    public static class PayrollModule {
        public String name;
        public PayrollConfig config;
        public List<Widgets> widgets;
        public List<Features> features;

        public PayrollModule(String name, PayrollConfig payRollConfig, List<Widgets> widgets, List<Features> features) {
            this.name = name;
            this.config = payRollConfig;
            this.widgets = new ArrayList<Widgets>(widgets);
            this.features = new ArrayList<Features>(features);

        }

        /**
         * Also a non-static inner class with no fields, so it needs an enclosing PayrollModule
         * instance to be created.
         */
        public class PayrollConfig {

        }

    }

    /**
     * The general module's config carries the safe-entry locations.
     */
    public static class GeneralModule {
        public String name;
        public GeneralConfig config;
        public List<Widgets> widgets;
        public List<Features> features;

        public GeneralModule(String name, GeneralConfig config, List<Widgets> widgets, List<Features> features) {
            this.name = name;
            this.config = config;
            this.widgets = new ArrayList<Widgets>(widgets);
            this.features = new ArrayList<Features>(features);

        }

        /**
         * Keeps the passed list object itself rather than a copy, so later changes to it show
         * here, and a null argument is stored as null.
         */
        public static class GeneralConfig {
            public List<SafeEntry> safeEntries;

            public GeneralConfig(List<SafeEntry> safeEntries) {
                this.safeEntries = safeEntries;
            }
        }


    }

    public static class ExpenseModule {
        public String name;
        public ExpenseConfig config;
        public List<Widgets> widgets;
        public List<Features> features;

        public ExpenseModule(String name, ExpenseConfig config, List<Widgets> widgets, List<Features> features) {
            this.name = name;
            this.config = config;
            this.widgets = new ArrayList<Widgets>(widgets);
            this.features = new ArrayList<Features>(features);

        }

        /**
         * Also a non-static inner class with no fields, so it needs an enclosing ExpenseModule
         * instance.
         */
        public class ExpenseConfig {

        }

    }

    /**
     * One safe-entry location: a GUID, a location label, a QR code URL and latitude/longitude as
     * doubles.
     */
    public static class SafeEntry {
        public String safeEntryGUID;
        public String location;
        public String qrCodeUrl;
        public double latitude;
        public double longitude;


        public SafeEntry(String safeEntryGUID, String location, String qrCodeUrl, double latitude, double longitude) {
            this.safeEntryGUID = safeEntryGUID;
            this.location = location;
            this.qrCodeUrl = qrCodeUrl;
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }


    /**
     * One shared company by GUID and name, with isMainCompany marking the main one.
     */
    public static class ShareCompanies {
        public String companyGUID;
        public String companyName;
        public boolean isMainCompany;

        public ShareCompanies(String companyGUID,String companyName, boolean isMainCompany) {
            this.companyGUID = companyGUID;
            this.companyName = companyName;
            this.isMainCompany = isMainCompany;
        }
    }

    /**
     * Both Features and Widgets carry an id, a name, the owning module's name and an isShowing
     * flag for that item.
     */
    public static class Features {
        public String id;
        public String name;
        public String module;
        public boolean isShowing;

        public Features(String id, String name, String module, boolean isShowing) {
            this.id = id;
            this.name = name;
            this.module = module;
            this.isShowing = isShowing;
        }
    }

    /**
     * Same fields as Features but a distinct type, so a List of one cannot be passed where the
     * other is expected.
     */
    public static class Widgets {
        public String id;
        public String name;
        public String module;
        public boolean isShowing;

        public Widgets(String id, String name, String module, boolean isShowing) {
            this.id = id;
            this.name = name;
            this.module = module;
            this.isShowing = isShowing;
        }
    }

}
