/*
 * Hosts the roster screen, a ViewPager whose tabs hold a RosterFragment for the user's own
 * schedule and, when the time-clock config grants HasAllScheduleView, a MyScheduleFragment for
 * everyone's schedule. The filter button shows only on tabs after the first; it starts a filter
 * activity after registering filterCallback statically, and that callback filters or refreshes the
 * all-schedule fragment. The static filterApplied flag links the callback, the badge, tab changes
 * and onResume, which refreshes the list when no filter is set. session must be injected in
 * onCreate before onCreateView builds the tabs.
 */
package com.quavorio.individual.mobile_ui.roster;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.TitledPagerAdapter;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

public class RosterFragment2 extends Fragment {

    /**
     * Filled from outside through RosterFragmentBinder during the injection in onCreate.
     */
    ViewModelFactory presenter;

    PreferenceStore session;

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private RosterFragment myScheduleFragment;
    private MyScheduleFragment allScheduleFragment;
    private TitledPagerAdapter pagerAdapter;
    private AppBarLayout appBar;
    private TextView clearFilterText;
    /**
     * Static, so it is shared by every instance and outlives the fragment; onDestroyView and each
     * tab change reset it to false.
     */
    public static boolean filterApplied = false;
    private ImageButton filterButton;
    private TextView badgeText;
    private ArrayList<String> selectedFilters = new ArrayList<>();
    /**
     * 0 means the last filter was by employee name, 1 by department; it is passed to the filter
     * screen so it reopens in the same mode.
     */
    private int filterStatus = 0;

    public static RosterFragment2 newInstance() {
        return new RosterFragment2();
    }

    private void setupViewPager() {
        pagerAdapter = new TitledPagerAdapter(getChildFragmentManager());
        myScheduleFragment = new RosterFragment();
        pagerAdapter.addFragment(myScheduleFragment, getString(R.string.my_schedule));

        // The second tab is added only when config, its user, and the HasAllScheduleView flag are
        // all present.
        if (session.getTimeClockConfig() != null && session.getTimeClockConfig().user != null
                && session.getTimeClockConfig().user.HasAllScheduleView) {

            allScheduleFragment = new MyScheduleFragment();
            pagerAdapter.addFragment(allScheduleFragment, getString(R.string.all_schedule));
        }

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int state) {
                badgeText.setVisibility(View.GONE);
                filterApplied = false;
                if(state == 0)
                {
                    filterButton.setVisibility(View.GONE);
                    clearFilterText.setVisibility(View.GONE);
                }
                else
                    filterButton.setVisibility(View.VISIBLE);
            }
        });

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);

    }

    private void updateBadgeVisibility()
    {
        int visibility =View.GONE;
        if(filterApplied)
            visibility = View.VISIBLE;

        badgeText.setVisibility(visibility);
    }

    /**
     * filterApplied takes the isFilterCleared value; when it is true the selection is stored so
     * the filter screen can be reopened with it, then applied by name or by department depending
     * on isAll, otherwise the full list is refreshed.
     */
    private FilterResultListener filterCallback = new FilterResultListener() {
        @Override
        public void onFilterSelected(ArrayList<String> selectedData, boolean isAll, boolean isFilterCleared) {
            filterApplied = isFilterCleared;
            updateBadgeVisibility();
            if(isFilterCleared) {
                selectedFilters.clear();
                selectedFilters.addAll(selectedData);
                if (isAll) {
                    filterStatus = 0;
                    allScheduleFragment.filterByEmployeeName(selectedData);
                }
                else
                {
                    filterStatus = 1;
                    allScheduleFragment.filterByDepartment(selectedData);
                }
            }
            if(!isFilterCleared)
                allScheduleFragment.refreshAdapter();
        }
    };

    private void setupListeners()
    {
        filterButton.setOnClickListener(filterClickListener);
        clearFilterText.setOnClickListener(clearFilterClickListener);
    }

    private View.OnClickListener filterClickListener = view -> {
        openFilter(view);
    };

    private View.OnClickListener clearFilterClickListener = view -> {
        onClearFilterClick(view);
    };

    private void openFilter(View view) {
        // The result listener is registered statically before the activity starts, since the
        // result comes back through that callback rather than an activity result.
        ActivityFilterContentSelection.setResultListener(filterCallback);
        Intent intent = new Intent(getActivity(), ActivityFilterRoster.class);
        intent.putExtra("filter_status", filterStatus);
        intent.putStringArrayListExtra("filter_list", selectedFilters);
        startActivity(intent);
    }

    /**
     * Restores the filter button and reloads the list, but leaves selectedFilters and
     * filterApplied as they were.
     */
    private void onClearFilterClick(View view) {

        clearFilterText.setVisibility(View.GONE);
        filterButton.setVisibility(View.VISIBLE);
        allScheduleFragment.refreshAdapter();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Sets the same click listeners as onCreateView; setOnClickListener replaces the earlier
        // ones, so each button keeps one handler.
        setupListeners();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection fills session and presenter; without it setupViewPager would find session
        // null.
        if (getActivity() != null) {
            final QuavoRioIndividualApplication applicationContext = (QuavoRioIndividualApplication) getActivity().getApplication();
            applicationContext.getSupportFragmentInjector().inject(this);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_roster_parent, container, false);

        viewPager = view.findViewById(R.id.contactViewPager);
        tabLayout = view.findViewById(R.id.contactTabLayout);
        filterButton = view.findViewById(R.id.imgFilter);
        appBar = view.findViewById(R.id.app_bar);
        clearFilterText = view.findViewById(R.id.clearFilter);
        badgeText = view.findViewById(R.id.tv_badge);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        TextView mTitle = view.findViewById(R.id.txt_toolbar_title);

        setupViewPager();
        tabLayout.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.roster));


        setupListeners();
        // Hidden at first because the first tab shown is the own schedule, which has no filter.
        filterButton.setVisibility(View.GONE);

        if (getActivity() != null) {
            ViewUtils.setupToolbar((androidx.appcompat.app.AppCompatActivity) getActivity(), toolbar);
            ViewUtils.setConstraintToolbarLayout(appBar, getActivity());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        filterApplied = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The badge follows the static flag, and with no filter applied the all-schedule list is
        // reloaded each time the screen returns.
        updateBadgeVisibility();

        if (!filterApplied) {
            if (allScheduleFragment != null)
                allScheduleFragment.refreshAdapter();
        }
    }
}
