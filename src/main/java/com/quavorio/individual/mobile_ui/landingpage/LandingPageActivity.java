/*
 * Runs a four-page onboarding carousel in which a horizontal RecyclerView snaps one page at a
 * time. A scroll listener tracks the visible page to relabel the skip and next buttons, and the
 * next button steps forward with a smooth scroll. Skipping, or pressing next on the last page,
 * opens sign-in, stores isFirstTimeUse as true in the preference store and finishes this activity.
 */
package com.quavorio.individual.mobile_ui.landingpage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;

import java.util.ArrayList;

public class LandingPageActivity extends androidx.appcompat.app.AppCompatActivity {

    RecyclerView recyclerView;
    LandingPageAdapter adapter;
    ArrayList<LandingPageItem> pages;
    LinearLayoutManager layoutManager;

    TextView skipButton;
    TextView nextButton;

    /**
     * Index of the first visible page, overwritten on every scroll callback and advanced by
     * onNextClicked.
     */
    int currentPosition;
    /**
     * Page seen on the previous scroll callback; labels change only when the page differs from it,
     * and since it starts at 0 the first page's labels come from onCreate.
     */
    int previousPosition;

    /**
     * A smooth scroller rather than a snap helper, reused for every next tap with a new target
     * position.
     */
    RecyclerView.SmoothScroller snapHelper;

    /**
     * Set through LandingPageActivityInjector during onCreate's injection call, before either
     * button can be tapped.
     */
    PreferenceStore remoteConfig;

    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The first visible item counts as current, so mid-swipe the page being left stays
            // current until it scrolls fully out of view.
            int position = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
            currentPosition = position;

            if (previousPosition != position) {
                // Check here if we are on last page
                if (position == pages.size() - 1) {
                    skipButton.setVisibility(View.GONE);
                    nextButton.setText(getString(R.string.landing_page_done_button));
                }
                // Else show our skip button
                else {
                    skipButton.setVisibility(View.VISIBLE);
                    skipButton.setText(getString(R.string.landing_page_skip_button));
                    nextButton.setText(getString(R.string.landing_page_next_button));
                }
            }
            previousPosition = position;
        }
    };

    /**
     * Same exit as pressing next on the last page.
     */
    private void onSkipClicked(View view) {
        startActivity(new Intent(this, SignInActivity.class));
        remoteConfig.putBoolean("isFirstTimeUse", true);
        finish();
    }

    private void onNextClicked(View view) {
        // Example with four pages: at index 2 next scrolls to 3; at index 3 the check 3 < 3 fails
        // and the carousel exits to sign-in.
        if (currentPosition < pages.size() - 1) {
            snapHelper.setTargetPosition(++currentPosition);
            layoutManager.startSmoothScroll(snapHelper);
        } else {
            startActivity(new Intent(this, SignInActivity.class));
            remoteConfig.putBoolean("isFirstTimeUse", true);
            finish();
        }
    }

    /**
     * List order is display order, and the last entry is the page that turns next into done.
     */
    private void setupPages() {
        pages = new ArrayList<LandingPageItem>();
        pages.add(new LandingPageItem(R.drawable.quickaction1, getString(R.string.landingpage_quick_access_caption),
                getString(R.string.landingpage_quick_access_contents)));
        pages.add(new LandingPageItem(R.drawable.geofencing, getString(R.string.landingpage_geofencing_caption),
                getString(R.string.landingpage_geofencing_contents)));
        pages.add(new LandingPageItem(R.drawable.editwidgets, getString(R.string.landingpage_flexible_widgets_caption),
                getString(R.string.landingpage_flexible_widgets_contents)));
        pages.add(new LandingPageItem(R.drawable.contacts, getString(R.string.landingpage_contact_caption),
                getString(R.string.landingpage_contact_contents)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_landing_page);
        dagger.android.AndroidInjection.inject(this);

        skipButton = (TextView) findViewById(R.id.landing_page_back_button);
        nextButton = (TextView) findViewById(R.id.landing_page_next_button);
        snapHelper = new LinearSmoothScroller(this) {
            @Override
            protected int getHorizontalSnapPreference() {
                // -1 is LinearSmoothScroller's SNAP_TO_START, so the target page's left edge lines
                // up with the list's left edge.
                return -1;
            }
        };

        // Set here because the scroll listener only relabels when the page changes.
        skipButton.setText(getString(R.string.landing_page_skip_button));
        nextButton.setText(getString(R.string.landing_page_next_button));

        // instantiate recyclerview
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view_landing_page);
        setupPages();
        // set adapter
        adapter = new LandingPageAdapter(this, pages);
        recyclerView.setAdapter(adapter);
        // set layout manager
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // Makes each swipe settle on a single page, which is what the first-visible position read
        // by the listener and the indicator assumes.
        new PagerSnapHelper().attachToRecyclerView(recyclerView); // Snap to center
        recyclerView.addItemDecoration(new PageIndicatorDecoration()); // Add dots
        recyclerView.addOnScrollListener(scrollListener);

        skipButton.setOnClickListener(view -> onSkipClicked(view));
        nextButton.setOnClickListener(view -> onNextClicked(view));
    }
}
