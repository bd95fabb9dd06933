/*
 * Lists the seven weekday names as chips and lets an enable switch decide whether the chips
 * respond to taps. When the switch is off, the list is dimmed to half opacity. Tapped days are
 * collected into selectedDays without duplicates, and the whole selection is shown in a toast. The
 * positions reported by the adapter index dayNames directly, which works because setDays copies
 * dayNames in the same order.
 */
package com.quavorio.individual.mobile_ui.quitehour;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.toggle.listener.OnToggledListener;
import com.quavorio.individual.mobile_ui.component.toggle.view.ToggleView;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import dagger.android.AndroidInjection;

import java.util.ArrayList;

public class QuiteDaysActivity extends BaseActivity implements OnToggledListener, CompoundButton.OnCheckedChangeListener {

    RecyclerView daysList;
    Toolbar toolbar;
    TextView titleText;
    Switch enableSwitch;
    ChipAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    private AppBarLayout appBar;

    /**
     * Holds the names in display order, Sunday first, so position 0 is Sunday and position 6 is
     * Saturday.
     */
    ArrayList<String> dayNames=new ArrayList<>();
    /**
     * Grows in tap order and never shrinks; a day tapped again is ignored.
     */
    ArrayList<String> selectedDays=new ArrayList<>();
    /**
     * Must run before loadDayNames, which hands the names to the adapter created here.
     */
    private void initViews(){
        daysList = findViewById(R.id.rc_days);
        toolbar = findViewById(R.id.toolbar_layout);
        appBar = findViewById(R.id.app_bar);
        titleText = findViewById(R.id.txt_toolbar_title);
        enableSwitch = findViewById(R.id.quite_days_switch);
        // 1 = vertical orientation
        layoutManager=new LinearLayoutManager(this, 1, false);
        adapter=new ChipAdapter();
        daysList.setLayoutManager(layoutManager);
        daysList.setAdapter(adapter);
        ActivityUtils.setupToolbar(this,toolbar);
        ActivityUtils.setConstraintFooterLayout(appBar,this);

    }
    /**
     * Tapping the same day twice leaves the list unchanged the second time; the toast shows the
     * list's toString, two entries in brackets separated by a comma, for example.
     */
    private void onDayClicked(View view, int position) {
        if(!selectedDays.contains(dayNames.get(position))) {
            selectedDays.add(dayNames.get(position));
            Toast.makeText(this, "" + selectedDays, Toast.LENGTH_SHORT).show();
        }

    }
    /**
     * Calling this more than once would append the seven names again; onCreate calls it exactly
     * once.
     */
    private void loadDayNames(){
        dayNames.add(getString(R.string.sunday));
        dayNames.add(getString(R.string.monday));
        dayNames.add(getString(R.string.tuesday));
        dayNames.add(getString(R.string.wednesday));
        dayNames.add(getString(R.string.thursday));
        dayNames.add(getString(R.string.friday));
        dayNames.add(getString(R.string.saturday));
        adapter.setDays(dayNames);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quite_days);
        // Injection runs after the content view is set and before any view lookups.
        AndroidInjection.inject(this);
        initViews();
        loadDayNames();
        enableSwitch.setOnCheckedChangeListener(this);
        titleText.setText(getString(R.string.quite_days));
        // The lambda forwards the tap's view and position into onDayClicked.
        adapter.setItemClickListener((view, position) -> {
            onDayClicked(view, position);
        });
        // Rows built while this flag is false get no click handler; the switch handler turns it on
        // and rebuilds the rows.
        adapter.setClickable(false);
    }


    @Override
    public void onToggled(ToggleView toggleableView, boolean isOn) {
        switch (toggleableView.getId()){
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch(item.getItemId()){
            // With no break here, the home case still reaches the super call, whose result is
            // returned.
            case android.R.id.home:
                ActivityUtils.finishWithTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()){
            case R.id.quite_days_switch:
                // Full opacity marks the days as selectable, and half opacity marks them as
                // inactive.
                if (isChecked) {
                    adapter.setClickable(true);
                    daysList.setAlpha(1.0f);
                    AppUtils.showToast(this,"QUITE DAY ENABLE SWITCH");
                } else {
                    adapter.setClickable(false);
                    daysList.setAlpha(0.5f);
                    AppUtils.showToast(this,"QUITE DAY DISABLE SWITCH");
                }
                // The rows read the adapter's flag when they are built, so they are built again.
                daysList.setAdapter(adapter);
        }
    }
}
