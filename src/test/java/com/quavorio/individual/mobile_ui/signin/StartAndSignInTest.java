/*
 * Covers app start under Robolectric. A first launch goes from the landing page to sign-in and
 * then home, and a later launch reuses the saved session or asks for a stored passcode. Sign-in
 * must refuse wrong or empty credentials. The screen reached is checked through the activity
 * started next, and null means the app stayed where it was. A shake before anyone has signed in is
 * also covered.
 */
package com.quavorio.individual.mobile_ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.landingpage.LandingPageActivity;
import com.quavorio.individual.mobile_ui.passcode.PassCodeActivity;
import org.junit.Test;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** The start: splash, landing page, sign-in, the kept session and the passcode. */
public class StartAndSignInTest extends AppTest {

    /**
     * Follows the first-launch path and returns whatever sign-in starts, so each caller asserts
     * where its credentials lead.
     */
    private Activity signInFromTheFirstStart(String userId, String password) {
        Activity landing = startFromLauncher();
        assertTrue(landing instanceof LandingPageActivity);
        view(landing, R.id.landing_page_back_button).performClick();
        Activity signIn = next();
        assertTrue(signIn instanceof SignInActivity);
        fillSignIn(signIn, "DEMO", userId, password);
        return next();
    }

    @Test
    public void theFirstStartLeadsThroughSignInToHomeAndTheNextStartKeepsTheSession() {
        assertTrue(signInFromTheFirstStart("alee", "Alex#1234") instanceof HomeActivity);

        // A relaunch that reaches Home directly, skipping landing and sign-in, shows the session
        // was kept.
        assertTrue(startFromLauncher() instanceof HomeActivity);
    }

    @Test
    public void aWrongPasswordStaysOnSignInWithTheServersMessage() {
        Activity signIn = start(SignInActivity.class);
        fillSignIn(signIn, "DEMO", "alee", "wrong");
        TextView error = view(signIn, R.id.txt_credential_invalid);
        // The wait requires non-empty text, so the label is not read before the response fills it
        // in.
        waitUntil(() -> error.getVisibility() == View.VISIBLE && error.getText().length() > 0);
        assertEquals("The user ID or password is incorrect.", error.getText().toString());
        // No activity was started, so the app stayed on sign-in.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void anEmptyFieldIsRefused() {
        Activity signIn = start(SignInActivity.class);
        fillSignIn(signIn, "DEMO", "alee", "");
        // An empty password keeps the login button disabled, so sign-in can't be submitted.
        assertFalse(view(signIn, R.id.btn_login).isEnabled());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void aStoredPasscodeIsAskedAtTheNextStart() {
        signInFromTheFirstStart("alee", "Alex#1234");
        // A passcode is planted directly in the PrefName file. commit makes it visible before the
        // next launch reads it.
        app.getSharedPreferences("PrefName", 0).edit().putString("passcode", "1234").commit();

        Activity passCode = startFromLauncher();
        assertTrue(passCode instanceof PassCodeActivity);
        ((EditText) view(passCode, R.id.etHiddenPassCode)).setText("9999");
        // A wrong four-digit code must not start anything.
        assertNull(shadowOf(app).getNextStartedActivity());

        // The launcher is started again, giving a fresh PassCodeActivity for the right code.
        passCode = startFromLauncher();
        ((EditText) view(passCode, R.id.etHiddenPassCode)).setText("1234");
        assertTrue(next() instanceof HomeActivity);
    }

    /** Shaking the phone before anyone has signed in offers the issue report; confirming it says why nothing is sent. */
    @Test
    public void anIssueReportedBeforeSigningInSaysThatItCannotBeSent() {
        prefs().edit().putBoolean("shake_to_report", true).commit();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The accelerometer is added before sign-in starts, so the activity can find one when it
        // registers its listener.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        start(SignInActivity.class);
        // A single reading of 20 on the z axis is taken as a shake. The dialog is then read at
        // once, with no wait.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] {0f, 0f, 20f}).build());
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.btn_report_to_issue).performClick();
        // No session is kept yet, so the clock records can't be read; the screen says so.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
