/*
 * Describes the configured modules. The root holds six module objects: leave, time clock, staff,
 * payroll, general and expense. Most modules pair a name and a module-specific config with lists
 * of widgets and features, which share one shape: an id, a name, an owning module and a show flag.
 * Module constructors copy the lists they receive, so callers must pass non-null lists, and later
 * edits to the caller's own lists do not reach the configuration.
 */
package com.quavorio.individual.domain.model;

import java.util.ArrayList;
import java.util.List;

public class Configuration {

  /**
   * The constructor overwrites these null initializers and accepts null for any module, so readers
   * must check each module before using it.
   */
  public LeaveModule leaveModule = null;
  public TimeClockModule timeClockModule = null;
  public StaffModule staffModule = null;
  public PayrollModule payrollModule = null;
  public GeneralModule generalModule = null;
  public ExpenseModule expenseModule = null;

  public Configuration(
      LeaveModule leaveModule,
      TimeClockModule timeClockModule,
      StaffModule staffModule,
      PayrollModule payrollModule,
      GeneralModule generalModule,
      ExpenseModule expenseModule) {
    this.leaveModule = leaveModule;
    this.timeClockModule = timeClockModule;
    this.staffModule = staffModule;
    this.payrollModule = payrollModule;
    this.generalModule = generalModule;
    this.expenseModule = expenseModule;
  }

  /**
   * Leave settings: a config of policy flags, per-user view flags, and a list of share companies,
   * each marked as main or not.
   */
  public static class LeaveModule {
    public String name;
    public LeaveModule.LeaveConfig config;
    public List<Widgets> widgets;
    public List<Features> features;
    public LeaveModule.User user;
    public List<LeaveModule.ShareCompany> shareCompanies;

    public LeaveModule(String name, LeaveConfig config, List<Widgets> widgets,
        List<Features> features, User user, List<ShareCompany> shareCompanies) {
      this.name = name;
      this.config = config;
      // new ArrayList<>(...) makes a shallow copy. It throws NullPointerException for a null list,
      // and the element objects are still shared with the caller.
      this.widgets = new ArrayList<>(widgets);
      this.features = new ArrayList<>(features);
      this.user = user;
      this.shareCompanies = new ArrayList<>(shareCompanies);
    }

    /**
     * Eight boolean switches plus a cancellation string and hoursPerDay. hoursPerDay is a double,
     * so fractional values such as 7.5 are kept exactly as passed.
     */
    public static class LeaveConfig {

      public boolean allowEditing;
      public boolean allowAnnualOverBalance;
      public boolean allowOthersOverBalance;
      public boolean isEarnedMode;
      public boolean allowLeaveOverlap;
      public String cancellation;
      public boolean approver;
      public boolean showStaff;
      public boolean enableApplyLeaveHourly;
      public double hoursPerDay;

      public LeaveConfig(boolean allowEditing, boolean allowAnnualOverBalance,
          boolean allowOthersOverBalance, boolean isEarnedMode, boolean allowLeaveOverlap,
          String cancellation, boolean approver, boolean showStaff,
          boolean enableApplyLeaveHourly, double hoursPerDay) {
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

    /**
     * One company entry. isMainCompany is set per entry, so nothing here prevents zero or several
     * entries from being marked main.
     */
    public static class ShareCompany {

      public String companyGUID;
      public String companyName;
      public boolean isMainCompany;

      public ShareCompany(String companyGUID, String companyName, boolean isMainCompany) {
        this.companyGUID = companyGUID;
        this.companyName = companyName;
        this.isMainCompany = isMainCompany;
      }
    }

    /**
     * The fields start with a capital letter but the constructor parameters do not. The
     * constructor maps hasCalendarView to HasCalendarView and hasEntityCalendarView to
     * HasEntityCalendarView.
     */
    public static class User {

      public boolean HasCalendarView;
      public boolean HasEntityCalendarView;

      public User(boolean hasCalendarView, boolean hasEntityCalendarView) {
        this.HasCalendarView = hasCalendarView;
        this.HasEntityCalendarView = hasEntityCalendarView;
      }
    }
  }

  /**
   * Time-clock settings. The layout matches the leave module, but this module has its own User
   * type and no share companies.
   */
  public static class TimeClockModule {
    public String name;
    public TimeClockModule.TimeClockConfig config;
    public List<Widgets> widgets;
    public List<Features> features;
    public TimeClockModule.User user;

    public TimeClockModule(String name, TimeClockModule.TimeClockConfig config, List<Widgets> widgets,
        List<Features> features, User user) {
      this.name = name;
      this.config = config;
      this.widgets = new ArrayList<>(widgets);
      this.features = new ArrayList<>(features);
      this.user = user;
    }

    /**
     * Camera, face detection, GPS and geo-fence each have a separate Ignore and Enable boolean.
     * This class does not tie a pair together, so both may hold the same value.
     */
    public static class TimeClockConfig {
      public boolean cameraIgnore;
      public boolean cameraEnable;
      public boolean faceDetectionIgnore;
      public boolean faceDetectionEnable;
      public boolean gpsIgnore;
      public boolean gpsEnable;
      public boolean geoFenceIgnore;
      public boolean geoFenceEnable;
      /**
       * A whole-number radius. This class does not fix its unit.
       */
      public int geoFenceRadius;
      public String projectKey;
      public boolean projectShowDescription;
      public boolean projectInMandatory;
      public boolean projectOutMandatory;
      public boolean projectEnable;
      public boolean remarkEnable;
      public boolean remarkInMandatory;
      public boolean remarkOutMandatory;

      /**
       * Copies seventeen positional arguments as given, fifteen of them boolean. A swapped pair of
       * flags still compiles, so callers must follow the declared order.
       */
      public TimeClockConfig(boolean cameraIgnore, boolean cameraEnable, boolean faceDetectionIgnore,
          boolean faceDetectionEnable, boolean gpsIgnore, boolean gpsEnable,
          boolean geoFenceIgnore, boolean geoFenceEnable, int geoFenceRadius,
          String projectKey, boolean projectShowDescription, boolean projectInMandatory,
          boolean projectOutMandatory, boolean projectEnable, boolean remarkEnable,
          boolean remarkInMandatory, boolean remarkOutMandatory) {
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
     * A separate type from LeaveModule.User despite the same simple name. Inside TimeClockModule,
     * the name User resolves to this class.
     */
    public static class User {
      public boolean IsIndividualUser;
      public boolean HasAllScheduleView;

      public User(boolean IsIndividualUser, boolean HasAllScheduleView) {
        this.IsIndividualUser = IsIndividualUser;
        this.HasAllScheduleView = HasAllScheduleView;
      }
    }
  }

  /**
   * Has the time-clock module's layout without the user field. Its config class declares no
   * members.
   */
  public static class StaffModule {
    public String name;
    public StaffModule.StaffConfig config;
    public List<Widgets> widgets;
    public List<Features> features;

    public StaffModule(String name, StaffConfig config, List<Widgets> widgets,
        List<Features> features) {
      this.name = name;
      this.config = config;
      this.widgets = new ArrayList<>(widgets);
      this.features = new ArrayList<>(features);
    }

    /**
     * Declared without static, so it is an inner class: creating one needs an enclosing
     * StaffModule instance, as in module.new StaffConfig().
     */
    public class StaffConfig {

    }
  }

  /**
   * Same shape as the staff module: a name, a config with no members, and copied widget and
   * feature lists.
   */
  public static class PayrollModule {
    public String name;
    public PayrollModule.PayrollConfig config;
    public List<Widgets> widgets;
    public List<Features> features;

    public PayrollModule(String name, PayrollConfig config, List<Widgets> widgets,
        List<Features> features) {
      this.name = name;
      this.config = config;
      this.widgets = new ArrayList<>(widgets);
      this.features = new ArrayList<>(features);
    }

    /**
     * Also an inner class with no members, so creating one needs an enclosing PayrollModule
     * instance.
     */
    public class PayrollConfig {

    }
  }

  /**
   * Unlike the other modules, it has no name, config or widgets, only features and safe entries.
   * Both lists are copied into new ArrayLists, so neither may be null.
   */
  public static class GeneralModule {
    public List<Features> features;
    public List<GeneralModule.SafeEntry> safeEntries;

    public GeneralModule(List<Features> features, List<GeneralModule.SafeEntry> safeEntries) {
      this.features = new ArrayList<>(features);
      this.safeEntries = new ArrayList<>(safeEntries);
    }

    /**
     * One SafeEntry: a location text, a QR code URL and double-precision latitude and longitude.
     */
    public static class SafeEntry {
      public String safeEntryGUID;
      public String location;
      public String qrCodeUrl;
      public double latitude;
      public double longitude;

      public SafeEntry(String safeEntryGUID, String location, String qrCodeUrl, double latitude,
          double longitude) {
        this.safeEntryGUID = safeEntryGUID;
        this.location = location;
        this.qrCodeUrl = qrCodeUrl;
        this.latitude = latitude;
        this.longitude = longitude;
      }
    }


  }

  /**
   * A display entry with an id, a name, an owning module string and a show flag. Features has
   * exactly the same fields but is a distinct type, so a list of one cannot be passed where the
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

  /**
   * Same layout as the staff and payroll modules, with an inner ExpenseConfig that declares no
   * members and needs an enclosing ExpenseModule to create.
   */
  public static class ExpenseModule {
    public String name;
    public ExpenseModule.ExpenseConfig config;
    public List<Widgets> widgets;
    public List<Features> features;

    public ExpenseModule(String name, ExpenseConfig config, List<Widgets> widgets, List<Features> features) {
      this.name = name;
      this.config = config;
      this.widgets = new ArrayList<>(widgets);
      this.features = new ArrayList<>(features);
    }

    public class ExpenseConfig {

    }
  }

  /**
   * A module shape whose config is typed Object, so any value fits and callers must cast it back.
   * It copies widgets and features the same way the typed modules do, but none of Configuration's
   * fields use this type.
   */
  public static class Module {
    public String name;
    public Object config;
    public List<Widgets> widgets;
    public List<Features> features;

    public Module(String name, Object obj, List<Widgets> widgets, List<Features> features) {
      this.name = name;
      this.config = obj;
      this.widgets = new ArrayList<>(widgets);
      this.features = new ArrayList<>(features);
    }
  }

  /**
   * Every module type has a features list, including GeneralModule, which has no widgets list.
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
}
