/*
 * Drives the Home dashboard through the whole app. Records are planted on the server over plain
 * HTTP, as another device of the staff would send them. The user then signs in through the real
 * sign-in screen, and each test runs the main looper until the widgets show their data. A widget
 * is known by its first visible text, its title; the helpers read every widget's texts by adapter
 * position and compare them in order. Other tests reorder and hide widgets from Settings with
 * simulated touch drags, route one path through a failing proxy, invalidate the session on the
 * server, and hand back a result as the clock screen would.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.MotionEvent;
import android.view.View;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.HomeViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.eClock.EClockActivity;
import com.quavorio.individual.mobile_ui.eLeave.ELeaveActivity;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivity;
import com.quavorio.individual.mobile_ui.leavecalendar.LeaveCalendarActivity;
import com.quavorio.individual.mobile_ui.notification.BadgeIntentService;
import com.quavorio.individual.mobile_ui.notification.NotificationActivity;
import com.quavorio.individual.mobile_ui.opendoor.OpenDoorActivity;
import com.quavorio.individual.mobile_ui.payslip.MyPayslipActivity;
import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivity;
import com.quavorio.individual.mobile_ui.roster.RosterActivity;
import com.quavorio.individual.mobile_ui.setting.SettingActivity;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The Home dashboard: its widgets from the server, their order and hiding, and their error states. */
@Config(qualifiers = "w400dp-h4000dp") // a tall screen, so that every widget of the list is laid out
public class DashboardTest extends AppTest {

    // ---------------------------------------------------------------- helpers

    /** One call to the server stand-in as another device of the staff would make it. */
    private String call(String path, String sessionKey, String type, String body) {
        // Any I/O failure here fails the test at once rather than returning a partial answer.
        try {
            // path is joined straight onto server.url(), so it is given without the server part.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
            if (sessionKey != null) {
                // Calls without a key, such as the sign-in, send no AccessToken header at all.
                c.setRequestProperty("AccessToken", sessionKey);
            }
            // With no body the connection stays a GET; setDoOutput(true) makes it a POST.
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", type);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            // From 400 up, getInputStream() throws, so the error stream is read and the server's
            // JSON error comes back as text.
            InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Alex Lee's session on another device. */
    private String alexElsewhere() {
        // %23 is the URL-encoded '#' of the password, as a form body needs.
        String login = call("Individual/login", null, "application/x-www-form-urlencoded",
                "CompanyId=DEMO&UserId=alee&Password=Alex%231234&VersionCode=49");
        // A successful sign-in nests the session key under data.KeyId.
        return JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("KeyId").getAsString();
    }

    /** A clock record of Alex Lee, sent from another device: op 0 in, 1 out. */
    private void clock(LocalDateTime at, int op) {
        // Each record signs in again for a key. Its LocalId is built from the timestamp, so two
        // records at different times never share one. withNano(0) trims fractional seconds from
        // the sent time.
        call("TimeClock/insertmany", alexElsewhere(), "application/json", "{\"clockInOutSet\":[{\"LocalId\":\"other-" + at
                + "\",\"Timestamp\":\"" + at.withNano(0) + "\",\"OperationType\":" + op + "}]}");
    }

    /** The texts of each widget of the dashboard, in the list's order. */
    private static List<List<String>> widgets(Activity home) {
        // The adapter's count also includes widgets that are not laid out.
        RecyclerView list = view(home, R.id.widget_recyclerview);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // A position that is not laid out gives null and an empty list. The tall screen in
            // @Config keeps every position laid out.
            View widget = list.getLayoutManager().findViewByPosition(i);
            out.add(widget == null ? List.of() : texts(widget));
        }
        return out;
    }

    private static List<String> widget(Activity home, String title) {
        for (List<String> texts : widgets(home)) {
            // The first widget whose title starts with the text wins; prefixes let titles carry
            // extra text after them.
            if (!texts.isEmpty() && texts.get(0).startsWith(title)) {
                return texts;
            }
        }
        // With no match the empty list makes the size checks in waitUntil stay false, so the wait
        // continues.
        return List.of();
    }

    /** Each widget's first text (its title) starts with the given one, in this order. */
    private static boolean showsInOrder(Activity home, String... titles) {
        List<List<String>> shown = widgets(home);
        // A different widget count fails even when the titles that are there match.
        if (shown.size() != titles.length) {
            return false;
        }
        for (int i = 0; i < titles.length; i++) {
            // A widget with no texts counts as a mismatch.
            if (shown.get(i).isEmpty() || !shown.get(i).get(0).startsWith(titles[i])) {
                return false;
            }
        }
        return true;
    }

    /** The row of the widget-edit list that shows this widget. */
    private static View row(RecyclerView list, String name) {
        // withText finds only a shown TextView; the loop climbs its parents until it reaches the
        // list's direct child, the row.
        View text = withText(list, name);
        while (text.getParent() != list) {
            text = (View) text.getParent();
        }
        return text;
    }

    /** Drags a row of the widget-edit list by its handle, up by the given number of rows, as a finger does. */
    private static void dragUp(RecyclerView list, View row, float rows) {
        View handle = row.findViewById(R.id.item_handle_iv);
        // The row's offset in the list, plus the handle's offset and half its size, aims the touch
        // at the handle's centre.
        float x = row.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = row.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // For example, a 100 px row and 1.2 rows give 120 px: past the row above, so the two swap.
        float distance = row.getHeight() * rows;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves, each a tenth of the distance further and 20 ms later. Between them the
            // looper handles what each move posts, as a real finger would produce.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - distance * i / 10, 0));
            passTime(20);
        }
        // The finger lifts at the full distance 400 ms after touching. The following 500 ms let
        // the drop settle.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 400, MotionEvent.ACTION_UP, x, y - distance, 0));
        passTime(500);
    }

    /**
     * Stands between the app and the server stand-in, passing every call on but one path, which it
     * answers with a server error.
     */
    private HttpServer failing(String path) throws IOException {
        // Port 0 lets the system pick a free port; the proxy listens on loopback only.
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", ex -> {
            byte[] body = ex.getRequestBody().readAllBytes();
            int status;
            byte[] answer;
            // Only the request path is compared, so a query string does not stop the match.
            if (ex.getRequestURI().getPath().endsWith(path)) {
                status = 500;
                // A 500 with a JSON error body, which the app treats as that widget's failure.
                answer = "{\"ErrorID\":500,\"ErrorMsg\":\"The payroll service is not available.\"}".getBytes(StandardCharsets.UTF_8);
            } else {
                // Every other request goes to the real server with the same path and query.
                HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + ex.getRequestURI()).openConnection();
                c.setRequestMethod(ex.getRequestMethod());
                ex.getRequestHeaders().forEach((name, values) -> {
                    // HttpURLConnection sets these headers itself, so copying them could clash
                    // with its own values.
                    if (!List.of("host", "content-length", "connection", "transfer-encoding").contains(name.toLowerCase(Locale.ROOT))) {
                        c.setRequestProperty(name, String.join(",", values));
                    }
                });
                // The body is copied only when there is one, because setDoOutput would turn a GET
                // into a POST.
                if (body.length > 0) {
                    c.setDoOutput(true);
                    c.getOutputStream().write(body);
                }
                status = c.getResponseCode();
                InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
                // The error stream is null when the server sent no body.
                answer = in == null ? new byte[0] : in.readAllBytes();
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            // -1 tells HttpServer there is no body; 0 would mean a chunked one.
            ex.sendResponseHeaders(status, answer.length == 0 ? -1 : answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        proxy.start();
        return proxy;
    }

    private static String day(LocalDate date, String pattern) {
        // Locale.US keeps month and day names in English whatever the machine's locale is.
        return date.format(DateTimeFormatter.ofPattern(pattern, Locale.US));
    }

    // ---------------------------------------------------------------- the jobs

    @Test
    public void afterSignInTheDashboardShowsTheStaffsClockShiftPayAndUnreadCount() {
        LocalDate today = LocalDate.now();
        // Yesterday's clock-in at 09:00 has no clock-out, so its OUT column shows "-".
        clock(today.minusDays(1).atTime(9, 0), 0);
        clock(today.atTime(8, 0), 0);
        clock(today.atTime(10, 30), 1);
        // Two weeks ahead, then the Wednesday of that week, which can fall before today's weekday.
        LocalDate wednesday = today.plusWeeks(2).with(java.time.DayOfWeek.WEDNESDAY);
        // Leave from Wednesday afternoon to Thursday afternoon, in Alex's name.
        call("Leave/Apply", alexElsewhere(), "application/json", "{\"FromDate\":\"" + wednesday + "\",\"FromHD\":\"PM\",\"ToDate\":\""
                + wednesday.plusDays(1) + "\",\"ToHD\":\"PM\",\"LeaveCode\":\"1\",\"Remark\":\"\",\"File\":\"\",\"CC\":\"\"}");

        Activity home = signIn("alee", "Alex#1234");
        // Waits until each of the three sources has answered: Last Pay beyond its two header
        // texts, Log Data beyond its header rows, and the name.
        waitUntil(() -> widget(home, "Last Pay").size() > 2 && widget(home, "Log Data").size() > 4
                && texts(home.getWindow().getDecorView()).contains("Alex Lee"));

        // The configuration's widgets, in its order, and the update time last.
        assertTrue(widgets(home).toString(), showsInOrder(home, "Upcoming Shift", "Accumulated Hour", "Log Data", "Last Pay",
                "Upcoming Pay", "Upcoming Leave", "Colleague On Leave", "Leave Expiry", "Last updated on"));
        assertTrue(texts(home.getWindow().getDecorView()).contains("Alex Lee"));
        // The last clock actions: today's in and out, and yesterday's in with no out.
        assertEquals(List.of("Log Data", "Date", "IN", "OUT", day(today, "dd/MM/yyyy"), "08:00", "10:30", day(today.minusDays(1), "dd/MM/yyyy"),
                "09:00", "-"), widget(home, "Log Data"));
        // A leave from an afternoon to an afternoon shows both halves as PM.
        assertTrue(widget(home, "Upcoming Leave").toString(), widget(home, "Upcoming Leave").contains(day(wednesday, "dd/MM/yyyy")
                + " PM - " + day(wednesday.plusDays(1), "dd/MM/yyyy") + " PM"));
        // The next shift of the roster (a day shift, Monday to Friday).
        assertTrue(widget(home, "Upcoming Shift").containsAll(List.of("09:00 - 18:00", "Shift: Day Shift")));
        // The latest payslip, released last month on the pay day, its amount hidden until the lock is tapped.
        LocalDate released = YearMonth.now().minusMonths(1).atDay(28);
        // The amount is masked until the lock is tapped.
        assertEquals(List.of("Last Pay", "Payslip History", "$ ****", "Received on " + day(released, "dd MMMM yyyy")),
                widget(home, "Last Pay"));
        view(home, R.id.mylastpay_lock_imgv).performClick();
        assertTrue(widget(home, "Last Pay").contains("$ 3,016.85"));
        // For example, on the 30th the next pay day is the 28th of next month. On the 15th it is
        // the 28th of this month, and on the 28th it is today.
        LocalDate payDay = today.getDayOfMonth() > 28 ? today.plusMonths(1).withDayOfMonth(28) : today.withDayOfMonth(28);
        assertTrue(widget(home, "Upcoming Pay").contains(day(payDay, "dd MMM yyyy")));

        // Five notifications are unread: the dot shows and the launcher badge is set to their number.
        waitUntil(() -> shadowOf(app).peekNextStartedService() != null);
        // The wait above only peeked, so this call still finds the badge service and takes it.
        Intent badge = shadowOf(app).getNextStartedService();
        assertEquals(BadgeIntentService.class.getName(), badge.getComponent().getClassName());
        assertEquals(5, badge.getIntExtra("badgeCount", 0));
        assertEquals(View.VISIBLE, view(home, R.id.notiBadgetv).getVisibility());
    }

    @Test
    public void anApproverSeesThePendingRequestAndTheColleagueOnLeave() {
        // One week on, then the next Monday or that same day. If today is a Wednesday, that is the
        // Monday twelve days away.
        LocalDate monday = LocalDate.now().plusWeeks(1).with(java.time.temporal.TemporalAdjusters.nextOrSame(java.time.DayOfWeek.MONDAY));
        LocalDate tuesday = monday.plusDays(1);
        // A full two-day leave, morning to afternoon, that mtan must approve.
        call("Leave/Apply", alexElsewhere(), "application/json", "{\"FromDate\":\"" + monday + "\",\"FromHD\":\"AM\",\"ToDate\":\""
                + tuesday + "\",\"ToHD\":\"PM\",\"LeaveCode\":\"1\",\"Remark\":\"\",\"File\":\"\",\"CC\":\"\"}");

        Activity home = signIn("mtan", "Harbour#1");
        waitUntil(() -> widget(home, "Upcoming Request").size() > 2 && widget(home, "Colleague On Leave").size() > 2);
        // The count, 1, and the sentence both come from the one pending request.
        assertEquals(List.of("Upcoming Request", "View All", "1", "You have 1 request pending approval"), widget(home, "Upcoming Request"));
        assertEquals(List.of("Colleague On Leave", "View Calendar", "From", "To", "Alex Lee", day(monday, "dd"), "Mon", day(monday, "MMM"),
                day(monday, "yyyy"), "AM", day(tuesday, "dd"), "Tue", day(tuesday, "MMM"), day(tuesday, "yyyy"), "PM"),
                widget(home, "Colleague On Leave"));
        // The colleague's photo comes with the contacts that the dashboard is given.
        String alex = "5e1c0a10-0002-4c4b-9a01-000000000002";
        // Asking for the view model with the fragment as owner returns the instance the fragment
        // already holds, so its live data is the dashboard's own.
        HomeViewModel model = ViewModelProviders.of(((HomeActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DashboardFragment).findFirst().get()).get(HomeViewModel.class);
        // Contacts load separately from the widgets, so this waits on its own for the photo link.
        waitUntil(() -> model.getContactsState().getValue() != null && model.getContactsState().getValue().stream()
                .anyMatch(c -> c.userGUID.equals(alex) && c.image_url != null && c.image_url.endsWith("/files/users/" + alex + ".png")));

        view(home, R.id.tv_view_all).performClick();
        // getNextStartedActivity() takes each started intent in turn, so every click is checked on
        // its own.
        assertEquals(LeaveApprovalActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        view(home, R.id.view_leave_tv).performClick();
        Intent calendar = shadowOf(app).getNextStartedActivity();
        assertEquals(LeaveCalendarActivity.class.getName(), calendar.getComponent().getClassName());
        assertTrue(calendar.getBooleanExtra("load", false));
    }

    @Test
    public void theOvertimeReportIsAskedForAndItsResultFetchedTenSecondsLater() {
        // In at 08:00 and out at 10:30 give 2 hours 30 minutes worked.
        clock(LocalDate.now().atTime(8, 0), 0);
        clock(LocalDate.now().atTime(10, 30), 1);
        Activity home = signIn("alee", "Alex#1234");
        waitUntil(() -> widget(home, "Log Data").size() > 4);
        // Right after sign-in only the report request has gone out; its result is not shown yet.
        assertFalse(widget(home, "Accumulated Hour").contains("2:30"));

        // Moves the looper clock ten seconds on, so the delayed fetch runs; the wait that follows
        // covers the network call.
        passTime(10000);
        waitUntil(() -> widget(home, "Accumulated Hour").contains("2:30"));
        // subList(1, 4) skips the widget's title.
        assertEquals(List.of("Hours worked", "2:30", "OT 1"), widget(home, "Accumulated Hour").subList(1, 4));
        // Kept for today, so the next dashboard shows it without asking again.
        assertEquals(LocalDate.now().toString(), app.getSharedPreferences("PrefName", 0).getString("ot_date", ""));
    }

    @Test
    public void aHiddenAndAMovedWidgetAreKeptAndTheDashboardShowsTheNewOrder() {
        // Signing in stores the session the Home screen below needs; the screen it leads to is not
        // used.
        signIn("alee", "Alex#1234");
        // The Home screen the user comes back to from Settings.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, HomeActivity.newIntent(app)).setup();
        try {
            waitUntil(() -> showsInOrder(home.get(), "Upcoming Shift", "Accumulated Hour", "Log Data", "Last Pay", "Upcoming Pay",
                    "Upcoming Leave", "Colleague On Leave", "Leave Expiry", "Last updated on"));
            // Paused and stopped, as when Settings covers it.
            home.pause().stop();

            Activity settings = start(SettingActivity.class);
            PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.framelayout_setting);
            Preference editWidgets = fragment.findPreference(settings.getString(R.string.key_widget_edit));
            // Calls the preference's click listener directly, as a tap on that row would.
            editWidgets.getOnPreferenceClickListener().onPreferenceClick(editWidgets);
            Activity edit = next();
            assertTrue(edit instanceof WidgetEditActivity);
            RecyclerView shown = view(edit, R.id.widget_order_rv);
            // The edit list holds only the widgets; "Last updated on" is not one of them.
            assertEquals(List.of("Upcoming Shift", "Accumulated Hour", "Log Data", "Last Pay", "Upcoming Pay", "Upcoming Leave",
                    "Colleague On Leave", "Leave Expiry"), texts(shown));

            // Hide "Last Pay": its minus button shows the delete button, which takes it off the list.
            View lastPay = row(shown, "Last Pay");
            lastPay.findViewById(R.id.remove_button).performClick();
            View delete = lastPay.findViewById(R.id.delete_tv_button);
            assertEquals(View.VISIBLE, delete.getVisibility());
            delete.performClick();
            // Lets the removal's posted work finish before the hidden list is read.
            passTime(500);
            assertEquals(List.of("Last Pay"), texts(view(edit, R.id.widget_order_rv1)));
            // Drag "Log Data" above "Accumulated Hour".
            dragUp(shown, row(shown, "Log Data"), 1.2f);
            // Log Data now sits above Accumulated Hour, and Last Pay is gone.
            List<String> order = List.of("Upcoming Shift", "Log Data", "Accumulated Hour", "Upcoming Pay", "Upcoming Leave",
                    "Colleague On Leave", "Leave Expiry");
            assertEquals(order, texts(shown));

            SharedPreferences preferences = app.getSharedPreferences("PrefName", 0);
            // The order is kept as a JSON array of widget keys, without the hidden widget.
            assertEquals("[\"upcomingshiftwidget\",\"logdatawidget\",\"accumulatedhourwidget\",\"upcomingpaywidget\","
                    + "\"upcomingleavewidget\",\"colleagueonleavewidget\",\"leaveexpirywidget\"]", preferences.getString("edit_widget", ""));
            assertTrue(preferences.getBoolean("firsttime_run", false));

            // Back on Home (Settings leaves it on the More tab), the dashboard tab shows the new order.
            home.restart().resume();
            ((BottomNavigationView) view(home.get(), R.id.home_bottom_navigation_view)).setSelectedItemId(R.id.nav_home);
            // Gives the tab switch time to post its work before the wait below.
            passTime(500);
            waitUntil(() -> showsInOrder(home.get(), "Upcoming Shift", "Log Data", "Accumulated Hour", "Upcoming Pay",
                    "Upcoming Leave", "Colleague On Leave", "Leave Expiry", "Last updated on"));
            // And so does the next Home screen.
            Activity next = start(HomeActivity.class, HomeActivity.newIntent(app));
            waitUntil(() -> showsInOrder(next, "Upcoming Shift", "Log Data", "Accumulated Hour", "Upcoming Pay",
                    "Upcoming Leave", "Colleague On Leave", "Leave Expiry", "Last updated on"));
        } finally {
            // This controller was built outside start(), so the teardown in AppTest would not
            // close it.
            home.pause().stop().destroy();
        }
    }

    @Test
    public void aServerErrorOnOneWidgetShowsThatWidgetsErrorStateAndTheOthersTheirData() throws IOException {
        // Only the latest-payslip call fails; every other call passes through to the server.
        HttpServer proxy = failing("/api/Payroll/latest");
        try {
            // Overrides the server URL that AppTest set, so the app's API calls go through the
            // proxy.
            app.getSharedPreferences("PrefName", 0).edit()
                    .putString("server_url", "http://127.0.0.1:" + proxy.getAddress().getPort() + "/api/").commit();
            Activity home = signIn("alee", "Alex#1234");
            waitUntil(() -> widget(home, "Last Pay").contains("Could not load. Pull down to refresh.")
                    && widget(home, "Upcoming Shift").contains("09:00 - 18:00")
                    && widget(home, "Log Data").contains("No clock records yet."));
            assertEquals(List.of("Last Pay", "Payslip History", "Could not load. Pull down to refresh."), widget(home, "Last Pay"));
            // A failed widget neither closes Home nor opens another screen, such as sign-in.
            assertFalse(home.isFinishing());
            assertEquals(null, shadowOf(app).getNextStartedActivity());
        } finally {
            proxy.stop(0);
        }
    }

    @Test
    public void aSessionEndedElsewhereSendsTheDashboardToSignIn() throws Exception {
        signIn("alee", "Alex#1234");
        // Ends the stored session on the server; the app's copy of the key stays unchanged.
        call("Token/invalidate", sessionKey(), null, null);

        // The next Home screen: its dashboard's calls are refused.
        start(HomeActivity.class, HomeActivity.newIntent(app));
        // The refused calls take the app to sign-in, started as its next screen.
        assertTrue(next() instanceof SignInActivity);
    }

    @Test
    public void theDashboardsButtonsOpenTheirScreens() {
        Activity home = signIn("alee", "Alex#1234");
        waitUntil(() -> widget(home, "Last Pay").size() > 2 && widget(home, "Upcoming Shift").contains("View Roster"));

        // Buttons and screens are paired by index in the two arrays.
        int[] buttons = {R.id.view_roster_tv, R.id.view_payslip_history, R.id.img_noti_icon, R.id.fab_leave, R.id.fab_mypayslip,
                R.id.fab_opendoor};
        Class<?>[] screens = {RosterActivity.class, PayslipHistoryActivity.class, NotificationActivity.class, ELeaveActivity.class,
                MyPayslipActivity.class, OpenDoorActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            view(home, buttons[i]).performClick();
            // Taking each intent as it comes ties every click to the screen it started.
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void aClockMadeFromTheDashboardShowsItsToastAndTheNewRecord() {
        Activity home = signIn("alee", "Alex#1234");
        waitUntil(() -> widget(home, "Log Data").contains("No clock records yet."));

        view(home, R.id.fab_clockinout).performClick();
        ShadowActivity.IntentForResult clockScreen = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(EClockActivity.class.getName(), clockScreen.intent.getComponent().getClassName());
        // The clock screen sends the record and returns.
        LocalDateTime now = LocalDateTime.now().withSecond(0);
        // The record goes straight to the server at the current minute, as the clock screen would
        // send it.
        clock(now, 0);
        // The result the clock screen would return: a clock-in.
        shadowOf(home).receiveResult(clockScreen.intent, Activity.RESULT_OK,
                new Intent().putExtra("clockin", true).putExtra("type", "in"));
        assertEquals("You have successfully clock in", ShadowToast.getTextOfLatestToast());

        // The clock log is read again a second later.
        passTime(1000);
        // The log is read again after the delay, and the new record shows at its hour and minute.
        waitUntil(() -> widget(home, "Log Data").contains(now.toLocalTime().format(DateTimeFormatter.ofPattern("HH:mm"))));
    }
}
