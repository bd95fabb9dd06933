/*
 * Runs the dashboard home screen. On view creation it gets a HomeViewModel, creates the widget
 * adapter over the shared displayedWidgets list, subscribes a handler to each of eleven ViewModel
 * streams, binds views and starts a reload if the device looks online. On every resume it re-reads
 * feature flags from the preference store, passes them to the ViewModel, collects configured
 * widget entries from the time clock, staff, payroll and leave configs, and picks which widget
 * types to show. Each handler switches on the Resource status: a "401" error sends the user to
 * sign-in and signs out, and a success pushes data into the adapter and hides loading indicators.
 * The isInitialLoad flag is cleared only by the first successful notification result, and it gates
 * the widget loading placeholders and the first floating button setup.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.ClockDataGroup;
import com.quavorio.individual.domain.model.ClockOT;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.LeaveExpiry;
import com.quavorio.individual.domain.model.Notification;
import com.quavorio.individual.domain.model.Payroll;
import com.quavorio.individual.domain.model.PayrollNew;
import com.quavorio.individual.domain.model.PendingApproval;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.UpcomingShift;
import com.quavorio.individual.domain.model.UserInfo;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.eClock.EClockActivity;
import com.quavorio.individual.mobile_ui.eLeave.ELeaveActivity;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.notification.BadgeIntentService;
import com.quavorio.individual.mobile_ui.notification.NotificationActivity;
import com.quavorio.individual.mobile_ui.opendoor.OpenDoorActivity;
import com.quavorio.individual.mobile_ui.payslip.MyPayslipActivity;
import com.mikhaellopez.circularimageview.CircularImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.viewmodel.HomeViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DashboardFragment extends Fragment implements FloatingActionMenu.OnMenuToggleListener {

    /**
     * Neither field is assigned in this class; the inject call in onCreate is the only step before
     * onCreateView, which uses both at once.
     */
    ViewModelFactory viewModelFactory;
    PreferenceStore sessionStore;
    private HomeViewModel viewModel;
    private ImageView notiIcon;
    private TextView profileName, updateInfo;
    private RecyclerView widgetRecycler;
    private CircularImageView profileImage;
    /**
     * Raw widget entries gathered by buildWidgetList in a fixed config order, then matched against
     * WidgetType constants in setupWidgets.
     */
    private ArrayList<Configuration.Widgets> widgets = new ArrayList<>();
    /**
     * Kept as one list instance that is cleared and refilled, so the adapter always holds the same
     * object.
     */
    private List<Contact> contacts = new ArrayList<>();
    private FloatingActionButton fabLeave, fabPayslip, fabClockInOut, fabOpenDoor;
    private FloatingActionMenu fabMenu;
    private Button appUpdateButton, reloadButton;
    private RelativeLayout noInternetLayout, updateLayout;
    private FrameLayout mainFrame;
    private DashboardWidgetAdapter adapter;
    private SwipeRefreshLayout swipeRefresh;
    private ClockDataGroup clockData;
    /**
     * This exact list object is handed to the adapter constructor, so setupWidgets must clear and
     * refill it in place; assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<WidgetType> displayedWidgets = new ArrayList<>();
    /**
     * Recomputed from the preference store by readFeatureFlags on every resume. They decide which
     * widgets are collected, which floating buttons appear and which requests the ViewModel is
     * told to make.
     */
    private boolean hasConfig, hasLeaveConfig, hasPayrollConfig, hasCustomWidgets, hasDevices, hasUpcomingPay;
    private TextView notiBadge;
    /**
     * Last unread count sent to the launcher badge. handleNotificationState compares against it so
     * the badge service is started only when the count changes.
     */
    private int notificationCount = 0;

    private Payroll payroll;
    private PayrollNew latestPayroll;

    private ProgressBar loadingBar;
    // Initial load flag
    private boolean isInitialLoad = true;

    /**
     * Held as fields so that updateFabVisibility, which runs again on each menu open, reattaches
     * the same listener instances instead of creating new lambdas.
     */
    private View.OnClickListener clockClickListener = (view) -> onClockClicked(view);
    private View.OnClickListener leaveClickListener = (view) -> onLeaveClicked(view);
    private View.OnClickListener payslipClickListener = (view) -> onPayslipClicked(view);
    private View.OnClickListener openDoorClickListener = (view) -> onOpenDoorClicked(view);
    private View.OnClickListener notificationClickListener = (view) -> onNotificationClicked(view);
    private View.OnClickListener reloadClickListener = (view) -> onReloadClicked(view);

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    /**
     * On error, a "401" message means the session was rejected, so the user is sent to sign-in and
     * signed out; any other error only shows a toast. On success the full name goes into the
     * header and the preference store, and the profile picture is loaded.
     */
    private void handleUserInfoState(Resource<UserInfo> userInfoResource) {
        if (userInfoResource.status == ResourceStatus.ERROR) {
            if (userInfoResource.message != null && userInfoResource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
                viewModel.fetchSignOut();
            } else {
                AppUtils.showToast(
                        getActivity(),
                        getString(R.string.something_went_wrong)
                );
            }
        } else if (userInfoResource.status == ResourceStatus.SUCCESS) {
            if (userInfoResource.data != null) {
                Log.d("userInfoHandleState", "username: " + userInfoResource.data.fullName);
                profileName.setText(userInfoResource.data.fullName);
                sessionStore.putString(getString(R.string.user_Name), userInfoResource.data.fullName);
                // Glide.with needs a live activity, and the result may arrive after the fragment
                // has been detached.
                if (getActivity() != null) {
                    RequestBuilder<Drawable> builder = Glide.with(getActivity())
                            .load((userInfoResource.data.getImage_url()));
                    // Caches both source and transformed images on disk and shows ic_person while
                    // loading, or when the URL is null.
                    builder.apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL).placeholder(R.drawable.ic_person));
                    builder.into(profileImage);

                    // A second, download-only request fetches the same image as a File so
                    // ImageFiles can store it locally as profile.jpg. It is skipped for a null
                    // URL, while the display request above still runs and shows the placeholder.
                    if (userInfoResource.data.getImage_url() != null) {
                        RequestBuilder<File> fileGlide = Glide.with(getActivity()).downloadOnly();
                        fileGlide.load(userInfoResource.data.getImage_url());
                        fileGlide.into(new SimpleTarget<File>(){
                            @Override
                            public void onResourceReady(File resource, Transition<? super File> transition) {
                                ImageFiles.saveClockInOutImage(resource, "profile.jpg");
                            }
                        });
                    }

                }
            }
        } else if (userInfoResource.status == ResourceStatus.LOADING) {
            Log.i("User Info", "Loading");
        }
    }

    /**
     * Treats accumulated hours as a once-a-day cache. If "ot_date" holds today's ISO date, the
     * cached entry is read back by loadAccumulatedHours. Otherwise the stale "accumulated_hour"
     * value is removed and a fresh request is made, and handleClockOtState writes both keys again
     * on success.
     */
    private void checkClockOt(){
        // Accumulated hours are only relevant when a time clock config exists, so neither cache
        // nor network is touched without it.
        if(!hasConfig) return;
        if(sessionStore.getString("ot_date").equals(DateUtils.formatIsoDate(Calendar.getInstance().getTime()))) {
            loadAccumulatedHours();
        } else {
            sessionStore.remove("accumulated_hour");
            viewModel.requestClockOT();
        }
    }

    /**
     * A non-empty "latest-version" value shows the update banner as the new_version_available
     * text, a space and that value, and wires the update button to the store page. An empty value
     * hides the banner.
     */
    public void showLatestVersion() {
        String updateUrl = sessionStore.getString("latest-version");

        if (!updateUrl.isEmpty()) {
            updateLayout.setVisibility(View.VISIBLE);
            updateInfo.setText(getString(R.string.new_version_available).concat(" ").concat(updateUrl));
            appUpdateButton.setOnClickListener((view -> onUpdateClicked(view)));
        } else {
            // Only this branch tolerates updateLayout being unbound; the visible branch uses the
            // views directly, so callers reach it after bindViews.
            if (updateLayout != null) updateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on each resume so the menu does not stay expanded after returning from one of the
     * screens it opens.
     */
    private void closeFabMenuIfOpen() {
        if (fabMenu.isOpened()) {
            fabMenu.close(true);
        }
    }

    /**
     * Each of the four buttons is shown only while its flag holds, and its click listener is
     * attached only then. The clock button depends on hasClockInOutFeature, which needs a specific
     * feature entry marked as showing; hasConfig alone is not enough.
     */
    private void updateFabVisibility() {
        if (!hasClockInOutFeature()) {
            fabClockInOut.setVisibility(View.GONE);
        } else {
            fabClockInOut.setVisibility(View.VISIBLE);
            fabClockInOut.setOnClickListener(clockClickListener);
        }

        if (!hasLeaveConfig) {
            fabLeave.setVisibility(View.GONE);
        } else {
            fabLeave.setVisibility(View.VISIBLE);
            fabLeave.setOnClickListener(leaveClickListener);
        }

        if (!hasPayrollConfig) {
            fabPayslip.setVisibility(View.GONE);
        } else {
            fabPayslip.setVisibility(View.VISIBLE);
            fabPayslip.setOnClickListener(payslipClickListener);
        }

        if (!hasDevices) {
            fabOpenDoor.setVisibility(View.GONE);
        } else {
            fabOpenDoor.setVisibility(View.VISIBLE);
            fabOpenDoor.setOnClickListener(openDoorClickListener);
        }
    }

    /**
     * Only the opening transition re-evaluates visibility, so flags read on a later resume are
     * applied the next time the menu expands.
     */
    private void updateFabsOnToggle(boolean opened) {
        if (opened) {
            updateFabVisibility();
        }
    }

    /**
     * On success the stored payroll is replaced only when data is non-null. The adapter is then
     * given whatever payroll holds, so a success with null data re-sends the previous value, or
     * null before any data has arrived. The swipe indicator stops only for non-null data.
     */
    private void handlePayrollState(Resource<Payroll> payrollResource) {
        if (payrollResource.status == ResourceStatus.ERROR) {
            loadingBar.setVisibility(View.GONE);

            if (payrollResource.message != null && payrollResource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
                viewModel.fetchSignOut();
            }

        } else if (payrollResource.status == ResourceStatus.SUCCESS) {
            mainFrame.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            if (payrollResource.data != null) {
                swipeRefresh.setRefreshing(false);
                payroll = payrollResource.data;
            }
            adapter.setUpcomingPay(payroll);
        } else if (payrollResource.status == ResourceStatus.LOADING) {
            Log.i("Upcoming Payroll", "Loading");
        }
    }

    /**
     * A null emission is ignored and keeps the current contacts. Otherwise the shared list is
     * refilled and handed to the adapter again.
     */
    private void addContacts(List<Contact> result) {
        if (result != null) {
            // Contacts are replaced on each emission, so the list always mirrors the latest result.
            this.contacts.clear();
            this.contacts.addAll(result);
            adapter.setContacts(this.contacts);
        }
    }

    /**
     * Both outcomes clear the log widget placeholder, the spinner and the swipe indicator, so none
     * of them stays stuck. Like payroll, clockData keeps its last value when a success has null
     * data, and that kept value is what reaches the adapter.
     */
    private void handleClockDataState(Resource<ClockDataGroup> resource) {
        if (resource.status == ResourceStatus.ERROR) {
            adapter.setLogDataLoading(false);
            loadingBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            if (resource.message != null && resource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
                viewModel.fetchSignOut();
            }
        } else if (resource.status == ResourceStatus.SUCCESS) {
            adapter.setLogDataLoading(false);
            loadingBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            mainFrame.setVisibility(View.VISIBLE);
            if (resource.data != null) {
                clockData = resource.data;
            }
            adapter.setClockData(clockData);
        } else if (resource.status == ResourceStatus.LOADING) {
            Log.i("Clock Data Loading", "Loading");
        }
    }

    /**
     * Shift data is not kept in a field. The list and the adapter update only for non-null data,
     * and the swipe indicator stops only in that case.
     */
    private void handleUpcomingShiftState(Resource<UpcomingShift> upcomigShiftResource) {
        if (upcomigShiftResource.status == ResourceStatus.ERROR) {
            adapter.setUpcomingShiftLoading(false);
            loadingBar.setVisibility(View.GONE);
            if (upcomigShiftResource.message != null && upcomigShiftResource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
                viewModel.fetchSignOut();
            }
        } else if (upcomigShiftResource.status == ResourceStatus.SUCCESS) {
            adapter.setUpcomingShiftLoading(false);
            mainFrame.setVisibility(View.VISIBLE);
            loadingBar.setVisibility(View.GONE);
            if (upcomigShiftResource.data != null) {
                swipeRefresh.setRefreshing(false);
                adapter.setUpcomingShift(upcomigShiftResource.data);
                widgetRecycler.setVisibility(View.VISIBLE);
            }
        } else if (upcomigShiftResource.status == ResourceStatus.LOADING) {
            Log.i("Upcoming Shift Loading", "Loading");
        }
    }

    /**
     * An error clears the placeholder and passes null hours, with the stored language, so the
     * widget can render its empty state.
     */
    private void handleClockOtState(Resource<ClockOT> clockOTResource) {
        if (clockOTResource.status == ResourceStatus.ERROR) {
            adapter.setAccumulatedHourLoading(false);
            loadingBar.setVisibility(View.GONE);
            if (clockOTResource.message != null && clockOTResource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
                viewModel.fetchSignOut();
            }
            // The preference language is passed along with the hours, so the adapter formats them
            // for the current language setting.
            adapter.setAccumulatedHours(null, sessionStore.getString("pref_language"));
        } else if (clockOTResource.status == ResourceStatus.SUCCESS) {
            adapter.setAccumulatedHourLoading(false);
            loadingBar.setVisibility(View.GONE);
            if (clockOTResource.data != null) {
                mainFrame.setVisibility(View.VISIBLE);
                swipeRefresh.setRefreshing(false);
                // Only the first entry of the ot list is used. An empty list writes no cache and
                // leaves the widget with only its loading flag cleared, so the next checkClockOt
                // still finds no fresh date and asks the network again.
                if (clockOTResource.data.ot.size() > 0) {
                    // Writing the date and the JSON entry together lets checkClockOt trust the
                    // cache for the rest of the day. For example, a second resume the same day
                    // reads this entry instead of calling requestClockOT.
                    sessionStore.putString("ot_date", DateUtils.formatIsoDate(Calendar.getInstance().getTime()));
                    sessionStore.putString(
                            "accumulated_hour",
                            (new Gson()).toJson(clockOTResource.data.ot.get(0))
                    );
                    adapter.setAccumulatedHours(clockOTResource.data.ot.get(0), sessionStore.getString("pref_language"));
                }
            }
        } else if (clockOTResource.status == ResourceStatus.LOADING) {
            Log.i("Clock OT Loading", "Loading");
        }
    }

    /**
     * Falls back to a network request when the cache key is null or empty. Otherwise the stored
     * JSON is parsed back into a ClockOT.OT with Gson and shown. A null parse result changes
     * nothing, so the widget keeps whatever loading state it had.
     */
    private void loadAccumulatedHours() {
        if(sessionStore.getString("accumulated_hour") == null || sessionStore.getString("accumulated_hour").isEmpty()) {
            viewModel.requestClockOT();
            return;
        }

        String accumulatedHour = sessionStore.getString("accumulated_hour");
        ClockOT.OT accumulatedHours = (new Gson())
                .fromJson(accumulatedHour, new TypeToken<ClockOT.OT>() {}.getType());

        if(accumulatedHours != null) {
            adapter.setAccumulatedHourLoading(false);
            adapter.setAccumulatedHours(accumulatedHours, sessionStore.getString("pref_language"));
        }
    }

    /**
     * Sets the launcher icon count through ShortcutBadger and also starts BadgeIntentService with
     * the count as "badgeCount". The service start is skipped when the fragment has no activity.
     * "notification_status" is set true here and reset to false in onCreateView.
     */
    private void showBadge(int notiCount){
        sessionStore.putBoolean("notification_status", true);
        me.leolin.shortcutbadger.ShortcutBadger.applyCount(getContext(), notiCount);
        if(getActivity() != null) {
            getActivity().startService(new Intent(getActivity(), BadgeIntentService.class).putExtra("badgeCount", notiCount));
        }
    }

    /**
     * The first success of any kind ends the initial-load phase, which stops later resumes from
     * re-showing widget placeholders and enables saveNotificationsDone.
     */
    private void handleNotificationState(Resource<Notification> notificationResource) {
        if (notificationResource.status == ResourceStatus.ERROR) {
            Log.i("Unread Notification ", "Error");
        } else if (notificationResource.status == ResourceStatus.SUCCESS) {
            isInitialLoad = false;
            if (notificationResource.data != null && notificationResource.data.notiList.size() != 0) {
                // Badge work happens only on a change. For example, with notificationCount 3, a
                // list of 3 does nothing, a list of 5 stores 5 and sends 5, and an empty list
                // later stores 0 and sends 0 to clear the launcher badge.
                if (notificationCount != notificationResource.data.notiList.size()) {
                    notificationCount = notificationResource.data.notiList.size();
                    showBadge(notificationResource.data.notiList.size());

                }
                // The in-app badge is a plain dot: its text is cleared, and it shows whenever at
                // least one unread item exists, whatever the count.
                notiBadge.setVisibility(View.VISIBLE);
                notiBadge.setText("");
            } else {
                notiBadge.setVisibility(View.GONE);
                if (notificationCount != 0) {
                    notificationCount = 0;
                    showBadge(0);
                }
            }
        } else if (notificationResource.status == ResourceStatus.LOADING) {
            Log.i("Unread Notification ", "Loading");
        }
    }

    /**
     * An error clears the placeholder and explicitly sets the last pay to null. A success updates
     * the field and the adapter only for non-null data, so a null success leaves the previous last
     * pay on screen.
     */
    private void handleLatestPayrollState(Resource<PayrollNew> latestPayrollResource) {
        if (latestPayrollResource.status == ResourceStatus.ERROR) {

            loadingBar.setVisibility(View.GONE);
            adapter.setLastPayLoading(false);
            if (latestPayrollResource.message != null && latestPayrollResource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
                viewModel.fetchSignOut();
            }
            adapter.setLastPay(null);
        } else if (latestPayrollResource.status == ResourceStatus.SUCCESS) {
            adapter.setLastPayLoading(false);
            loadingBar.setVisibility(View.GONE);
            swipeRefresh.setRefreshing(false);
            if (latestPayrollResource.data != null) {
                mainFrame.setVisibility(View.VISIBLE);
                latestPayroll = latestPayrollResource.data;
                adapter.setLastPay(latestPayroll);
            }
        } else if (latestPayrollResource.status == ResourceStatus.LOADING){
            Log.i("Latest Payroll ", "Loading");
        }
    }

    /**
     * The placeholder is cleared on error, but on success only when data is non-null; a success
     * without data leaves the request widget in its loading state.
     */
    private void handlePendingApprovalState(Resource<PendingApproval> pendingApprovalResource) {
        if(pendingApprovalResource.status == ResourceStatus.ERROR) {
            Log.i("Pending Approval", "Error");
            adapter.setUpcomingRequestLoading(false);
        } else if(pendingApprovalResource.status == ResourceStatus.SUCCESS) {
            if(pendingApprovalResource.data != null) {
                adapter.setUpcomingRequestLoading(false);
                adapter.setPendingRequestCount(pendingApprovalResource.data.pendingApprovalCount);
            }
        } else if(pendingApprovalResource.status == ResourceStatus.LOADING) {
            Log.i("Pending Approval", "Loading");
        }
    }

    /**
     * Follows the same rule as pending approvals: the loading flag clears on error, or on success
     * with a non-null list, and the list is handed to the adapter as received.
     */
    private void handleLeaveExpiryState(Resource<List<LeaveExpiry>> leaveExpiryResource) {
        if(leaveExpiryResource.status == ResourceStatus.ERROR) {
            Log.i("Leave Expiry", "Error");
            adapter.setLeaveExpiryLoading(false);
        } else if(leaveExpiryResource.status == ResourceStatus.SUCCESS) {
            if(leaveExpiryResource.data != null) {
                adapter.setLeaveExpiryLoading(false);
                Log.e("GGWP", "SIZE" + leaveExpiryResource.data);
                adapter.setLeaveExpiries(leaveExpiryResource.data);
            }
        } else if(leaveExpiryResource.status == ResourceStatus.LOADING) {
            Log.i("Leave Expiry", "Loading");
        }
    }

    /**
     * Session errors are handled like user info errors. A successful session with data is what
     * triggers checkClockOt, so accumulated hours are first loaded only after a session result
     * arrives.
     */
    private void handleSessionState(Resource<Session> sessionResource) {
        if (sessionResource.status == ResourceStatus.ERROR) {
            if (sessionResource.message != null && sessionResource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(getActivity());
                viewModel.fetchSignOut();
            } else {
                AppUtils.showToast(
                        getActivity(),
                        getString(R.string.something_went_wrong)
                );
            }
        } else if (sessionResource.status == ResourceStatus.SUCCESS) {
            if (sessionResource.data != null) {
                checkClockOt();
            }
        } else if (sessionResource.status == ResourceStatus.LOADING) {
            Log.i("User Info", "Loading");
        }
    }

    /**
     * Fills displayedWidgets by one of two paths, chosen by the stored "firsttime_run" boolean.
     * When it is false, order follows the widgets built by buildWidgetList and the matched names
     * are saved back as "edit_widget". When it is true, order follows the saved "edit_widget"
     * list, matched case-insensitively. The saved JSON is parsed before either branch, though only
     * the second one reads it.
     */
    private void setupWidgets() {
        String json = sessionStore.getString("edit_widget");
        ArrayList<String> editWidgetList = (new Gson()).fromJson(
                json,
                new TypeToken<ArrayList<String>>() {}.getType()
        );
        ArrayList<WidgetType> filteredWidgetTypes = new ArrayList<>();

        // Config ids are compared with an exact, case-sensitive equals. Ids with no matching
        // WidgetType are dropped from both displayedWidgets and the saved list, and a duplicated
        // config id is added twice.
        if (!isFirstRun()) {
            filteredWidgetTypes.addAll(Arrays.asList(WidgetType.values()));
            displayedWidgets.clear();
            ArrayList<String> widgetsList = new ArrayList<>();
            for (Configuration.Widgets widget : widgets) {
                for (WidgetType widgetType : filteredWidgetTypes) {
                    if (widgetType.toString().equals(widget.id)) {
                        displayedWidgets.add(widgetType);
                        widgetsList.add(widgetType.toString());
                    }
                }
            }
            // Persisting the matched names means a later run on the other branch rebuilds the same
            // list, in this order.
            String widgetListString = new Gson().toJson(widgetsList);
            sessionStore.putString("edit_widget", widgetListString);
        } else {
            filteredWidgetTypes.addAll(Arrays.asList(WidgetType.values()));
            displayedWidgets.clear();
            // Covers a missing or unparsable saved list: displayedWidgets then stays empty, so no
            // UPDATE_STATUS is appended either.
            if (json != null && editWidgetList != null) {
                for (String str : editWidgetList) {
                    for (WidgetType widgetType : filteredWidgetTypes) {
                        if (str.equalsIgnoreCase(widgetType.toString())) {
                            displayedWidgets.add(widgetType);
                            Log.i("s***", str);
                            Log.i("WidgetType", widgetType.toString());
                        }
                    }
                }
            }
            Log.i("WidgetListSetup", String.valueOf(displayedWidgets.size()));
        }

        // UPDATE_STATUS always goes last and only when at least one other widget matched; an empty
        // selection stays empty.
        if (!displayedWidgets.isEmpty()) {
            displayedWidgets.add(WidgetType.UPDATE_STATUS);
        }
        applyWidgetVisibility();
    }

    /**
     * During the initial load, every displayed widget type that has a placeholder is marked as
     * loading, and the matching handler clears it when its result arrives. Widgets without a
     * setter here start with no placeholder. The adapter and a new LinearLayoutManager are
     * attached again on every call, which happens on every resume.
     */
    private void applyWidgetVisibility() {

        if (isInitialLoad) {
            if (displayedWidgets.contains(WidgetType.LastPayWidget)) {
                adapter.setLastPayLoading(true);
            }
            if (displayedWidgets.contains(WidgetType.UpcomingShiftWidget)) {
                adapter.setUpcomingShiftLoading(true);
            }
            if (displayedWidgets.contains(WidgetType.AccumulatedHourWidget)) {
                adapter.setAccumulatedHourLoading(true);
            }
            if (displayedWidgets.contains(WidgetType.LogDataWidget)) {
                adapter.setLogDataLoading(true);
            }
            if (displayedWidgets.contains(WidgetType.UpcomingRequestWidget)) {
                adapter.setUpcomingRequestLoading(true);
            }
            if (displayedWidgets.contains(WidgetType.LeaveExpiryWidget)) {
                adapter.setLeaveExpiryLoading(true);
            }
        }
        widgetRecycler.setAdapter(adapter);
        widgetRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Collects config widget entries in a fixed order: three time clock widgets, then every staff
     * widget, then two payroll widgets, then four leave widgets. Each block is guarded by its flag
     * and its config, and it takes only the first entry whose id matches, through the break. That
     * order becomes the display order on the non-first-run path of setupWidgets.
     */
    private void buildWidgetList() {
        // Floating button setup runs here only during the initial load; after that, onMenuToggle
        // refreshes the buttons each time the menu opens.
        if (isInitialLoad) {
            updateFabVisibility();
        }
        widgets.clear();
        if (sessionStore != null) {
            if (hasConfig && sessionStore.getTimeClockConfig() != null && sessionStore.getTimeClockConfig().widgets != null) {
                for (int i = 0; i < sessionStore.getTimeClockConfig().widgets.size(); i++) {
                    if (sessionStore.getTimeClockConfig().widgets.get(i).id.equals(WidgetType.UpcomingShiftWidget.id)) {
                        widgets.add(sessionStore.getTimeClockConfig().widgets.get(i));
                        // setName writes to the enum constant itself, so the config's display name
                        // becomes visible to every user of WidgetType in the process, not only to
                        // this fragment.
                        WidgetType.UpcomingShiftWidget.setName(sessionStore.getTimeClockConfig().widgets.get(i).name);
                        break;
                    }
                }
            }
            if (hasConfig && sessionStore.getTimeClockConfig() != null && sessionStore.getTimeClockConfig().widgets != null) {
                for (int i = 0; i < sessionStore.getTimeClockConfig().widgets.size(); i++) {
                    if (sessionStore.getTimeClockConfig().widgets.get(i).id.equals(WidgetType.AccumulatedHourWidget.id)) {
                        widgets.add(sessionStore.getTimeClockConfig().widgets.get(i));
                        WidgetType.AccumulatedHourWidget.setName(sessionStore.getTimeClockConfig().widgets.get(i).name);
                        break;
                    }
                }
            }
            if (hasConfig && sessionStore.getTimeClockConfig() != null && sessionStore.getTimeClockConfig().widgets != null) {
                for (int i = 0; i < sessionStore.getTimeClockConfig().widgets.size(); i++) {
                    if (sessionStore.getTimeClockConfig().widgets.get(i).id.equals(WidgetType.LogDataWidget.id)) {
                        widgets.add(sessionStore.getTimeClockConfig().widgets.get(i));
                        WidgetType.LogDataWidget.setName(sessionStore.getTimeClockConfig().widgets.get(i).name);
                        break;
                    }
                }
            }
            // Staff widgets are added without filtering by id, so only those whose id equals a
            // WidgetType name survive setupWidgets.
            if (hasCustomWidgets && sessionStore.getStaffConfig() != null && sessionStore.getStaffConfig().widgets != null) {
                widgets.addAll(sessionStore.getStaffConfig().widgets);
            }
            if(hasPayrollConfig && sessionStore.getPayrollConfig() != null && sessionStore.getPayrollConfig().widgets != null) {
                for (int i = 0; i < sessionStore.getPayrollConfig().widgets.size(); i++) {
                    if (sessionStore.getPayrollConfig().widgets.get(i).id.equals(WidgetType.LastPayWidget.id)) {
                        widgets.add(sessionStore.getPayrollConfig().widgets.get(i));
                        WidgetType.LastPayWidget.setName(sessionStore.getPayrollConfig().widgets.get(i).name);
                        break;
                    }
                }
            }
            if(hasPayrollConfig && sessionStore.getPayrollConfig() != null && sessionStore.getPayrollConfig().widgets != null) {
                for (int i = 0; i < sessionStore.getPayrollConfig().widgets.size(); i++) {
                    if (sessionStore.getPayrollConfig().widgets.get(i).id.equals(WidgetType.UpcomingPayWidget.id)) {
                        widgets.add(sessionStore.getPayrollConfig().widgets.get(i));
                        WidgetType.UpcomingPayWidget.setName(sessionStore.getPayrollConfig().widgets.get(i).name);
                        break;
                    }
                }
            }
            if (hasLeaveConfig && sessionStore.getLeaveConfig() != null && sessionStore.getLeaveConfig().widgets != null) {
                for (int i = 0; i < sessionStore.getLeaveConfig().widgets.size(); i++) {
                    if (sessionStore.getLeaveConfig().widgets.get(i).id.equals(WidgetType.UpcomingLeaveWidget.id)) {
                        widgets.add(sessionStore.getLeaveConfig().widgets.get(i));
                        WidgetType.UpcomingLeaveWidget.setName(sessionStore.getLeaveConfig().widgets.get(i).name);
                        break;
                    }
                }
            }
            if (hasLeaveConfig && sessionStore.getLeaveConfig() != null && sessionStore.getLeaveConfig().widgets != null) {
                for (int i = 0; i < sessionStore.getLeaveConfig().widgets.size(); i++) {
                    if (sessionStore.getLeaveConfig().widgets.get(i).id.equals(WidgetType.ColleagueOnLeaveWidget.id)) {
                        widgets.add(sessionStore.getLeaveConfig().widgets.get(i));
                        WidgetType.ColleagueOnLeaveWidget.setName(sessionStore.getLeaveConfig().widgets.get(i).name);
                        break;
                    }
                }
            }
            if (hasLeaveConfig && sessionStore.getLeaveConfig() != null && sessionStore.getLeaveConfig().widgets != null) {
                for (int i = 0; i < sessionStore.getLeaveConfig().widgets.size(); i++) {
                    if (sessionStore.getLeaveConfig().widgets.get(i).id.equals(WidgetType.UpcomingRequestWidget.id)) {
                        widgets.add(sessionStore.getLeaveConfig().widgets.get(i));
                        WidgetType.UpcomingRequestWidget.setName(sessionStore.getLeaveConfig().widgets.get(i).name);
                        break;
                    }
                }
            }
            if (hasLeaveConfig && sessionStore.getLeaveConfig() != null && sessionStore.getLeaveConfig().widgets != null) {
                for (int i = 0; i < sessionStore.getLeaveConfig().widgets.size(); i++) {
                    if (sessionStore.getLeaveConfig().widgets.get(i).id.equals(WidgetType.LeaveExpiryWidget.id)) {
                        widgets.add(sessionStore.getLeaveConfig().widgets.get(i));
                        WidgetType.LeaveExpiryWidget.setName(sessionStore.getLeaveConfig().widgets.get(i).name);
                        break;
                    }
                }
            }
        }

    }

    /**
     * Looks up all views once per created view; every handler and listener relies on these fields
     * being set.
     */
    private void bindViews(View view) {

        profileName = view.findViewById(R.id.profile_name_txtv);
        appUpdateButton = view.findViewById(R.id.app_update_btn);
        updateInfo = view.findViewById(R.id.app_update_info);
        updateLayout = view.findViewById(R.id.app_update_layout);
        swipeRefresh = view.findViewById(R.id.swipeRefreshLayout);
        profileImage = view.findViewById(R.id.profile_image_dashboard);
        widgetRecycler = view.findViewById(R.id.widget_recyclerview);
        fabPayslip = view.findViewById(R.id.fab_mypayslip);
        fabOpenDoor = view.findViewById(R.id.fab_opendoor);
        fabMenu = view.findViewById(R.id.material_design_android_floating_action_menu);
        noInternetLayout = view.findViewById(R.id.no_internet_layout);
        mainFrame = view.findViewById(R.id.main_frame_layout);
        fabLeave = view.findViewById(R.id.fab_leave);
        fabClockInOut = view.findViewById(R.id.fab_clockinout);
        loadingBar = view.findViewById(R.id.dashboard_loading_pbar);
        notiBadge = view.findViewById(R.id.notiBadgetv);
        notiIcon = view.findViewById(R.id.img_noti_icon);
        reloadButton = view.findViewById(R.id.btn_reload);

        // Starts with the widget list visible and the spinner hidden, so cached or empty widgets
        // appear at once instead of behind a spinner.
        widgetRecycler.setVisibility(View.VISIBLE);
        loadingBar.setVisibility(View.GONE);
    }

    /**
     * Closes the floating menu on a tap outside it, routes a swipe to refreshData, and registers
     * the fragment itself as the menu toggle listener.
     */
    private void setupListeners() {
        fabMenu.setClosedOnTouchOutside(true);
        notiIcon.setOnClickListener(notificationClickListener);
        reloadButton.setOnClickListener(reloadClickListener);
        fabMenu.setOnMenuToggleListener(this);
        swipeRefresh.setOnRefreshListener(this::refreshData);
    }

    /**
     * Each flag is set from whether its config object exists; hasDevices also needs a non-empty
     * device list. hasUpcomingPay is only ever set to true, never back to false, so once a payroll
     * config lists the upcoming pay widget, it stays true for the life of this fragment.
     */
    private void readFeatureFlags() {
        if (sessionStore.getTimeClockConfig() != null) {
            hasConfig = true;
        } else {
            hasConfig = false;
        }

        if (sessionStore.getPayrollConfig() != null) {
            hasPayrollConfig = true;
            for (int i = 0; i < sessionStore.getPayrollConfig().widgets.size(); i++) {
                if (sessionStore.getPayrollConfig().widgets.get(i).id.equalsIgnoreCase(WidgetType.UpcomingPayWidget.id)) {
                    hasUpcomingPay = true;
                }
            }
        } else {
            hasPayrollConfig = false;
        }

        if (sessionStore.getLeaveConfig() != null) {
            hasLeaveConfig = true;
        } else {
            hasLeaveConfig = false;
        }

        if (sessionStore.getStaffConfig() != null) {
            hasCustomWidgets = true;
        } else {
            hasCustomWidgets = false;
        }

        if (sessionStore.getOpenDoorList() != null && sessionStore.getOpenDoorList().deviceList.size() != 0) {
            hasDevices = true;
        } else {
            hasDevices = false;
        }
    }

    /**
     * Passes each flag to its ViewModel setter, which tells it which data to fetch. Staff images
     * are requested only when a leave config exists and its approver setting is true, while the
     * clock OT request is always turned on. Nothing is passed while viewModel is null.
     */
    private void pushFlagsToViewModel() {
        if (viewModel != null) {
            viewModel.setNotifyOnUpdate(hasLeaveConfig);
            viewModel.setFilterRequested(hasPayrollConfig);
            viewModel.setUnusedFlag(hasCustomWidgets);
            viewModel.setClockDataRequested(hasConfig);
            viewModel.setPayslipRequested(hasUpcomingPay);
            if (sessionStore.getLeaveConfig() != null && sessionStore.getLeaveConfig().config.approver) {
                viewModel.setStaffImagesRequested(true);
            } else {
                viewModel.setStaffImagesRequested(false);
            }
            viewModel.setClockOTRequested(true);
        }
    }

    private boolean isFirstRun() {
        return sessionStore.getBoolean("firsttime_run");
    }

    /**
     * Uses the same ViewModel call as refreshIfConnected, with the stored language, but skips the
     * network check and the main frame update.
     */
    private void refreshData() {
        viewModel.setFilterValue(sessionStore.getString("pref_language"));
    }

    /**
     * ViewUtils first sets the no-internet layout's visibility from the current connection. A
     * hidden layout counts as online, so a reload is started and the main content shown; otherwise
     * only a toast appears, and whatever is on screen stays.
     */
    private void refreshIfConnected() {
        ViewUtils.updateVisibilityByNetwork(getContext(), noInternetLayout);

        if (ViewUtils.isHidden(noInternetLayout)) {
            viewModel.setFilterValue(sessionStore.getString("pref_language"));
            mainFrame.setVisibility(View.VISIBLE);
        } else {
            AppUtils.showToast(
                    getContext(),
                    getString(R.string.no_internet_connection)
            );
        }
    }

    /**
     * Returns true as soon as any feature entry with the clock in/out id is marked as showing. A
     * missing config, a null feature list, or matching entries that are all hidden give false.
     */
    private boolean hasClockInOutFeature() {
        if (sessionStore.getTimeClockConfig() != null && sessionStore.getTimeClockConfig().features != null) {
            for (Configuration.Features features : sessionStore.getTimeClockConfig().features) {
                if (DashboardFeature.UserClockInOutFeature.getId().equals(features.id)) {
                    if (features.isShowing) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    private void onClockClicked(View view) {
        openClockActivity();
    }

    private void openClockActivity() {
        // Request code 3 is the value onActivityResult checks to recognise a return from the clock
        // screen.
        startActivityForResult(new Intent(getContext(), EClockActivity.class), 3);
    }

    private void onLeaveClicked(View view) {
        openLeave();
    }

    private void onPayslipClicked(View view) {
        openPayslip();
    }

    private void onOpenDoorClicked(View view) {
        openOpenDoor();
    }

    private void onNotificationClicked(View view) {
        openNotifications();
    }

    private void onReloadClicked(View view) { refreshIfConnected();}

    /**
     * Only clock data is reloaded after a clock action; the other widgets keep their current
     * values.
     */
    private void reloadAfterClock() {
        viewModel.fetchClockData();
    }

    private void onUpdateClicked(View view) {
        if (getActivity() != null) ViewUtils.openAppInStore(getActivity());
    }

    private void openLeave() {
        startActivity(new Intent(getActivity(), ELeaveActivity.class));
    }

    private void openNotifications(){
        startActivity(new Intent(getActivity(), NotificationActivity.class));
    }

    private void openOpenDoor() {
        startActivity(new Intent(getActivity(), OpenDoorActivity.class));
    }

    private void openPayslip() {startActivity(new Intent(getActivity(), MyPayslipActivity.class)); }

    /**
     * Injection goes through the application's fragment injector. It is skipped when no activity
     * is attached, which would leave the injected fields unset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            ((QuavoRioIndividualApplication) getActivity().getApplication())
                    .getSupportFragmentInjector().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order matters here. The ViewModel must exist before observeViewModel, and the
        // adapter before any handler pushes data into it. LiveData delivers to observers only once
        // the view lifecycle has started, after this method returns, so bindViews completes before
        // any handler touches a view. bindViews must also run before refreshIfConnected, which
        // reads noInternetLayout.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(HomeViewModel.class);
        View view = inflater.inflate(R.layout.fragment_dashboard_new, container, false);
        adapter = new DashboardWidgetAdapter(getActivity(), displayedWidgets);
        observeViewModel();
        bindViews(view);
        setupListeners();
        refreshIfConnected();
        showLatestVersion();
        // Reset on each view creation; showBadge sets it back to true whenever a badge count is
        // pushed.
        sessionStore.putBoolean("notification_status", false);
        return view;
    }

    /**
     * Runs every time the screen returns, so config changes stored elsewhere take effect. Flags
     * must be read before they are pushed and before buildWidgetList uses them, and
     * buildWidgetList must fill widgets before setupWidgets matches them.
     */
    @Override
    public void onResume() {
        super.onResume();

        readFeatureFlags();

        pushFlagsToViewModel();

        buildWidgetList();

        setupWidgets();

        closeFabMenuIfOpen();

        // saveNotificationsDone is called only after the first successful notification result has
        // ended the initial load.
        if (!isInitialLoad) {
            viewModel.saveNotificationsDone();
        }
    }

    private void observeViewModel() {
        viewModel.getUserInfoState().observe(getViewLifecycleOwner(), this::handleUserInfoState);
        viewModel.getSessionState().observe(getViewLifecycleOwner(), this::handleSessionState);
        viewModel.getContactsState().observe(getViewLifecycleOwner(), this::addContacts);
        viewModel.getPayslipState().observe(getViewLifecycleOwner(), this::handlePayrollState);
        viewModel.getUpcomingShiftState().observe(getViewLifecycleOwner(), this::handleUpcomingShiftState);
        viewModel.getClockOTState().observe(getViewLifecycleOwner(), this::handleClockOtState);
        viewModel.getClockDataState().observe(getViewLifecycleOwner(), this::handleClockDataState);
        viewModel.getPayrollNewState().observe(getViewLifecycleOwner(), this::handleLatestPayrollState);
        viewModel.getNotificationState().observe(getViewLifecycleOwner(), this::handleNotificationState);
        viewModel.getPendingApprovalState().observe(getViewLifecycleOwner(), this::handlePendingApprovalState);
        viewModel.getLeaveExpiryState().observe(getViewLifecycleOwner(), this::handleLeaveExpiryState);
    }

    /**
     * Reacts only to code 3 with result -1, the platform's RESULT_OK. When the no-internet layout
     * is showing, it returns at once: no toast, no reload.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == -1) {
            if (!ViewUtils.isHidden(noInternetLayout)) return;
            // data is read without a null check, so the clock screen is expected to set a result
            // intent whenever it returns OK.
            if (data.getBooleanExtra("clockin", false))
                Toast.makeText(requireContext(), "You have successfully clock " + data.getStringExtra("type"), Toast.LENGTH_LONG).show();
            if (data.getBooleanExtra("safeentry", false))
                Toast.makeText(requireContext(), "Safe entry request has been processed.", Toast.LENGTH_LONG).show();
            // The clock data reload runs one second later, through a Handler bound to the main
            // thread's looper.
            new Handler().postDelayed(() -> reloadAfterClock(), 1000);
        }
    }

    /**
     * Called by the floating menu on both open and close; updateFabsOnToggle acts only on open.
     */
    @Override
    public void onMenuToggle(boolean opened) {
        updateFabsOnToggle(opened);
    }
}
