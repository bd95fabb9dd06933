/*
 * Shows the More screen: a profile header with the user's name and photo, and a grouped list of
 * entries that open other screens. On each resume, buildMenuItems reads the injected
 * PreferenceStore and adds one group for each area the user has a config for. It always appends
 * Settings, then hands the list to a MoreMenuAdapter whose rows call the MoreActionHandler fields.
 * The header is fed by the static userInfoLiveData, which this fragment's view observes while it
 * exists. The apply-leave entry starts its activity for a result, and a successful return tells
 * the static navigator to select the home item.
 */
package com.quavorio.individual.mobile_ui.more;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.UserInfo;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFeature;
import com.quavorio.individual.mobile_ui.eLeave.ELeaveActivity;
import com.quavorio.individual.mobile_ui.eLeave.LeaveSummaryActivity;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivity;
import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarActivity;
import com.quavorio.individual.mobile_ui.listener.OnItemSelectedListener;
import com.quavorio.individual.mobile_ui.opendoor.OpenDoorActivity;
import com.quavorio.individual.mobile_ui.payslip.MyPayslipActivity;
import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivity;
import com.quavorio.individual.mobile_ui.roster.RosterActivity;
import com.quavorio.individual.mobile_ui.setting.SettingActivity;
import com.quavorio.individual.mobile_ui.viewlog.ViewLogActivity;
import com.mikhaellopez.circularimageview.CircularImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class MoreFragment extends androidx.fragment.app.Fragment {
    public static UserInfo currentUser;
    /**
     * Static and shared by every instance, so a value set anywhere reaches each live view; a newly
     * created view receives the latest value once its observer becomes active.
     */
    public static MutableLiveData<UserInfo> userInfoLiveData = new MutableLiveData<>();
    /**
     * buildMenuItems reads this on every resume, so it must be set before onResume.
     */
    PreferenceStore dataHolder;

    private RecyclerView menuList;

    /**
     * Cleared and refilled by buildMenuItems; the adapter copies it in setItems, so clearing it
     * here leaves the shown rows unchanged until the next setItems.
     */
    private List<MoreMenuItem> menuItems = new ArrayList<>();
    private MoreMenuAdapter menuAdapter;

    /**
     * Static, so one navigator set through setNavigator serves every instance; onActivityResult
     * calls it when an apply-leave result returns OK, so it must be set by then.
     */
    static OnItemSelectedListener navigator;
    /**
     * Static so it can be read through getProfileImageView(); it holds the view of the most
     * recently created layout while that layout exists.
     */
    private static CircularImageView profileImageView;
    private TextView usernameView;

    /**
     * Each handler below is bound to one menu item in buildMenuItems and runs when its row is
     * clicked; all but the expense one start a screen of this app.
     */
    private MoreActionHandler settingsAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            startSettings();
        }
    };
    private MoreActionHandler viewLogAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            Intent intent = new Intent(getActivity(), ViewLogActivity.class);
            startActivity(intent);
        }
    };
    private MoreActionHandler rosterAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            startActivity(new Intent(getActivity(), RosterActivity.class));
        }
    };
    /**
     * Goes through startELeave, the only entry started for a result, so its outcome reaches
     * onActivityResult.
     */
    private MoreActionHandler applyLeaveAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            startELeave();
        }
    };
    private MoreActionHandler leaveSummaryAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            startLeaveSummary();
        }
    };
    private MoreActionHandler leaveHistoryAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            startActivity(new Intent(getActivity(), LeaveHistoryActivity.class));
        }
    };
    private MoreActionHandler leaveApprovalAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            startLeaveApproval();
        }
    };
    private MoreActionHandler leaveCalendarAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            startActivity(new Intent(getContext(), LeaveCalendarActivity.class)
            );
        }
    };
    private MoreActionHandler payslipAction = new MoreActionHandler() {
        @Override
        public void onAction() {

            startActivity(new Intent(getActivity(), MyPayslipActivity.class));

        }
    };
    /**
     * Opens a separate app by its package id through openApp, rather than an activity of this app.
     */
    private MoreActionHandler expenseAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            openApp("com.quavorio.eclaims");
        }
    };

    private MoreActionHandler openDoorAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            startActivity(new Intent(getActivity(), OpenDoorActivity.class));
        }
    };

    private MoreActionHandler payslipHistoryAction = new MoreActionHandler() {
        @Override
        public void onAction() {
            startActivity(new Intent(getActivity(), PayslipHistoryActivity.class));
        }
    };

    private void startLeaveApproval() {
        startActivity(new Intent(getContext(), LeaveApprovalActivity.class));
    }

    private void startLeaveSummary() {
        startActivity(new Intent(getContext(), LeaveSummaryActivity.class));
    }

    private void startSettings() {
        startActivity(new Intent(getContext(), SettingActivity.class));
    }

    /**
     * Each access check below grants an area when its config in dataHolder is non-null.
     */
    private boolean hasExpenseAccess() {
        return dataHolder.getExpenseConfig() != null;
    }

    private boolean hasLeaveAccess() {
        return dataHolder.getLeaveConfig() != null;
    }

    private boolean hasDoorAccess() {
        // Needs both a stored door list and at least one device in it, so an empty deviceList
        // hides the door entry.
        return dataHolder.getOpenDoorList()!=null && dataHolder.getOpenDoorList().deviceList.size()!=0;
    }

    private boolean hasPayrollAccess() {
        return dataHolder.getPayrollConfig() != null;
    }

    private boolean hasAttendanceAccess() {
        return dataHolder.getTimeClockConfig() != null;
    }

    /**
     * A null userinfo or any other failure is caught and printed, leaving the name and photo as
     * they were; the photo load is skipped when the fragment is detached or the user has no image
     * URL.
     */
    private void showUserInfo(UserInfo userinfo) {
        try {
            usernameView.setText(userinfo.fullName);

            if (getActivity() != null && userinfo.getImage_url() != null) {
                // Glide shows ic_person while loading and center-crops the result into the
                // profileImageView of the latest layout.
                RequestBuilder<Drawable> requestBuilder = Glide.with(getActivity()).load(userinfo.getImage_url());
                requestBuilder.apply(
                        RequestOptions.centerCropTransform()
                                .placeholder(R.drawable.ic_person));
                requestBuilder.into(profileImageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Creates the fragment with an empty argument Bundle; its data comes from injection and
     * userInfoLiveData.
     */
    public static MoreFragment newInstance() {

        Bundle args = new Bundle();

        MoreFragment fragment = new MoreFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs the fragment attached, since getActivity() is dereferenced; when a launch intent
     * exists for the package, the installed app is started directly.
     */
    private void openApp(String appId) {

        Intent intent = getActivity().getPackageManager()
                .getLaunchIntentForPackage(appId);
        if (intent == null) {
            // App is not installed: try the store app first, then the store web page
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + appId));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                // The same ACTION_VIEW intent is reused with the web address when no app handles
                // the market scheme.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + appId));
                startActivity(intent);
            }
            return;
        }
        startActivity(intent);
    }

    /**
     * Runs on every resume, so clear() keeps entries from piling up. Groups go in a fixed order
     * (attendance, leave, payroll, expense, door access), with Settings last, and items in a group
     * share one title so the adapter shows a header only at each group's first row. Example: with
     * only leave access and no approver flag, the rows are apply, summary, history, calendar,
     * settings, with headers at rows 0 and 4.
     */
    private void buildMenuItems() {
        menuItems.clear();
        if (hasAttendanceAccess()) {
            MoreMenuItem rosterMenuItem = new MoreMenuItem(getString(R.string.label_attendance),
                    getString(R.string.roster),
                    MoreMenuType.ROSTER,
                    rosterAction,
                    getMenuIcon(R.drawable.ic_calendar));

            MoreMenuItem viewLogsMenuItem = new MoreMenuItem(getString(R.string.label_attendance),
                    getString(R.string.label_device_clock_history),
                    MoreMenuType.VIEW_LOG,
                    viewLogAction,
                    getMenuIcon(R.drawable.ic_leave_history));
            menuItems.add(rosterMenuItem);
            // hasViewLogFeature dereferences getTimeClockConfig, which hasAttendanceAccess has
            // just shown to be non-null; roster is always added in this group, and view log only
            // when the feature is shown.
            if (hasViewLogFeature())
                menuItems.add(viewLogsMenuItem);
        }

        if (hasLeaveAccess()) {
            MoreMenuItem applyLeaveMenuItem = new MoreMenuItem(getString(R.string.leave),
                    getString(R.string.apply_leave),
                    MoreMenuType.APPLY_LEAVE,
                    applyLeaveAction,
                    getMenuIcon(R.drawable.ic_leave));

            MoreMenuItem leaveSummaryMenuItem = new MoreMenuItem(getString(R.string.leave),
                    getString(R.string.leaveSummary),
                    MoreMenuType.LEAVE_SUMMARY,
                    leaveSummaryAction,
                    getMenuIcon(R.drawable.ic_leave_summary));

            MoreMenuItem leaveHistoryMenuItem = new MoreMenuItem(getString(R.string.leave),
                    getString(R.string.leaveHistory),
                    MoreMenuType.LEAVE_HISTORY,
                    leaveHistoryAction,
                    getMenuIcon(R.drawable.ic_leave_history));

            MoreMenuItem leaveApprovalMenuItem = new MoreMenuItem(getString(R.string.leave),
                    getString(R.string.leaveApproval),
                    MoreMenuType.LEAVE_APPROVAL,
                    leaveApprovalAction,
                    getMenuIcon(R.drawable.ic_leave_approval));

            MoreMenuItem leaveCalendarMenuItem = new MoreMenuItem(getString(R.string.leave),
                    getString(R.string.leaveCalendar),
                    MoreMenuType.LEAVE_CALENDAR,
                    leaveCalendarAction,
                    getMenuIcon(R.drawable.ic_leave_calendar));


            menuItems.add(applyLeaveMenuItem);
            menuItems.add(leaveSummaryMenuItem);
            menuItems.add(leaveHistoryMenuItem);
            // getLeaveConfig is non-null here from hasLeaveAccess; approval is listed only when
            // its inner config exists and its approver flag is true.
            if (dataHolder.getLeaveConfig().config != null && dataHolder.getLeaveConfig().config.approver)
                menuItems.add(leaveApprovalMenuItem);
            menuItems.add(leaveCalendarMenuItem);
        }

        if (hasPayrollAccess()) {
            MoreMenuItem myPayslipMenuItem = new MoreMenuItem(
                    getString(R.string.payroll),
                    getString(R.string.MyPaySlip),
                    MoreMenuType.MYPAYSLIP,
                    payslipAction,
                    getMenuIcon(R.drawable.ic_leave_summary));

            MoreMenuItem payslipHistoryMenuItem = new MoreMenuItem(
                    getString(R.string.payroll),
                    getString(R.string.payslipHistory),
                    MoreMenuType.PAY_HISTORY,
                    payslipHistoryAction,
                    getMenuIcon(R.drawable.ic_leave_history));
            menuItems.add(myPayslipMenuItem);
            menuItems.add(payslipHistoryMenuItem);
        }

        if (hasExpenseAccess()) {
            MoreMenuItem myExpenseMenuItem = new MoreMenuItem(
                    getString(R.string.expense),
                    getString(R.string.claims),
                    MoreMenuType.EXPENSE,
                    expenseAction,
                    getMenuIcon(R.drawable.expense));
            menuItems.add(myExpenseMenuItem);
        }

        if(hasDoorAccess()) {
            MoreMenuItem myDoorAccessMenuItem = new MoreMenuItem(
                    getString(R.string.door_access),
                    getString(R.string.open_door),
                    MoreMenuType.DOOR_ACCESS,
                    openDoorAction,
                    getMenuIcon(R.drawable.ic_dooraccess)
            );
            menuItems.add(myDoorAccessMenuItem);
        }

        // Added regardless of any config, so the list always has at least this row.
        MoreMenuItem settingMenuItem = new MoreMenuItem(
                getString(R.string.general),
                getString(R.string.settings),
                MoreMenuType.SETTING,
                settingsAction,
                getMenuIcon(R.drawable.ic_settings));
        menuItems.add(settingMenuItem);


        // Detaching both makes the list drop its current rows and lay out again with a new layout
        // manager before the rebuilt items arrive.
        menuList.setAdapter(null);
        menuList.setLayoutManager(null);

        menuList.setAdapter(menuAdapter);
        menuList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // setItems copies the list and calls notifyDataSetChanged, so every row is rebound.
        menuAdapter.setItems(menuItems);
    }

    /**
     * Replaces the navigator for all instances, since the field is static.
     */
    public static void setNavigator(OnItemSelectedListener onNavItemSelected) {
        navigator = onNavItemSelected;
    }

    /**
     * Returns true only when some feature with the view-logs id has isShowing set; a hidden match
     * or a null features list gives false. Example: features [other, viewlogs showing] give false
     * after the first, then true and break.
     */
    private boolean hasViewLogFeature() {
        boolean isTrue = false;
        if (dataHolder.getTimeClockConfig().features != null) {
            for (Configuration.Features feature : dataHolder.getTimeClockConfig().features) {
                if (DashboardFeature.UserViewLogsFeature.getId().equals(feature.id)) {
                    if (feature.isShowing) {
                        isTrue = true;
                        break;
                    }
                } else {
                    isTrue = false;
                }
            }
        }
        return isTrue;
    }

    /**
     * Needs the fragment attached to read its resources.
     */
    private Drawable getMenuIcon(int drawable) {
        return getResources().getDrawable(drawable);
    }

    /**
     * Null before any layout is created and after the layout that set it is destroyed.
     */
    public static CircularImageView getProfileImageView() {
        return profileImageView;
    }

    private void startELeave() {
        // Request code 999 is matched in onActivityResult.
        startActivityForResult(new Intent(getContext(), ELeaveActivity.class), 999);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the apply-leave screen switches to the home item; cancels and
        // other request codes are ignored.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            navigator.onItemSelected(R.id.nav_home);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The injection that follows must set dataHolder before onResume, since buildMenuItems
        // reads it.
        super.onCreate(savedInstanceState);
        ((QuavoRioIndividualApplication) getActivity().getApplication()).getSupportFragmentInjector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_more, container, false);

        menuList = v.findViewById(R.id.more_opt_rv);
        profileImageView = v.findViewById(R.id.profile_image_more_screen);
        ImageView imageButton = v.findViewById(R.id.upload_image_button);
        usernameView = v.findViewById(R.id.more_frag_username);

        // Attached here so the list has an adapter before onResume; buildMenuItems attaches it
        // again on each resume.
        menuAdapter = new MoreMenuAdapter();
        menuList.setAdapter(menuAdapter);
        menuList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Observes with this fragment's view as the owner, so updates to the shared LiveData reach
        // only views that are alive.
        userInfoLiveData.observe(getViewLifecycleOwner(), userInfo -> {
            showUserInfo(userInfo);
        });
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Rebuilt on every resume, so changed stored configs show after returning from another
        // screen.
        buildMenuItems();
    }

    @Override
    public void onDestroyView() {
        // Read before super.onDestroyView, while this view is still available.
        View root = getView();
        // Clears the static field only if it still holds this layout's view, so a view from a
        // newer layout stays.
        if (root != null && profileImageView == root.findViewById(R.id.profile_image_more_screen)) {
            profileImageView = null;
        }
        super.onDestroyView();
    }
}
