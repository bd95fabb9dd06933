package com.quavorio.individual.mobile_ui.roster;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;

import d.k.a.d_2;
import d.k.a.i_2;
import d.k.a.o_2;

import f.a.a;

import javax.inject.Inject;

/**
 * Hosts a single RosterFragment2 in the roster frame.
 */
public class RosterActivity extends BaseActivity {
    i_2 fragmentManager;
    o_2 transaction;
    RosterFragment2 rosterFragment;

    @Inject
    f.a.c_2<d_2> fragmentInjector;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a.a(this);
        setContentView(R.layout.activity_roster);
        FrameLayout container = (FrameLayout)findViewById(R.id.fragment_roster_frame);
        fragmentManager =J();
        transaction =fragmentManager
                .a();
        rosterFragment = RosterFragment2.newInstance();
        // This replaces the instance from newInstance above, so only this plain constructor's
        // fragment gets added.
        rosterFragment = new RosterFragment2();
        transaction = fragmentManager
                .a();
        // Tagged with the class's simple name so the fragment can be found by that tag later.
        transaction.b(R.id.fragment_roster_frame, rosterFragment,
                RosterFragment2.class.getSimpleName());
        transaction.f();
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
