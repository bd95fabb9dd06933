/*
 * Hosts RosterFragment2 in the fragment_roster_frame container and closes on the toolbar home
 * button. On first creation it adds a new fragment tagged with its simple class name. After
 * recreation it looks up the existing fragment by that tag instead of adding another.
 */
package com.quavorio.individual.mobile_ui.roster;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

public class RosterActivity extends BaseActivity {
    FragmentManager fragmentManager;
    FragmentTransaction transaction;
    RosterFragment2 rosterFragment;

    @Inject
    dagger.android.DispatchingAndroidInjector<Fragment> fragmentInjector;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before the layout and the fragment transaction, so fragmentInjector is
        // set before any fragment is added here.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_roster);
        FrameLayout container = (FrameLayout)findViewById(R.id.fragment_roster_frame);
        fragmentManager =getSupportFragmentManager();
        transaction =fragmentManager
                .beginTransaction();
        rosterFragment = RosterFragment2.newInstance();
        rosterFragment = new RosterFragment2();
        transaction = fragmentManager
                .beginTransaction();
        // The fragment manager restores added fragments itself, so adding again on recreation
        // would stack a second copy.
        if (savedInstanceState == null) {
            transaction.add(R.id.fragment_roster_frame, rosterFragment,
                    RosterFragment2.class.getSimpleName());
            transaction.commit();
        } else {
            rosterFragment = (RosterFragment2) fragmentManager
                    .findFragmentByTag(RosterFragment2.class.getSimpleName());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
