/*
 * Sets quiet hours with an enable switch, a row that opens the days screen, and from and to rows
 * that pick times. The switch only recolors the two time texts and shows a toast; it gates the
 * time pickers through onClick. A picked time is converted from the 24-hour clock to 12-hour text
 * such as "2:05 PM" and written into the from or the to text. selectedPeriod is shared state that
 * updateTimeText overwrites on every pick.
 */
package com.quavorio.individual.mobile_ui.quitehour;

import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.toggle.listener.OnToggledListener;
import com.quavorio.individual.mobile_ui.component.toggle.view.ToggleView;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import dagger.android.AndroidInjection;

import java.util.Calendar;

public class QuiteHourActivity extends BaseActivity implements OnToggledListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    Toolbar toolbar;
    Switch enableSwitch;
    ConstraintLayout quiteDaysLayout;
    ConstraintLayout toHoursLayout;
    ConstraintLayout fromHourLayout;
    TextView titleText;
    TextView toHoursText;
    TextView fromHoursText;
    private AppBarLayout appBar;
    /**
     * Holds "AM" or "PM" from the most recent pick, whichever row it was for.
     */
    String selectedPeriod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quite_hour);
        AndroidInjection.inject(this);
        toolbar = findViewById(R.id.toolbar_layout);
        enableSwitch = findViewById(R.id.quite_hours_switch);
        quiteDaysLayout = findViewById(R.id.quite_days_layout);
        toHoursLayout = findViewById(R.id.to_hours_layout);
        appBar = findViewById(R.id.app_bar);
        fromHourLayout = findViewById(R.id.from_hour_layout);
        titleText = findViewById(R.id.txt_toolbar_title);
        fromHoursText = findViewById(R.id.tv_from_hours);
        toHoursText = findViewById(R.id.tv_to_hours);

        ActivityUtils.setupToolbar(this,toolbar);
        ActivityUtils.setConstraintFooterLayout(appBar,this);

        titleText.setText(getString(R.string.quite_hours));
        // Only this one switch is registered, so onCheckedChanged does not need to check which
        // button changed.
        enableSwitch.setOnCheckedChangeListener(this);
        quiteDaysLayout.setOnClickListener(this);
        toHoursLayout.setOnClickListener(this);
        fromHourLayout.setOnClickListener(this);
    }

    @Override
    public void onToggled(ToggleView toggleableView, boolean isOn) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishes first, then applies the fade so that it replaces the default exit
                // animation.
                finish();
                ActivityUtils.applyFadeOutTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Converts a 24-hour value: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 drop 12 and become PM,
     * and 1 to 11 stay AM; for example, 14:05 becomes "2:05 PM". Minutes 0 to 9 get a leading
     * zero, so 7 shows as "07".
     */
    private void updateTimeText(boolean toHours, TimePicker view, int hour, int minute) {
        switch (hour) {
            case 0:
                hour += 12;
                selectedPeriod = "AM";
                break;
            case 12:
                selectedPeriod = "PM";
                break;
            default:
                if (hour > 12) {
                    hour -= 12;
                    selectedPeriod = "PM";
                } else {
                    selectedPeriod = "AM";
                }
                break;
        }
        if(toHours) {
            if (minute < 0 || minute >= 10) {
                toHoursText.setText(new StringBuilder().append(hour).append(":").append(minute).append(" ").append(selectedPeriod));
            } else {
                toHoursText.setText(new StringBuilder().append(hour).append(":0").append(minute).append(" ").append(selectedPeriod));
            }
        }else{
            if (minute < 0 || minute >= 10) {
                fromHoursText.setText(new StringBuilder().append(hour).append(":").append(minute).append(" ").append(selectedPeriod));
            } else {
                fromHoursText.setText(new StringBuilder().append(hour).append(":0").append(minute).append(" ").append(selectedPeriod));
            }
        }
    }
    private void showTimePicker(boolean isToHours) {
        // The picker opens at the device's current hour and minute; HOUR_OF_DAY runs from 0 to 23,
        // which is the range the dialog expects.
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        // The false argument asks for a 12-hour display, and isToHours is carried through to
        // choose which text gets the result.
        TimePickerDialog timePickerDialog = new TimePickerDialog(this, (view, hourOfDay, minute) ->
                updateTimeText(isToHours,view,hourOfDay,minute), currentHour, currentMinute,false);
        timePickerDialog.show();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked){
            AppUtils.showToast(this,"ENABLE");
            // The switch changes only the text color, black when on and dim gray when off; the
            // stored times are not cleared.
            fromHoursText.setTextColor(getResources().getColor(R.color.black));
            toHoursText.setTextColor(getResources().getColor(R.color.black));
        }else{
            AppUtils.showToast(this,"DISABLE");
            fromHoursText.setTextColor(getResources().getColor(R.color.dim_gray));
            toHoursText.setTextColor(getResources().getColor(R.color.dim_gray));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.quite_days_layout:
                // The days screen opens whether or not the switch is on.
                Intent intent = new Intent(this,QuiteDaysActivity.class);
                startActivity(intent);
                break;

            case R.id.to_hours_layout:
                // While the switch is off, a tap on a time row does nothing.
                if(enableSwitch.isChecked()) {
                    showTimePicker(true);
                }
                break;
            case R.id.from_hour_layout:
                if(enableSwitch.isChecked()) {
                    showTimePicker(false);
                }
                break;
        }
    }
}
