/*
 * Runs the clock screen's geofence check with Play services shadowed by PlayServices, so a device
 * position set by at() reaches the callback GeofenceManager registers with the fused client. The
 * first visit keeps the device far away and declines the warning dialog. The screen must then
 * finish with a false clock-in result, with no local clock row and no server record. The second
 * visit moves the device near the head office. Its map screen must show those coordinates, and
 * clocking in must finish with a true result and one server record.
 */
package com.quavorio.individual.mobile_ui.eClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.component.geofence.GeofenceManager;
import com.quavorio.individual.mobile_ui.component.geofence.MapViewActivity;
import org.junit.Test;
import org.robolectric.annotation.Config;

/**
 * The geofence check of the clock screen, which the code runs only where Play services are: here the
 * host's Play services (PlayServices) watch the position that the test sets.
 */
@Config(shadows = {PlayServices.Available.class, PlayServices.Fused.class, PlayServices.Settings.class})
public class GeofenceTest extends ClockTestBase {

    @Test
    public void outsideTheGeofencesTheClockIsRefusedAndInsideItGoesThrough() throws Exception {
        at(FAR_AWAY);
        Activity home = signIn("alee", "Alex#1234");
        withoutSafeEntry();
        EClockActivity clock = openClock(home);
        // Waits until the screen has registered its watch, so that the position set next arrives
        // as an update to a live callback rather than before anything listens.
        waitUntil(() -> PlayServices.Fused.watches(GeofenceManager.class) == 1);
        at(FAR_AWAY);
        view(clock, R.id.fab_in).performClick();

        AlertDialog dialog = dialog();
        assertEquals("Not in geofence area do you still want to clock-in/out.", message(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil(clock::isFinishing);
        // The default here is true, so this only passes if the extra is present and set to false.
        assertFalse(shadowOf(clock).getResultIntent().getBooleanExtra("clockin", true));
        assertTrue(rows("SELECT * FROM clock_inout").isEmpty());
        assertEquals(0, serverClockRecords("alee", "Alex#1234").size());

        EClockActivity again = openClock(home);
        // A count of 2 means one more GeofenceManager watch than before this screen opened, so it
        // is this screen's own watch.
        waitUntil(() -> PlayServices.Fused.watches(GeofenceManager.class) == 2);
        at(NEAR_HEAD_OFFICE);
        view(again, R.id.toolbar_right_icon).performClick();
        Activity map = next();
        assertTrue(map instanceof MapViewActivity);
        assertTrue(texts(map.getWindow().getDecorView()).contains(NEAR_HEAD_OFFICE[0] + ", " + NEAR_HEAD_OFFICE[1]));
        view(again, R.id.fab_in).performClick();
        waitUntil(again::isFinishing);
        // The default here is false, so the extra must be present and true.
        assertTrue(shadowOf(again).getResultIntent().getBooleanExtra("clockin", false));
        assertEquals(1, serverClockRecords("alee", "Alex#1234").size());
    }
}
