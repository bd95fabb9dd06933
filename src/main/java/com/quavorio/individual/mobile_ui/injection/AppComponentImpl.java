/*
 * Wires the app's layers bottom up. initialize() fills the provider fields in dependency order:
 * the application, preferences, database and Retrofit APIs first, then local and remote data
 * sources, store holders, repositories and use cases, then one map from view-model class to
 * provider, and last the injector maps. inject hands QuavoRioIndividualApplication four
 * dispatchers over those maps. When a screen or service later injects itself, its dispatcher looks
 * up the exact class, builds an injector from the registered factory and runs the matching inject
 * method here, which sets the screen's fields through its injector or accessor class.
 */
package com.quavorio.individual.mobile_ui.injection;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.SharedPreferences;
import android.preference.PreferenceFragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import app.viewmodel.AccountFactory;
import app.viewmodel.AttendanceViewModel_Factory;
import app.viewmodel.CalendarFactory;
import app.viewmodel.CalendarViewModel;
import app.viewmodel.ConfigRepository;
import app.viewmodel.ConfigRepositoryFactory;
import app.viewmodel.ContactDetailFactory;
import app.viewmodel.ContactViewModel;
import app.viewmodel.ContactViewModel2;
import app.viewmodel.ContactViewModelFactory;
import app.viewmodel.ContactViewModelFactory2;
import app.viewmodel.CreditCardViewModel;
import app.viewmodel.DashboardViewModel_Factory;
import app.viewmodel.EmptyViewModel;
import app.viewmodel.EmptyViewModelFactory;
import app.viewmodel.FavouriteViewModel;
import app.viewmodel.GeoFenceViewModel;
import app.viewmodel.GeoFenceViewModelFactory;
import app.viewmodel.HomeViewModel;
import app.viewmodel.HomeViewModelFactory;
import app.viewmodel.LeaveApprovalViewModel;
import app.viewmodel.LeaveApprovalViewModel2;
import app.viewmodel.LeaveApprovalViewModelFactory;
import app.viewmodel.LeaveDetailViewModel;
import app.viewmodel.LeaveDetailViewModelFactory;
import app.viewmodel.LeaveViewModel;
import app.viewmodel.LeaveViewModelFactory;
import app.viewmodel.LocalClockLogViewModel;
import app.viewmodel.LoginViewModel;
import app.viewmodel.NotificationViewModel;
import app.viewmodel.NotificationViewModelFactory;
import app.viewmodel.OpenDoorViewModel;
import app.viewmodel.OpenDoorViewModelFactory;
import app.viewmodel.PayrollViewModel;
import app.viewmodel.PayrollViewModelFactory;
import app.viewmodel.PayslipViewModel;
import app.viewmodel.PayslipViewModelFactory;
import app.viewmodel.PendingApprovalViewModel;
import app.viewmodel.PendingApprovalViewModelFactory;
import app.viewmodel.ProfileFactory;
import app.viewmodel.ProfileViewModelFactory;
import app.viewmodel.ProjectViewModel;
import app.viewmodel.ProjectViewModelFactory;
import app.viewmodel.ReportFactory;
import app.viewmodel.ReportViewModel;
import app.viewmodel.RosterViewModel;
import app.viewmodel.RosterViewModel2;
import app.viewmodel.SafeEntryViewModel;
import app.viewmodel.SafeEntryViewModelFactory;
import app.viewmodel.ServerLogClockViewModel;
import app.viewmodel.ServerLogClockViewModelFactory;
import app.viewmodel.SessionDataFactory;
import app.viewmodel.SessionInfoViewModel;
import app.viewmodel.StateFactory;
import app.viewmodel.TimeClockViewModel;
import app.viewmodel.TimeClockViewModel2;
import app.viewmodel.TimeClockViewModelFactory;
import app.viewmodel.TimeClockViewModelFactory2;
import app.viewmodel.UserInfoViewModel;
import app.viewmodel.UserInfoViewModelFactory;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.mobile_ui.ApplicationInjector;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.BaseActivityInjector;
import com.quavorio.individual.mobile_ui.QuavoRioBackgroundService;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.SchedulerModuleFactory;
import com.quavorio.individual.mobile_ui.ServiceInjector;
import com.quavorio.individual.mobile_ui.component.geofence.MapViewActivity;
import com.quavorio.individual.mobile_ui.component.geofence.MapViewActivityInjector;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dashboard.ActivityFieldSetters;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFieldSetters;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFragment;
import com.quavorio.individual.mobile_ui.dashboard.WidgetEditActivity;
import com.quavorio.individual.mobile_ui.di.ActivityFilterContentSelectionSubcomponent;
import com.quavorio.individual.mobile_ui.di.ActivityFilterRosterSubcomponent;
import com.quavorio.individual.mobile_ui.di.AnnouncementDetailActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.CCListActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.CalendarActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.CalendarFilterActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.ContactWithQRCodeActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.DashboardSubcomponent;
import com.quavorio.individual.mobile_ui.di.DatabaseModule;
import com.quavorio.individual.mobile_ui.di.DatabaseModule_ProvideDatabaseFactory;
import com.quavorio.individual.mobile_ui.di.DirectoryListSubcomponent;
import com.quavorio.individual.mobile_ui.di.DirectorySubcomponent;
import com.quavorio.individual.mobile_ui.di.EClockActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.ELeaveActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.FilterActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.FullImageViewActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.LeaveApprovalActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.LeaveApprovalDetailActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.LeaveApprovalSubcomponent;
import com.quavorio.individual.mobile_ui.di.LeaveApprovalSubcomponent2;
import com.quavorio.individual.mobile_ui.di.LeaveCalendarEventSubcomponent;
import com.quavorio.individual.mobile_ui.di.LeaveCalendarSubcomponent;
import com.quavorio.individual.mobile_ui.di.LeaveHistoryActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.LeaveHistoryActivitySubcomponent2;
import com.quavorio.individual.mobile_ui.di.LeaveHistoryFragmentSubcomponent;
import com.quavorio.individual.mobile_ui.di.LeaveRepositoryFactory;
import com.quavorio.individual.mobile_ui.di.MyFirebaseMessagingServiceSubcomponent;
import com.quavorio.individual.mobile_ui.di.OpenDoorActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.PayslipHistoryActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.PayslipRepositoryFactory;
import com.quavorio.individual.mobile_ui.di.PreferencesModule;
import com.quavorio.individual.mobile_ui.di.ProfileSubcomponent;
import com.quavorio.individual.mobile_ui.di.ProvideAccountServiceFactory;
import com.quavorio.individual.mobile_ui.di.ProvideAttendanceServiceFactory;
import com.quavorio.individual.mobile_ui.di.ProvideConfigFactory;
import com.quavorio.individual.mobile_ui.di.ProvideMessageServiceFactory;
import com.quavorio.individual.mobile_ui.di.ProvideOrgServiceFactory;
import com.quavorio.individual.mobile_ui.di.ProvideProfileServiceFactory;
import com.quavorio.individual.mobile_ui.di.ProvideReportServiceFactory;
import com.quavorio.individual.mobile_ui.di.ProvideSetServiceFactory;
import com.quavorio.individual.mobile_ui.di.ProvideSharedPreferencesFactory;
import com.quavorio.individual.mobile_ui.di.ProvideShiftServiceFactory;
import com.quavorio.individual.mobile_ui.di.ProvideUserServiceFactory;
import com.quavorio.individual.mobile_ui.di.QuavoRioBackgroundServiceSubcomponent;
import com.quavorio.individual.mobile_ui.di.QuiteHourActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.QuiteHourMainActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.QuiteHourRepositoryFactory;
import com.quavorio.individual.mobile_ui.di.RosterActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.RosterDetailSubcomponent;
import com.quavorio.individual.mobile_ui.di.RosterListSubcomponent;
import com.quavorio.individual.mobile_ui.di.RosterRepositoryFactory;
import com.quavorio.individual.mobile_ui.di.RosterSubcomponent;
import com.quavorio.individual.mobile_ui.di.SearchActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.SearchRepositoryFactory;
import com.quavorio.individual.mobile_ui.di.ServiceModule;
import com.quavorio.individual.mobile_ui.di.SettingActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.SettingRepositoryFactory;
import com.quavorio.individual.mobile_ui.di.SettingSubcomponent;
import com.quavorio.individual.mobile_ui.di.SignInActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.SplashScreenActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.ViewLogActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.ViewLogDetailActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.ViewLogFragmentSubcomponent;
import com.quavorio.individual.mobile_ui.di.ViewLogListFragmentSubcomponent;
import com.quavorio.individual.mobile_ui.di.ViewLogRepositoryFactory;
import com.quavorio.individual.mobile_ui.di.WebSafeEntryActivitySubcomponent;
import com.quavorio.individual.mobile_ui.di.WidgetEditActivitySubcomponent;
import com.quavorio.individual.mobile_ui.directory.ContactDetailActivity;
import com.quavorio.individual.mobile_ui.directory.ContactDirectoryFragment;
import com.quavorio.individual.mobile_ui.directory.ContactDirectoryFragmentInjector;
import com.quavorio.individual.mobile_ui.directory.ContactWithQRCodeActivity;
import com.quavorio.individual.mobile_ui.directory.ContactDetailActivityInjector;
import com.quavorio.individual.mobile_ui.directory.ContactWithQRCodeActivityInjector;
import com.quavorio.individual.mobile_ui.directory.ContactsFragment;
import com.quavorio.individual.mobile_ui.directory.ContactsFragmentInjector;
import com.quavorio.individual.mobile_ui.eClock.EClockActivity;
import com.quavorio.individual.mobile_ui.eClock.EClockActivityInjector;
import com.quavorio.individual.mobile_ui.eClock.ProjectActivity;
import com.quavorio.individual.mobile_ui.eClock.ProjectActivityInjector;
import com.quavorio.individual.mobile_ui.eClock.WebSafeEntryActivity;
import com.quavorio.individual.mobile_ui.eLeave.CCListActivity;
import com.quavorio.individual.mobile_ui.eLeave.CCListActivityAccessor;
import com.quavorio.individual.mobile_ui.eLeave.CalendarActivity;
import com.quavorio.individual.mobile_ui.eLeave.ELeaveActivity;
import com.quavorio.individual.mobile_ui.eLeave.ELeaveActivityAccessor;
import com.quavorio.individual.mobile_ui.eLeave.LeaveDetailActivity;
import com.quavorio.individual.mobile_ui.eLeave.LeaveDetailActivityAccessor;
import com.quavorio.individual.mobile_ui.eLeave.LeaveSummaryActivity;
import com.quavorio.individual.mobile_ui.eLeave.LeaveSummaryActivityAccessor;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryActivity;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryActivityInjector;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryDetailActivity;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryDetailActivityInjector;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryFragment;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryFragmentInjector;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.home.HomeActivityInjector;
import com.quavorio.individual.mobile_ui.landingpage.LandingPageActivity;
import com.quavorio.individual.mobile_ui.landingpage.LandingPageActivityInjector;
import com.quavorio.individual.mobile_ui.leaveapproval.ActionHistoryFragment;
import com.quavorio.individual.mobile_ui.leaveapproval.ActionHistoryFragmentInjector;
import com.quavorio.individual.mobile_ui.leaveapproval.FullImageViewActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.FullImageViewActivityInjector;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivityInjector;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalDetailActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalDetailActivityInjector;
import com.quavorio.individual.mobile_ui.leavecalendar.CalendarFilterActivity;
import com.quavorio.individual.mobile_ui.leavecalendar.CalendarFragmentInjector;
import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarActivity;
import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarActivityInjector;
import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarFragment;
import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarFragment2;
import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarFragmentInjector;
import com.quavorio.individual.mobile_ui.leavecalendar.SearchActivity;
import com.quavorio.individual.mobile_ui.leavecalendar.SearchActivityInjector;
import com.quavorio.individual.mobile_ui.more.MoreFragment;
import com.quavorio.individual.mobile_ui.more.MoreFragmentInjector;
import com.quavorio.individual.mobile_ui.notification.AnnouncementDetailActivity;
import com.quavorio.individual.mobile_ui.notification.FilterActivity;
import com.quavorio.individual.mobile_ui.notification.FilterActivityInjector;
import com.quavorio.individual.mobile_ui.notification.MyFirebaseMessagingService;
import com.quavorio.individual.mobile_ui.notification.MyFirebaseMessagingServiceInjector;
import com.quavorio.individual.mobile_ui.notification.NotificationActivity;
import com.quavorio.individual.mobile_ui.notification.NotificationActivityInjector;
import com.quavorio.individual.mobile_ui.opendoor.OpenDoorActivity;
import com.quavorio.individual.mobile_ui.opendoor.OpenDoorActivityInjector;
import com.quavorio.individual.mobile_ui.passcode.PassCodeActivity;
import com.quavorio.individual.mobile_ui.passcode.PassCodeFieldSetter;
import com.quavorio.individual.mobile_ui.payslip.MyPayslipActivity;
import com.quavorio.individual.mobile_ui.payslip.MyPayslipActivityInjector;
import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivity;
import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivityInjector;
import com.quavorio.individual.mobile_ui.quitehour.QuiteDaysActivity;
import com.quavorio.individual.mobile_ui.quitehour.QuiteHourActivity;
import com.quavorio.individual.mobile_ui.quitehour.QuiteHourMainActivity;
import com.quavorio.individual.mobile_ui.roster.ActivityFilterContentSelection;
import com.quavorio.individual.mobile_ui.roster.ActivityFilterRoster;
import com.quavorio.individual.mobile_ui.roster.FilterSelectionInjector;
import com.quavorio.individual.mobile_ui.roster.MyScheduleFragment;
import com.quavorio.individual.mobile_ui.roster.MyScheduleFragmentInjector;
import com.quavorio.individual.mobile_ui.roster.RosterActivity;
import com.quavorio.individual.mobile_ui.roster.RosterActivityInjector;
import com.quavorio.individual.mobile_ui.roster.RosterFragment;
import com.quavorio.individual.mobile_ui.roster.RosterFragment2;
import com.quavorio.individual.mobile_ui.roster.RosterFragmentBinder;
import com.quavorio.individual.mobile_ui.roster.RosterFragmentInjector;
import com.quavorio.individual.mobile_ui.setting.SettingActivity;
import com.quavorio.individual.mobile_ui.setting.SettingActivityInjector;
import com.quavorio.individual.mobile_ui.setting.SettingFragment;
import com.quavorio.individual.mobile_ui.setting.SettingFragmentInjector;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;
import com.quavorio.individual.mobile_ui.signin.SignInActivityFieldSetter;
import com.quavorio.individual.mobile_ui.splashscreen.SplashScreenActivity;
import com.quavorio.individual.mobile_ui.splashscreen.SplashScreenInjector;
import com.quavorio.individual.mobile_ui.viewlog.LocalClockLogFragment;
import com.quavorio.individual.mobile_ui.viewlog.LocalClockLogFragmentInjector;
import com.quavorio.individual.mobile_ui.viewlog.ServerClockLogFragment;
import com.quavorio.individual.mobile_ui.viewlog.ServerClockLogFragmentInjector;
import com.quavorio.individual.mobile_ui.viewlog.ViewLogActivity;
import com.quavorio.individual.mobile_ui.viewlog.ViewLogActivityInjector;
import com.quavorio.individual.mobile_ui.viewlog.ViewLogDetailActivity;
import com.quavorio.individual.mobile_ui.viewlog.ViewLogDetailActivityInjector;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

/**
 * The root component, written by hand in the form Dagger would generate it. It builds the whole
 * object graph from the generated factories and modules (one {@code Provider} per binding, made
 * once in {@link #initialize()}), and fills the application's four {@link DispatchingAndroidInjector}s
 * with one entry per activity, fragment, preference fragment and service that asks to be injected.
 * <p>
 * Only the database, the SharedPreferences and the ServiceFactory are single instances; every other
 * provider makes a new object on each {@code get()}. Where a binding is used through an interface,
 * {@code XFactory.create(...)::get} hands the factory out as a provider of that interface.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Set once in the constructor from the Builder and never null, since Builder.application
     * rejects null and build() refuses to run without it.
     */
    private final Application application;
    /**
     * The three modules are plain objects made with the component, one each; every factory and
     * lambda below that needs a module method receives these same instances.
     */
    private final ServiceModule serviceModule = new ServiceModule();
    private final DatabaseModule databaseModule = new DatabaseModule();
    private final PreferencesModule preferencesModule = new PreferencesModule();

    // Application, storage, scheduler and the Retrofit APIs
    private Provider<Application> applicationProvider;
    /**
     * Wrapped in DoubleCheck in initializeCore: the first get() builds the SharedPreferences and
     * every later get() returns that same object, from any thread.
     */
    private Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * Filled by a lambda, not a factory, so each get() wraps the one shared SharedPreferences in a
     * new PreferenceStore; two screens hold different store objects over the same stored values.
     */
    private Provider<PreferenceStore> preferenceStoreProvider;
    /**
     * Also DoubleCheck-wrapped, so there is one database object per component, shared by every
     * Room source in initializeDataSources.
     */
    private Provider<QuavoRioIndividualDatabase> databaseProvider;
    /**
     * Passed to almost every use case factory; the use cases hold this provider, not a scheduler
     * object.
     */
    private Provider<app.core.schedule.SchedulerProvider> schedulerProviderProvider;
    private Provider<app.api.ServiceFactory> serviceFactoryProvider;
    /**
     * Each API field is filled in initializeCore. Go by the field's type to know which API a
     * provider returns: the compiler holds each factory to the type of the field it is assigned
     * to, whatever the factory is called.
     */
    private Provider<app.api.AuthApi> authApiProvider;
    private Provider<app.api.ClockOutApi> clockOutApiProvider;
    private Provider<app.api.ConfigApi> configApiProvider;
    private Provider<app.api.FileApi> fileApiProvider;
    private Provider<app.api.GeoFenceApi> geoFenceApiProvider;
    private Provider<app.api.LeaveApi> leaveApiProvider;
    private Provider<app.api.LeaveCalendarApi> leaveCalendarApiProvider;
    private Provider<app.api.LeaveWorkflowApi> leaveWorkflowApiProvider;
    private Provider<app.api.NotificationApi> notificationApiProvider;
    private Provider<app.api.PayrollApi> payrollApiProvider;
    private Provider<app.api.PayslipApi> payslipApiProvider;
    private Provider<app.api.ProfileImageApi> profileImageApiProvider;
    private Provider<app.api.ProjectApi> projectApiProvider;
    private Provider<app.api.RosterApi> rosterApiProvider;
    private Provider<app.api.SafeEntryApi> safeEntryApiProvider;
    private Provider<app.api.SelfStaffApi> selfStaffApiProvider;
    private Provider<app.api.TimeClockApi> timeClockApiProvider;
    private Provider<app.api.TimeClockEntryApi> timeClockEntryApiProvider;
    private Provider<app.api.UpcomingShiftApi> upcomingShiftApiProvider;
    private Provider<app.api.UrlApi> urlApiProvider;
    private Provider<app.api.UserApi> userApiProvider;
    private Provider<app.api.UserImagesApi> userImagesApiProvider;

    // Local (Room) and remote (Retrofit) data sources, behind the app.domain interfaces
    private Provider<app.domain.ContactApi> contactApiProvider;
    /**
     * From contactApiProvider to userInfoApiProvider these app.domain providers read the Room
     * database; from leaveApprovalApiProvider on they are the remote sources over the Retrofit
     * APIs.
     */
    private Provider<app.domain.GeoFenceApi> domainGeoFenceApiProvider;
    private Provider<app.domain.NotificationApi> domainNotificationApiProvider;
    private Provider<app.domain.ProjectSyncApi> projectSyncApiProvider;
    private Provider<app.domain.PlaceholderApi> placeholderApiProvider;
    private Provider<app.domain.SafeEntryApi> domainSafeEntryApiProvider;
    private Provider<app.domain.SessionApi> sessionApiProvider;
    private Provider<app.domain.TimeClockApi> domainTimeClockApiProvider;
    private Provider<app.domain.UserInfoApi> userInfoApiProvider;
    private Provider<app.domain.LeaveApprovalApi> leaveApprovalApiProvider;
    private Provider<app.domain.CalendarApi> calendarApiProvider;
    private Provider<app.domain.ClockDataGroupApi> clockDataGroupApiProvider;
    private Provider<app.domain.ClockOvertimeQueryApi> clockOvertimeQueryApiProvider;
    private Provider<app.domain.ConfigurationApi> configurationApiProvider;
    private Provider<app.domain.ContactQueryApi> contactQueryApiProvider;
    private Provider<app.domain.GeoFenceInfoApi> geoFenceInfoApiProvider;
    private Provider<app.domain.LeaveApi> domainLeaveApiProvider;
    private Provider<app.domain.StringResultQueryApi> stringResultQueryApiProvider;
    private Provider<app.domain.NotificationSearchApi> notificationSearchApiProvider;
    private Provider<app.domain.OpenDoorApi> openDoorApiProvider;
    private Provider<app.domain.PayrollQueryApi> payrollQueryApiProvider;
    private Provider<app.domain.PayslipHistoryQueryApi> payslipHistoryQueryApiProvider;
    private Provider<app.domain.RawResponseQueryApi> rawResponseQueryApiProvider;
    private Provider<app.domain.ProjectListApi> projectListApiProvider;
    private Provider<app.domain.RosterQueryApi> rosterQueryApiProvider;
    private Provider<app.domain.SafeEntryTokenApi> safeEntryTokenApiProvider;
    private Provider<app.domain.AuthTokenApi> authTokenApiProvider;
    private Provider<app.domain.UpcomingShiftQueryApi> upcomingShiftQueryApiProvider;
    private Provider<app.domain.TimeClockResponseApi> timeClockResponseApiProvider;
    private Provider<app.domain.UserInfoQueryApi> userInfoQueryApiProvider;

    // Data-store holders and the repositories behind the app.clock.repository interfaces
    private Provider<app.cache.store.SessionCacheDataSource> sessionCacheDataSourceProvider;
    /**
     * The session cache, remote source and repository are built in that order in
     * initializeRepositories, because each later factory captures the earlier provider.
     */
    private Provider<app.cache.store.SessionRemoteDataSource> sessionRemoteDataSourceProvider;
    private Provider<app.cache.store.SessionRepository> sessionRepositoryProvider;
    private Provider<app.cache.store.CalendarDataSource> calendarDataSourceProvider;
    private Provider<app.cache.store.CalendarDataSourceHolder> calendarDataSourceHolderProvider;
    private Provider<app.cache.store.ContactRemote> contactRemoteProvider;
    private Provider<app.cache.store.ContactRemoteSource> contactRemoteSourceProvider;
    private Provider<app.cache.store.ContactSourcePair> contactSourcePairProvider;
    private Provider<app.cache.store.RosterRemote> rosterRemoteProvider;
    private Provider<app.cache.store.RosterHolder2> rosterHolder2Provider;
    private Provider<app.cache.store.LeaveDataSourceHolder> leaveDataSourceHolderProvider;
    private Provider<app.cache.store.RosterHolder> rosterHolderProvider;
    private Provider<app.cache.store.GeoFenceUseCase> geoFenceUseCaseProvider;
    private Provider<app.cache.store.GeoFenceRosterPair> geoFenceRosterPairProvider;
    private Provider<app.cache.store.OpenDoorRemote> openDoorRemoteProvider;
    private Provider<app.cache.store.ShiftRemoteHolder> shiftRemoteHolderProvider;
    /**
     * Two classes named TimeClockRepository appear: this app.cache.store one, the local time-clock
     * store, and the app.mobile.client.core.repository one held by timeClockRepositoryProvider.
     * The "store" prefix keeps the fields apart.
     */
    private Provider<app.cache.store.TimeClockRepository> storeTimeClockRepositoryProvider;
    private Provider<app.cache.store.TimeClockRemote> timeClockRemoteProvider;
    private Provider<app.cache.store.TimeClockRepositories> timeClockRepositoriesProvider;
    private Provider<app.cache.store.ProjectSource> projectSourceProvider;
    private Provider<app.cache.store.ProjectRemote> projectRemoteProvider;
    private Provider<app.cache.store.ProjectRepositoryHolder> projectRepositoryHolderProvider;
    private Provider<app.cache.store.UserInfoRepositoryImpl> userInfoRepositoryImplProvider;
    private Provider<app.cache.store.UserInfoRemote> userInfoRemoteProvider;
    private Provider<app.cache.store.UserInfoPair> userInfoPairProvider;
    private Provider<app.cache.store.ApprovalDataSource> approvalDataSourceProvider;
    private Provider<app.cache.store.ApprovalDataSourceHolder> approvalDataSourceHolderProvider;
    private Provider<app.cache.store.LeaveDataSource> leaveDataSourceProvider;
    private Provider<app.cache.store.AccountHolder> accountHolderProvider;
    private Provider<app.cache.store.NotificationDataSource> notificationDataSourceProvider;
    private Provider<app.cache.store.NotificationRemote> notificationRemoteProvider;
    private Provider<app.cache.store.DataSourcePair> dataSourcePairProvider;
    private Provider<app.cache.store.PayrollRepositoryImpl> payrollRepositoryImplProvider;
    private Provider<app.cache.store.ConfigHolder> configHolderProvider;
    private Provider<app.cache.store.PayslipDataSource> payslipDataSourceProvider;
    private Provider<app.cache.store.PayslipRemoteDataSource> payslipRemoteDataSourceProvider;
    /**
     * The app.cache.store PayslipRepository, which pairs the local and remote payslip sources;
     * payslipRepositoryProvider holds the app.clock.repository interface built on top of it.
     */
    private Provider<app.cache.store.PayslipRepository> storePayslipRepositoryProvider;
    private Provider<app.cache.store.ConfigDataSource> configDataSourceProvider;
    private Provider<app.cache.store.ProfileHolder> profileHolderProvider;
    private Provider<app.cache.store.SafeEntryUseCase> safeEntryUseCaseProvider;
    private Provider<app.cache.store.SafeEntryDataSource> safeEntryDataSourceProvider;
    private Provider<app.cache.store.SafeEntryBundle> safeEntryBundleProvider;
    private Provider<app.cache.store.ClockDataSource> clockDataSourceProvider;
    private Provider<app.cache.store.ClockDataSourceHolder> clockDataSourceHolderProvider;
    private Provider<app.cache.store.UpcomingShiftHolder> upcomingShiftHolderProvider;
    private Provider<app.cache.store.ClockOtDataSource> clockOtDataSourceProvider;
    private Provider<app.cache.store.ClockOtDataSourceHolder> clockOtDataSourceHolderProvider;
    private Provider<app.cache.store.ClockTokenDataSource> clockTokenDataSourceProvider;
    private Provider<app.cache.store.ClockTokenDataSourceHolder> clockTokenDataSourceHolderProvider;
    /**
     * The repositories the use cases read; all are typed by app.clock.repository interfaces except
     * safeEntryRepositoryProvider and timeClockRepositoryProvider.
     */
    private Provider<app.clock.repository.CalendarRepository> calendarRepositoryProvider;
    private Provider<app.clock.repository.ClockOtRepository> clockOtRepositoryProvider;
    private Provider<app.clock.repository.ClockRepository> clockRepositoryProvider;
    private Provider<app.clock.repository.AuthRepository> authRepositoryProvider;
    private Provider<app.clock.repository.ConfigurationRepository> configurationRepositoryProvider;
    private Provider<app.clock.repository.ContactRepository> contactRepositoryProvider;
    private Provider<app.clock.repository.DownloadRepository> downloadRepositoryProvider;
    private Provider<app.clock.repository.GeoFenceRepository> geoFenceRepositoryProvider;
    private Provider<app.clock.repository.LeaveRepository> leaveRepositoryProvider;
    private Provider<app.clock.repository.LeaveApprovalRepository> leaveApprovalRepositoryProvider;
    private Provider<app.clock.repository.NotificationRepository> notificationRepositoryProvider;
    private Provider<app.clock.repository.OpenDoorRepository> openDoorRepositoryProvider;
    private Provider<app.clock.repository.PayrollRepository> payrollRepositoryProvider;
    private Provider<app.clock.repository.PayslipRepository> payslipRepositoryProvider;
    private Provider<app.clock.repository.ProjectRepository> projectRepositoryProvider;
    private Provider<app.clock.repository.RosterRepository> rosterRepositoryProvider;
    private Provider<app.mobile.client.core.repository.SafeEntryRepository> safeEntryRepositoryProvider;
    private Provider<app.clock.repository.StatusRepository> statusRepositoryProvider;
    private Provider<app.mobile.client.core.repository.TimeClockRepository> timeClockRepositoryProvider;
    private Provider<app.clock.repository.UpcomingShiftRepository> upcomingShiftRepositoryProvider;
    private Provider<app.clock.repository.UserInfoRepository> userInfoRepositoryProvider;

    // Use cases
    private Provider<app.approval.LeaveActionHistoryUseCase> leaveActionHistoryUseCaseProvider;
    private Provider<app.approval.LeaveApprovalDetailUseCase> leaveApprovalDetailUseCaseProvider;
    private Provider<app.approval.LeaveExportUseCase> leaveExportUseCaseProvider;
    private Provider<app.approval.LeaveHistoryUseCase> leaveHistoryUseCaseProvider;
    private Provider<app.approval.LeaveSummaryUseCase> leaveSummaryUseCaseProvider;
    private Provider<app.approval.PendingApprovalUseCase> pendingApprovalUseCaseProvider;
    private Provider<app.calendar.CalendarQuery> calendarQueryProvider;
    private Provider<app.calendar.CalendarSearch> calendarSearchProvider;
    private Provider<app.clock.usecase.ServerLogClockUseCase> serverLogClockUseCaseProvider;
    private Provider<app.config.ConfigurationUseCase> configurationUseCaseProvider;
    private Provider<app.contact.AllContactsUseCase> allContactsUseCaseProvider;
    private Provider<app.contact.CcListUseCase> ccListUseCaseProvider;
    private Provider<app.contact.ContactDetailUseCase> contactDetailUseCaseProvider;
    private Provider<app.contact.ContactFlagUseCase> contactFlagUseCaseProvider;
    private Provider<app.contact.ContactListUseCase> contactListUseCaseProvider;
    private Provider<app.contact.ContactSearchUseCase> contactSearchUseCaseProvider;
    private Provider<app.contact.DeleteContactUseCase> deleteContactUseCaseProvider;
    private Provider<app.contact.FavouriteContactsUseCase> favouriteContactsUseCaseProvider;
    private Provider<app.contact.RecentContactsUseCase> recentContactsUseCaseProvider;
    private Provider<app.contact.SaveContactUseCase> saveContactUseCaseProvider;
    private Provider<app.contact.StaffImagesUseCase> staffImagesUseCaseProvider;
    private Provider<app.contact.UpdateContactUseCase> updateContactUseCaseProvider;
    private Provider<app.core.usecase.session.OAuthTokenUseCase> oAuthTokenUseCaseProvider;
    private Provider<app.core.usecase.session.OAuthUseCase> oAuthUseCaseProvider;
    private Provider<app.core.usecase.session.RegisterUseCase> registerUseCaseProvider;
    private Provider<app.core.usecase.session.SessionRefreshUseCase> sessionRefreshUseCaseProvider;
    private Provider<app.core.usecase.session.SessionUseCase> sessionUseCaseProvider;
    private Provider<app.core.usecase.session.SignOutUseCase> signOutUseCaseProvider;
    private Provider<app.doors.OpenDoorCommandUseCase> openDoorCommandUseCaseProvider;
    private Provider<app.doors.OpenDoorListUseCase> openDoorListUseCaseProvider;
    private Provider<app.geofence.GeoFenceInfoUseCase> geoFenceInfoUseCaseProvider;
    private Provider<app.geofence.GeoFenceListUseCase> geoFenceListUseCaseProvider;
    private Provider<app.leave.LeaveDetailUseCase> leaveDetailUseCaseProvider;
    private Provider<app.leave.LeaveExpiryUseCase> leaveExpiryUseCaseProvider;
    private Provider<app.leave.LeaveTypeDetailUseCase> leaveTypeDetailUseCaseProvider;
    private Provider<app.leave.SubmitLeaveUseCase> submitLeaveUseCaseProvider;
    private Provider<app.lookup.StringLookupUseCase> stringLookupUseCaseProvider;
    private Provider<app.mobile.client.core.usecase.roster.RosterUseCase> rosterUseCaseProvider;
    private Provider<app.mobile.client.core.usecase.safeentry.SafeClearUseCase> safeClearUseCaseProvider;
    private Provider<app.mobile.client.core.usecase.safeentry.SafeEntryDeleteUseCase> safeEntryDeleteUseCaseProvider;
    private Provider<app.mobile.client.core.usecase.safeentry.SafeEntryFetchUseCase> safeEntryFetchUseCaseProvider;
    private Provider<app.mobile.client.core.usecase.safeentry.SafeEntrySaveUseCase> safeEntrySaveUseCaseProvider;
    private Provider<app.notification.ClearNotificationsUseCase> clearNotificationsUseCaseProvider;
    private Provider<app.notification.DeleteNotificationUseCase> deleteNotificationUseCaseProvider;
    private Provider<app.notification.DismissNotificationUseCase> dismissNotificationUseCaseProvider;
    private Provider<app.notification.FirstNotificationQuery> firstNotificationQueryProvider;
    private Provider<app.notification.LatestNotificationQuery> latestNotificationQueryProvider;
    private Provider<app.notification.MarkNotificationReadUseCase> markNotificationReadUseCaseProvider;
    private Provider<app.notification.NotificationByIdQuery> notificationByIdQueryProvider;
    private Provider<app.notification.NotificationQuery> notificationQueryProvider;
    private Provider<app.notification.NotificationRangeUseCase> notificationRangeUseCaseProvider;
    private Provider<app.notification.NotificationsFeedQuery> notificationsFeedQueryProvider;
    private Provider<app.notification.ResetNotificationsUseCase> resetNotificationsUseCaseProvider;
    private Provider<app.notification.SaveNotificationUseCase> saveNotificationUseCaseProvider;
    private Provider<app.notification.UnreadNotificationsQuery> unreadNotificationsQueryProvider;
    private Provider<app.payroll.DocumentUseCase> documentUseCaseProvider;
    private Provider<app.payroll.PayrollNewSubmitUseCase> payrollNewSubmitUseCaseProvider;
    private Provider<app.payroll.PayrollNewUseCase> payrollNewUseCaseProvider;
    private Provider<app.payroll.PayrollUseCase> payrollUseCaseProvider;
    private Provider<app.payroll.PayslipHistoryUseCase> payslipHistoryUseCaseProvider;
    private Provider<app.projects.AllProjectsUseCase> allProjectsUseCaseProvider;
    private Provider<app.projects.ProjectListUseCase> projectListUseCaseProvider;
    private Provider<app.shift.ClockDataGroupUseCase> clockDataGroupUseCaseProvider;
    private Provider<app.shift.ClockOtUseCase> clockOtUseCaseProvider;
    private Provider<app.shift.UpcomingShiftUseCase> upcomingShiftUseCaseProvider;
    private Provider<app.shift.UserInfoUseCase> userInfoUseCaseProvider;
    private Provider<app.shift.UserProfileUseCase> userProfileUseCaseProvider;
    /**
     * Holds app.timeclock.ClockRepository, a use case over the time-clock repository; the UseCase
     * suffix keeps the field apart from clockRepositoryProvider, which is an app.clock.repository
     * type.
     */
    private Provider<app.timeclock.ClockRepository> clockRepositoryUseCaseProvider;
    private Provider<app.timeclock.RuleUseCase> ruleUseCaseProvider;
    private Provider<app.timeclock.ShiftUseCase> shiftUseCaseProvider;
    private Provider<app.timeclock.TimeClockHistoryUseCase> timeClockHistoryUseCaseProvider;
    private Provider<app.timeclock.TimeClockLastActionUseCase> timeClockLastActionUseCaseProvider;
    private Provider<app.timeclock.TimeClockListUseCase> timeClockListUseCaseProvider;
    private Provider<app.timeclock.TimeClockUseCase> timeClockUseCaseProvider;

    // View models and what the screens and services are given
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    /**
     * Read only by SettingFragment and the two services; no activity receives it.
     */
    private Provider<ConfigRepository> configRepositoryProvider;

    // Injector factories per screen class, the keys of the DispatchingAndroidInjectors
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activityInjectors;
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> supportFragmentInjectors;
    /**
     * Holds only SettingFragment, as an immutable singleton map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> preferenceFragmentInjectors;
    /**
     * Holds the two services that inject themselves: the messaging service and the background
     * service.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> serviceInjectors;

    /**
     * Private, so the only way in is Builder.build(), which has already checked the application.
     * The whole graph is wired before the constructor returns.
     */
    private AppComponentImpl(Application application) {
        this.application = application;
        initialize();
    }

    /**
     * Each call gives a new Builder. Each component built from one is a separate graph with its
     * own database and SharedPreferences objects, since those are single only within a component.
     */
    public static AppComponent.AppComponentBuilder createBuilder() {
        return new Builder();
    }

    /**
     * The order is required. Factories made with X.create(...) capture the provider object a field
     * holds at that moment, so every field a step reads must already be set by an earlier step; a
     * step run too early would hand its factories null. Lambdas that read a field only when
     * called, such as those over serviceFactoryProvider, do not depend on this order.
     */
    private void initialize() {
        initializeCore();
        initializeDataSources();
        initializeRepositories();
        initializeUseCases();
        initializeViewModels();
        // Runs last, though nothing in it is captured at wiring time: the builder constructors and
        // this::inject references read the provider fields only when an injection runs.
        initializeInjectors();
    }

    private void initializeCore() {
        // InstanceFactory rejects a null instance and then returns this same Application on every
        // get().
        applicationProvider = InstanceFactory.create(application);
        // DoubleCheck runs the wrapped factory once, on the first get(), and keeps its result for
        // the life of the component.
        sharedPreferencesProvider = DoubleCheck.provider(ProvideSharedPreferencesFactory.create(preferencesModule,
                applicationProvider));
        // Example: two activities injected one after the other get two PreferenceStore objects,
        // but both wrap the single SharedPreferences object held by sharedPreferencesProvider.
        preferenceStoreProvider = () -> new PreferenceStore(sharedPreferencesProvider.get());
        // Built on the first get() only, so the database is not opened while the component is
        // wired, only when a Room source is first asked for.
        databaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(databaseModule,
                applicationProvider));
        // getInstance() is evaluated once, here; each later get() calls that one instance's get().
        schedulerProviderProvider = SchedulerModuleFactory.getInstance()::get;
        // ServiceFactory reads server_url each time an API is built, so a changed URL reaches the next screen.
        serviceFactoryProvider = ProvideConfigFactory.create(serviceModule, sharedPreferencesProvider);
        // One API per ServiceModule method; six methods have no generated factory and are called directly.
        authApiProvider = ProvideProfileServiceFactory.create(serviceModule, serviceFactoryProvider);
        // Each get() asks serviceFactoryProvider for a ServiceFactory and passes it to the module
        // method; the field is read at call time, not captured when this lambda is made.
        clockOutApiProvider = () -> serviceModule.provideBalanceService(serviceFactoryProvider.get());
        configApiProvider = () -> serviceModule.provideGroupService(serviceFactoryProvider.get());
        fileApiProvider = () -> serviceModule.provideDirectoryService(serviceFactoryProvider.get());
        // These factory-built providers capture serviceFactoryProvider as it stands now, so they
        // must all follow its assignment above; among themselves they can be reordered freely.
        geoFenceApiProvider = LeaveRepositoryFactory.create(serviceModule, serviceFactoryProvider);
        leaveApiProvider = () -> serviceModule.provideFileService(serviceFactoryProvider.get());
        leaveCalendarApiProvider = ViewLogRepositoryFactory.create(serviceModule, serviceFactoryProvider);
        leaveWorkflowApiProvider = RosterRepositoryFactory.create(serviceModule, serviceFactoryProvider);
        notificationApiProvider = QuiteHourRepositoryFactory.create(serviceModule, serviceFactoryProvider);
        payrollApiProvider = SearchRepositoryFactory.create(serviceModule, serviceFactoryProvider);
        payslipApiProvider = SettingRepositoryFactory.create(serviceModule, serviceFactoryProvider);
        profileImageApiProvider = () -> serviceModule.provideEventService(serviceFactoryProvider.get());
        projectApiProvider = ProvideUserServiceFactory.create(serviceModule, serviceFactoryProvider);
        rosterApiProvider = ProvideSetServiceFactory.create(serviceModule, serviceFactoryProvider);
        safeEntryApiProvider = ProvideOrgServiceFactory.create(serviceModule, serviceFactoryProvider);
        selfStaffApiProvider = ProvideShiftServiceFactory.create(serviceModule, serviceFactoryProvider);
        timeClockApiProvider = ProvideAccountServiceFactory.create(serviceModule, serviceFactoryProvider);
        timeClockEntryApiProvider = ProvideMessageServiceFactory.create(serviceModule, serviceFactoryProvider);
        upcomingShiftApiProvider = ProvideAttendanceServiceFactory.create(serviceModule, serviceFactoryProvider);
        // Another of the six direct calls; like the others it yields the API named by the field's
        // type, here UrlApi.
        urlApiProvider = () -> serviceModule.provideClockService(serviceFactoryProvider.get());
        userApiProvider = PayslipRepositoryFactory.create(serviceModule, serviceFactoryProvider);
        // No API depends on another API, so initializeCore ends once each Retrofit interface has a
        // provider.
        userImagesApiProvider = ProvideReportServiceFactory.create(serviceModule, serviceFactoryProvider);
    }

    /**
     * Must run after initializeCore: every factory here captures databaseProvider or an API
     * provider from that step.
     */
    private void initializeDataSources() {
        // Room sources (app.data.local)
        contactApiProvider = app.data.local.ContactCacheFactory.create(databaseProvider,
                app.data.mapper.ContactUserInfoMapperFactory.create(),
                app.data.mapper.ContactUserInfoListMapperFactory.create(),
                app.data.mapper.ContactMapperFactory.create(), app.data.mapper.ContactListMapperFactory.create())::get;
        // The mapper factories are made here and captured. ::get hands the source out through the
        // field's app.domain interface, so readers see only that interface.
        domainGeoFenceApiProvider = app.data.local.GeoFenceCacheFactory.create(databaseProvider,
                app.data.mapper.GeoFenceListMapperFactory.create())::get;
        // The Room notification source takes four mappers. It is read twice later: through
        // notificationDataSourceProvider and directly by the notification repository.
        domainNotificationApiProvider = app.data.local.LocalSourceBundleFactory.create(databaseProvider,
                app.data.mapper.NotificationMapperFactory.create(),
                app.data.mapper.NotificationFilterMapperFactory.create(),
                app.data.mapper.ReadNotificationEntityMapper_Factory.create(),
                app.data.mapper.ReadNotificationMapperFactory.create())::get;
        projectSyncApiProvider = app.data.local.ProjectLocalSourceFactory.create(databaseProvider,
                app.data.mapper.ProjectListMapperFactory.create())::get;
        // Read only by the local payslip source in initializeRepositories; its mapper is
        // EmptyMapper.
        placeholderApiProvider = app.data.local.ReportLocalSourceFactory.create(databaseProvider,
                app.data.mapper.EmptyMapperFactory.create())::get;
        domainSafeEntryApiProvider = app.data.local.SafeEntryLocalSourceFactory.create(databaseProvider,
                app.data.mapper.SafeEntryEntityMapper_Factory.create())::get;
        // The Room session source has three readers: SessionCacheDataSource,
        // authRepositoryProvider and configRepositoryProvider.
        sessionApiProvider = app.data.local.SessionLocalSourceFactory.create(databaseProvider,
                app.data.mapper.SessionEntityMapper_Factory.create())::get;
        domainTimeClockApiProvider = app.data.local.TimeClockLocalSourceFactory.create(databaseProvider,
                app.data.mapper.TimeClockLastActionMapperFactory.create(),
                app.data.mapper.TimeClockMapperFactory.create(),
                app.data.mapper.TimeClockListMapperFactory.create())::get;
        userInfoApiProvider = app.data.local.UserInfoLocalSourceFactory.create(databaseProvider,
                app.data.mapper.UserInfoMapperFactory.create())::get;
        // Remote repositories over the Retrofit APIs (app.clock)
        leaveApprovalApiProvider = app.clock.ApprovalRepositoryImplFactory.create(leaveWorkflowApiProvider,
                app.data.mapper3.PendingApprovalMapperFactory.create(),
                app.data.mapper3.ActionHistoryMapperProvider.getInstance(),
                app.data.mapper3.LeaveApprovalMapperFactory.create(), app.data.mapper3.ResultMapperFactory.create(),
                app.data.mapper3.LeaveHistoryMapperProvider.getInstance())::get;
        // The remote calendar source reads leaveCalendarApiProvider; calendarDataSourceProvider is
        // its only reader.
        calendarApiProvider = app.clock.CalendarRepositoryFactory.create(leaveCalendarApiProvider,
                app.data.mapper3.CalendarMapperProvider.getInstance(),
                app.data.mapper3.ScheduleCalendarMapperProvider.getInstance())::get;
        clockDataGroupApiProvider = app.clock.ClockDataRepositoryFactory.create(timeClockApiProvider,
                app.data.mapper3.ClockDataGroupMapperProvider.getInstance(),
                app.data.mapper3.ServerLogClockDataMapperProvider.getInstance())::get;
        // This factory takes the mapper before the API, unlike most here; the order follows its
        // create signature, and the compiler rejects a swap because the two arguments have
        // different types.
        clockOvertimeQueryApiProvider = app.clock.ClockOtRepositoryFactory.create(
                app.data.mapper3.ClockOTMapperProvider.getInstance(), clockOutApiProvider)::get;
        configurationApiProvider = app.clock.ConfigurationRepositoryFactory.create(configApiProvider,
                app.data.mapper3.ConfigurationMapperFactory.create())::get;
        // The remote contact source reads two APIs, user and user images, plus four mappers;
        // neither API has any other reader.
        contactQueryApiProvider = app.clock.ContactRepositoryFactory.create(userApiProvider, userImagesApiProvider,
                app.data.mapper3.ContactMapperFactory.create(), app.data.mapper3.ContactMapperProvider.create(),
                app.data.mapper3.StaffImageURLsMapperProvider.getInstance(),
                app.data.mapper3.CCListMapperProvider.getInstance())::get;
        geoFenceInfoApiProvider = app.clock.GeoFenceRepositoryFactory.create(geoFenceApiProvider,
                app.data.mapper3.GeoFenceMapperFactory.create())::get;
        // The remote leave source combines the leave API with four mappers for applying,
        // summaries, type details and expiry; leaveDataSourceProvider is its only reader.
        domainLeaveApiProvider = app.clock.LeaveRepositoryImplFactory.create(leaveApiProvider,
                app.data.mapper3.LeaveApplyMapperFactory.create(), app.data.mapper3.SummaryMapperProvider.getInstance(),
                app.data.mapper3.LeaveTypeDetailMapperProvider.getInstance(),
                app.data.mapper3.LeaveExpiryMapperProvider.getInstance())::get;
        // Mapper first, then profileImageApiProvider. Its only reader is
        // clockTokenDataSourceProvider, which feeds the status repository.
        stringResultQueryApiProvider = app.clock.MappedStringRepositoryFactory.create(
                app.data.mapper3.ScheduleMapperProvider.getInstance(), profileImageApiProvider)::get;
        notificationSearchApiProvider = app.clock.NotificationRepositoryFactory.create(notificationApiProvider,
                app.data.mapper3.NotificationListMapperProvider.getInstance())::get;
        openDoorApiProvider = app.clock.OpenDoorRepositoryFactory.create(urlApiProvider,
                app.data.mapper3.OpenDoorListMapperProvider.create(),
                app.data.mapper3.OpenDoorCommandMapperProvider.getInstance())::get;
        payrollQueryApiProvider = app.clock.PayrollRepositoryFactory.create(payrollApiProvider,
                app.data.mapper3.PayrollMapperFactory.create(), app.data.mapper3.PayrollNewMapperFactory.create())::get;
        payslipHistoryQueryApiProvider = app.clock.PayslipHistoryRepositoryFactory.create(payslipApiProvider,
                app.data.mapper3.PayslipHistoryMapperFactory.create(),
                app.data.mapper3.EmptyMapperProvider.getInstance())::get;
        // Built from fileApiProvider alone, with no mapper. The chain from it runs
        // configDataSourceProvider, then profileHolderProvider, then downloadRepositoryProvider,
        // which DocumentUseCase reads.
        rawResponseQueryApiProvider = app.clock.ProfileRepositoryFactory.create(fileApiProvider)::get;
        projectListApiProvider = app.clock.ProjectRepositoryFactory.create(projectApiProvider,
                app.data.mapper3.ProjectMapperProvider.getInstance())::get;
        rosterQueryApiProvider = app.clock.RosterRepositoryFactory.create(rosterApiProvider,
                app.data.mapper3.RosterMapperProvider.getInstance())::get;
        // The only remote source here made by a factory in app.api rather than app.clock. It takes
        // the Retrofit SafeEntryApi with no mapper; mapping happens later, in the mapper given to
        // SafeEntryDataSourceFactory.
        safeEntryTokenApiProvider = app.api.SafeEntryRepositoryFactory.create(safeEntryApiProvider)::get;
        // Sessions, sign-out and OAuth each get a mapper. This source reaches the session
        // repository through sessionRemoteDataSourceProvider.
        authTokenApiProvider = app.clock.ScheduleRepositoryFactory.create(authApiProvider,
                app.data.mapper3.SessionMapperProvider.getInstance(),
                app.data.mapper3.SignOutMapperProvider.getInstance(),
                app.data.mapper3.OAuthMapperProvider.getInstance())::get;
        // The remote upcoming-shift source. Its only reader is the UpcomingShiftRemote made inline
        // inside upcomingShiftHolderProvider.
        upcomingShiftQueryApiProvider = app.clock.SessionRepositoryFactory.create(upcomingShiftApiProvider,
                app.data.mapper3.UpcomingShiftMapperProvider.getInstance())::get;
        // TimeClockRequestMapper::new is a constructor reference used as a Provider, so each get()
        // on it makes a new mapper without a generated factory.
        timeClockResponseApiProvider = app.clock.TimeClockRepositoryFactory.create(timeClockEntryApiProvider,
                app.data.mapper3.TimeClockLastActionMapperFactory.create(),
                app.data.mapper3.TimeClockResponseMapperFactory.create(),
                app.core.data.layer.clock.mapper.TimeClockRequestMapper::new)::get;
        // The remote user-info source over selfStaffApiProvider, read by
        // userInfoRepositoryImplProvider.
        userInfoQueryApiProvider = app.clock.UserRepositoryImplFactory.create(selfStaffApiProvider,
                app.data.mapper3.UserInfoMapperProvider.getInstance())::get;
    }

    /**
     * Two stages. Data-store holders in app.cache.store wrap the sources from
     * initializeDataSources, then app.repository factories combine those holders with
     * app.data.mapper2 mappers. Within the method each line must follow the lines whose fields it
     * reads.
     */
    private void initializeRepositories() {
        // Data-store holders (app.cache.store)
        sessionCacheDataSourceProvider = app.cache.store.SessionCacheDataSourceFactory.create(sessionApiProvider);
        sessionRemoteDataSourceProvider = app.cache.store.SessionRemoteDataSourceFactory.create(authTokenApiProvider);
        // Pairs the Room-backed session cache with the remote source built from
        // authTokenApiProvider.
        sessionRepositoryProvider = app.cache.store.SessionRepositoryFactory.create(sessionCacheDataSourceProvider,
                sessionRemoteDataSourceProvider);
        calendarDataSourceProvider = app.cache.store.CalendarDataSourceFactory.create(calendarApiProvider);
        calendarDataSourceHolderProvider = app.cache.store.CalendarDataSourceHolderFactory.create(
                calendarDataSourceProvider);
        contactRemoteProvider = app.cache.store.ContactRemoteFactory.create(contactApiProvider);
        contactRemoteSourceProvider = app.cache.store.ContactRemoteSourceFactory.create(contactQueryApiProvider);
        // contactRemoteProvider wraps the Room contact source and contactRemoteSourceProvider the
        // remote one; the pair holds both and is the only data input of contactRepositoryProvider.
        contactSourcePairProvider = app.cache.store.ContactSourcePairFactory.create(contactRemoteProvider,
                contactRemoteSourceProvider);
        rosterRemoteProvider = app.cache.store.AccountUseCaseFactory.create(rosterQueryApiProvider);
        rosterHolder2Provider = app.cache.store.RosterHolderFactory.create(rosterRemoteProvider);
        // Wraps the remote configuration source; configurationRepositoryProvider is its only
        // reader.
        leaveDataSourceHolderProvider = app.cache.store.LeaveDataSourceHolderFactory.create(configurationApiProvider);
        rosterHolderProvider = app.cache.store.GeoFenceHolderFactory.create(domainGeoFenceApiProvider);
        geoFenceUseCaseProvider = app.cache.store.GeoFenceUseCaseFactory.create(geoFenceInfoApiProvider);
        // Joins the Room geofence source, reached through rosterHolderProvider, with the remote
        // one, reached through geoFenceUseCaseProvider; geoFenceRepositoryProvider reads only this
        // pair.
        geoFenceRosterPairProvider = app.cache.store.GeoFenceRosterPairFactory.create(rosterHolderProvider,
                geoFenceUseCaseProvider);
        openDoorRemoteProvider = app.cache.store.OpenDoorRemoteFactory.create(openDoorApiProvider);
        // Wraps the remote door source; openDoorRepositoryProvider reads it.
        shiftRemoteHolderProvider = app.cache.store.ShiftRemoteHolderFactory.create(openDoorRemoteProvider);
        storeTimeClockRepositoryProvider = app.cache.store.TimeClockRepositoryFactory.create(domainTimeClockApiProvider,
                app.data.mapper2.TimeClockMapperProvider.getInstance(),
                app.data.mapper2.TimeClockLastActionMapperProvider.getInstance());
        timeClockRemoteProvider = app.cache.store.TimeClockRemoteFactory.create(timeClockResponseApiProvider,
                app.data.mapper2.TimeClockListMapperProvider.getInstance());
        // Joins the local time-clock store and the remote time-clock source;
        // timeClockRepositoryProvider is its only reader.
        timeClockRepositoriesProvider = app.cache.store.ConfigurationRemoteFactory.create(
                storeTimeClockRepositoryProvider, timeClockRemoteProvider);
        projectSourceProvider = app.cache.store.ProjectSourceFactory.create(projectListApiProvider);
        projectRemoteProvider = app.cache.store.ProjectRemoteFactory.create(projectSyncApiProvider);
        // Pairs the remote project list source with the Room project source for
        // projectRepositoryProvider.
        projectRepositoryHolderProvider = app.cache.store.ProjectHolderFactory.create(projectSourceProvider,
                projectRemoteProvider);
        userInfoRepositoryImplProvider = app.cache.store.UserInfoRepositoryFactory.create(userInfoQueryApiProvider);
        userInfoRemoteProvider = app.cache.store.UserInfoRemoteFactory.create(userInfoApiProvider);
        // Pairs the remote and Room user-info sources; both user-info use cases reach it through
        // userInfoRepositoryProvider.
        userInfoPairProvider = app.cache.store.UserUseCaseFactory.create(userInfoRepositoryImplProvider,
                userInfoRemoteProvider);
        approvalDataSourceProvider = app.cache.store.ApprovalDataSourceFactory.create(leaveApprovalApiProvider);
        approvalDataSourceHolderProvider = app.cache.store.ApprovalDataSourceHolderFactory.create(
                approvalDataSourceProvider);
        leaveDataSourceProvider = app.cache.store.LeaveDataSourceFactory.create(domainLeaveApiProvider);
        // Wraps the remote leave source; leaveRepositoryProvider reads it, and through it the four
        // app.leave use cases.
        accountHolderProvider = app.cache.store.AccountHolderFactory.create(leaveDataSourceProvider);
        notificationDataSourceProvider = app.cache.store.LocalSourceFactory.create(domainNotificationApiProvider);
        notificationRemoteProvider = app.cache.store.NotificationRemoteFactory.create(notificationSearchApiProvider);
        // Pairs the Room and remote notification sources for the notification repository.
        dataSourcePairProvider = app.cache.store.DataSourcePairFactory.create(notificationDataSourceProvider,
                notificationRemoteProvider);
        payrollRepositoryImplProvider = app.cache.store.PayrollRepositoryFactory.create(payrollQueryApiProvider);
        // Wraps the remote payroll repository; payrollRepositoryProvider reads it.
        configHolderProvider = app.cache.store.PayrollUseCaseFactory.create(payrollRepositoryImplProvider);
        payslipDataSourceProvider = app.cache.store.PayslipDataSourceFactory.create(placeholderApiProvider);
        payslipRemoteDataSourceProvider = app.cache.store.PayslipRemoteDataSourceFactory.create(
                payslipHistoryQueryApiProvider);
        // Pairs the local payslip source, built over placeholderApiProvider, with the remote
        // payslip history source.
        storePayslipRepositoryProvider = app.cache.store.PayslipRepositoryFactory.create(payslipDataSourceProvider,
                payslipRemoteDataSourceProvider);
        configDataSourceProvider = app.cache.store.ConfigDataSourceFactory.create(rawResponseQueryApiProvider);
        profileHolderProvider = app.cache.store.ProfileHolderFactory.create(configDataSourceProvider);
        safeEntryUseCaseProvider = app.cache.store.SafeEntryUseCaseFactory.create(domainSafeEntryApiProvider);
        safeEntryDataSourceProvider = app.cache.store.SafeEntryDataSourceFactory.create(safeEntryTokenApiProvider,
                app.data.mapper2.SafeEntryMapper_Factory.create());
        // Joins the Room safe-entry source with the remote token source for the safe-entry
        // repository.
        safeEntryBundleProvider = app.cache.store.SafeEntryBundleFactory.create(safeEntryUseCaseProvider,
                safeEntryDataSourceProvider);
        clockDataSourceProvider = app.cache.store.ClockDataSourceFactory.create(clockDataGroupApiProvider);
        clockDataSourceHolderProvider = app.cache.store.ClockDataSourceHolderFactory.create(clockDataSourceProvider);
        // The UpcomingShiftRemote is made inline and held only inside the holder's factory; no
        // field keeps it, so nothing else in the graph can reach it.
        upcomingShiftHolderProvider = app.cache.store.UpcomingShiftHolderFactory.create(
                app.cache.store.UpcomingShiftRemoteFactory.create(upcomingShiftQueryApiProvider));
        clockOtDataSourceProvider = app.cache.store.ClockOtDataSourceFactory.create(clockOvertimeQueryApiProvider);
        clockOtDataSourceHolderProvider = app.cache.store.ClockOtDataSourceHolderFactory.create(
                clockOtDataSourceProvider);
        // The first link of the status chain: stringResultQueryApiProvider, then this source, then
        // its holder, then statusRepositoryProvider, then StringLookupUseCase.
        clockTokenDataSourceProvider = app.cache.store.ProjectLocalFactory.create(stringResultQueryApiProvider);
        clockTokenDataSourceHolderProvider = app.cache.store.ClockTokenDataSourceHolderFactory.create(
                clockTokenDataSourceProvider);
        // Repositories (app.repository)
        calendarRepositoryProvider = app.repository.CalendarRepositoryFactory.create(calendarDataSourceHolderProvider,
                app.data.mapper2.CalendarMapper_Factory.create(),
                app.data.mapper2.CalendarMapperFactory.getInstance())::get;
        // Mapper before holder, matching this factory's create signature.
        clockOtRepositoryProvider = app.repository.ClockOTRepositoryFactory.create(
                app.data.mapper2.ClockOTMapper_Factory.create(), clockOtDataSourceHolderProvider)::get;
        clockRepositoryProvider = app.repository.ClockRepositoryFactory.create(
                app.data.mapper2.ClockDataGroupMapper_Factory.create(),
                app.data.mapper2.ServerLogClockDataMapperFactory.getInstance(), clockDataSourceHolderProvider)::get;
        // Reads the Room session source twice over, directly as sessionApiProvider and inside
        // sessionRepositoryProvider, together with three mapper2 mappers. All six session use
        // cases read it.
        authRepositoryProvider = app.repository.ComposedRepositoryFactory.create(
                app.data.mapper2.SessionMapperFactory.getInstance(),
                app.data.mapper2.SignOutMapperFactory.getInstance(), app.data.mapper2.OAuthMapperFactory.getInstance(),
                sessionApiProvider, sessionRepositoryProvider)::get;
        configurationRepositoryProvider = app.repository.ConfigurationRepositoryFactory.create(
                leaveDataSourceHolderProvider, app.data.mapper2.ConfigurationMapperFactory.getInstance())::get;
        // Four mappers and the contact source pair; all twelve app.contact use cases read this one
        // repository provider.
        contactRepositoryProvider = app.repository.ContactRepositoryFactory.create(
                app.data.mapper2.ContactMapperFactory.getInstance(),
                app.data.mapper2.ContactListMapperFactory.getInstance(), contactSourcePairProvider,
                app.data.mapper2.StaffImageModelMapperFactory.getInstance(),
                app.data.mapper2.CCListMapper_Factory.create())::get;
        // Takes no mapper; profileHolderProvider is its only input.
        downloadRepositoryProvider = app.repository.DocumentRepositoryFactory.create(profileHolderProvider)::get;
        geoFenceRepositoryProvider = app.repository.GeoFenceRepositoryFactory.create(
                app.data.mapper2.GeoFenceMapperFactory.getInstance(),
                app.data.mapper2.GeoFenceInfoMapperFactory.getInstance(), geoFenceRosterPairProvider)::get;
        // Mixes shared mapper instances from getInstance() with new ones from _Factory.create();
        // accountHolderProvider is its only data input.
        leaveRepositoryProvider = app.repository.LeaveRepositoryFactory.create(
                app.data.mapper2.SubmitLeaveMapperProvider.getInstance(), accountHolderProvider,
                app.data.mapper2.LeaveDetailMapperProvider.getInstance(),
                app.data.mapper2.LeaveTypeDetailMapper_Factory.create(),
                app.data.mapper2.LeaveExpiryMapper_Factory.create())::get;
        // The single repository behind all six app.approval use cases;
        // approvalDataSourceHolderProvider is its only data input.
        leaveApprovalRepositoryProvider = app.repository.LeaveWorkflowRepositoryFactory.create(
                app.data.mapper2.PendingApprovalMapperProvider.getInstance(), approvalDataSourceHolderProvider,
                app.data.mapper2.LeaveActionHistoryMapper_Factory.create(),
                app.data.mapper2.LeaveApprovalDetailMapperProvider.getInstance(),
                app.data.mapper2.StringMapperProvider.getInstance(),
                app.data.mapper2.LeaveHistoryMapper_Factory.create())::get;
        // Reads the source pair and also the Room notification source directly; thirteen
        // app.notification use cases read this repository.
        notificationRepositoryProvider = app.repository.NotificationRepositoryFactory.create(dataSourcePairProvider,
                domainNotificationApiProvider, app.data.mapper2.NotificationMapperFactory.getInstance(),
                app.data.mapper2.ReadNotificationToEntityMapper_Factory.create(),
                app.data.mapper2.ReadNotificationListMapper_Factory.create())::get;
        openDoorRepositoryProvider = app.repository.OpenDoorRepositoryFactory.create(
                app.data.mapper2.OpenDoorListMapperFactory.getInstance(),
                app.data.mapper2.OpenDoorCommandMapperFactory.getInstance(), shiftRemoteHolderProvider)::get;
        // Two mapper2 mappers plus configHolderProvider; the three payroll use cases read it.
        payrollRepositoryProvider = app.repository.PayrollRepositoryFactory.create(
                app.data.mapper2.ApprovalHistoryMapperProvider.getInstance(),
                app.data.mapper2.LeaveSummaryMapperProvider.getInstance(), configHolderProvider)::get;
        payslipRepositoryProvider = app.repository.PayslipHistoryRepositoryFactory.create(
                app.data.mapper2.PayslipHistoryMapperProvider.getInstance(), storePayslipRepositoryProvider)::get;
        projectRepositoryProvider = app.repository.ProjectRepositoryFactory.create(
                app.data.mapper2.ProjectMapperProvider.getInstance(), projectRepositoryHolderProvider)::get;
        rosterRepositoryProvider = app.repository.RosterRepositoryFactory.create(
                app.data.mapper2.RosterMapper_Factory.create(), rosterHolder2Provider)::get;
        // Built from the bundle of local and remote safe-entry sources; the four safe-entry use
        // cases read it.
        safeEntryRepositoryProvider = app.repository.SafeEntryRepositoryFactory.create(safeEntryBundleProvider,
                app.data.mapper2.SafeEntryMapper_Factory.create())::get;
        // The end of the status chain, read only by stringLookupUseCaseProvider.
        statusRepositoryProvider = app.repository.TextRepositoryFactory.create(clockTokenDataSourceHolderProvider)::get;
        // Five mappers and the joined local and remote time-clock stores; all seven app.timeclock
        // use cases read it.
        timeClockRepositoryProvider = app.repository.TimeClockRepositoryFactory.create(
                app.data.mapper2.TimeClockMapperProvider.getInstance(),
                app.data.mapper2.TimeClockResponseMapper_Factory.create(),
                app.data.mapper2.TimeClockLastActionMapperProvider.getInstance(), timeClockRepositoriesProvider,
                app.data.mapper2.PlaceholderMapperProvider.getInstance(),
                app.data.mapper2.TimeClockListMapperProvider.getInstance())::get;
        upcomingShiftRepositoryProvider = app.repository.UpcomingShiftRepositoryFactory.create(
                app.data.mapper2.UpcomingShiftMapper_Factory.create(), upcomingShiftHolderProvider)::get;
        // One repository provider shared by UserInfoUseCase and UserProfileUseCase.
        userInfoRepositoryProvider = app.repository.UserInfoRepositoryFactory.create(
                app.data.mapper2.UserInfoMapper_Factory.create(), userInfoPairProvider)::get;
    }

    /**
     * Each factory here takes one repository provider and schedulerProviderProvider, in the order
     * its create method declares. The two have different types, so passing them the wrong way
     * round fails to compile instead of failing at run time.
     */
    private void initializeUseCases() {
        // The six approval use cases all capture leaveApprovalRepositoryProvider. That provider is
        // not scoped, so whether they share one repository object depends on what its get()
        // returns.
        leaveActionHistoryUseCaseProvider = app.approval.LeaveActionHistoryUseCaseFactory.create(
                leaveApprovalRepositoryProvider, schedulerProviderProvider);
        leaveApprovalDetailUseCaseProvider = app.approval.LeaveApprovalDetailUseCaseFactory.create(
                leaveApprovalRepositoryProvider, schedulerProviderProvider);
        leaveExportUseCaseProvider = app.approval.LeaveExportUseCaseFactory.create(leaveApprovalRepositoryProvider,
                schedulerProviderProvider);
        leaveHistoryUseCaseProvider = app.approval.LeaveHistoryUseCaseFactory.create(leaveApprovalRepositoryProvider,
                schedulerProviderProvider);
        leaveSummaryUseCaseProvider = app.approval.LeaveSummaryUseCaseFactory.create(leaveApprovalRepositoryProvider,
                schedulerProviderProvider);
        pendingApprovalUseCaseProvider = app.approval.PendingApprovalUseCaseFactory.create(
                leaveApprovalRepositoryProvider, schedulerProviderProvider);
        // The calendar query and search use cases share calendarRepositoryProvider.
        calendarQueryProvider = app.calendar.CalendarQueryFactory.create(calendarRepositoryProvider,
                schedulerProviderProvider);
        calendarSearchProvider = app.calendar.CalendarSearchFactory.create(calendarRepositoryProvider,
                schedulerProviderProvider);
        // Reads clockRepositoryProvider, the app.clock.repository ClockRepository, not the
        // time-clock repository the app.timeclock use cases read.
        serverLogClockUseCaseProvider = app.clock.usecase.ServerLogClockUseCaseFactory.create(clockRepositoryProvider,
                schedulerProviderProvider);
        configurationUseCaseProvider = app.config.ConfigurationUseCaseFactory.create(configurationRepositoryProvider,
                schedulerProviderProvider);
        // Twelve contact use cases follow, all over contactRepositoryProvider.
        allContactsUseCaseProvider = app.contact.AllContactsUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        ccListUseCaseProvider = app.contact.CcListUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        contactDetailUseCaseProvider = app.contact.ContactDetailUseCaseFactory.create(contactRepositoryProvider,
                schedulerProviderProvider);
        contactFlagUseCaseProvider = app.contact.ContactFlagUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        contactListUseCaseProvider = app.contact.ContactListUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        contactSearchUseCaseProvider = app.contact.ContactSearchUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        deleteContactUseCaseProvider = app.contact.DeleteContactUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        favouriteContactsUseCaseProvider = app.contact.FavouriteContactsUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        recentContactsUseCaseProvider = app.contact.RecentContactsUseCaseFactory.create(contactRepositoryProvider,
                schedulerProviderProvider);
        saveContactUseCaseProvider = app.contact.SaveContactUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        staffImagesUseCaseProvider = app.contact.StaffImagesUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        updateContactUseCaseProvider = app.contact.UpdateContactUseCaseFactory.create(schedulerProviderProvider,
                contactRepositoryProvider);
        // Six session use cases follow, all over authRepositoryProvider.
        oAuthTokenUseCaseProvider = app.core.usecase.session.OAuthTokenUseCaseFactory.create(schedulerProviderProvider,
                authRepositoryProvider);
        oAuthUseCaseProvider = app.core.usecase.session.OAuthUseCaseFactory.create(schedulerProviderProvider,
                authRepositoryProvider);
        registerUseCaseProvider = app.core.usecase.session.RegisterUseCaseFactory.create(schedulerProviderProvider,
                authRepositoryProvider);
        // Read by most view models and by configRepositoryProvider.
        sessionRefreshUseCaseProvider = app.core.usecase.session.SessionRefreshUseCaseFactory.create(
                authRepositoryProvider, schedulerProviderProvider);
        sessionUseCaseProvider = app.core.usecase.session.SessionUseCaseFactory.create(schedulerProviderProvider,
                authRepositoryProvider);
        // Read by most view models and by configRepositoryProvider.
        signOutUseCaseProvider = app.core.usecase.session.SignOutUseCaseFactory.create(authRepositoryProvider,
                schedulerProviderProvider);
        // The two door use cases share openDoorRepositoryProvider.
        openDoorCommandUseCaseProvider = app.doors.OpenDoorCommandUseCaseFactory.create(schedulerProviderProvider,
                openDoorRepositoryProvider);
        openDoorListUseCaseProvider = app.doors.OpenDoorListUseCaseFactory.create(schedulerProviderProvider,
                openDoorRepositoryProvider);
        geoFenceInfoUseCaseProvider = app.geofence.GeoFenceInfoUseCaseFactory.create(geoFenceRepositoryProvider,
                schedulerProviderProvider);
        geoFenceListUseCaseProvider = app.geofence.GeoFenceListUseCaseFactory.create(geoFenceRepositoryProvider,
                schedulerProviderProvider);
        // Four leave use cases follow over leaveRepositoryProvider; LeaveExpiryUseCase goes to
        // HomeViewModel and the other three to LeaveDetailViewModel.
        leaveDetailUseCaseProvider = app.leave.LeaveDetailUseCaseFactory.create(leaveRepositoryProvider,
                schedulerProviderProvider);
        leaveExpiryUseCaseProvider = app.leave.LeaveExpiryUseCaseFactory.create(leaveRepositoryProvider,
                schedulerProviderProvider);
        leaveTypeDetailUseCaseProvider = app.leave.LeaveTypeDetailUseCaseFactory.create(schedulerProviderProvider,
                leaveRepositoryProvider);
        submitLeaveUseCaseProvider = app.leave.SubmitLeaveUseCaseFactory.create(leaveRepositoryProvider,
                schedulerProviderProvider);
        // The only reader of statusRepositoryProvider; UserInfoViewModel reads this use case.
        stringLookupUseCaseProvider = app.lookup.StringLookupUseCaseFactory.create(schedulerProviderProvider,
                statusRepositoryProvider);
        // Read by both roster view models.
        rosterUseCaseProvider = app.mobile.client.core.usecase.roster.RosterUseCaseFactory.create(
                schedulerProviderProvider, rosterRepositoryProvider);
        // Four safe-entry use cases follow over safeEntryRepositoryProvider; SafeClearUseCase goes
        // to TimeClockViewModel2 and SafeEntryDeleteUseCase to UserInfoViewModel as well as
        // SafeEntryViewModel.
        safeClearUseCaseProvider = app.mobile.client.core.usecase.safeentry.SafeClearUseCaseFactory.create(
                safeEntryRepositoryProvider, schedulerProviderProvider);
        safeEntryDeleteUseCaseProvider = app.mobile.client.core.usecase.safeentry.SafeEntryDeleteUseCaseFactory.create(
                safeEntryRepositoryProvider, schedulerProviderProvider);
        safeEntryFetchUseCaseProvider = app.mobile.client.core.usecase.safeentry.SafeEntryFetchUseCaseFactory.create(
                safeEntryRepositoryProvider, schedulerProviderProvider);
        safeEntrySaveUseCaseProvider = app.mobile.client.core.usecase.safeentry.SafeEntrySaveUseCaseFactory.create(
                safeEntryRepositoryProvider, schedulerProviderProvider);
        // Thirteen notification use cases follow, all over notificationRepositoryProvider.
        clearNotificationsUseCaseProvider = app.notification.ClearNotificationsUseCaseFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        deleteNotificationUseCaseProvider = app.notification.DeleteNotificationUseCaseFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        dismissNotificationUseCaseProvider = app.notification.DismissNotificationUseCaseFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        firstNotificationQueryProvider = app.notification.FirstNotificationQueryFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        latestNotificationQueryProvider = app.notification.LatestNotificationQueryFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        markNotificationReadUseCaseProvider = app.notification.MarkNotificationReadUseCaseFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        notificationByIdQueryProvider = app.notification.NotificationByIdQueryFactory.create(schedulerProviderProvider,
                notificationRepositoryProvider);
        notificationQueryProvider = app.notification.NotificationQueryFactory.create(notificationRepositoryProvider,
                schedulerProviderProvider);
        notificationRangeUseCaseProvider = app.notification.NotificationRangeUseCaseFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        notificationsFeedQueryProvider = app.notification.NotificationsFeedQueryFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        resetNotificationsUseCaseProvider = app.notification.ResetNotificationsUseCaseFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        saveNotificationUseCaseProvider = app.notification.SaveNotificationUseCaseFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        unreadNotificationsQueryProvider = app.notification.UnreadNotificationsQueryFactory.create(
                schedulerProviderProvider, notificationRepositoryProvider);
        // Reads the download repository; PayslipViewModel is its only reader.
        documentUseCaseProvider = app.payroll.DocumentUseCaseFactory.create(schedulerProviderProvider,
                downloadRepositoryProvider);
        payrollNewSubmitUseCaseProvider = app.payroll.PayrollNewSubmitUseCaseFactory.create(schedulerProviderProvider,
                payrollRepositoryProvider);
        payrollNewUseCaseProvider = app.payroll.PayrollNewUseCaseFactory.create(schedulerProviderProvider,
                payrollRepositoryProvider);
        payrollUseCaseProvider = app.payroll.PayrollUseCaseFactory.create(schedulerProviderProvider,
                payrollRepositoryProvider);
        // Reads payslipRepositoryProvider; PayslipViewModel reads it.
        payslipHistoryUseCaseProvider = app.payroll.PayslipHistoryUseCaseFactory.create(schedulerProviderProvider,
                payslipRepositoryProvider);
        // The two project use cases share projectRepositoryProvider.
        allProjectsUseCaseProvider = app.projects.AllProjectsUseCaseFactory.create(projectRepositoryProvider,
                schedulerProviderProvider);
        projectListUseCaseProvider = app.projects.ProjectListUseCaseFactory.create(projectRepositoryProvider,
                schedulerProviderProvider);
        // Four shift use cases follow; each reads a different repository except the last two,
        // which share userInfoRepositoryProvider.
        clockDataGroupUseCaseProvider = app.shift.ClockDataGroupUseCaseFactory.create(schedulerProviderProvider,
                clockRepositoryProvider);
        clockOtUseCaseProvider = app.shift.ClockOtUseCaseFactory.create(schedulerProviderProvider,
                clockOtRepositoryProvider);
        upcomingShiftUseCaseProvider = app.shift.UpcomingShiftUseCaseFactory.create(schedulerProviderProvider,
                upcomingShiftRepositoryProvider);
        userInfoUseCaseProvider = app.shift.UserInfoUseCaseFactory.create(schedulerProviderProvider,
                userInfoRepositoryProvider);
        userProfileUseCaseProvider = app.shift.UserProfileUseCaseFactory.create(schedulerProviderProvider,
                userInfoRepositoryProvider);
        // Seven time-clock use cases follow, all over timeClockRepositoryProvider.
        clockRepositoryUseCaseProvider = app.timeclock.ClockRepositoryFactory.create(timeClockRepositoryProvider,
                schedulerProviderProvider);
        ruleUseCaseProvider = app.timeclock.RuleUseCaseFactory.create(timeClockRepositoryProvider,
                schedulerProviderProvider);
        shiftUseCaseProvider = app.timeclock.ShiftUseCaseFactory.create(timeClockRepositoryProvider,
                schedulerProviderProvider);
        timeClockHistoryUseCaseProvider = app.timeclock.TimeClockHistoryUseCaseFactory.create(
                timeClockRepositoryProvider, schedulerProviderProvider);
        timeClockLastActionUseCaseProvider = app.timeclock.TimeClockLastActionUseCaseFactory.create(
                timeClockRepositoryProvider, schedulerProviderProvider);
        timeClockListUseCaseProvider = app.timeclock.TimeClockListUseCaseFactory.create(timeClockRepositoryProvider,
                schedulerProviderProvider);
        timeClockUseCaseProvider = app.timeclock.TimeClockUseCaseFactory.create(timeClockRepositoryProvider,
                schedulerProviderProvider);
    }

    /**
     * Builds one map from view-model class to provider, then the two providers the screens and
     * services receive.
     */
    private void initializeViewModels() {
        // A LinkedHashMap keeps entries in insertion order. A second put with the same key would
        // replace the first entry's provider silently, so each class appears once.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new LinkedHashMap<>();
        // The key is the class a screen asks for and the value is the provider that builds it.
        // XFactory.create(...) runs once here, and ::get binds that one factory object.
        viewModels.put(CalendarViewModel.class, AttendanceViewModel_Factory.create(sessionRefreshUseCaseProvider,
                calendarQueryProvider, calendarSearchProvider, signOutUseCaseProvider,
                recentContactsUseCaseProvider)::get);
        viewModels.put(ContactViewModel.class, ContactViewModelFactory.create(contactDetailUseCaseProvider,
                contactSearchUseCaseProvider, sessionUseCaseProvider, contactFlagUseCaseProvider,
                updateContactUseCaseProvider, saveContactUseCaseProvider, deleteContactUseCaseProvider,
                signOutUseCaseProvider)::get);
        viewModels.put(ContactViewModel2.class, ContactViewModelFactory2.create(favouriteContactsUseCaseProvider,
                saveContactUseCaseProvider, deleteContactUseCaseProvider, sessionUseCaseProvider,
                contactListUseCaseProvider, contactFlagUseCaseProvider, staffImagesUseCaseProvider)::get);
        viewModels.put(CreditCardViewModel.class, ContactDetailFactory.create(ccListUseCaseProvider,
                sessionRefreshUseCaseProvider, signOutUseCaseProvider)::get);
        // Takes no dependencies; getInstance() is called once and its get() serves every request.
        viewModels.put(EmptyViewModel.class, EmptyViewModelFactory.getInstance()::get);
        viewModels.put(FavouriteViewModel.class, ProfileViewModelFactory.create(allContactsUseCaseProvider,
                deleteContactUseCaseProvider)::get);
        viewModels.put(GeoFenceViewModel.class, GeoFenceViewModelFactory.create(geoFenceListUseCaseProvider)::get);
        // The largest entry, with 22 use-case providers in the order StateFactory.create declares
        // them. Each has a different type, so a swap is a compile error.
        viewModels.put(HomeViewModel.class, StateFactory.create(sessionUseCaseProvider, upcomingShiftUseCaseProvider,
                clockDataGroupUseCaseProvider, clockOtUseCaseProvider, payrollUseCaseProvider,
                payrollNewUseCaseProvider, userInfoUseCaseProvider, notificationsFeedQueryProvider,
                notificationQueryProvider, resetNotificationsUseCaseProvider, saveNotificationUseCaseProvider,
                recentContactsUseCaseProvider, signOutUseCaseProvider, deleteNotificationUseCaseProvider,
                clearNotificationsUseCaseProvider, firstNotificationQueryProvider, unreadNotificationsQueryProvider,
                markNotificationReadUseCaseProvider, contactListUseCaseProvider, pendingApprovalUseCaseProvider,
                staffImagesUseCaseProvider, leaveExpiryUseCaseProvider)::get);
        viewModels.put(LeaveApprovalViewModel.class, ProfileFactory.create(sessionRefreshUseCaseProvider,
                leaveApprovalDetailUseCaseProvider, leaveExportUseCaseProvider, contactDetailUseCaseProvider,
                signOutUseCaseProvider)::get);
        viewModels.put(LeaveApprovalViewModel2.class, LeaveApprovalViewModelFactory.create(
                sessionRefreshUseCaseProvider, leaveApprovalDetailUseCaseProvider, leaveSummaryUseCaseProvider,
                contactDetailUseCaseProvider, signOutUseCaseProvider)::get);
        viewModels.put(LeaveDetailViewModel.class, LeaveDetailViewModelFactory.create(sessionRefreshUseCaseProvider,
                submitLeaveUseCaseProvider, leaveDetailUseCaseProvider, signOutUseCaseProvider,
                leaveTypeDetailUseCaseProvider)::get);
        viewModels.put(LeaveViewModel.class, LeaveViewModelFactory.create(sessionRefreshUseCaseProvider,
                leaveHistoryUseCaseProvider, contactDetailUseCaseProvider, signOutUseCaseProvider)::get);
        // Rule, history and list use cases, all over the time-clock repository, plus session
        // refresh and sign-out.
        viewModels.put(LocalClockLogViewModel.class, SessionDataFactory.create(sessionRefreshUseCaseProvider,
                ruleUseCaseProvider, timeClockHistoryUseCaseProvider, timeClockListUseCaseProvider,
                signOutUseCaseProvider)::get);
        // Nine use cases spanning registration, configuration, geofence, projects, profile, OAuth
        // and doors.
        viewModels.put(LoginViewModel.class, DashboardViewModel_Factory.create(registerUseCaseProvider,
                configurationUseCaseProvider, timeClockLastActionUseCaseProvider, geoFenceInfoUseCaseProvider,
                projectListUseCaseProvider, userProfileUseCaseProvider, signOutUseCaseProvider, oAuthUseCaseProvider,
                openDoorListUseCaseProvider)::get);
        viewModels.put(NotificationViewModel.class, NotificationViewModelFactory.create(notificationByIdQueryProvider,
                notificationsFeedQueryProvider, latestNotificationQueryProvider, notificationRangeUseCaseProvider,
                firstNotificationQueryProvider, markNotificationReadUseCaseProvider, unreadNotificationsQueryProvider,
                dismissNotificationUseCaseProvider)::get);
        viewModels.put(OpenDoorViewModel.class, OpenDoorViewModelFactory.create(sessionRefreshUseCaseProvider,
                openDoorListUseCaseProvider, openDoorCommandUseCaseProvider, oAuthTokenUseCaseProvider)::get);
        viewModels.put(PayrollViewModel.class, PayrollViewModelFactory.create(payrollNewUseCaseProvider,
                payrollNewSubmitUseCaseProvider, sessionRefreshUseCaseProvider, signOutUseCaseProvider)::get);
        viewModels.put(PayslipViewModel.class, PayslipViewModelFactory.create(payslipHistoryUseCaseProvider,
                sessionRefreshUseCaseProvider, documentUseCaseProvider, signOutUseCaseProvider)::get);
        viewModels.put(PendingApprovalViewModel.class, PendingApprovalViewModelFactory.create(
                sessionRefreshUseCaseProvider, pendingApprovalUseCaseProvider, leaveActionHistoryUseCaseProvider,
                recentContactsUseCaseProvider, signOutUseCaseProvider)::get);
        viewModels.put(ProjectViewModel.class, ProjectViewModelFactory.create(allProjectsUseCaseProvider)::get);
        viewModels.put(ReportViewModel.class, ReportFactory.create(shiftUseCaseProvider, ruleUseCaseProvider,
                configurationUseCaseProvider, sessionRefreshUseCaseProvider, geoFenceListUseCaseProvider,
                clockRepositoryUseCaseProvider, signOutUseCaseProvider)::get);
        viewModels.put(RosterViewModel.class, CalendarFactory.create(rosterUseCaseProvider, sessionUseCaseProvider,
                recentContactsUseCaseProvider, signOutUseCaseProvider)::get);
        viewModels.put(RosterViewModel2.class, HomeViewModelFactory.create(rosterUseCaseProvider,
                sessionUseCaseProvider, signOutUseCaseProvider)::get);
        // The only view-model entry that takes neither a session nor a sign-out use case besides
        // GeoFenceViewModel, ProjectViewModel, TimeClockViewModel and the empty one.
        viewModels.put(SafeEntryViewModel.class, SafeEntryViewModelFactory.create(safeEntryFetchUseCaseProvider,
                safeEntrySaveUseCaseProvider, safeEntryDeleteUseCaseProvider)::get);
        viewModels.put(ServerLogClockViewModel.class, ServerLogClockViewModelFactory.create(
                sessionRefreshUseCaseProvider, serverLogClockUseCaseProvider, signOutUseCaseProvider)::get);
        viewModels.put(SessionInfoViewModel.class, AccountFactory.create(sessionRefreshUseCaseProvider)::get);
        viewModels.put(TimeClockViewModel.class, TimeClockViewModelFactory.create(timeClockUseCaseProvider)::get);
        viewModels.put(TimeClockViewModel2.class, TimeClockViewModelFactory2.create(timeClockHistoryUseCaseProvider,
                configurationUseCaseProvider, sessionUseCaseProvider, safeClearUseCaseProvider)::get);
        viewModels.put(UserInfoViewModel.class, UserInfoViewModelFactory.create(stringLookupUseCaseProvider,
                sessionUseCaseProvider, userProfileUseCaseProvider, safeEntryDeleteUseCaseProvider,
                staffImagesUseCaseProvider, contactListUseCaseProvider)::get);
        // The map is finished before it is wrapped. InstanceFactory holds the unmodifiable view,
        // so no later code can change which classes the ViewModelFactory can build, and a class
        // not put above has no entry in it.
        viewModelFactoryProvider = ViewModelFactory_Factory.create(
                InstanceFactory.create(Collections.unmodifiableMap(viewModels)));
        // Eight inputs, including the Room session source directly; SettingFragment and the two
        // services receive what it builds.
        configRepositoryProvider = ConfigRepositoryFactory.create(sessionRefreshUseCaseProvider,
                configurationUseCaseProvider, geoFenceInfoUseCaseProvider, openDoorListUseCaseProvider,
                oAuthUseCaseProvider, signOutUseCaseProvider, timeClockListUseCaseProvider, sessionApiProvider);
    }

    /**
     * One entry per screen or service class that injects itself. Screens with a subcomponent
     * interface in mobile_ui/di get its Builder; the others get {@link #injectorFactory}.
     */
    private void initializeInjectors() {
        // Each value is a Provider that the dispatcher calls on every injection. A builder
        // constructor reference makes a new builder each time, and dagger.android's Builder.create
        // seeds it with the instance and then calls build().
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> activities = new LinkedHashMap<>();
        activities.put(ActivityFilterContentSelection.class, ActivityFilterContentSelectionBuilder::new);
        activities.put(ActivityFilterRoster.class, ActivityFilterRosterBuilder::new);
        activities.put(AnnouncementDetailActivity.class, AnnouncementDetailActivityBuilder::new);
        activities.put(CCListActivity.class, CCListActivityBuilder::new);
        activities.put(CalendarActivity.class, CalendarActivityBuilder::new);
        activities.put(CalendarFilterActivity.class, CalendarFilterActivityBuilder::new);
        // Reaches injectContactWithQRCodeActivity, which sets the BaseActivity fields and then the
        // field ContactWithQRCodeActivityInjector assigns.
        activities.put(ContactWithQRCodeActivity.class, ContactWithQRCodeActivityBuilder::new);
        activities.put(EClockActivity.class, EClockActivityBuilder::new);
        activities.put(ELeaveActivity.class, ELeaveActivityBuilder::new);
        activities.put(FilterActivity.class, FilterActivityBuilder::new);
        activities.put(FullImageViewActivity.class, FullImageViewActivityBuilder::new);
        activities.put(LeaveApprovalActivity.class, LeaveApprovalActivityBuilder::new);
        activities.put(LeaveApprovalDetailActivity.class, LeaveApprovalDetailActivityBuilder::new);
        // Uses LeaveHistoryActivitySubcomponent2's builder; LeaveHistoryActivitySubcomponent,
        // without the 2, serves the leave-history PendingActionFragment instead.
        activities.put(LeaveHistoryActivity.class, LeaveHistoryActivityBuilder::new);
        activities.put(OpenDoorActivity.class, OpenDoorActivityBuilder::new);
        activities.put(PayslipHistoryActivity.class, PayslipHistoryActivityBuilder::new);
        activities.put(QuiteHourActivity.class, QuiteHourActivityBuilder::new);
        activities.put(QuiteHourMainActivity.class, QuiteHourMainActivityBuilder::new);
        activities.put(RosterActivity.class, RosterActivityBuilder::new);
        activities.put(SearchActivity.class, SearchActivityBuilder::new);
        activities.put(SettingActivity.class, SettingActivityBuilder::new);
        activities.put(SignInActivity.class, SignInActivityBuilder::new);
        activities.put(SplashScreenActivity.class, SplashScreenActivityBuilder::new);
        activities.put(ViewLogActivity.class, ViewLogActivityBuilder::new);
        activities.put(ViewLogDetailActivity.class, ViewLogDetailActivityBuilder::new);
        // Its builder returns injectBaseActivity, so this screen receives only the preference
        // store and the view-model factory.
        activities.put(WebSafeEntryActivity.class, WebSafeEntryActivityBuilder::new);
        activities.put(WidgetEditActivity.class, WidgetEditActivityBuilder::new);
        // Activities that call AndroidInjection.inject (themselves or through BaseActivity) but
        // have no subcomponent interface
        activities.put(ContactDetailActivity.class, () -> injectorFactory(this::injectContactDetailActivity));
        activities.put(HomeActivity.class, () -> injectorFactory(this::injectHomeActivity));
        activities.put(LandingPageActivity.class, () -> injectorFactory(this::injectLandingPageActivity));
        activities.put(LeaveCalendarActivity.class, () -> injectorFactory(this::injectLeaveCalendarActivity));
        activities.put(LeaveDetailActivity.class, () -> injectorFactory(this::injectLeaveDetailActivity));
        activities.put(LeaveHistoryDetailActivity.class, () -> injectorFactory(this::injectLeaveHistoryDetailActivity));
        activities.put(LeaveSummaryActivity.class, () -> injectorFactory(this::injectLeaveSummaryActivity));
        activities.put(MapViewActivity.class, () -> injectorFactory(this::injectMapViewActivity));
        activities.put(MyPayslipActivity.class, () -> injectorFactory(this::injectMyPayslipActivity));
        activities.put(NotificationActivity.class, () -> injectorFactory(this::injectNotificationActivity));
        activities.put(PassCodeActivity.class, () -> injectorFactory(this::injectPassCodeActivity));
        activities.put(ProjectActivity.class, () -> injectorFactory(this::injectProjectActivity));
        // Receives only the BaseActivity fields, through the same method the base-only builders
        // return.
        activities.put(QuiteDaysActivity.class, () -> injectorFactory(this::injectBaseActivity));
        // The unmodifiable view keeps later code from adding screens; the entries' order does not
        // affect lookup.
        activityInjectors = Collections.unmodifiableMap(activities);

        // Support-library fragments only; fragment inject methods set no BaseActivity fields.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragments = new LinkedHashMap<>();
        fragments.put(ActionHistoryFragment.class, ActionHistoryFragmentBuilder::new);
        fragments.put(ContactDirectoryFragment.class, ContactDirectoryFragmentBuilder::new);
        fragments.put(ContactsFragment.class, ContactsFragmentBuilder::new);
        fragments.put(DashboardFragment.class, DashboardFragmentBuilder::new);
        fragments.put(LeaveCalendarFragment.class, LeaveCalendarFragmentBuilder::new);
        fragments.put(LeaveCalendarFragment2.class, LeaveCalendarFragment2Builder::new);
        fragments.put(LeaveHistoryFragment.class, LeaveHistoryFragmentBuilder::new);
        fragments.put(LocalClockLogFragment.class, LocalClockLogFragmentBuilder::new);
        fragments.put(MoreFragment.class, MoreFragmentBuilder::new);
        fragments.put(MyScheduleFragment.class, MyScheduleFragmentBuilder::new);
        // Two classes share the simple name PendingActionFragment. Their fully qualified keys
        // differ, so both are registered, each with its own builder and inject method.
        fragments.put(com.quavorio.individual.mobile_ui.eLeave.leavehistory.PendingActionFragment.class,
                HistoryPendingActionFragmentBuilder::new);
        fragments.put(com.quavorio.individual.mobile_ui.leaveapproval.PendingActionFragment.class,
                ApprovalPendingActionFragmentBuilder::new);
        fragments.put(RosterFragment.class, RosterFragmentBuilder::new);
        fragments.put(RosterFragment2.class, RosterFragment2Builder::new);
        fragments.put(ServerClockLogFragment.class, ServerClockLogFragmentBuilder::new);
        supportFragmentInjectors = Collections.unmodifiableMap(fragments);

        // A singleton map is already immutable, so it needs no unmodifiable wrapper.
        preferenceFragmentInjectors = Collections.singletonMap(SettingFragment.class, SettingFragmentBuilder::new);

        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> services = new LinkedHashMap<>();
        services.put(MyFirebaseMessagingService.class, MyFirebaseMessagingServiceBuilder::new);
        services.put(QuavoRioBackgroundService.class, QuavoRioBackgroundServiceBuilder::new);
        // Both services receive the ConfigRepository and a PreferenceStore.
        serviceInjectors = Collections.unmodifiableMap(services);
    }

    /**
     * Meant to be called once, from the application. Each line builds a new dispatcher over a
     * finished, read-only map and stores it on the application, so what can be injected is fixed
     * once the component is built.
     */
    @Override
    public void inject(QuavoRioIndividualApplication instance) {
        ApplicationInjector.injectActivityInjector(instance, dispatchingInjector(activityInjectors));
        ApplicationInjector.injectSupportFragmentInjector(instance, dispatchingInjector(supportFragmentInjectors));
        ApplicationInjector.injectPreferenceFragmentInjector(instance,
                dispatchingInjector(preferenceFragmentInjectors));
        ApplicationInjector.injectServiceInjector(instance, dispatchingInjector(serviceInjectors));
    }

    /**
     * The second map, empty here, is dagger.android's string-keyed one; every entry comes from the
     * class-keyed map. A new dispatcher is made on each call, including those handed to
     * HomeActivity, LeaveApprovalActivity, LeaveCalendarActivity, LeaveHistoryActivity,
     * RosterActivity and ViewLogActivity.
     */
    private static <T> DispatchingAndroidInjector<T> dispatchingInjector(
            Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectors) {
        return DispatchingAndroidInjector_Factory.newInstance(injectors, Collections.emptyMap());
    }

    /** An injector factory for a screen that has no subcomponent interface. */
    private static <T> AndroidInjector.Factory<T> injectorFactory(AndroidInjector<T> injector) {
        // The same injector is returned for every instance. It keeps no per-instance state,
        // because the inject method it wraps reads the component's provider fields at call time.
        return instance -> injector;
    }

    // ---- Field injection, one method per screen (BaseActivity's fields first, as Dagger does)

    private void injectBaseActivity(BaseActivity instance) {
        // Both values come from get() at injection time, so each activity gets its own
        // PreferenceStore over the one shared SharedPreferences.
        BaseActivityInjector.injectPreferences(instance, preferenceStoreProvider.get());
        // injectActivityComponent is handed the ViewModelFactory.
        BaseActivityInjector.injectActivityComponent(instance, viewModelFactoryProvider.get());
    }

    private void injectActivityFilterContentSelection(ActivityFilterContentSelection instance) {
        injectBaseActivity(instance);
        // The activity ends up holding two ViewModelFactory references, one from
        // injectBaseActivity and this one, each from its own get().
        FilterSelectionInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectCCListActivity(CCListActivity instance) {
        // Sets only the ViewModelFactory, through CCListActivityAccessor.setComponent;
        // injectBaseActivity is not called for this screen.
        CCListActivityAccessor.setComponent(instance, viewModelFactoryProvider.get());
    }

    private void injectContactDetailActivity(ContactDetailActivity instance) {
        injectBaseActivity(instance);
        // Registered through injectorFactory, since ContactDetailActivity has no subcomponent
        // interface.
        ContactDetailActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectContactWithQRCodeActivity(ContactWithQRCodeActivity instance) {
        injectBaseActivity(instance);
        // Fills the field that ContactWithQRCodeActivityInjector assigns;
        // ContactWithQRCodeActivityBuilder's build() returns this method.
        ContactWithQRCodeActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectEClockActivity(EClockActivity instance) {
        injectBaseActivity(instance);
        // EClockActivity receives a view-model factory and a PreferenceStore of its own besides
        // the two BaseActivity fields.
        EClockActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        EClockActivityInjector.injectPreferenceStore(instance, preferenceStoreProvider.get());
    }

    private void injectELeaveActivity(ELeaveActivity instance) {
        injectBaseActivity(instance);
        // setHelper receives the PreferenceStore and setFactory the ViewModelFactory.
        ELeaveActivityAccessor.setHelper(instance, preferenceStoreProvider.get());
        ELeaveActivityAccessor.setFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectFilterActivity(FilterActivity instance) {
        injectBaseActivity(instance);
        FilterActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectFullImageViewActivity(FullImageViewActivity instance) {
        // Sets only a PreferenceStore, through FullImageViewActivityInjector.inject; no view-model
        // factory and no BaseActivity step.
        FullImageViewActivityInjector.inject(instance, preferenceStoreProvider.get());
    }

    private void injectHomeActivity(HomeActivity instance) {
        injectBaseActivity(instance);
        // HomeActivity takes four fields of its own: a ContactListUseCase through setNavigator, a
        // new fragment dispatcher, a PreferenceStore through setRemoteConfig, and a
        // ViewModelFactory.
        HomeActivityInjector.setNavigator(instance, contactListUseCaseProvider.get());
        HomeActivityInjector.setAndroidInjector(instance, dispatchingInjector(supportFragmentInjectors));
        HomeActivityInjector.setRemoteConfig(instance, preferenceStoreProvider.get());
        HomeActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectLandingPageActivity(LandingPageActivity instance) {
        // Sets only a PreferenceStore; injectBaseActivity is not called for this screen.
        LandingPageActivityInjector.setRemoteConfig(instance, preferenceStoreProvider.get());
    }

    private void injectLeaveApprovalActivity(LeaveApprovalActivity instance) {
        injectBaseActivity(instance);
        // The only field of its own is a new dispatcher over supportFragmentInjectors.
        LeaveApprovalActivityInjector.inject(instance, dispatchingInjector(supportFragmentInjectors));
    }

    private void injectLeaveApprovalDetailActivity(LeaveApprovalDetailActivity instance) {
        injectBaseActivity(instance);
        // The ViewModelFactory goes through LeaveApprovalDetailActivityInjector.inject.
        LeaveApprovalDetailActivityInjector.inject(instance, viewModelFactoryProvider.get());
    }

    private void injectLeaveCalendarActivity(LeaveCalendarActivity instance) {
        injectBaseActivity(instance);
        // injectSessionManager receives the PreferenceStore; the screen also gets a new fragment
        // dispatcher.
        LeaveCalendarActivityInjector.injectSessionManager(instance, preferenceStoreProvider.get());
        LeaveCalendarActivityInjector.injectAndroidInjector(instance, dispatchingInjector(supportFragmentInjectors));
    }

    private void injectLeaveDetailActivity(LeaveDetailActivity instance) {
        injectBaseActivity(instance);
        // LeaveDetailActivityAccessor.setComponent takes the PreferenceStore here.
        LeaveDetailActivityAccessor.setComponent(instance, preferenceStoreProvider.get());
    }

    private void injectLeaveHistoryActivity(LeaveHistoryActivity instance) {
        injectBaseActivity(instance);
        // The dispatcher set here is a new one over the same supportFragmentInjectors map the
        // application's dispatcher uses.
        LeaveHistoryActivityInjector.injectFragmentInjector(instance, dispatchingInjector(supportFragmentInjectors));
    }

    private void injectLeaveHistoryDetailActivity(LeaveHistoryDetailActivity instance) {
        injectBaseActivity(instance);
        // injectComponent receives the PreferenceStore and injectViewModelFactory the
        // ViewModelFactory.
        LeaveHistoryDetailActivityInjector.injectComponent(instance, preferenceStoreProvider.get());
        LeaveHistoryDetailActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectLeaveSummaryActivity(LeaveSummaryActivity instance) {
        injectBaseActivity(instance);
        // The ViewModelFactory goes through LeaveSummaryActivityAccessor.
        LeaveSummaryActivityAccessor.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectMapViewActivity(MapViewActivity instance) {
        injectBaseActivity(instance);
        // Only a PreferenceStore is added beyond the BaseActivity fields.
        MapViewActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
    }

    private void injectMyPayslipActivity(MyPayslipActivity instance) {
        injectBaseActivity(instance);
        // A ViewModelFactory and a PreferenceStore, both through MyPayslipActivityInjector.
        MyPayslipActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        MyPayslipActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
    }

    private void injectNotificationActivity(NotificationActivity instance) {
        injectBaseActivity(instance);
        // injectHandler receives the PreferenceStore.
        NotificationActivityInjector.injectHandler(instance, preferenceStoreProvider.get());
        NotificationActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectOpenDoorActivity(OpenDoorActivity instance) {
        injectBaseActivity(instance);
        // A ViewModelFactory and a PreferenceStore, both through OpenDoorActivityInjector.
        OpenDoorActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        OpenDoorActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
    }

    private void injectPassCodeActivity(PassCodeActivity instance) {
        injectBaseActivity(instance);
        // setPinStorage receives the PreferenceStore.
        PassCodeFieldSetter.setPinStorage(instance, preferenceStoreProvider.get());
    }

    private void injectPayslipHistoryActivity(PayslipHistoryActivity instance) {
        injectBaseActivity(instance);
        // A ViewModelFactory and a PreferenceStore, both through PayslipHistoryActivityInjector.
        PayslipHistoryActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        PayslipHistoryActivityInjector.injectPrefs(instance, preferenceStoreProvider.get());
    }

    private void injectProjectActivity(ProjectActivity instance) {
        injectBaseActivity(instance);
        ProjectActivityInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
        // injectTimeClockComponent receives the PreferenceStore.
        ProjectActivityInjector.injectTimeClockComponent(instance, preferenceStoreProvider.get());
    }

    private void injectRosterActivity(RosterActivity instance) {
        injectBaseActivity(instance);
        // Only a new fragment dispatcher is added beyond the BaseActivity fields.
        RosterActivityInjector.setDispatchingInjector(instance, dispatchingInjector(supportFragmentInjectors));
    }

    private void injectSearchActivity(SearchActivity instance) {
        injectBaseActivity(instance);
        // injectListener receives the PreferenceStore and injectHelper the ViewModelFactory.
        SearchActivityInjector.injectListener(instance, preferenceStoreProvider.get());
        SearchActivityInjector.injectHelper(instance, viewModelFactoryProvider.get());
    }

    private void injectSettingActivity(SettingActivity instance) {
        injectBaseActivity(instance);
        // A PreferenceStore and a ViewModelFactory through SettingActivityInjector.
        SettingActivityInjector.setPreferences(instance, preferenceStoreProvider.get());
        SettingActivityInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectSignInActivity(SignInActivity instance) {
        injectBaseActivity(instance);
        // A PreferenceStore and a ViewModelFactory through SignInActivityFieldSetter.
        SignInActivityFieldSetter.setPreferences(instance, preferenceStoreProvider.get());
        SignInActivityFieldSetter.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectSplashScreenActivity(SplashScreenActivity instance) {
        injectBaseActivity(instance);
        // A PreferenceStore and a ViewModelFactory through SplashScreenInjector.
        SplashScreenInjector.setPreferences(instance, preferenceStoreProvider.get());
        SplashScreenInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectViewLogActivity(ViewLogActivity instance) {
        injectBaseActivity(instance);
        // A new fragment dispatcher first, then injectComponent with the ViewModelFactory.
        ViewLogActivityInjector.injectDispatchingInjector(instance, dispatchingInjector(supportFragmentInjectors));
        ViewLogActivityInjector.injectComponent(instance, viewModelFactoryProvider.get());
    }

    private void injectViewLogDetailActivity(ViewLogDetailActivity instance) {
        injectBaseActivity(instance);
        // injectPresenter receives the PreferenceStore and injectComponent the ViewModelFactory.
        ViewLogDetailActivityInjector.injectPresenter(instance, preferenceStoreProvider.get());
        ViewLogDetailActivityInjector.injectComponent(instance, viewModelFactoryProvider.get());
    }

    private void injectWidgetEditActivity(WidgetEditActivity instance) {
        injectBaseActivity(instance);
        // Only a PreferenceStore is added, through ActivityFieldSetters.setSettings.
        ActivityFieldSetters.setSettings(instance, preferenceStoreProvider.get());
    }

    private void injectActionHistoryFragment(ActionHistoryFragment instance) {
        // Fragment inject methods set only the fragment's own fields; there is no shared base step
        // as for activities.
        ActionHistoryFragmentInjector.inject(instance, viewModelFactoryProvider.get());
    }

    private void injectApprovalPendingActionFragment(
            com.quavorio.individual.mobile_ui.leaveapproval.PendingActionFragment instance) {
        // The leave-approval PendingActionFragment, kept apart from the leave-history one by its
        // fully qualified type.
        com.quavorio.individual.mobile_ui.leaveapproval.PendingActionFragmentInjector.inject(
                instance, viewModelFactoryProvider.get());
    }

    private void injectContactDirectoryFragment(ContactDirectoryFragment instance) {
        ContactDirectoryFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectContactsFragment(ContactsFragment instance) {
        ContactsFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectDashboardFragment(DashboardFragment instance) {
        // setSettings receives the PreferenceStore and setListener the ViewModelFactory.
        DashboardFieldSetters.setSettings(instance, preferenceStoreProvider.get());
        DashboardFieldSetters.setListener(instance, viewModelFactoryProvider.get());
    }

    private void injectHistoryPendingActionFragment(
            com.quavorio.individual.mobile_ui.eLeave.leavehistory.PendingActionFragment instance) {
        // The leave-history PendingActionFragment; it receives only a ViewModelFactory.
        com.quavorio.individual.mobile_ui.eLeave.leavehistory.PendingActionFragmentInjector.injectViewModelFactory(
                instance, viewModelFactoryProvider.get());
    }

    private void injectLeaveCalendarFragment(LeaveCalendarFragment instance) {
        CalendarFragmentInjector.inject(instance, viewModelFactoryProvider.get());
    }

    private void injectLeaveCalendarFragment2(LeaveCalendarFragment2 instance) {
        // injectSessionManager receives the PreferenceStore, then the ViewModelFactory is set.
        LeaveCalendarFragmentInjector.injectSessionManager(instance, preferenceStoreProvider.get());
        LeaveCalendarFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectLeaveHistoryFragment(LeaveHistoryFragment instance) {
        LeaveHistoryFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectLocalClockLogFragment(LocalClockLogFragment instance) {
        LocalClockLogFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectMoreFragment(MoreFragment instance) {
        // injectDataHolder receives the PreferenceStore; MoreFragment gets no view-model factory.
        MoreFragmentInjector.injectDataHolder(instance, preferenceStoreProvider.get());
    }

    private void injectMyScheduleFragment(MyScheduleFragment instance) {
        MyScheduleFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectRosterFragment(RosterFragment instance) {
        RosterFragmentInjector.setViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectRosterFragment2(RosterFragment2 instance) {
        // setSession receives the PreferenceStore and setPresenter the ViewModelFactory.
        RosterFragmentBinder.setSession(instance, preferenceStoreProvider.get());
        RosterFragmentBinder.setPresenter(instance, viewModelFactoryProvider.get());
    }

    private void injectServerClockLogFragment(ServerClockLogFragment instance) {
        ServerClockLogFragmentInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    }

    private void injectSettingFragment(SettingFragment instance) {
        // The only fragment that receives the ConfigRepository.
        SettingFragmentInjector.setConfigRepository(instance, configRepositoryProvider.get());
        SettingFragmentInjector.setPreferences(instance, preferenceStoreProvider.get());
    }

    private void injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
        // injectRepository receives the ConfigRepository and injectHandler the PreferenceStore.
        MyFirebaseMessagingServiceInjector.injectRepository(instance, configRepositoryProvider.get());
        MyFirebaseMessagingServiceInjector.injectHandler(instance, preferenceStoreProvider.get());
    }

    private void injectQuavoRioBackgroundService(QuavoRioBackgroundService instance) {
        // ServiceInjector sets the ConfigRepository, then the PreferenceStore.
        ServiceInjector.injectRepository(instance, configRepositoryProvider.get());
        ServiceInjector.injectPreferences(instance, preferenceStoreProvider.get());
    }

    // ---- The builder of the root component

    private static final class Builder implements AppComponent.AppComponentBuilder {
        /**
         * Null until application() is called; build() checks it.
         */
        private Application application;

        @Override
        public AppComponent.AppComponentBuilder application(Application application) {
            // checkNotNull throws NullPointerException at once for a null application, so the
            // builder never holds null.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException naming Application when application() was never called,
            // before any wiring starts.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // The constructor wires the whole graph, so any failure in a factory's create shows up
            // here, inside build().
            return new AppComponentImpl(application);
        }
    }

    // ---- Subcomponent builders: the seeded instance is the one passed to inject, so build()
    // returns the screen's inject method.

    private final class ActivityFilterContentSelectionBuilder
            extends ActivityFilterContentSelectionSubcomponent.Builder {
        /**
         * seedInstance keeps nothing: the inject method receives the instance directly from the
         * dispatcher, so there is nothing to hold between create and build.
         */
        @Override
        public void seedInstance(ActivityFilterContentSelection instance) {
        }

        @Override
        public ActivityFilterContentSelectionSubcomponent build() {
            // The subcomponent's single inject method takes an ActivityFilterContentSelection, and
            // this method reference fills that role.
            return AppComponentImpl.this::injectActivityFilterContentSelection;
        }
    }

    private final class ActivityFilterRosterBuilder extends ActivityFilterRosterSubcomponent.Builder {
        @Override
        public void seedInstance(ActivityFilterRoster instance) {
        }

        @Override
        public ActivityFilterRosterSubcomponent build() {
            // injectBaseActivity fits here only because ActivityFilterRoster is a BaseActivity;
            // the screen gets just the preference store and the view-model factory.
            return AppComponentImpl.this::injectBaseActivity;
        }
    }

    private final class AnnouncementDetailActivityBuilder
            extends AnnouncementDetailActivitySubcomponent.AnnouncementDetailActivitySubcomponentBuilder {
        @Override
        public void seedInstance(AnnouncementDetailActivity instance) {
        }

        @Override
        public AnnouncementDetailActivitySubcomponent build() {
            // Base fields only: the preference store and the view-model factory.
            return AppComponentImpl.this::injectBaseActivity;
        }
    }

    private final class CCListActivityBuilder extends CCListActivitySubcomponent.CCListActivitySubcomponentBuilder {
        @Override
        public void seedInstance(CCListActivity instance) {
        }

        @Override
        public CCListActivitySubcomponent build() {
            // The one activity builder whose inject method skips injectBaseActivity and sets only
            // the accessor's ViewModelFactory.
            return AppComponentImpl.this::injectCCListActivity;
        }
    }

    private final class CalendarActivityBuilder extends CalendarActivitySubcomponent.Builder {
        @Override
        public void seedInstance(CalendarActivity instance) {
        }

        @Override
        public CalendarActivitySubcomponent build() {
            // Base fields only, like the other builders that return injectBaseActivity.
            return AppComponentImpl.this::injectBaseActivity;
        }
    }

    private final class CalendarFilterActivityBuilder extends CalendarFilterActivitySubcomponent.Builder {
        @Override
        public void seedInstance(CalendarFilterActivity instance) {
        }

        @Override
        public CalendarFilterActivitySubcomponent build() {
            // Base fields only; this screen has no injector class of its own.
            return AppComponentImpl.this::injectBaseActivity;
        }
    }

    private final class ContactWithQRCodeActivityBuilder extends ContactWithQRCodeActivitySubcomponent.Builder {
        @Override
        public void seedInstance(ContactWithQRCodeActivity instance) {
        }

        @Override
        public ContactWithQRCodeActivitySubcomponent build() {
            // The path AndroidInjection takes to
            // ContactWithQRCodeActivityInjector.injectViewModelFactory.
            return AppComponentImpl.this::injectContactWithQRCodeActivity;
        }
    }

    private final class EClockActivityBuilder extends EClockActivitySubcomponent.Builder {
        @Override
        public void seedInstance(EClockActivity instance) {
        }

        @Override
        public EClockActivitySubcomponent build() {
            // Leads to the base fields plus EClockActivity's own view-model factory and preference
            // store.
            return AppComponentImpl.this::injectEClockActivity;
        }
    }

    private final class ELeaveActivityBuilder extends ELeaveActivitySubcomponent.Builder {
        @Override
        public void seedInstance(ELeaveActivity instance) {
        }

        @Override
        public ELeaveActivitySubcomponent build() {
            // Leads to the base fields plus ELeaveActivity's helper and factory fields.
            return AppComponentImpl.this::injectELeaveActivity;
        }
    }

    private final class FilterActivityBuilder extends FilterActivitySubcomponent.Builder {
        @Override
        public void seedInstance(FilterActivity instance) {
        }

        @Override
        public FilterActivitySubcomponent build() {
            // Leads to the base fields plus the filter screen's ViewModelFactory.
            return AppComponentImpl.this::injectFilterActivity;
        }
    }

    private final class FullImageViewActivityBuilder extends FullImageViewActivitySubcomponent.Builder {
        @Override
        public void seedInstance(FullImageViewActivity instance) {
        }

        @Override
        public FullImageViewActivitySubcomponent build() {
            // Leads to a single PreferenceStore field and nothing else.
            return AppComponentImpl.this::injectFullImageViewActivity;
        }
    }

    private final class LeaveApprovalActivityBuilder extends LeaveApprovalActivitySubcomponent.Builder {
        @Override
        public void seedInstance(LeaveApprovalActivity instance) {
        }

        @Override
        public LeaveApprovalActivitySubcomponent build() {
            // Leads to the base fields plus a new fragment dispatcher.
            return AppComponentImpl.this::injectLeaveApprovalActivity;
        }
    }

    private final class LeaveApprovalDetailActivityBuilder extends LeaveApprovalDetailActivitySubcomponent.Builder {
        @Override
        public void seedInstance(LeaveApprovalDetailActivity instance) {
        }

        @Override
        public LeaveApprovalDetailActivitySubcomponent build() {
            // Leads to the base fields plus a ViewModelFactory.
            return AppComponentImpl.this::injectLeaveApprovalDetailActivity;
        }
    }

    private final class LeaveHistoryActivityBuilder extends LeaveHistoryActivitySubcomponent2.Builder {
        @Override
        public void seedInstance(LeaveHistoryActivity instance) {
        }

        @Override
        public LeaveHistoryActivitySubcomponent2 build() {
            // The builder for the LeaveHistoryActivity key; it leads to the base fields and a new
            // fragment dispatcher.
            return AppComponentImpl.this::injectLeaveHistoryActivity;
        }
    }

    private final class OpenDoorActivityBuilder extends OpenDoorActivitySubcomponent.Builder {
        @Override
        public void seedInstance(OpenDoorActivity instance) {
        }

        @Override
        public OpenDoorActivitySubcomponent build() {
            // Leads to the base fields plus OpenDoorActivity's view-model factory and preferences.
            return AppComponentImpl.this::injectOpenDoorActivity;
        }
    }

    private final class PayslipHistoryActivityBuilder
            extends PayslipHistoryActivitySubcomponent.PayslipHistoryActivitySubcomponentBuilder {
        @Override
        public void seedInstance(PayslipHistoryActivity instance) {
        }

        @Override
        public PayslipHistoryActivitySubcomponent build() {
            // Leads to the base fields plus a view-model factory and a preference store.
            return AppComponentImpl.this::injectPayslipHistoryActivity;
        }
    }

    private final class QuiteHourActivityBuilder
            extends QuiteHourActivitySubcomponent.QuiteHourActivitySubcomponentBuilder {
        @Override
        public void seedInstance(QuiteHourActivity instance) {
        }

        @Override
        public QuiteHourActivitySubcomponent build() {
            // Base fields only.
            return AppComponentImpl.this::injectBaseActivity;
        }
    }

    private final class QuiteHourMainActivityBuilder
            extends QuiteHourMainActivitySubcomponent.QuiteHourMainActivitySubcomponentBuilder {
        @Override
        public void seedInstance(QuiteHourMainActivity instance) {
        }

        @Override
        public QuiteHourMainActivitySubcomponent build() {
            // Base fields only, the same as QuiteHourActivity.
            return AppComponentImpl.this::injectBaseActivity;
        }
    }

    private final class RosterActivityBuilder extends RosterActivitySubcomponent.RosterActivitySubcomponentBuilder {
        @Override
        public void seedInstance(RosterActivity instance) {
        }

        @Override
        public RosterActivitySubcomponent build() {
            // Leads to the base fields plus a new fragment dispatcher.
            return AppComponentImpl.this::injectRosterActivity;
        }
    }

    private final class SearchActivityBuilder extends SearchActivitySubcomponent.SearchActivitySubcomponentBuilder {
        @Override
        public void seedInstance(SearchActivity instance) {
        }

        @Override
        public SearchActivitySubcomponent build() {
            // Leads to the base fields plus the listener and helper fields.
            return AppComponentImpl.this::injectSearchActivity;
        }
    }

    private final class SettingActivityBuilder extends SettingActivitySubcomponent.SettingActivitySubcomponentBuilder {
        @Override
        public void seedInstance(SettingActivity instance) {
        }

        @Override
        public SettingActivitySubcomponent build() {
            // Leads to the base fields plus SettingActivity's preferences and view-model factory.
            return AppComponentImpl.this::injectSettingActivity;
        }
    }

    private final class SignInActivityBuilder extends SignInActivitySubcomponent.SignInActivitySubcomponentBuilder {
        @Override
        public void seedInstance(SignInActivity instance) {
        }

        @Override
        public SignInActivitySubcomponent build() {
            // Leads to the base fields plus sign-in's preferences and view-model factory.
            return AppComponentImpl.this::injectSignInActivity;
        }
    }

    private final class SplashScreenActivityBuilder
            extends SplashScreenActivitySubcomponent.SplashScreenActivitySubcomponentBuilder {
        @Override
        public void seedInstance(SplashScreenActivity instance) {
        }

        @Override
        public SplashScreenActivitySubcomponent build() {
            // Leads to the base fields plus the splash screen's preferences and view-model
            // factory.
            return AppComponentImpl.this::injectSplashScreenActivity;
        }
    }

    private final class ViewLogActivityBuilder extends ViewLogActivitySubcomponent.ViewLogActivitySubcomponentBuilder {
        @Override
        public void seedInstance(ViewLogActivity instance) {
        }

        @Override
        public ViewLogActivitySubcomponent build() {
            // Leads to the base fields, a new fragment dispatcher and a ViewModelFactory.
            return AppComponentImpl.this::injectViewLogActivity;
        }
    }

    private final class ViewLogDetailActivityBuilder
            extends ViewLogDetailActivitySubcomponent.ViewLogDetailActivitySubcomponentBuilder {
        @Override
        public void seedInstance(ViewLogDetailActivity instance) {
        }

        @Override
        public ViewLogDetailActivitySubcomponent build() {
            // Leads to the base fields plus the presenter and component fields.
            return AppComponentImpl.this::injectViewLogDetailActivity;
        }
    }

    private final class WebSafeEntryActivityBuilder extends WebSafeEntryActivitySubcomponent.Builder {
        @Override
        public void seedInstance(WebSafeEntryActivity instance) {
        }

        @Override
        public WebSafeEntryActivitySubcomponent build() {
            // Base fields only, so WebSafeEntryActivity receives the preference store and
            // view-model factory and nothing of its own.
            return AppComponentImpl.this::injectBaseActivity;
        }
    }

    private final class WidgetEditActivityBuilder
            extends WidgetEditActivitySubcomponent.WidgetEditActivitySubcomponentBuilder {
        @Override
        public void seedInstance(WidgetEditActivity instance) {
        }

        @Override
        public WidgetEditActivitySubcomponent build() {
            // Leads to the base fields plus a PreferenceStore through ActivityFieldSetters.
            return AppComponentImpl.this::injectWidgetEditActivity;
        }
    }

    private final class ActionHistoryFragmentBuilder
            extends LeaveApprovalSubcomponent.LeaveApprovalSubcomponentBuilder {
        @Override
        public void seedInstance(ActionHistoryFragment instance) {
        }

        @Override
        public LeaveApprovalSubcomponent build() {
            // Registered under ActionHistoryFragment, although the builder belongs to
            // LeaveApprovalSubcomponent; the key, not the subcomponent's name, decides which class
            // it serves.
            return AppComponentImpl.this::injectActionHistoryFragment;
        }
    }

    private final class ApprovalPendingActionFragmentBuilder extends LeaveApprovalSubcomponent2.Builder {
        @Override
        public void seedInstance(com.quavorio.individual.mobile_ui.leaveapproval.PendingActionFragment instance) {
        }

        @Override
        public LeaveApprovalSubcomponent2 build() {
            // Serves the leave-approval PendingActionFragment only.
            return AppComponentImpl.this::injectApprovalPendingActionFragment;
        }
    }

    private final class ContactDirectoryFragmentBuilder extends DirectoryListSubcomponent.Builder {
        @Override
        public void seedInstance(ContactDirectoryFragment instance) {
        }

        @Override
        public DirectoryListSubcomponent build() {
            // Registered under ContactDirectoryFragment through DirectoryListSubcomponent.
            return AppComponentImpl.this::injectContactDirectoryFragment;
        }
    }

    private final class ContactsFragmentBuilder extends DirectorySubcomponent.Builder {
        @Override
        public void seedInstance(ContactsFragment instance) {
        }

        @Override
        public DirectorySubcomponent build() {
            // Registered under ContactsFragment through DirectorySubcomponent.
            return AppComponentImpl.this::injectContactsFragment;
        }
    }

    private final class DashboardFragmentBuilder extends DashboardSubcomponent.Builder {
        @Override
        public void seedInstance(DashboardFragment instance) {
        }

        @Override
        public DashboardSubcomponent build() {
            // Leads to the dashboard's settings and listener fields.
            return AppComponentImpl.this::injectDashboardFragment;
        }
    }

    private final class HistoryPendingActionFragmentBuilder
            extends LeaveHistoryActivitySubcomponent.LeaveHistoryActivitySubcomponentBuilder {
        @Override
        public void seedInstance(com.quavorio.individual.mobile_ui.eLeave.leavehistory.PendingActionFragment instance) {
        }

        @Override
        public LeaveHistoryActivitySubcomponent build() {
            // Serves the leave-history PendingActionFragment, although the subcomponent is named
            // for LeaveHistoryActivity.
            return AppComponentImpl.this::injectHistoryPendingActionFragment;
        }
    }

    private final class LeaveCalendarFragmentBuilder extends LeaveCalendarSubcomponent.Builder {
        @Override
        public void seedInstance(LeaveCalendarFragment instance) {
        }

        @Override
        public LeaveCalendarSubcomponent build() {
            // Leads to a single ViewModelFactory through CalendarFragmentInjector.
            return AppComponentImpl.this::injectLeaveCalendarFragment;
        }
    }

    private final class LeaveCalendarFragment2Builder extends LeaveCalendarEventSubcomponent.Builder {
        @Override
        public void seedInstance(LeaveCalendarFragment2 instance) {
        }

        @Override
        public LeaveCalendarEventSubcomponent build() {
            // Leads to the session manager and view-model factory fields.
            return AppComponentImpl.this::injectLeaveCalendarFragment2;
        }
    }

    private final class LeaveHistoryFragmentBuilder
            extends LeaveHistoryFragmentSubcomponent.LeaveHistoryFragmentSubcomponentBuilder {
        @Override
        public void seedInstance(LeaveHistoryFragment instance) {
        }

        @Override
        public LeaveHistoryFragmentSubcomponent build() {
            // Leads to a single ViewModelFactory.
            return AppComponentImpl.this::injectLeaveHistoryFragment;
        }
    }

    private final class LocalClockLogFragmentBuilder
            extends ViewLogListFragmentSubcomponent.ViewLogListFragmentSubcomponentBuilder {
        @Override
        public void seedInstance(LocalClockLogFragment instance) {
        }

        @Override
        public ViewLogListFragmentSubcomponent build() {
            // Registered under LocalClockLogFragment through ViewLogListFragmentSubcomponent.
            return AppComponentImpl.this::injectLocalClockLogFragment;
        }
    }

    private final class MoreFragmentBuilder extends ProfileSubcomponent.Builder {
        @Override
        public void seedInstance(MoreFragment instance) {
        }

        @Override
        public ProfileSubcomponent build() {
            // Registered under MoreFragment through ProfileSubcomponent; it leads to the
            // PreferenceStore only.
            return AppComponentImpl.this::injectMoreFragment;
        }
    }

    private final class MyScheduleFragmentBuilder extends RosterSubcomponent.Builder {
        @Override
        public void seedInstance(MyScheduleFragment instance) {
        }

        @Override
        public RosterSubcomponent build() {
            // Registered under MyScheduleFragment through RosterSubcomponent.
            return AppComponentImpl.this::injectMyScheduleFragment;
        }
    }

    private final class RosterFragmentBuilder extends RosterListSubcomponent.Builder {
        @Override
        public void seedInstance(RosterFragment instance) {
        }

        @Override
        public RosterListSubcomponent build() {
            // Registered under RosterFragment through RosterListSubcomponent.
            return AppComponentImpl.this::injectRosterFragment;
        }
    }

    private final class RosterFragment2Builder extends RosterDetailSubcomponent.Builder {
        @Override
        public void seedInstance(RosterFragment2 instance) {
        }

        @Override
        public RosterDetailSubcomponent build() {
            // Registered under RosterFragment2 through RosterDetailSubcomponent; it leads to the
            // session and presenter fields.
            return AppComponentImpl.this::injectRosterFragment2;
        }
    }

    private final class ServerClockLogFragmentBuilder
            extends ViewLogFragmentSubcomponent.ViewLogFragmentSubcomponentBuilder {
        @Override
        public void seedInstance(ServerClockLogFragment instance) {
        }

        @Override
        public ViewLogFragmentSubcomponent build() {
            // Registered under ServerClockLogFragment through ViewLogFragmentSubcomponent.
            return AppComponentImpl.this::injectServerClockLogFragment;
        }
    }

    private final class SettingFragmentBuilder extends SettingSubcomponent.Builder {
        @Override
        public void seedInstance(SettingFragment instance) {
        }

        @Override
        public SettingSubcomponent build() {
            // The one entry in preferenceFragmentInjectors; it leads to the ConfigRepository and
            // preferences.
            return AppComponentImpl.this::injectSettingFragment;
        }
    }

    private final class MyFirebaseMessagingServiceBuilder extends MyFirebaseMessagingServiceSubcomponent.Builder {
        @Override
        public void seedInstance(MyFirebaseMessagingService instance) {
        }

        @Override
        public MyFirebaseMessagingServiceSubcomponent build() {
            // Leads to the messaging service's repository and handler fields.
            return AppComponentImpl.this::injectMyFirebaseMessagingService;
        }
    }

    private final class QuavoRioBackgroundServiceBuilder
            extends QuavoRioBackgroundServiceSubcomponent.QuavoRioBackgroundServiceSubcomponentBuilder {
        @Override
        public void seedInstance(QuavoRioBackgroundService instance) {
        }

        @Override
        public QuavoRioBackgroundServiceSubcomponent build() {
            // Leads to the background service's repository and preferences, set through
            // ServiceInjector.
            return AppComponentImpl.this::injectQuavoRioBackgroundService;
        }
    }
}
