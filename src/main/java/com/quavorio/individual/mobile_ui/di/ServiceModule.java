/*
 * Builds the network API clients from one ServiceFactory: provideConfig reads the server URL from
 * SharedPreferences and creates that factory, and each other method hands it to one create method
 * with the flag false. The ServiceFactory must be obtained first; the Provide...Factory classes
 * chain SharedPreferences to provideConfig and then to these methods. Methods are matched by
 * return type, and several names differ from the API they build, so look up a provider by the type
 * it returns.
 */
package com.quavorio.individual.mobile_ui.di;

import android.content.SharedPreferences;
import android.util.Log;
import app.api.AuthApi;
import app.api.ClockOutApi;
import app.api.ConfigApi;
import app.api.FileApi;
import app.api.GeoFenceApi;
import app.api.LeaveApi;
import app.api.LeaveCalendarApi;
import app.api.LeaveWorkflowApi;
import app.api.NotificationApi;
import app.api.PayrollApi;
import app.api.PayslipApi;
import app.api.ProfileImageApi;
import app.api.ProjectApi;
import app.api.RosterApi;
import app.api.SafeEntryApi;
import app.api.SelfStaffApi;
import app.api.ServiceFactory;
import app.api.TimeClockApi;
import app.api.TimeClockEntryApi;
import app.api.UpcomingShiftApi;
import app.api.UrlApi;
import app.api.UserApi;
import app.api.UserImagesApi;

public class ServiceModule {

    /**
     * Like every API method in this class, passes the same flag false to the ServiceFactory.
     */
    public TimeClockApi provideAccountService(ServiceFactory config) {
        return config.createTimeClockApi(false);
    }

    public ClockOutApi provideBalanceService(ServiceFactory config) {
        return config.createClockOutApi(false);
    }

    public UrlApi provideClockService(ServiceFactory config) {
        return config.createUrlApi(false);
    }

    public FileApi provideDirectoryService(ServiceFactory config) {
        return config.createFileApi(false);
    }

    public ProfileImageApi provideEventService(ServiceFactory config) {
        return config.createProfileImageApi(false);
    }

    public LeaveApi provideFileService(ServiceFactory config) {
        return config.createLeaveApi(false);
    }

    public ConfigApi provideGroupService(ServiceFactory config) {
        return config.createConfigApi(false);
    }

    public UserApi provideHolidayService(ServiceFactory config) {
        return config.createUserApi(false);
    }

    public GeoFenceApi provideInviteService(ServiceFactory config) {
        return config.createGeoFenceApi(false);
    }

    public LeaveWorkflowApi provideJobService(ServiceFactory config) {
        return config.createLeaveWorkflowApi(false);
    }

    public LeaveCalendarApi provideKeyService(ServiceFactory config) {
        return config.createLeaveCalendarApi(false);
    }

    public NotificationApi provideLocationService(ServiceFactory config) {
        return config.createNotificationApi(false);
    }

    public PayrollApi provideLeaveService(ServiceFactory config) {
        return config.createPayrollApi(false);
    }

    public PayslipApi provideNoticeService(ServiceFactory config) {
        return config.createPayslipApi(false);
    }

    public ProjectApi provideUserService(ServiceFactory config) {
        return config.createProjectApi(false);
    }

    public RosterApi provideSetService(ServiceFactory config) {
        return config.createRosterApi(false);
    }

    /**
     * Reads the stored "server_url" string, falling back to a built-in default when the key is
     * absent, so an unset preference still yields a URL.
     */
    public ServiceFactory provideConfig(SharedPreferences preferences) {
        String serverUrl = preferences.getString("server_url", "https://api.example/api/");
        // Logs the chosen URL under the tag CreateFactory on each call, which shows which server a
        // newly built factory targets.
        Log.i("CreateFactory", serverUrl);
        // Creates a new ServiceFactory on each call; this class keeps none, so sharing one
        // instance depends on how the provider is scoped.
        return new ServiceFactory(serverUrl);
    }

    public AuthApi provideProfileService(ServiceFactory config) {
        return config.createAuthApi(false);
    }

    public UserImagesApi provideReportService(ServiceFactory config) {
        return config.createUserImagesApi(false);
    }

    public TimeClockEntryApi provideMessageService(ServiceFactory config) {
        // Builds TimeClockEntryApi through createAuthApi2, not through a create method named after
        // the returned type.
        return config.createAuthApi2(false);
    }

    public UpcomingShiftApi provideAttendanceService(ServiceFactory config) {
        return config.createUpcomingShiftApi(false);
    }

    public SelfStaffApi provideShiftService(ServiceFactory config) {
        return config.createSelfStaffApi(false);
    }

    public SafeEntryApi provideOrgService(ServiceFactory config) {
        return config.createSafeEntryApi(false);
    }
}
