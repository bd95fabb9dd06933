/*
 * Sets up the toolbar and a two-tab ViewPager over a pending fragment and a history fragment,
 * reusing fragments the FragmentManager has restored. It then hands refreshAction to
 * LeaveHistoryDetailActivity through a static setter, which is how a change made on that screen
 * reaches refreshTabs here. refreshTabs asks both fragments to reload, so the fragment fields must
 * be the instances actually attached to the pager for the reload to reach what is on screen.
 */
package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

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
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.TitledPagerAdapter;
import com.quavorio.individual.mobile_ui.listener.OnCompleteListener;

import dagger.android.AndroidInjection;
import dagger.android.DispatchingAndroidInjector;

/**
 * The user's own leave: a tab with the applications still pending and a tab with the rest of the
 * history. Both tabs reload after a leave is cancelled on the detail screen.
 */
public class LeaveHistoryActivity extends BaseActivity {
    Toolbar toolbar;
    AppBarLayout appBar;
    TextView titleText;
    TabLayout tabLayout;
    ViewPager viewPager;
    TitledPagerAdapter pagerAdapter;
    PendingActionFragment pendingFragment;
    LeaveHistoryFragment historyFragment;
    DispatchingAndroidInjector<Fragment> callback;

    /**
     * Kept in a field so the same listener object is handed to LeaveHistoryDetailActivity in
     * onCreate; it calls refreshTabs on this activity.
     */
    OnCompleteListener refreshAction = () -> refreshTabs();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_history);
        // Goes through the component's entry for LeaveHistoryActivity, which sets the BaseActivity
        // fields and a fragment dispatcher on this instance.
        AndroidInjection.inject(this);
        toolbar = findViewById(R.id.toolbar);
        titleText = findViewById(R.id.txt_toolbar_title);
        appBar = findViewById(R.id.app_bar);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        titleText.setText(getString(R.string.leaveHistory));
        setupTabs();
        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setConstraintToolbarLayout(appBar, this);
        // Set last, after setupTabs, so any refresh that comes through the listener finds both
        // fragment fields already assigned.
        LeaveHistoryDetailActivity.setCompleteListener(refreshAction);
    }

    /**
     * New fragments are made first and replaced by any the FragmentManager already holds, as after
     * a rotation or a process restore. Without this, the fields would point at fresh instances
     * that are never shown, and refreshTabs would reload fragments that are off screen.
     */
    private void setupTabs() {
        pendingFragment = new PendingActionFragment();
        historyFragment = new LeaveHistoryFragment();
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            if (restored instanceof PendingActionFragment) {
                pendingFragment = (PendingActionFragment) restored;
            } else if (restored instanceof LeaveHistoryFragment) {
                historyFragment = (LeaveHistoryFragment) restored;
            }
        }
        pagerAdapter = new TitledPagerAdapter(getSupportFragmentManager());
        // The pending tab is added first, so it is page 0 and the one shown when the screen opens;
        // history is page 1.
        pagerAdapter.addFragment(pendingFragment, getString(R.string.PENDING));
        pagerAdapter.addFragment(historyFragment, getString(R.string.history));
        viewPager.setAdapter(pagerAdapter);
        // TabLayout takes its tab labels from the pager adapter's page titles and follows the
        // pager's page changes from here on.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * A tab whose view is not created yet has no view model to reload; it loads when it is shown.
     */
    private void refreshTabs() {
        // Pending is refreshed before history, so an exception thrown by the first call also skips
        // the second; neither exception leaves this method.
        try {
            pendingFragment.refresh();
            historyFragment.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home tap finishes the screen, and the item is still passed on to the superclass,
        // since the method does not return early here.
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishWithTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }
}
