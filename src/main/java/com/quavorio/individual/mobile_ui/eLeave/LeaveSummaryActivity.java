/*
 * Shows a leave summary list for a chosen year, with pull-to-refresh, a no-internet layout with a
 * reload button, a no-data layout and a year picker. onCreate binds the views first and then sets
 * up the LeaveDetailViewModel. The view model's leave-detail LiveData feeds handleLeaveDetail,
 * which switches the empty and offline layouts, stops the refresh spinner and hands the leave list
 * to the adapter. Swipe refresh and a year choice both call fetchLeaveDetail with the selected
 * year, while start-up and reload call fetchSession instead. The year picker is a bottom sheet
 * listing the previous, current and next year; this activity is its listener, so a tapped year
 * comes back through onYearClicked.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.LeaveDetail;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.eLeave.adapter.LeaveSummaryAdapter;
import com.quavorio.individual.mobile_ui.eLeave.adapter.LeaveTypeSummaryAdapter;
import com.quavorio.individual.mobile_ui.eLeave.model.CountValue;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.viewmodel.LeaveDetailViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;
import platform.analytics.AnalyticsInitializer;

import java.util.ArrayList;
import java.util.Calendar;

public class LeaveSummaryActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener, LeaveSummaryAdapter.LeaveSummaryListener {

    /**
     * Can be assigned from outside through LeaveSummaryActivityAccessor. setupViewModel passes it
     * to ViewModelProviders, so it has to be in place before onCreate runs.
     */
    ViewModelFactory viewModelFactory;
    SwipeRefreshLayout swipeRefreshLayout;
    RelativeLayout noInternetLayout,noDataLayout,yearLayout;
    Button reloadButton;
    TextView toolbarTitle, noDataText,perIncidentText,yearText;
    Toolbar toolbar;
    LeaveTypeSummaryAdapter summaryAdapter;
    RecyclerView.LayoutManager layoutManager;
    RecyclerView leaveTypeRecyclerView;
    YearPickerDialog yearPickerDialog;
    /**
     * Written from the first editable-info entry on each successful load. Because it is static,
     * the last value written is shared by every instance and can be read by other classes.
     */
    public static boolean isEarnedMode=false;

    /**
     * Backing list for the year picker, cleared and refilled on each showYearPicker call; the
     * picker's adapter holds this same list rather than a copy.
     */
    ArrayList<Object> items=new ArrayList<>();
    private View.OnClickListener yearClickListener=this::onYearLayoutClicked;

    /**
     * Year whose data is being shown, reused by pull-to-refresh. It starts as the calendar year in
     * setupViewModel and otherwise changes only in onYearClicked.
     */
    private int selectedYear;
    /**
     * Calendar year read once in initViews; the picker centres its three choices on it.
     */
    int currentYear;

    private LeaveDetailViewModel viewModel;

    private View.OnClickListener reloadClickListener=this::onReloadClicked;

    private void onReloadClicked(View view) {
        reloadIfOnline();
    }

    /**
     * Handles each state the leave-detail LiveData emits. An ERROR stops the spinner; if its
     * message is exactly "401", the user is sent to sign-in and the view model signs out, and any
     * other error shows a generic toast.
     */
    private void handleLeaveDetail(Resource<LeaveDetail> resource) {
        Log.e(ELeaveActivity.class.getCanonicalName(), resource.status.toString());
        if (resource.status == ResourceStatus.ERROR) {
            swipeRefreshLayout.setRefreshing(false);
            if (resource.message != null && resource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(this);
                this.viewModel.signOut();
            } else {
                AppUtils.showToast(this, getString(R.string.something_went_wrong));
            }
        } else if (resource.status == ResourceStatus.SUCCESS) {
            // A success with null data changes nothing, and the refresh spinner keeps its state.
            if (resource.data!=null) {
                // The offline layout and the per-incident text are hidden together, and only when
                // the offline layout was showing.
                if (noInternetLayout.getVisibility()==View.VISIBLE){
                    noInternetLayout.setVisibility(View.GONE);
                    perIncidentText.setVisibility(View.GONE);
                }
                // Reads the flag from entry 0 of editableInfoList, so a successful load needs at
                // least one entry in that list.
                isEarnedMode=resource.data.editableInfoList.get(0).IsEarnedMode;
                swipeRefreshLayout.setRefreshing(false);
                // A null or empty leave list shows the no-data layout and leaves the adapter's
                // previous items in place, because setItems is skipped.
                if (resource.data.leaveInfoList != null && !resource.data.leaveInfoList.isEmpty()) {
                    summaryAdapter.setItems(resource.data.leaveInfoList);
                    noDataLayout.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            }
        } else if (resource.status == ResourceStatus.LOADING) {
            Log.i("Leave Detail  Loading", "Loading");
        }
    }

    /**
     * Reloads selectedYear rather than the calendar year, so a pull after choosing a year keeps
     * that year.
     */
    @Override
    public void onRefresh() {
        swipeRefreshLayout.setRefreshing(true);
        viewModel.fetchLeaveDetail(true,selectedYear);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_summary);
        // Views are bound before the view model is set up because setupViewModel turns on the
        // refresh spinner, and the states handled by handleLeaveDetail touch the layouts.
        initViews();
        setupViewModel();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button closes the screen with ViewUtils' transition; the item is still
        // passed on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            ViewUtils.finishWithTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds three choices around currentYear: for a current year Y the rows read Y-1, Y, Y+1.
     * Each call creates a new dialog and overwrites the reference to the previous one.
     */
    private void showYearPicker(){
        int previousYear=currentYear-1;
        int nextYear=currentYear+1;
        items.clear();
        items.add(new CountValue(previousYear));
        items.add(new CountValue(currentYear));
        items.add(new CountValue(nextYear));
        if (items.size()>0){
            yearPickerDialog=new YearPickerDialog(this,this,items);
            // Tapping outside the sheet dismisses it without reaching onYearClicked, so
            // selectedYear and the header stay unchanged.
            yearPickerDialog.setCanceledOnTouchOutside(true);
            yearPickerDialog.show();
        }
    }

    /**
     * Reached from a year row in the picker. It stores the year so later pulls reuse it, closes
     * the picker, shows the year in the header and fetches that year's data with the spinner on.
     */
    @Override
    public void onYearClicked(int year) {
        selectedYear=year;
        yearPickerDialog.dismiss();
        yearText.setText(String.valueOf(year));
        viewModel.fetchLeaveDetail(true,year);
        swipeRefreshLayout.setRefreshing(true);

    }

    /**
     * The picker this activity listens to holds only CountValue rows, which report through
     * onYearClicked, so these callbacks are not reached from it and do nothing.
     */
    @Override
    public void onSummaryClicked(String leaveName, String leaveCode) {

    }

    @Override
    public void onCountClicked(String leaveName, String leaveCode) {

    }

    @Override
    public void onLeaveBalanceClicked(String leaveName, String leaveCode, String leaveBalance, String leaveStatus, boolean isLeaveSelected, boolean isApplicable) {

    }

    /**
     * ViewUtils first sets the offline layout's visibility from the network state. If that leaves
     * the layout hidden, the session is fetched again with the spinner on; otherwise a no-internet
     * toast is shown and nothing is fetched.
     */
    private void reloadIfOnline() {
        ViewUtils.updateVisibilityByNetwork(this, this.noInternetLayout);
        if (ViewUtils.isHidden(this.noInternetLayout)) {
            swipeRefreshLayout.setRefreshing(true);
            this.noInternetLayout.setVisibility(View.GONE);
            viewModel.fetchSession();
        } else {
            AppUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * The observer is registered before fetchSession so that emitted states reach
     * handleLeaveDetail. The spinner is started here and is stopped in handleLeaveDetail.
     */
    private void setupViewModel() {
        AnalyticsInitializer.initialize(this);
        viewModel = ViewModelProviders.of(this,viewModelFactory).get(LeaveDetailViewModel.class);
        viewModel.getLeaveDetailLiveData().observe(this, this::handleLeaveDetail);
        viewModel.fetchSession();
        swipeRefreshLayout.setRefreshing(true);
        // selectedYear starts at the calendar year, matching the year that initViews writes into
        // the header.
        selectedYear= Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Binds views and listeners, shows or hides the offline layout from the network state at once,
     * and writes currentYear into the year header.
     */
    private void initViews() {
        this.toolbar = findViewById(R.id.toolbar);
        this.yearText=findViewById(R.id.tv_year);
        this.yearLayout=findViewById(R.id.yearRelativeLayout);
        toolbarTitle =findViewById(R.id.txt_toolbar_title);
        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout);
        reloadButton = findViewById(R.id.btn_reload);
        noInternetLayout = findViewById(R.id.no_internet_layout);
        noDataLayout=findViewById(R.id.leave_summary_no_data_layout);
        // The no-data text sits inside noDataLayout, so it is looked up there rather than on the
        // whole screen.
        noDataText=noDataLayout.findViewById(R.id.tvNoData);
        perIncidentText=findViewById(R.id.tvPerincident);
        toolbarTitle.setText(getResources().getString(R.string.leaveSummary));
        summaryAdapter=new LeaveTypeSummaryAdapter();
        layoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        leaveTypeRecyclerView=findViewById(R.id.rcViewLEaveTypeSummary);
        leaveTypeRecyclerView.setLayoutManager(layoutManager);
        leaveTypeRecyclerView.setAdapter(summaryAdapter);
        this.swipeRefreshLayout.setOnRefreshListener(this);
        this.reloadButton.setOnClickListener(this.reloadClickListener);
        yearLayout.setOnClickListener(yearClickListener);
        ViewUtils.updateVisibilityByNetwork(this, this.noInternetLayout);
        noDataText.setText(getApplicationContext().getString(R.string.no_data_leave_summary));
        ViewUtils.setupToolbar(this,toolbar);
        ViewUtils.setRelativeLayoutHeight(appBarLayout,this);
        currentYear=Calendar.getInstance().get(Calendar.YEAR);
        yearText.setText(String.valueOf(currentYear));
    }

    private void onYearLayoutClicked(View view) {
        showYearPicker();
    }

    @Override
    public void onMoreClicked(int position) {

    }
}
