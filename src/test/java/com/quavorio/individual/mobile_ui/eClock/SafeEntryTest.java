/*
 * Tests the SafeEntry step that follows a clock action, with Play services shadowed so the fused
 * position chooses the site. A resident who fills in the form gets a local row and a server
 * check-in, and the next clock-out reuses that entry without the form. A visitor is sent to the
 * first site's QR code web page and nothing goes through the view model. When the server is down,
 * the entry is kept on the device and the form stays open to retry.
 */
package com.quavorio.individual.mobile_ui.eClock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.lifecycle.ViewModelProviders;
import app.viewmodel.SafeEntryViewModel;
import com.google.gson.JsonParser;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.component.geofence.GeofenceManager;
import java.util.List;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The SafeEntry check-in that follows a clock. The code finds the SafeEntry site from the fused Play
 * services position, so the host's Play services (PlayServices) stand in.
 */
@Config(shadows = {PlayServices.Available.class, PlayServices.Fused.class, PlayServices.Settings.class})
public class SafeEntryTest extends ClockTestBase {

    /** Clocks in near the head office and waits for the SafeEntry form that follows. */
    EClockActivity clockInToTheForm(Activity home) {
        // The position is set only after the geofence watch exists, so the clock-in below happens
        // inside the geofence.
        EClockActivity clock = openNearTheHeadOffice(home);
        view(clock, R.id.fab_in).performClick();
        // The SafeEntry layout turning visible shows that the clock led to the form instead of
        // finishing straight away.
        waitUntil(() -> view(clock, R.id.layout_safe_entry).getVisibility() == View.VISIBLE);
        return clock;
    }

    /** Opens the clock screen once it watches the geofences, which the device is inside. */
    EClockActivity openNearTheHeadOffice(Activity home) {
        // Takes the current count first so the method works for a second screen in the same test:
        // it waits for one more watch than before, not a fixed number.
        int watches = PlayServices.Fused.watches(GeofenceManager.class);
        EClockActivity clock = openClock(home);
        waitUntil(() -> PlayServices.Fused.watches(GeofenceManager.class) > watches);
        at(NEAR_HEAD_OFFICE);
        return clock;
    }

    void fillIn(EClockActivity clock) {
        ((TextView) view(clock, R.id.edt_nric)).setText("S7000001F");
        ((TextView) view(clock, R.id.edt_phone)).setText("91000002");
    }

    @Test
    public void aCheckInIsKeptOnTheDeviceAndTheServerAndTheNextClockChecksOut() {
        at(NEAR_HEAD_OFFICE);
        Activity home = signIn("alee", "Alex#1234");
        EClockActivity clock = clockInToTheForm(home);
        assertEquals("Alex Lee", ((TextView) view(clock, R.id.edt_user_name)).getText().toString());
        fillIn(clock);
        view(clock, R.id.btn_save).performClick();
        waitUntil(clock::isFinishing);

        assertTrue(shadowOf(clock).getResultIntent().getBooleanExtra("safeentry", false));
        // is_resident is 1 without touching sw_resident, so the form starts as a resident; the
        // visitor test clicks the switch to change that.
        assertEquals(List.of(List.of("Alex Lee", "S7000001F", "91000002", "1", "1")),
                rows("SELECT fullName, nric_fin, mobile_number, safe_entry_flag, is_resident FROM safe_entry_table"));
        // Hands the finished clock's result back to the home screen, which reports the SafeEntry
        // outcome as a toast.
        returnResult(home, clock);
        assertEquals("Safe entry request has been processed.", ShadowToast.getTextOfLatestToast());

        // The stored check-in is used without the form; the server takes the check-out only after its check-in.
        EClockActivity out = openNearTheHeadOffice(home);
        view(out, R.id.fab_out).performClick();
        waitUntil(out::isFinishing);
        // The timeclock layout is still the one shown, so this screen never switched to the form.
        assertEquals(View.VISIBLE, view(out, R.id.layout_main_timeclock).getVisibility());
        assertTrue(shadowOf(out).getResultIntent().getBooleanExtra("safeentry", false));
        assertEquals("out", shadowOf(out).getResultIntent().getStringExtra("type"));
    }

    @Test
    public void aVisitorIsSentToTheNearestSitesCheckInPage() {
        at(NEAR_HEAD_OFFICE);
        Activity home = signIn("alee", "Alex#1234");
        // Reads the first safeEntries entry's qrCodeUrl from the general_config JSON that sign-in
        // stored in the PrefName preferences, to compare with the page opened below.
        String qrCodeUrl = JsonParser.parseString(app.getSharedPreferences("PrefName", 0).getString("general_config", ""))
                .getAsJsonObject().getAsJsonArray("safeEntries").get(0).getAsJsonObject().get("qrCodeUrl").getAsString();
        EClockActivity clock = clockInToTheForm(home);
        view(clock, R.id.sw_resident).performClick();
        view(clock, R.id.btn_save).performClick();

        Activity page = next();
        assertTrue(page instanceof WebSafeEntryActivity);
        assertEquals(qrCodeUrl, page.getIntent().getStringExtra("qrCodeURL"));
        // The web view must have loaded the same URL that the intent carried.
        assertEquals(qrCodeUrl, shadowOf((WebView) view(page, R.id.web_safe_entry)).getLastLoadedUrl());
        assertTrue(clock.isFinishing());
        // Nothing is sent for the visitor through the API.
        assertEquals(null, ViewModelProviders.of(clock).get(SafeEntryViewModel.class).getStatusLiveData().getValue());
    }

    @Test
    public void whenTheServerCannotBeReachedTheEntryStaysOnTheDevice() {
        at(NEAR_HEAD_OFFICE);
        Activity home = signIn("alee", "Alex#1234");
        EClockActivity clock = clockInToTheForm(home);
        fillIn(clock);
        // The server is stopped only after the form is shown, so that only the save request fails.
        server.stop();
        // Clearing earlier toasts means the final check can only pass on a toast raised by this
        // failed save.
        ShadowToast.reset();
        view(clock, R.id.btn_save).performClick();
        // The local row with flag 1 is written even though the server cannot be reached.
        waitUntil(() -> !rows("SELECT * FROM safe_entry_table WHERE safe_entry_flag = 1").isEmpty());
        passTime(1000);

        // Exactly one row, holding the typed values.
        assertEquals(List.of(List.of("S7000001F", "91000002")), rows("SELECT nric_fin, mobile_number FROM safe_entry_table"));
        // Unlike a successful save, a failed one leaves the screen open.
        assertFalse(clock.isFinishing());
        // The failure is told and the form can be sent again.
        waitUntil(() -> view(clock, R.id.btn_save).getVisibility() == View.VISIBLE && ShadowToast.getTextOfLatestToast() != null);
    }
}
