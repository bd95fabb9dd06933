/*
 * Supplies HomeViewModel instances through Dagger's Factory interface. It keeps twenty-two
 * providers, covering session, shifts and clocking, payroll, user info, notifications, contacts,
 * approvals, staff images and leave. Each get call takes one object from every provider and passes
 * them to the HomeViewModel constructor. The position of each provider here must match that
 * constructor's parameter order, because arguments are matched by position and only the type can
 * catch a mismatch.
 */
package app.viewmodel;

import app.contact.ContactListUseCase;
import app.contact.RecentContactsUseCase;
import app.contact.StaffImagesUseCase;
import app.core.usecase.session.SessionUseCase;
import app.core.usecase.session.SignOutUseCase;
import app.approval.PendingApprovalUseCase;
import app.leave.LeaveExpiryUseCase;
import app.notification.ClearNotificationsUseCase;
import app.notification.DeleteNotificationUseCase;
import app.notification.FirstNotificationQuery;
import app.notification.MarkNotificationReadUseCase;
import app.notification.NotificationQuery;
import app.notification.NotificationsFeedQuery;
import app.notification.ResetNotificationsUseCase;
import app.notification.SaveNotificationUseCase;
import app.notification.UnreadNotificationsQuery;
import app.payroll.PayrollNewUseCase;
import app.payroll.PayrollUseCase;
import app.shift.ClockDataGroupUseCase;
import app.shift.ClockOtUseCase;
import app.shift.UpcomingShiftUseCase;
import app.shift.UserInfoUseCase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class StateFactory implements Factory<HomeViewModel> {
  /**
   * First argument, the session use case; the field is named create like the static method, but
   * the two are unrelated.
   */
  private final Provider<SessionUseCase> create;

  /**
   * Positions two to seven cover upcoming shifts, clock data groups, clock overtime, both payroll
   * use cases and user info.
   */
  private final Provider<UpcomingShiftUseCase> provider2;

  private final Provider<ClockDataGroupUseCase> provider3;

  private final Provider<ClockOtUseCase> provider4;

  private final Provider<PayrollUseCase> provider5;

  private final Provider<PayrollNewUseCase> provider6;

  private final Provider<UserInfoUseCase> provider7;

  /**
   * Positions eight to eleven and fourteen to eighteen are notification queries and updates; they
   * sit around the recent-contacts and sign-out providers, so their order must be kept exactly.
   */
  private final Provider<NotificationsFeedQuery> provider8;

  private final Provider<NotificationQuery> provider9;

  private final Provider<ResetNotificationsUseCase> provider10;

  private final Provider<SaveNotificationUseCase> provider11;

  /**
   * Position twelve, recent contacts, comes before sign-out at thirteen.
   */
  private final Provider<RecentContactsUseCase> provider12;

  private final Provider<SignOutUseCase> provider13;

  private final Provider<DeleteNotificationUseCase> provider14;

  private final Provider<ClearNotificationsUseCase> provider15;

  private final Provider<FirstNotificationQuery> provider16;

  private final Provider<UnreadNotificationsQuery> provider17;

  private final Provider<MarkNotificationReadUseCase> provider18;

  /**
   * The last four positions are the contact list, pending approvals, staff images and leave
   * expiry.
   */
  private final Provider<ContactListUseCase> provider19;

  private final Provider<PendingApprovalUseCase> provider20;

  private final Provider<StaffImagesUseCase> provider21;

  private final Provider<LeaveExpiryUseCase> provider22;

  /**
   * Only stores the providers; no provider is called until get runs, so building the factory
   * creates no use cases.
   */
  public StateFactory(Provider<SessionUseCase> create, Provider<UpcomingShiftUseCase> provider2,
      Provider<ClockDataGroupUseCase> provider3, Provider<ClockOtUseCase> provider4,
      Provider<PayrollUseCase> provider5, Provider<PayrollNewUseCase> provider6,
      Provider<UserInfoUseCase> provider7, Provider<NotificationsFeedQuery> provider8,
      Provider<NotificationQuery> provider9, Provider<ResetNotificationsUseCase> provider10,
      Provider<SaveNotificationUseCase> provider11,
      Provider<RecentContactsUseCase> provider12, Provider<SignOutUseCase> provider13,
      Provider<DeleteNotificationUseCase> provider14,
      Provider<ClearNotificationsUseCase> provider15,
      Provider<FirstNotificationQuery> provider16,
      Provider<UnreadNotificationsQuery> provider17,
      Provider<MarkNotificationReadUseCase> provider18,
      Provider<ContactListUseCase> provider19,
      Provider<PendingApprovalUseCase> provider20, Provider<StaffImagesUseCase> provider21,
      Provider<LeaveExpiryUseCase> provider22) {
    this.create = create;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.provider8 = provider8;
    this.provider9 = provider9;
    this.provider10 = provider10;
    this.provider11 = provider11;
    this.provider12 = provider12;
    this.provider13 = provider13;
    this.provider14 = provider14;
    this.provider15 = provider15;
    this.provider16 = provider16;
    this.provider17 = provider17;
    this.provider18 = provider18;
    this.provider19 = provider19;
    this.provider20 = provider20;
    this.provider21 = provider21;
    this.provider22 = provider22;
  }

  /**
   * Static entry point that forwards all twenty-two providers, in order, to the constructor.
   */
  public static StateFactory create(Provider<SessionUseCase> create,
      Provider<UpcomingShiftUseCase> provider2, Provider<ClockDataGroupUseCase> provider3,
      Provider<ClockOtUseCase> provider4, Provider<PayrollUseCase> provider5,
      Provider<PayrollNewUseCase> provider6, Provider<UserInfoUseCase> provider7,
      Provider<NotificationsFeedQuery> provider8, Provider<NotificationQuery> provider9,
      Provider<ResetNotificationsUseCase> provider10,
      Provider<SaveNotificationUseCase> provider11,
      Provider<RecentContactsUseCase> provider12, Provider<SignOutUseCase> provider13,
      Provider<DeleteNotificationUseCase> provider14,
      Provider<ClearNotificationsUseCase> provider15,
      Provider<FirstNotificationQuery> provider16,
      Provider<UnreadNotificationsQuery> provider17,
      Provider<MarkNotificationReadUseCase> provider18,
      Provider<ContactListUseCase> provider19,
      Provider<PendingApprovalUseCase> provider20, Provider<StaffImagesUseCase> provider21,
      Provider<LeaveExpiryUseCase> provider22) {
    return new StateFactory(create, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11, provider12, provider13, provider14, provider15, provider16, provider17, provider18, provider19, provider20, provider21, provider22);
  }

  @Override
  public HomeViewModel get() {
    // Calls get on each provider, first to twenty-second, every time; how use cases are shared
    // across HomeViewModel instances depends on the providers' scopes.
    return new HomeViewModel(create.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get(), provider12.get(), provider13.get(), provider14.get(), provider15.get(), provider16.get(), provider17.get(), provider18.get(), provider19.get(), provider20.get(), provider21.get(), provider22.get());
  }
}
