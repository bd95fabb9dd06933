/*
 * Checks the hourly background refresh: when its repeating alarm gets set, and what the background
 * service does on each run. Tests sign in, then change stored preferences or the server's session.
 * runRefresh then closes every screen, clears the record of started activities and drives the
 * service through create and one start command. Results are read from the shared preferences, the
 * service's stopSelf state and the next started activity. The first sign-in sets no alarm; only a
 * later launcher start that reaches Home sets it, directly or after the passcode.
 */
package com.quavorio.individual.mobile_ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.passcode.PassCodeActivity;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

/** The hourly background refresh: its alarm, and what the service does with the stand-in's answers. */
public class BackgroundRefreshTest extends AppTest {

    /**
     * Goes from the landing screen's back button to the sign-in form and requires Home as the
     * result. This leaves a kept session for the next launcher start.
     */
    private void signInFromTheFirstStart() {
        Activity landing = startFromLauncher();
        view(landing, R.id.landing_page_back_button).performClick();
        fillSignIn(next(), "DEMO", "alee", "Alex#1234");
        assertTrue(next() instanceof HomeActivity);
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The hourly alarm that starts the refresh service; the intent it sends. */
    private Intent scheduledRefresh() {
        // Exactly one alarm must exist, so a second scheduling fails here. RTC_WAKEUP wakes the
        // device, and 3600000 ms is one hour.
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(3600000L, alarm.getIntervalMs());
        // The PendingIntent must target a service, and its saved intent must name the background
        // service class.
        assertTrue(shadowOf(alarm.operation).isServiceIntent());
        Intent intent = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(QuavoRioBackgroundService.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** What the alarm does while no screen is open: the service is started. */
    private QuavoRioBackgroundService runRefresh() {
        // Destroying every screen makes the run look like one from the alarm with nothing open.
        // Clearing the started-activity record means later checks see only what the service itself
        // starts.
        destroy(screen -> true);
        shadowOf(app).clearNextStartedActivities();
        // startCommand(0, 1) passes flags 0 and start id 1. get returns the service instance, so
        // tests can check isStoppedBySelf on it.
        return Robolectric.buildService(QuavoRioBackgroundService.class, new Intent(app, QuavoRioBackgroundService.class))
                .create().startCommand(0, 1).get();
    }

    @Test
    public void theStartWithAKeptSessionSchedulesTheHourlyRefresh() {
        signInFromTheFirstStart();
        // Signing in alone schedules nothing; the alarm appears only with the next launcher start
        // that finds the kept session.
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        assertTrue(startFromLauncher() instanceof HomeActivity);
        scheduledRefresh();
    }

    @Test
    public void thePasscodeStartSchedulesItOnceThePasscodeIsRight() {
        signInFromTheFirstStart();
        // A stored passcode makes the launcher start stop at the passcode screen, and no alarm
        // exists until the right code is entered.
        prefs().edit().putString("passcode", "1357").commit();
        Activity passCode = startFromLauncher();
        assertTrue(passCode instanceof PassCodeActivity);
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        ((EditText) view(passCode, R.id.etHiddenPassCode)).setText("1357");
        // Setting the four digits into the hidden field is by itself enough to lead on to Home.
        assertTrue(next() instanceof HomeActivity);
        scheduledRefresh();
    }

    @Test
    public void theRefreshStoresTheConfigurationGeofenceSettingAndDoorsAgain() throws Exception {
        signIn("alee", "Alex#1234");
        String leaveConfig = prefs().getString("leave_config", "");
        String doors = prefs().getString("open_door_list", "");
        assertFalse(leaveConfig.isEmpty() || doors.isEmpty());
        // Both stored values are removed and geofence_exclude is flipped to true, so the checks
        // after the run only pass if the service wrote them again from the server's answers.
        prefs().edit().remove("leave_config").remove("open_door_list").putBoolean("geofence_exclude", true).commit();

        QuavoRioBackgroundService service = runRefresh();

        // The service's work finishes after onStartCommand returns and ends with stopSelf, so the
        // checks wait for that.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        assertEquals(leaveConfig, prefs().getString("leave_config", ""));
        assertEquals(doors, prefs().getString("open_door_list", ""));
        assertFalse(prefs().getBoolean("geofence_exclude", true));
    }

    @Test
    public void aRefusedDoorServiceTokenIsRenewedAndTheNewTokensKept() throws Exception {
        signIn("alee", "Alex#1234");
        String refreshToken = prefs().getString("refresh_token", "");
        // An unknown access token gets the door call refused, which forces the service to renew
        // using the stored refresh token. Both stored tokens must then differ from before, and no
        // activity may be started.
        prefs().edit().putString("oauth_token", "expired-token").commit();

        QuavoRioBackgroundService service = runRefresh();

        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        assertNotEquals("expired-token", prefs().getString("oauth_token", ""));
        assertNotEquals(refreshToken, prefs().getString("refresh_token", ""));
        assertTrue(shadowOf(app).getNextStartedActivity() == null);
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsClearedAndTheNextStartAsksForASignIn() throws Exception {
        signInFromTheFirstStart();
        // Ends the session on the server with its own key, as another device would, so the
        // service's next call with that key is refused.
        HttpURLConnection invalidate = (HttpURLConnection) new URL(server.url() + "Token/invalidate").openConnection();
        invalidate.setRequestProperty("AccessToken", sessionKey());
        assertEquals(200, invalidate.getResponseCode());

        runRefresh();

        // The service opens sign-in itself. The session is cleared as well, since the following
        // launcher start also lands on sign-in.
        assertTrue(next() instanceof SignInActivity);
        assertTrue(startFromLauncher() instanceof SignInActivity);
    }

    @Test
    public void aTokenThatCannotBeRenewedSendsTheUserToSignIn() throws Exception {
        signInFromTheFirstStart();
        // Both tokens are unusable, so renewal cannot succeed.
        prefs().edit().putString("oauth_token", "expired-token").putString("refresh_token", "revoked-token").commit();

        runRefresh();

        assertTrue(next() instanceof SignInActivity);
        assertTrue(startFromLauncher() instanceof SignInActivity);
    }
}
