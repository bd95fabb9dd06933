/*
 * Checks, as alee, the quiet hours screens reached from the notification settings. The hour rows
 * open a time picker only while the quiet hours switch is on, and they show the picked times in
 * 12-hour form. The days list reacts to taps only while the quiet days switch is on. Every test
 * enters the hours screen through one shared helper.
 */
package com.quavorio.individual.mobile_ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.Switch;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.quitehour.QuiteDaysActivity;
import com.quavorio.individual.mobile_ui.quitehour.QuiteHourActivity;
import com.quavorio.individual.mobile_ui.quitehour.QuiteHourMainActivity;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Quiet hours: the notification settings screen, the hours and the days. The screens keep their
 * choices only while they are open (the code stores none).
 */
public class QuietHoursTest extends AppTest {

    private Activity quietHours() {
        signIn("alee", "Alex#1234");
        Activity main = start(QuiteHourMainActivity.class);
        view(main, R.id.quite_hour_layout).performClick();
        Activity hours = next();
        assertTrue(hours instanceof QuiteHourActivity);
        return hours;
    }

    /**
     * Presses the row, takes the newest dialog as a time picker, sets the time and confirms. If no
     * picker opened, the cast or the null dialog fails the test.
     */
    private static void pick(Activity hours, int rowId, int hour, int minute) {
        view(hours, rowId).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void theChosenHoursAreShownInTwelveHourTime() {
        Activity hours = quietHours();
        ((Switch) view(hours, R.id.quite_hours_switch)).setChecked(true);

        // 22:05 shows as 10:05 PM, and 0:30 shows as 12:30 AM, since midnight's hour is 12 in
        // 12-hour form.
        pick(hours, R.id.from_hour_layout, 22, 5);
        pick(hours, R.id.to_hours_layout, 0, 30);

        assertEquals("10:05 PM", ((TextView) view(hours, R.id.tv_from_hours)).getText().toString());
        assertEquals("12:30 AM", ((TextView) view(hours, R.id.tv_to_hours)).getText().toString());
    }

    @Test
    public void theHoursCannotBePickedWhileQuietHoursAreOff() {
        Activity hours = quietHours();
        // Cleared first, so any dialog found afterwards could only come from this click.
        ShadowDialog.reset();
        view(hours, R.id.from_hour_layout).performClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void daysArePickedOnlyWhileQuietDaysAreOn() {
        Activity hours = quietHours();
        view(hours, R.id.quite_days_layout).performClick();
        Activity days = next();
        assertTrue(days instanceof QuiteDaysActivity);
        RecyclerView list = view(days, R.id.rc_days);
        assertEquals(7, list.getAdapter().getItemCount());

        ShadowToast.reset();
        // With the switch off, tapping a day shows no toast.
        list.getChildAt(1).performClick();
        assertEquals(0, ShadowToast.shownToastCount());

        ((Switch) view(days, R.id.quite_days_switch)).setChecked(true);
        // Lets the switch change reach the list before the taps.
        passTime(100);
        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        // Child 1 is Monday and child 2 is Tuesday. After Monday, Tuesday and Monday again, the
        // toast lists each day once.
        list.getChildAt(1).performClick();
        assertEquals("[Monday, Tuesday]", ShadowToast.getTextOfLatestToast());
    }
}
