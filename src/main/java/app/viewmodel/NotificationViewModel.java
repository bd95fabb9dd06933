/*
 * Loads notification data through several query and update use cases and exposes the results as
 * LiveData streams of Resource states. The constructor starts loadNotifications, so the feed
 * begins loading as soon as an instance exists. Each public action gives its use case a new
 * private observer that writes into one stream. markAsRead, updateNotification and updateBatch
 * each call loadFilters when they complete, which refreshes filterLiveData; their errors are only
 * logged.
 */
package app.viewmodel;

import android.util.Log;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavorio.individual.domain.model.Notification;
import com.quavorio.individual.domain.model.ReadNotification;

import app.notification.DismissNotificationUseCase;
import app.notification.FirstNotificationQuery;
import app.notification.LatestNotificationQuery;
import app.notification.MarkNotificationReadUseCase;
import app.notification.NotificationByIdQuery;
import app.notification.NotificationRangeUseCase;
import app.notification.NotificationsFeedQuery;
import app.notification.UnreadNotificationsQuery;
import app.viewmodel.resource.Resource;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class NotificationViewModel extends ViewModel {
  /**
   * Fed by FilterRefreshObserver, which runs on every loadFilters call and after each completed
   * write action.
   */
  private androidx.lifecycle.MutableLiveData<Resource<Notification>> filterLiveData;
  /**
   * Each Resource builds the states for one stream: notificationState for notificationsLiveData,
   * filterState for filterLiveData, filterResultState for filterResultLiveData, markState for
   * markLiveData.
   */
  private Resource<Notification> notificationState;
  private Resource<Notification> filterState;
  private Resource<Notification> filterResultState;
  private Resource<Notification> markState;
  private androidx.lifecycle.MutableLiveData<Resource<Notification>> notificationsLiveData;
  private androidx.lifecycle.MutableLiveData<Resource<Notification>> filterResultLiveData;
  private androidx.lifecycle.MutableLiveData<Resource<Notification>> markLiveData;

  private NotificationByIdQuery filterLoader;
  private NotificationsFeedQuery notificationsLoader;
  private LatestNotificationQuery fetchLoader;
  private NotificationRangeUseCase batchUpdateLoader;
  private FirstNotificationQuery refreshLoader;
  private MarkNotificationReadUseCase readLoader;
  private DismissNotificationUseCase updateLoader;

  /**
   * Package-private, so only code in app.viewmodel, such as NotificationViewModelFactory, can
   * construct it.
   */
  NotificationViewModel(NotificationByIdQuery filterLoader,
      NotificationsFeedQuery notificationsLoader, LatestNotificationQuery fetchLoader,
      NotificationRangeUseCase batchUpdateLoader, FirstNotificationQuery refreshLoader,
      MarkNotificationReadUseCase readLoader, UnreadNotificationsQuery unreadLoader,
      DismissNotificationUseCase updateLoader) {
    // States and streams are created before the loaders are stored and before loadNotifications
    // runs, so the observer it creates has non-null targets to write to.
    notificationState = new Resource<>();
    this.filterState = new Resource<>();
    this.filterResultState = new Resource<>();
    this.markState = new Resource<>();


    filterLiveData = new androidx.lifecycle.MutableLiveData<>();
    notificationsLiveData = new androidx.lifecycle.MutableLiveData<>();
    filterResultLiveData = new androidx.lifecycle.MutableLiveData<>();
    markLiveData = new androidx.lifecycle.MutableLiveData<>();

    this.notificationsLoader = notificationsLoader;
    this.batchUpdateLoader = batchUpdateLoader;
    this.filterLoader = filterLoader;
    this.refreshLoader = refreshLoader;
    this.fetchLoader = fetchLoader;
    this.readLoader = readLoader;
    this.updateLoader = updateLoader;

    // Runs last so that notificationsLoader is already assigned; LiveData keeps the latest state,
    // so observers attached later still see it.
    loadNotifications();
  }

  public void loadNotifications() {
    notificationsLoader.execute(new NotificationsObserver(), null);
  }

  public void loadMarks() {
    // Results go to markLiveData, which receives only success states.
    fetchLoader.execute(new FilterMarkObserver(), null);
  }

  public void filterNotifications(String filter) {
    // The filter string is passed as the by-id query parameter; results, including loading and
    // error, go to filterResultLiveData.
    filterLoader.execute(new FilterNotificationsObserver(), filterLoader.new NotificationByIdParams(filter));
  }

  public MutableLiveData<Resource<Notification>> getMarkLiveData() {
    return markLiveData;
  }

  public MutableLiveData<Resource<Notification>> getFilterResultLiveData() {
    return filterResultLiveData;
  }

  public MutableLiveData<Resource<Notification>> getNotificationsLiveData() {
    return notificationsLiveData;
  }

  public void loadFilters() {
    refreshLoader.execute(new FilterRefreshObserver(), null);
  }

  public void markAsRead(int userID) {
    // Wraps the int in a ReadNotification for the mark-read use case; when the write completes,
    // loadFilters runs.
    readLoader.execute(new InsertObserver(), readLoader.new MarkNotificationReadParams(new ReadNotification(userID)));
  }

  public void updateNotification(int notificationID) {
    // Dismisses one notification by id; completion triggers loadFilters.
    updateLoader.execute(new UpdateObserver(), updateLoader.new DismissNotificationParams(notificationID));
  }

  public void updateBatch(int from, int to) {
    // Passes both bounds unchanged to the range use case; completion triggers loadFilters.
    batchUpdateLoader.execute(new BatchUpdateObserver(), batchUpdateLoader.new NotificationRangeParams(from, to));
  }

  private class FilterNotificationsObserver implements Observer<Notification> {
    @Override
    public void onError(Throwable e) {
      Log.i("FILTER ", "onError" + e.getMessage());
      filterResultLiveData.setValue(filterResultState.error(e));
    }

    @Override
    public void onNext(Notification notification) {
      // Logs the size of notiFilterList before publishing, so the emitted Notification's
      // notiFilterList must not be null.
      Log.i("FILTER ", "onSuccess" + notification.notiFilterList.size());
      filterResultLiveData.setValue(filterResultState.success(notification));
    }

    @Override
    public void onSubscribe(Disposable d) {
      Log.i("FILTER ", "onSubscribe");
      filterResultLiveData.setValue(filterResultState.loading());
    }

    @Override
    public void onComplete() {
    }
  }

  /**
   * Publishes only on success; errors and subscription are only logged, so markLiveData never
   * shows loading or error.
   */
  private class FilterMarkObserver implements Observer<Notification> {

    @Override
    public void onError(Throwable e) {
      Log.i("FILTER ", "onError" + e.getMessage());
    }

    @Override
    public void onNext(Notification notification) {
      Log.i("FILTER", "" + notification.notiFilterList.size());
      markLiveData.setValue(markState.success(notification));
    }

    @Override
    public void onSubscribe(Disposable d) {
      Log.i("FILTER ", "onSubscribe");
    }

    @Override
    public void onComplete() {
    }
  }

  private class FilterRefreshObserver implements Observer<Notification> {
    @Override
    public void onError(Throwable e) {
      filterLiveData.setValue(filterState.error(e));
    }

    @Override
    public void onNext(Notification notification) {
      filterLiveData.setValue(filterState.success(notification));
    }

    @Override
    public void onSubscribe(Disposable d) {
      filterLiveData.setValue(filterState.loading());
    }

    @Override
    public void onComplete() {
    }
  }

  /**
   * Uses the message-string form of error, while the filter observers pass the Throwable itself.
   */
  private class NotificationsObserver implements Observer<Notification> {

    @Override
    public void onError(Throwable e) {
      notificationsLiveData.setValue(notificationState.error(e.getMessage()));
    }

    @Override
    public void onNext(Notification notification) {
      notificationsLiveData.setValue(notificationState.success(notification));
    }

    @Override
    public void onSubscribe(Disposable d) {
      notificationsLiveData.setValue(notificationState.loading());
    }

    @Override
    public void onComplete() {
    }
  }

  private class UpdateObserver implements CompletableObserver {
    @Override
    public void onError(Throwable e) {
      Log.i("Update ", "" + e.getMessage());
    }

    @Override
    public void onComplete() {
      Log.i("Update ", "onComplete");
      // Reloading the filter data after a dismiss lets filterLiveData reflect the change.
      loadFilters();
    }

    @Override
    public void onSubscribe(Disposable d) {
      Log.i("Update ", "onSubscribe");
    }
  }

  private class InsertObserver implements CompletableObserver {
    @Override
    public void onError(Throwable e) {
      Log.i("Insert ", "" + e.getMessage());
    }

    @Override
    public void onComplete() {
      Log.i("Insert ", "onComplete");
      // Same refresh as after a dismiss, so the read state reaches filterLiveData.
      loadFilters();
    }

    @Override
    public void onSubscribe(Disposable d) {
      Log.i("Insert ", "onSubscribe");
    }
  }

  private class BatchUpdateObserver implements CompletableObserver {
    @Override
    public void onError(Throwable e) {
      Log.i("Update ", "" + e.getMessage());
    }

    @Override
    public void onComplete() {
      Log.i("Update ", "onComplete");
      // A batch update also ends with one filter reload, not one reload per item in the range.
      loadFilters();
    }

    @Override
    public void onSubscribe(Disposable d) {
      Log.i("Update ", "onSubscribe");
    }
  }
}
