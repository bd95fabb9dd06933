/*
 * Lists the user's notifications, opens the screen matching a tapped item's type, and marks items
 * read by tap, left swipe or a mark-all button. It also narrows the list to a type chosen in
 * FilterActivity. onCreate runs setupViews for injection, views, adapter and swipe helper, then
 * gets NotificationViewModel and observes two streams: full lists go to handleNotifications and
 * filter results to handleFilterState. notifications is the index space all handlers use; the
 * adapter may show filteredNotifications instead, so adapter positions are first mapped back with
 * indexOf. A chosen type goes to the view model, and its id groups select matching items from
 * notifications.
 */
package com.quavorio.individual.mobile_ui.notification;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Notification;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.callback.SwipeMarkReadCallback;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryDetailActivity;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalDetailActivity;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;
import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivity;

import app.viewmodel.NotificationViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class NotificationActivity extends BaseActivity implements View.OnClickListener {

    RecyclerView recyclerView;
    TextView clearFilterButton, noticeText, toolbarTitle, markAsReadButton;
    ImageView filterIcon;
    Toolbar toolbar;
    NotificationViewModel viewModel;
    NotificationAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    ProgressBar progressBar;
    RelativeLayout noDataLayout;
    View divider;
    ItemTouchHelper itemTouchHelper;
    private AppBarLayout appBar;
    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    PreferenceStore prefs;


    /**
     * Full list from the last successful load, assigned by reference from the loaded data.
     */
    List<Notification.Noti> notifications = new ArrayList<>();
    /**
     * Subset for the active type; cleared in applyFilter and filled by filterNotifications.
     */
    List<Notification.Noti> filteredNotifications = new ArrayList<>();
    /**
     * Id of the item most recently marked read by markAsRead.
     */
    int selectedNotificationId;
    /**
     * Maps an adapter row to its index in notifications. If a filtered view shows full-list items
     * 4 and 7 as rows 0 and 1, tapping row 1 yields 7.
     */
    OnItemClickListener onNotificationClick = (view, i) -> onNotificationClick(view, notifications.indexOf(adapter.getItem(i)));

    private void onNotificationClick(View view, int i) {
        // Any tap clears the stored notification_status flag before navigating.
        prefs.putBoolean2("notification_status", false);

        // Types not listed here open nothing, but the item is still marked read below.
        switch (notifications.get(i).type) {
            case "LeaveApproval":
                // Without a stored leave config, a LeaveApproval item opens nothing.
                if (prefs.getLeaveConfig() != null)
                    openLeaveApproval(notifications.get(i).leaveId);
                break;
            case "LeaveReminder":
                openLeaveApprovalList();
                break;
            case "PayslipRelease":
                openPayslipHistory();
                break;
            case "Announcement":
                openAnnouncement(notifications.get(i).subject, notifications.get(i).message,
                        notifications.get(i).senderName, notifications.get(i).dateAdded);
                break;
            case "LeaveStatus":
                openLeaveHistory(notifications.get(i).leaveId);
                break;
        }

        // This runs after startActivity, so the item is marked read as the next screen opens.
        markAsRead(i);
    }

    /**
     * On SUCCESS with data, hands the filter groups to filterNotifications; ERROR only hides the
     * progress bar.
     */
    private void handleFilterState(Resource<Notification> listResource) {
        if (listResource.status == ResourceStatus.ERROR) {
            progressBar.setVisibility(View.GONE);
        } else if (listResource.status == ResourceStatus.SUCCESS) {

            if (listResource.data != null) {
                Log.i("FILTER STATE", "" + listResource.data.notiFilterList.size());
                filterNotifications(listResource.data.notiFilterList);
            }
        } else if (listResource.status == ResourceStatus.LOADING) {
            Log.i("Notification ", "Loading");
        }
    }

    /**
     * On SUCCESS with data, hides the progress bar and then shows either the items or, for an
     * empty list, the no-data layout with the filter icon and notice text hidden.
     */
    private void handleNotifications(Resource<Notification> listResource) {
        Log.e(NotificationActivity.class.getCanonicalName(), listResource.status.toString());

        if (listResource.status == ResourceStatus.ERROR) {
            progressBar.setVisibility(View.GONE);
        } else if (listResource.status == ResourceStatus.SUCCESS) {

            if (listResource.data != null) {
                progressBar.setVisibility(View.GONE);
                if (listResource.data.notiList.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                    // The loaded list becomes the full list by reference and is also given to the
                    // adapter.
                    notifications = listResource.data.notiList;
                    adapter.setNotifications(listResource.data.notiList);
                    filterIcon.setVisibility(View.VISIBLE);
                    // Hidden first, then shown at the first unread item. Statuses [1, 0, 1] show
                    // the mark-all button and divider, while [1, 1] leave them hidden.
                    setActionsVisibility(View.GONE);
                    for (Notification.Noti data : listResource.data.notiList) {
                        if (data.status == 0) {
                            setActionsVisibility(View.VISIBLE);
                            break;
                        }
                    }
                } else {
                    filterIcon.setVisibility(View.GONE);
                    noticeText.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (listResource.status == ResourceStatus.LOADING) {
            Log.i("Notification ", "Loading");
        }
    }

    /**
     * A null sender becomes an empty string, which AnnouncementDetailActivity hides; the extra
     * keys match the ones it reads.
     */
    private void openAnnouncement(String title, String body, String sender, String date) {
        Intent intent = new Intent(this, AnnouncementDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("body", body);
        if(sender == null)
            intent.putExtra("Sender", "");
        else
            intent.putExtra("Sender", sender);
        intent.putExtra("date_added", date);
        startActivity(intent);
    }
    private void openLeaveApproval(String leaveId) {
        Intent intent = new Intent(this, LeaveApprovalDetailActivity.class);
        intent.putExtra("leaveId", leaveId);
        startActivity(intent);
    }

    private void openLeaveApprovalList() {
        Intent intent = new Intent(this, LeaveApprovalActivity.class);
        startActivity(intent);
    }

    private void openLeaveHistory(String leaveId) {
        Intent intent = new Intent(this, LeaveHistoryDetailActivity.class);
        intent.putExtra("leaveId", leaveId);
        startActivity(intent);
    }

    private void openPayslipHistory() {
        Intent intent = new Intent(this, PayslipHistoryActivity.class);
        startActivity(intent);
    }

    private void setupSwipe() {

        // Built with 0 and ItemTouchHelper.LEFT; left swipes mark an item read.
        SwipeMarkReadCallback user = new SwipeMarkReadCallback(0, ItemTouchHelper.LEFT, this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                super.onSwiped(viewHolder, direction);
                // Maps the adapter position to the full-list index that markAsRead expects.
                int position = notifications.indexOf(adapter.getItem(viewHolder.getAdapterPosition()));
                if (direction == ItemTouchHelper.LEFT) {
                    markAsRead(position);
                }
            }

            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int position = notifications.indexOf(adapter.getItem(viewHolder.getAdapterPosition()));

                // already read items cannot be swiped
                if (notifications.get(position).status == 1) {
                    return 0;
                }

                // Unread rows keep the directions the callback was built with.
                return super.getSwipeDirs(recyclerView, viewHolder);
            }
        };

        // Attaching routes swipes on recyclerView rows to the callback above.
        itemTouchHelper = new ItemTouchHelper(user);
        itemTouchHelper.attachToRecyclerView(recyclerView);
    }


    /**
     * i indexes notifications, not adapter rows. The view model gets updateBatch(id, 1) and
     * markAsRead(id), the local status becomes 1 so the row can no longer be swiped, and every row
     * is redrawn.
     */
    private void markAsRead(int i) {
        selectedNotificationId = notifications.get(i).id;
        viewModel.updateBatch(selectedNotificationId, 1);
        notifications.get(i).status = 1;
        viewModel.markAsRead(selectedNotificationId);
        adapter.notifyDataSetChanged();
    }

    /**
     * "All" puts the full list back at once with no view model call. Any other type asks the view
     * model to filter, and the result arrives later through handleFilterState.
     * filteredNotifications is cleared first so an earlier filter's items do not mix in.
     */
    private void applyFilter(String type) {
        filteredNotifications.clear();
        if (type.equals("All")) {
            clearFilterButton.setVisibility(View.GONE);
            filterIcon.setVisibility(View.VISIBLE);
            adapter.setNotifications(notifications);
        } else {
            filterIcon.setVisibility(View.GONE);
            clearFilterButton.setVisibility(View.VISIBLE);
            viewModel.filterNotifications(type);

        }
    }

    /**
     * The parameter shadows the field, hence this.filteredNotifications. For each group and id,
     * every item with that id is appended, so the order follows the ids: ids [7, 3] over items
     * with ids [3, 5, 7] give [7, 3]. An id listed twice adds its item twice.
     */
    private void filterNotifications(List<Notification.Filter> filteredNotifications) {
        for (int i = 0; i < filteredNotifications.size(); i++) {
            for (int j = 0; j < filteredNotifications.get(i).ids.size(); j++) {
                for (int k = 0; k < notifications.size(); k++) {
                    if (filteredNotifications.get(i).ids.get(j).equals(notifications.get(k).id)) {
                        this.filteredNotifications.add(notifications.get(k));
                    }
                }
            }
        }

        // An empty result shows the no-data layout over the filtered view.
        noDataLayout.setVisibility(this.filteredNotifications.size() == 0 ? View.VISIBLE : View.GONE);
        adapter.setNotifications(this.filteredNotifications);
    }

    /**
     * status is a View visibility constant applied to both the mark-all button and its divider.
     */
    private void setActionsVisibility(int status) {
        markAsReadButton.setVisibility(status);
        divider.setVisibility(status);
    }

    /**
     * Injection comes first so that prefs and viewModelFactory exist before use. The filter icon
     * starts hidden until a non-empty list loads, and the swipe helper needs recyclerView already
     * found.
     */
    private void setupViews() {
        AndroidInjection.inject(this);
        recyclerView = findViewById(R.id.rc_noti);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        clearFilterButton = findViewById(R.id.clearFilter);
        noDataLayout = (RelativeLayout) findViewById(R.id.no_data_layout);
        appBar = findViewById(R.id.app_bar);
        filterIcon = findViewById(R.id.imgFilter);
        markAsReadButton = findViewById(R.id.tv_mark_as_read);
        divider = findViewById(R.id.view);
        toolbarTitle = findViewById(R.id.txt_toolbar_title);
        noticeText = findViewById(R.id.tv_notice);
        toolbarTitle.setText(getResources().getString(R.string.notifications));
        adapter = new NotificationAdapter();
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        filterIcon.setVisibility(View.GONE);
        markAsReadButton.setText(getString(R.string.mark_as_all_read));
        filterIcon.setOnClickListener(this);
        markAsReadButton.setOnClickListener(this);
        clearFilterButton.setOnClickListener(this);
        adapter.setListener(onNotificationClick);
        setupSwipe();
        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setConstraintFooterLayout(appBar, this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 200 is the FilterActivity launch in onClick; only RESULT_OK with data applies a
        // type.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    String type = data.getStringExtra("filter_type");
                    applyFilter(type);
                }
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.imgFilter:
                // The filter screen opens only when notifications holds items; otherwise a toast
                // explains why.
                if (notifications.size() != 0) {
                    startActivityForResult(new Intent(this, FilterActivity.class), 200);
                } else {
                    AppUtils.showToast(this, getString(R.string.you_dont_have_any_notifications));
                }
                break;
            case R.id.clearFilter:

                // Restores the full list; filteredNotifications keeps its items until the next
                // applyFilter clears them.
                adapter.setNotifications(notifications);

                if (notifications.size() > 0) {
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }

                clearFilterButton.setVisibility(View.GONE);
                filterIcon.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_mark_as_read:
                // updateNotification(1) is sent once. Then each item is set read and sent
                // markAsRead by id, and the actions are hidden.
                viewModel.updateNotification(1);
                for (Notification.Noti data : notifications
                ) {
                    data.status = 1;
                    viewModel.markAsRead(data.id);
                    adapter.notifyDataSetChanged();
                }
                setActionsVisibility(View.GONE);
                break;
            default:
                break;
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        setupViews();
        // Created after setupViews, whose injection supplies viewModelFactory; the observers come
        // last so their handlers find the views and adapter ready.
        viewModel = ViewModelProviders.of(NotificationActivity.this, viewModelFactory).get(NotificationViewModel.class);
        viewModel
                .getNotificationsLiveData().observe(this, listResource -> handleNotifications(listResource));

        viewModel
                .getFilterResultLiveData().observe(this, listResource -> handleFilterState(listResource));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == android.R.id.home) {
            // The up arrow finishes with a transition before the default handling runs.
            ActivityUtils.finishWithTransition(this);
        }

        return super.onOptionsItemSelected(item);
    }


}
