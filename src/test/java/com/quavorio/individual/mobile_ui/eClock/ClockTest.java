/*
 * Drives clock-in and clock-out from the dashboard's clock screen. The device's position comes
 * from a simulated GPS fix, and the remark, the project and the photo go into the `clock_inout`
 * table. Each test then checks three places: the local row with its `upload_required` flag, what
 * the server returns, and what the dashboard and the clock screen show afterwards. The
 * configuration is changed before the clock screen opens, because the screen reads it when it
 * starts.
 */
package com.quavorio.individual.mobile_ui.eClock;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.quavorio.individual.R;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Clock in and out from the dashboard. Play services are absent, as under Robolectric, so the position
 * comes through the LocationManager path and no geofence is watched (see GeofenceTest for that).
 */
@Config(qualifiers = "h1600dp", shadows = PhotoCamera.class)
public class ClockTest extends ClockTestBase {

    /**
     * The GUID the server holds for the project described as "Warehouse fit-out", as the stored
     * row and the server record both carry it.
     */
    static final String WAREHOUSE_FIT_OUT = "9b7d0c20-0001-4f11-8a00-000000000001";

    @Test
    public void aClockInWithProjectRemarkAndPhotoIsKeptSentAndShownThenAClockOutFollows() throws Exception {
        // Installs the PhotoCamera shadow named in @Config before the clock flow asks it for a
        // photo.
        PhotoCamera.install();
        Activity home = signIn("alee", "Alex#1234");
        withoutSafeEntry();
        EClockActivity clock = openClock(home);
        // The clock-in button stays disabled until the first position fix has arrived.
        assertFalse("no position yet", view(clock, R.id.fab_in).isEnabled());
        at(NEAR_HEAD_OFFICE);
        assertTrue(view(clock, R.id.fab_in).isEnabled());
        pickProject(clock, "Warehouse fit-out");
        assertEquals("Warehouse fit-out", ((TextView) view(clock, R.id.txt_project_name)).getText().toString());
        ((TextView) view(clock, R.id.txt_remark)).setText("Fitting the shelves");
        view(clock, R.id.fab_in).performClick();
        waitUntil(clock::isFinishing);

        // `upload_required` "0" shows that the row was sent; operation type "0" is a clock-in.
        assertEquals(List.of(List.of("0", WAREHOUSE_FIT_OUT, "Fitting the shelves", "0")),
                rows("SELECT operation_type, project_guid, remarks, upload_required FROM clock_inout"));
        JsonObject in = serverClockRecords("alee", "Alex#1234").get(0).getAsJsonObject();
        assertEquals(0, in.get("OperationType").getAsInt());
        assertEquals(WAREHOUSE_FIT_OUT, in.get("ProjectGuid").getAsString());
        assertEquals("Fitting the shelves", in.get("Remarks").getAsString());
        // The server's LocationX carries the fix's latitude.
        assertEquals(NEAR_HEAD_OFFICE[0], in.get("LocationX").getAsDouble(), 1e-6);
        byte[] photo = Files.readAllBytes(Paths.get(rows("SELECT image_uri FROM clock_inout").get(0).get(0)));
        // The photo file saved on the device must match byte for byte what the server's ImageUrl
        // serves.
        assertArrayEquals(photo, download(in.get("ImageUrl").getAsString()));
        String at = in.get("Timestamp").getAsString();

        returnResult(home, clock);
        assertEquals("You have successfully clock in", ShadowToast.getTextOfLatestToast());
        // The timestamp has the form yyyy-MM-ddTHH:mm:ss, so characters 11 to 15 are HH:mm; for
        // example, T14:07:30 gives "14:07".
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains(at.substring(11, 16))); // the dashboard's log

        EClockActivity again = openClock(home);
        TextView lastIn = view(again, R.id.txt_last_in);
        waitUntil(() -> lastIn.getText().length() > 0);
        // The screen shows the last clock-in in 12-hour form, so 14:07 appears as "02:07 PM".
        assertEquals(new SimpleDateFormat("hh:mm aa", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(at)),
                lastIn.getText().toString());
        // A fresh fix is given to the new screen before clocking out.
        at(NEAR_HEAD_OFFICE);
        view(again, R.id.fab_out).performClick();
        waitUntil(again::isFinishing);
        // The server lists the newest record first, so the clock-out (operation type 1) is at
        // index 0.
        assertEquals(1, serverClockRecords("alee", "Alex#1234").get(0).getAsJsonObject().get("OperationType").getAsInt());
        assertEquals(List.of(List.of("0", "0"), List.of("1", "0")),
                rows("SELECT operation_type, upload_required FROM clock_inout ORDER BY timestamp, operation_type"));
    }

    @Test
    public void aRemarkTheConfigurationRequiresIsAskedForAndNothingIsSent() throws Exception {
        Activity home = signIn("alee", "Alex#1234");
        withoutSafeEntry();
        // Turns on the mandatory remark in the stored time-clock configuration before the screen
        // opens and reads it.
        configuration("timeclock_config", timeClock -> timeClock.getAsJsonObject("config").addProperty("remarkInMandatory", true));
        EClockActivity clock = openClock(home);
        at(NEAR_HEAD_OFFICE);
        view(clock, R.id.fab_in).performClick();

        assertEquals("Please add a remark to clock in.", message(dialog()));
        // Gives any send time to happen; the screen stays open, and neither the table nor the
        // server gets a record.
        passTime(1000);
        assertFalse(clock.isFinishing());
        assertTrue(rows("SELECT * FROM clock_inout").isEmpty());
        assertEquals(0, serverClockRecords("alee", "Alex#1234").size());
    }

    @Test
    public void withTheServerDownTheClockStaysUnsentOnTheDevice() throws Exception {
        Activity home = signIn("alee", "Alex#1234");
        withoutSafeEntry();
        EClockActivity clock = openClock(home);
        at(NEAR_HEAD_OFFICE);
        // With the server stopped, the send fails, but the screen still closes.
        server.stop();
        view(clock, R.id.fab_in).performClick();
        waitUntil(clock::isFinishing);

        assertEquals("Clock In/Out Failed!", ShadowToast.getTextOfLatestToast());
        // The record is kept with `upload_required` "1", so it is marked as still to be sent.
        assertEquals(List.of(List.of("0", "1")), rows("SELECT operation_type, upload_required FROM clock_inout"));
    }
}
