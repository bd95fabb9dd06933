/*
 * Shows a leave approval screen: a toolbar with a title and a ViewPager with two tabs, backed by
 * PendingActionFragment and ActionHistoryFragment. onCreate sets the layout, then initViews
 * injects, finds views, builds the tabs and hands refreshAction to LeaveApprovalDetailActivity, so
 * invoking it refreshes both tabs. The toolbar's home item closes the screen with a fade-out.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.listener.OnCompleteListener;
import com.quavorio.individual.mobile_ui.dialog.TitledPagerAdapter;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

public class LeaveApprovalActivity extends BaseActivity {
    Toolbar toolbar;
    AppBarLayout appBar;
    TextView titleText;
    TabLayout tabLayout;
    ViewPager viewPager;
    TitledPagerAdapter pagerAdapter;
    ActionHistoryFragment approvalFragment;
    PendingActionFragment requestFragment;
    DispatchingAndroidInjector<Fragment> dataHolder;

    /**
     * Kept as a field so the same listener instance can be passed to LeaveApprovalDetailActivity.
     */
    OnCompleteListener refreshAction = () -> refreshTabs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);
        initViews();
        ViewUtils.setConstraintToolbarLayout(appBar, this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The fade is applied right after finish, so it governs this screen's exit. The item
            // still goes on to the superclass.
            finish();
            ViewUtils.applyFadeOutTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    private void initViews() {
        AndroidInjection.inject(this);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.txt_toolbar_title);
        appBar = findViewById(R.id.app_bar);
        titleText.setText(getResources().getString(R.string.leaveApproval));
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        setupTabs();
        ViewUtils.setupToolbar(this, toolbar);
        // This static call is made on each creation of this screen, passing that instance's
        // refreshAction.
        LeaveApprovalDetailActivity.setCompleteListener(refreshAction);
    }

    private void refreshTabs() {
        try {
            // If this refresh throws, approvalFragment is skipped. Either exception is only
            // printed.
            requestFragment.refresh();
            approvalFragment.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupTabs() {
        approvalFragment = new ActionHistoryFragment();
        requestFragment = new PendingActionFragment();
        pagerAdapter = new TitledPagerAdapter(getSupportFragmentManager());
        // The order of the addFragment calls sets the tab order: requestFragment is position 0 and
        // approvalFragment is position 1.
        pagerAdapter.addFragment(requestFragment, getString(R.string.request));
        pagerAdapter.addFragment(approvalFragment, getString(R.string.approval));
        viewPager.setAdapter(pagerAdapter);
        // This runs after setAdapter, so the tabs take their titles from the adapter.
        tabLayout.setupWithViewPager(viewPager);
    }
}
