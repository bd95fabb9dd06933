/*
 * Supplies shared steps for the clock tests: moving the simulated GPS fix, editing the module
 * configuration kept in SharedPreferences, opening the clock screen, returning a finished screen's
 * result by hand, and finding and tapping views by their text. It also reads raw rows from Room
 * and the server's clock records over plain HTTP, so tests can compare the device with the server.
 * The configuration has to be changed before a screen reads it, and `returnResult` stands in for
 * the result delivery that the system would normally do.
 */
package com.quavorio.individual.mobile_ui.eClock;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.github.clans.fab.FloatingActionMenu;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

/** What the clock and safe-entry tests share: the way to the clock screen, the device's position, and reads of Room and the server. */
abstract class ClockTestBase extends AppTest {

    /** About 60 m from the head office (GF-01, 1.2653, 103.8225): inside its 200 m geofence and its SafeEntry site's 250 m. */
    static final double[] NEAR_HEAD_OFFICE = {1.2658, 103.8227};
    /** About 9 km from both geofences. */
    static final double[] FAR_AWAY = {1.3521, 103.8198};

    /** The device's position (the GPS provider's fix) moves there. */
    void at(double[] place) {
        // Accuracy and time are set because a fix without them may be ignored by code that checks
        // how fresh or accurate the fix is.
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(place[0]);
        location.setLongitude(place[1]);
        location.setAccuracy(5);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Lets the location listeners run on the main looper before the caller checks the screen.
        passTime(100);
    }

    /** Changes a module's stored configuration (as a configuration refresh from the server would). */
    void configuration(String key, Consumer<JsonObject> change) {
        // The key must already hold a JSON object, as the app stores it, because the parse and
        // getAsJsonObject require one.
        JsonObject module = JsonParser.parseString(app.getSharedPreferences("PrefName", 0).getString(key, "")).getAsJsonObject();
        change.accept(module);
        // `commit` writes synchronously, so the change is stored before the next screen reads it.
        app.getSharedPreferences("PrefName", 0).edit().putString(key, module.toString()).commit();
    }

    /** The company's configuration without the SafeEntry feature: the clock screen closes once the clock is sent. */
    void withoutSafeEntry() {
        configuration("general_config", general -> {
            // Only the feature whose id is "SafeEntryFeature" is hidden; the other features keep
            // their flags.
            for (JsonElement feature : general.getAsJsonArray("features")) {
                if (feature.getAsJsonObject().get("id").getAsString().equals("SafeEntryFeature")) {
                    feature.getAsJsonObject().addProperty("isShowing", false);
                }
            }
        });
    }

    /** Opens the clock screen from the dashboard's menu. */
    EClockActivity openClock(Activity home) {
        ((FloatingActionMenu) view(home, R.id.material_design_android_floating_action_menu)).open(false);
        passTime(500);
        view(home, R.id.fab_clockinout).performClick();
        EClockActivity clock = (EClockActivity) next();
        // The screen counts as ready once its clock-in button is in the window.
        waitUntil(() -> clock.getWindow().getDecorView().findViewById(R.id.fab_in) != null);
        return clock;
    }

    /** Hands the finished screen's result to the screen that started it, as the system does. */
    void returnResult(Activity caller, Activity finished) {
        Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
        // Pause, result, resume is the same order in which the system delivers onActivityResult to
        // a screen that returns to the front.
        instrumentation.callActivityOnPause(caller);
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        instrumentation.callActivityOnResume(caller);
        // Lets the work that the result triggers run before the test goes on.
        passTime(100);
    }

    /**
     * Searches depth first and only through visible views, so text inside a hidden subtree is
     * never matched; `contentEquals` compares the text even when it is styled.
     */
    protected static View withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root.getVisibility() == View.VISIBLE && root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows the text. */
    static void tap(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        // Climbs from the text to the nearest ancestor that has a click listener, since list rows
        // are usually clickable as a whole and not at their TextView.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Picks the project in the project list that the clock screen opens. */
    void pickProject(EClockActivity clock, String description) {
        view(clock, R.id.layout_project).performClick();
        // The project list is a separate screen, and its result is handed back to the clock screen
        // by hand.
        Activity projects = next();
        waitUntil(() -> withText(projects.getWindow().getDecorView(), description) != null);
        tap(projects.getWindow().getDecorView(), description);
        returnResult(clock, projects);
    }

    /** The dialog the screen shows last (the app's dialogs are AppCompat's). */
    static AlertDialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The cast fails if the latest dialog is not an AppCompat AlertDialog.
        return (AlertDialog) dialog;
    }

    static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Rows of the app's database, each a list of its column values. */
    List<List<String>> rows(String query, Object... args) {
        List<List<String>> rows = new ArrayList<>();
        try (Cursor cursor = QuavoRioIndividualDatabase.getDatabase(app).getOpenHelper().getReadableDatabase().query(query, args)) {
            while (cursor.moveToNext()) {
                List<String> row = new ArrayList<>();
                for (int i = 0; i < cursor.getColumnCount(); i++) {
                    row.add(cursor.getString(i));
                }
                rows.add(row);
            }
        }
        return rows;
    }

    /** What the company server holds of the staff's clock records (its first page, the latest first). */
    JsonArray serverClockRecords(String userId, String password) throws IOException {
        // Signs in again over HTTP to get a key of its own; only the password is URL-encoded, so
        // the user id must not need encoding.
        String login = call("POST", "Individual/login", null,
                "CompanyId=DEMO&UserId=" + userId + "&Password=" + URLEncoder.encode(password, StandardCharsets.UTF_8) + "&VersionCode=999");
        // The key in data.KeyId is sent as the AccessToken header on the read that follows.
        String key = JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("KeyId").getAsString();
        return JsonParser.parseString(call("GET", "Timeclock/Get", key, null)).getAsJsonObject()
                .getAsJsonObject("data").getAsJsonArray("ClockInOutLog");
    }

    static byte[] download(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /**
     * Sends one request to the test server and returns the body as text; the Page header goes only
     * on requests that carry a key.
     */
    private String call(String method, String path, String key, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod(method);
        if (key != null) {
            c.setRequestProperty("AccessToken", key);
            c.setRequestProperty("Page", "1");
        }
        if (form != null) {
            // A form body switches the connection to output and sends the fields URL-encoded.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // From status 400 upwards the body is read from the error stream, so the caller gets the
        // server's error text instead of an exception from getInputStream.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
