/*
 * Shows the top-level quiet-hour settings: three switches for vibration, sound and overall enable,
 * plus a row that opens QuiteHourActivity. Each switch change only shows a toast naming the switch
 * and its new state, and nothing is stored. All three switches share one listener and are told
 * apart by view id.
 */
package com.quavorio.individual.mobile_ui.quitehour;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import dagger.android.AndroidInjection;

public class QuiteHourMainActivity extends BaseActivity implements View.OnClickListener , CompoundButton.OnCheckedChangeListener{

    Toolbar toolbar;
    Switch vibrationSwitch;
    Switch soundSwitch;
    Switch enableSwitch;
    ConstraintLayout quiteHourLayout;
    AppBarLayout appBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quite_hour_main);
        AndroidInjection.inject(this);
        // Views must be found after setContentView, and the listeners are registered only once all
        // of them exist.
        toolbar = findViewById(R.id.layout_toolbar);
        appBar = findViewById(R.id.app_bar);
        vibrationSwitch = findViewById(R.id.notification_vibration_switch);
        soundSwitch = findViewById(R.id.notification_sound_switch);
        enableSwitch = findViewById(R.id.notification_enable_switch);
        quiteHourLayout = findViewById(R.id.quite_hour_layout);
        ActivityUtils.setupToolbar(this,toolbar);
        ActivityUtils.setConstraintFooterLayout(appBar,this);

        quiteHourLayout.setOnClickListener(this);
        // The listener also fires when a switch is changed from code, so setting a switch's state
        // programmatically would also show its toast.
        vibrationSwitch.setOnCheckedChangeListener(this);
        soundSwitch.setOnCheckedChangeListener(this);
        enableSwitch.setOnCheckedChangeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // Finishes first, then applies the fade so that it replaces the default exit
                // animation.
                finish();
                ActivityUtils.applyFadeOutTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The layout is the only view registered for clicks, so any other id falls through the
        // switch and does nothing.
        switch (v.getId()){
            case R.id.quite_hour_layout:
                Intent intent = new Intent(this,QuiteHourActivity.class);
                startActivity(intent);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Each switch id selects its own pair of toast messages, and isChecked picks the
            // enable or the disable text.
            switch (buttonView.getId()){
                case R.id.notification_vibration_switch:
                    if (isChecked) {
                        AppUtils.showToast(this,"VIBRATION ENABLE SWITCH");
                    } else {
                        AppUtils.showToast(this,"VIBRATION DISABLE SWITCH");
                    }
                    break;
                case R.id.notification_sound_switch:
                    if (isChecked) {
                        AppUtils.showToast(this,"SOUND ENABLE SWITCH");
                    } else {
                        AppUtils.showToast(this,"SOUND DISABLE SWITCH");
                    }
                    break;
                case R.id.notification_enable_switch:
                    if (isChecked) {
                        AppUtils.showToast(this,"ENABLE SWITCH");
                    } else {
                        AppUtils.showToast(this,"DISABLE SWITCH");
                    }

            }
    }
}
