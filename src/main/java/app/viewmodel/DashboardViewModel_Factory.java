/*
 * Supplies LoginViewModel instances for Dagger from nine providers: RegisterUseCase,
 * ConfigurationUseCase, TimeClockLastActionUseCase, GeoFenceInfoUseCase, ProjectListUseCase,
 * UserProfileUseCase, SignOutUseCase, OAuthUseCase and OpenDoorListUseCase. Identify each
 * dependency by its Provider type rather than its field name. The constructor and create only
 * store the providers; nothing is resolved until get().
 */
package app.viewmodel;

import app.config.ConfigurationUseCase;
import app.core.usecase.session.OAuthUseCase;
import app.core.usecase.session.RegisterUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.doors.OpenDoorListUseCase;
import app.geofence.GeoFenceInfoUseCase;
import app.projects.ProjectListUseCase;
import app.shift.UserProfileUseCase;
import app.timeclock.TimeClockLastActionUseCase;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class DashboardViewModel_Factory implements Factory<LoginViewModel> {
    /**
     * Fields are declared in the order get() passes them to the LoginViewModel constructor:
     * register, configuration, last time-clock action, geofence info, project list, user profile,
     * sign-out, OAuth, then open-door list.
     */
    private final Provider<RegisterUseCase> leaveRepositoryProvider;

    private final Provider<ConfigurationUseCase> approvalRepositoryProvider;

    private final Provider<TimeClockLastActionUseCase> timeClockRepositoryProvider;

    private final Provider<GeoFenceInfoUseCase> payrollRepositoryProvider;

    private final Provider<ProjectListUseCase> safeEntryRepositoryProvider;

    private final Provider<UserProfileUseCase> leaveApprovalRepositoryProvider;

    private final Provider<SignOutUseCase> signOutRepositoryProvider;

    private final Provider<OAuthUseCase> configurationRepositoryProvider;

    private final Provider<OpenDoorListUseCase> notificationRepositoryProvider;

    public DashboardViewModel_Factory(Provider<RegisterUseCase> leaveRepositoryProvider, Provider<ConfigurationUseCase> approvalRepositoryProvider, Provider<TimeClockLastActionUseCase> timeClockRepositoryProvider, Provider<GeoFenceInfoUseCase> payrollRepositoryProvider, Provider<ProjectListUseCase> safeEntryRepositoryProvider, Provider<UserProfileUseCase> leaveApprovalRepositoryProvider, Provider<SignOutUseCase> signOutRepositoryProvider, Provider<OAuthUseCase> configurationRepositoryProvider, Provider<OpenDoorListUseCase> notificationRepositoryProvider) {
        this.leaveRepositoryProvider = leaveRepositoryProvider;
        this.approvalRepositoryProvider = approvalRepositoryProvider;
        this.timeClockRepositoryProvider = timeClockRepositoryProvider;
        this.payrollRepositoryProvider = payrollRepositoryProvider;
        this.safeEntryRepositoryProvider = safeEntryRepositoryProvider;
        this.leaveApprovalRepositoryProvider = leaveApprovalRepositoryProvider;
        this.signOutRepositoryProvider = signOutRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    /**
     * Static creator that takes the same nine arguments in the same order as the constructor and
     * adds no logic.
     */
    public static DashboardViewModel_Factory create(Provider<RegisterUseCase> leaveRepositoryProvider, Provider<ConfigurationUseCase> approvalRepositoryProvider, Provider<TimeClockLastActionUseCase> timeClockRepositoryProvider, Provider<GeoFenceInfoUseCase> payrollRepositoryProvider, Provider<ProjectListUseCase> safeEntryRepositoryProvider, Provider<UserProfileUseCase> leaveApprovalRepositoryProvider, Provider<SignOutUseCase> signOutRepositoryProvider, Provider<OAuthUseCase> configurationRepositoryProvider, Provider<OpenDoorListUseCase> notificationRepositoryProvider) {
        return new DashboardViewModel_Factory(leaveRepositoryProvider, approvalRepositoryProvider, timeClockRepositoryProvider, payrollRepositoryProvider, safeEntryRepositoryProvider, leaveApprovalRepositoryProvider, signOutRepositoryProvider, configurationRepositoryProvider, notificationRepositoryProvider);
    }

    /**
     * Every call runs get() on all nine providers and builds a new LoginViewModel. Whether the use
     * cases themselves are shared between view models depends on how Dagger binds them, not on
     * this class. Java evaluates the arguments left to right before the constructor runs, so a
     * provider that throws stops the build with no view model created.
     */
    @Override
    public LoginViewModel get() {
        return new LoginViewModel(leaveRepositoryProvider.get(), approvalRepositoryProvider.get(), timeClockRepositoryProvider.get(), payrollRepositoryProvider.get(), safeEntryRepositoryProvider.get(), leaveApprovalRepositoryProvider.get(), signOutRepositoryProvider.get(), configurationRepositoryProvider.get(), notificationRepositoryProvider.get());
    }
}
