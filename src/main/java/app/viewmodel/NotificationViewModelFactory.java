/*
 * Supplies NotificationViewModel instances through Dagger's Factory interface. It holds eight
 * providers and takes one object from each on every get call. It can build the view model even
 * though that constructor is package-private, because both classes are in app.viewmodel. The
 * providers go to the constructor in this order: by-id query, feed query, latest query, range
 * update, first query, mark read, unread query, dismiss.
 */
package app.viewmodel;

import app.notification.DismissNotificationUseCase;
import app.notification.FirstNotificationQuery;
import app.notification.LatestNotificationQuery;
import app.notification.MarkNotificationReadUseCase;
import app.notification.NotificationByIdQuery;
import app.notification.NotificationRangeUseCase;
import app.notification.NotificationsFeedQuery;
import app.notification.UnreadNotificationsQuery;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class NotificationViewModelFactory implements Factory<NotificationViewModel> {
  /**
   * Fields are named by position; their Provider type shows which constructor argument each one
   * feeds.
   */
  private final Provider<NotificationByIdQuery> create;

  private final Provider<NotificationsFeedQuery> provider2;

  private final Provider<LatestNotificationQuery> provider3;

  private final Provider<NotificationRangeUseCase> provider4;

  private final Provider<FirstNotificationQuery> provider5;

  private final Provider<MarkNotificationReadUseCase> provider6;

  /**
   * Passed as the seventh constructor argument, between mark read and dismiss.
   */
  private final Provider<UnreadNotificationsQuery> provider7;

  private final Provider<DismissNotificationUseCase> provider8;

  public NotificationViewModelFactory(Provider<NotificationByIdQuery> create,
      Provider<NotificationsFeedQuery> provider2,
      Provider<LatestNotificationQuery> provider3,
      Provider<NotificationRangeUseCase> provider4,
      Provider<FirstNotificationQuery> provider5, Provider<MarkNotificationReadUseCase> provider6,
      Provider<UnreadNotificationsQuery> provider7,
      Provider<DismissNotificationUseCase> provider8) {
    this.create = create;
    this.provider2 = provider2;
    this.provider3 = provider3;
    this.provider4 = provider4;
    this.provider5 = provider5;
    this.provider6 = provider6;
    this.provider7 = provider7;
    this.provider8 = provider8;
  }

  /**
   * Static entry point that only forwards its eight providers, in the same order, to the
   * constructor.
   */
  public static NotificationViewModelFactory create(Provider<NotificationByIdQuery> create,
      Provider<NotificationsFeedQuery> provider2, Provider<LatestNotificationQuery> provider3,
      Provider<NotificationRangeUseCase> provider4,
      Provider<FirstNotificationQuery> provider5,
      Provider<MarkNotificationReadUseCase> provider6,
      Provider<UnreadNotificationsQuery> provider7,
      Provider<DismissNotificationUseCase> provider8) {
    return new NotificationViewModelFactory(create, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
  }

  @Override
  public NotificationViewModel get() {
    // Each call queries every provider again, so how instances are shared depends on the
    // providers' scopes; the argument order must match the constructor.
    return new NotificationViewModel(create.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get());
  }
}
