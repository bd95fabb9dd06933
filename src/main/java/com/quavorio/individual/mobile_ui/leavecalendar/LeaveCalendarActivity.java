/*
 * Hosts the leave calendar as a tabbed pager with a personal tab and, for users whose leave config
 * allows calendar view, a staff tab. The toolbar's filter button opens CalendarFilterActivity with
 * the current tab's filters. Whatever result comes back is forwarded to the fragment on the page
 * shown at that moment. Switching tabs resets that tab's filters and reloads its data, and the
 * clear text restores the unfiltered view of the current tab. Stored calendar filter keys are
 * removed whenever the views are set up.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;

import androidx.fragment.app.Fragment;
import dagger.android.DispatchingAndroidInjector;

import java.util.ArrayList;

import javax.inject.Inject;

public class LeaveCalendarActivity extends BaseActivity implements ViewPager.OnPageChangeListener, LeaveCalendarFragment.OnFilterChangedListener {

    LeaveCalendarFragment myFragment;
    /**
     * Null when the staff tab is not added; calls made from page 1 rely on page 1 existing only
     * when this field is set.
     */
    LeaveCalendarFragment2 staffFragment;

    TabPagerAdapter pagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    TextView titleView;
    TextView badgeView;
    public TextView clearFilterView;

    Toolbar toolbar;
    public ImageButton filterButton;
    AppBarLayout appBar;

    @Inject
    PreferenceStore preferenceStore;

    @Inject
    DispatchingAndroidInjector<Fragment> dispatcher;

    View.OnClickListener onFilterClick = view -> openFilter(view);
    View.OnClickListener onClearClick = view -> clearFilter(view);

    /**
     * Drops both persisted filter keys so that each setup starts without saved filters.
     */
    private void clearCalendarFilters() {
        preferenceStore.removeKey("my_calendar_filter");
        preferenceStore.removeKey("staff_calendar_filter");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the fragment of the page shown when the
        // result arrives.
        if (viewPager.getCurrentItem() == 0) {
            myFragment.onActivityResult(requestCode, resultCode, data);

        } else {
            staffFragment.onActivityResult(requestCode, resultCode, data);

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_calendar);

        // Injection has to come before setupViews, which reads preferenceStore to decide whether
        // the staff tab exists.
        dagger.android.AndroidInjection.inject(this);
        setupViews();
        ActivityUtils.setConstraintToolbarLayout(appBar, this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void setupViews() {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        myFragment = new LeaveCalendarFragment();
        pagerAdapter.addFragment(myFragment, getString(R.string.my_calendar));


        // The staff tab is added only when a leave config with a user exists and that user has
        // HasCalendarView set; otherwise the pager holds a single page.
        if (preferenceStore.getLeaveConfig() != null) {
            if (preferenceStore.getLeaveConfig().user != null && preferenceStore.getLeaveConfig().user.HasCalendarView) {
                staffFragment = new LeaveCalendarFragment2();
                pagerAdapter.addFragment(staffFragment, getString(R.string.staff_calendar));
            }
        }


        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        appBar = findViewById(R.id.app_bar);
        filterButton = findViewById(R.id.imgFilter);
        toolbar = findViewById(R.id.toolbar);
        badgeView = findViewById(R.id.tv_badge);
        titleView = findViewById(R.id.txt_toolbar_title);
        clearFilterView = findViewById(R.id.clearFilter);

        viewPager.setAdapter(pagerAdapter);
        // Use the fragments the pager actually holds, which after recreation are the restored ones.
        pagerAdapter.startUpdate(viewPager);
        myFragment = (LeaveCalendarFragment) pagerAdapter.instantiateItem(viewPager, 0);
        if (staffFragment != null) {
            // Index 1 is requested only when the staff tab was added, since otherwise the pager
            // has no second page.
            staffFragment = (LeaveCalendarFragment2) pagerAdapter.instantiateItem(viewPager, 1);
        }
        // finishUpdate closes the update begun with startUpdate, as the PagerAdapter contract
        // requires around instantiateItem calls.
        pagerAdapter.finishUpdate(viewPager);
        tabLayout.setupWithViewPager(viewPager);
        titleView.setText(getResources().getString(R.string.leaveCalendar));
        viewPager.addOnPageChangeListener(this);
        viewPager.setCurrentItem(0);
        clearFilterView.setOnClickListener(onClearClick);
        filterButton.setOnClickListener(onFilterClick);

        // Runs on every setup, including after recreation, so filters saved under these keys never
        // carry into a newly created screen.
        clearCalendarFilters();

        try {
            // A true load extra opens the staff tab instead of the personal one.
            if (getIntent().getBooleanExtra("load", false)) {
                viewPager.setCurrentItem(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        ActivityUtils.setupToolbar(this, toolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishWithTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }


    private void openFilter(View view) {
        Intent intent = new Intent(this, CalendarFilterActivity.class);
        // Page 0 sends only statuses under this default key. Page 1 switches the key, so the list
        // put below is the department one.
        String key = "status_data";
        ArrayList<String> data;

        if (viewPager.getCurrentItem() == 0) {
            // type 1 makes the filter screen offer only the status category.
            intent.putExtra("type", 1);
            data = myFragment.getSelectedStatuses();
        } else {

            intent.putExtra("type", 2);
            // The staff tab passes all three current lists, so the filter screen can preselect
            // each category and show its clear action.
            intent.putStringArrayListExtra("status_data", staffFragment.getStatusFilters());
            intent.putStringArrayListExtra("employee_data", staffFragment.getEmployeeFilters());
            data = staffFragment.getDepartmentFilters();
            key = "department_data";
        }


        intent.putStringArrayListExtra(key, data);
        // The staff tab exists only for users with calendar view access
        if (staffFragment != null) {
            // Sent whenever the staff fragment exists, even from the personal tab; the filter
            // screen relays these values to SearchActivity for loading employees and departments.
            intent.putExtra("date", staffFragment.getSelectedDate());
            intent.putExtra("company_id", staffFragment.getCompanyGuid());
        }

        // The request code is not checked on return; onActivityResult forwards the result to the
        // current fragment regardless.
        startActivityForResult(intent, 191);
    }

    private void clearFilter(View view) {
        // Both branches restore the filter button and hide the clear text; they differ only in how
        // the current tab reloads without filters.
        if (viewPager.getCurrentItem() == 0) {
            filterButton.setVisibility(View.VISIBLE);
            clearFilterView.setVisibility(View.GONE);
            myFragment.refreshCalendarList();
        } else {
            filterButton.setVisibility(View.VISIBLE);
            clearFilterView.setVisibility(View.GONE);
            staffFragment.showAllCalendars();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Each tab change resets that tab's filters and reloads its data, so filters are not kept
        // when switching tabs.
        filterButton.setVisibility(View.VISIBLE);
        switch (position) {
            case 0:
                myFragment.clearStatusFilter();
                myFragment.loadCalendarData();
                break;

            case 1:
                staffFragment.clearFilters();
                staffFragment.fetchLeaves();
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onFilterChanged(boolean enabled) {
        badgeView.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }
}
