/*
 * Runs the clock-log screens end to end under Robolectric against the test server from AppTest.
 * Records are made either by clocking through the real clock screen or by writing them straight
 * into the app's database. The log screen is reached from Home's More tab, and both tabs are
 * checked by their RecyclerView rows. Resend (the clearFilter view) is watched by polling the
 * uploadRequired flag of the stored records. Each test sets the home field by signing in before
 * any helper that needs it. A failing server is made by pointing the server_url preference at a
 * closed local port, and an ended session by calling the server's invalidate endpoint.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.data.model.TimeClockEntity;
import com.quavorio.individual.mobile_ui.eClock.EClockActivity;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import app.data.local.TimeClockLocalSource;
import app.data.local.TimeClockLocalSourceFactory;
import app.data.mapper.TimeClockLastActionMapperFactory;
import app.data.mapper.TimeClockListMapperFactory;
import app.data.mapper.TimeClockMapperFactory;
import app.data.model.dto.ClockInOutRecord;
import io.reactivex.schedulers.Schedulers;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** Clock logs: the device and server tabs, a record's detail, resend, and the server tab's paging. */
public class ViewLogTest extends AppTest {
    /**
     * Company and user ids under which keepOnDevice stores records and localRecords reads them.
     * They must match the signed-in user, since records clocked through the real screen are
     * counted through these same ids.
     */
    private static final String COMPANY = "3f2a9c1e-7b4d-4e8a-9c2f-1a6b5d8e0c01";
    private static final String ALEX = "5e1c0a10-0002-4c4b-9a01-000000000002";

    /**
     * Home screen of the signed-in user; clock and openLogsFromMore both start from it, so a test
     * must set it first.
     */
    private Activity home;

    /** The clock screen's location client asks for the Play services version in the manifest. */
    @Before
    public void declarePlayServicesVersion() {
        // Edits the app's own package info through the shadow package manager. The version
        // meta-data is added only when it is missing, so a manifest that already declares it is
        // left alone.
        android.content.pm.ApplicationInfo info = shadowOf(app.getPackageManager())
                .getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        if (info.metaData == null) {
            info.metaData = new android.os.Bundle();
        }
        if (!info.metaData.containsKey("com.google.android.gms.version")) {
            info.metaData.putInt("com.google.android.gms.version",
                    app.getResources().getInteger(R.integer.google_play_services_version));
        }
    }

    // ------------------------------------------------------------------ the jobs

    @Test
    public void bothClocksAreListedAsSentOrNotAndResendSendsTheUnsentOne() {
        // Leaves one record sent and one unsent, so the device tab shows a date row followed by
        // the two records.
        signInAndClockInThenOutWhileTheServerIsDown();
        ViewLogActivity logs = openLogsFromMore();
        List<View> rows = rows(logs, LocalClockLogFragment.class, 3);   // today and its two records
        // The order of the two records isn't relied on, so the icons are compared as a set: a
        // warning for the unsent record and a success for the sent one.
        assertEquals(java.util.Set.of(R.drawable.ic_viewlog_warning, R.drawable.ic_viewlog_success),
                new java.util.HashSet<>(List.of(statusIcon(rows.get(1)), statusIcon(rows.get(2)))));

        view(logs, R.id.clearFilter).performClick();
        // Resend counts as done once no stored record still has uploadRequired set. The list is
        // then awaited until it has redrawn both rows as sent.
        waitUntil(() -> unsent().isEmpty());
        RecyclerView device = fragment(logs, LocalClockLogFragment.class).getView().findViewById(R.id.viewlog_recyclerview);
        waitUntil(() -> device.getChildCount() == 3 && statusIcon(device.getChildAt(1)) == R.drawable.ic_viewlog_success
                && statusIcon(device.getChildAt(2)) == R.drawable.ic_viewlog_success);

        // The server tab is shown and refreshed by hand. Its list must then hold a date row and
        // both records, which shows the resent record reached the server.
        ServerClockLogFragment serverTab = fragment(logs, ServerClockLogFragment.class);
        ((ViewPager) view(logs, R.id.viewPager)).setCurrentItem(1);
        refresh(serverTab);
        rows(logs, ServerClockLogFragment.class, 3);
    }

    @Test
    public void aDeviceRecordOpensItsDetail() {
        home = signIn("alee", "Alex#1234");
        // A clock-in alone, made while the server is up, so its row is the success one.
        clock(R.id.fab_in);
        ViewLogActivity logs = openLogsFromMore();
        View row = rows(logs, LocalClockLogFragment.class, 2).get(1);
        // The row's first text is its shown time, compared later with the detail screen.
        String time = texts(row).get(0);

        row.performClick();
        Activity detail = next();
        assertTrue(detail instanceof ViewLogDetailActivity);
        // The detail screen learns which record to show from the timeclockid extra, which must be
        // the transaction id of the only stored record.
        assertEquals(localRecords().get(0).transactionId, detail.getIntent().getStringExtra("timeclockid"));
        TextView shownTime = view(detail, R.id.txt_clockinout_time);
        waitUntil(() -> shownTime.getText().length() > 0);
        assertEquals(time, shownTime.getText().toString());
        assertEquals("Alex Lee", ((TextView) view(detail, R.id.txt_toolbar_title)).getText().toString());
        assertEquals(app.getString(R.string.label_no_remark_added),
                ((TextView) view(detail, R.id.txt_clockinout_remark_title)).getText().toString());
        assertEquals(R.drawable.ic_viewlog_success,
                shadowOf(((ImageView) view(detail, R.id.img_clockinout_status)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, view(detail, R.id.but_map_location).getVisibility());   // no Play services on the host
    }

    @Test
    public void theServerTabLoadsTheNextPageOnScroll() {
        home = signIn("alee", "Alex#1234");
        // Twelve unsent records, alternating operation types 0 and 1, at hours 10 through 21 of
        // one day. For example, i=0 gives hour 10 and i=11 gives hour 21, so every hour already
        // has two digits and needs no padding.
        for (int i = 0; i < 12; i++) {
            keepOnDevice(i % 2, "2026-03-02T" + (10 + i) + ":00:00");
        }
        ViewLogActivity logs = openLogsFromMore();
        // One date row plus twelve records makes 13 items.
        rows(logs, LocalClockLogFragment.class, 13);
        view(logs, R.id.clearFilter).performClick();
        waitUntil(() -> unsent().isEmpty());

        ServerClockLogFragment serverTab = fragment(logs, ServerClockLogFragment.class);
        ((ViewPager) view(logs, R.id.viewPager)).setCurrentItem(1);
        refresh(serverTab);
        rows(logs, ServerClockLogFragment.class, 11);              // page 1: a date and ten records

        RecyclerView list = serverTab.getView().findViewById(R.id.viewlog_recyclerview);
        // Scrolling far past the end brings the last rows into view, which is the cue this test
        // expects the tab to use to ask for page 2.
        list.scrollBy(0, 100000);
        waitUntil(() -> dataRows(list) == 12);                     // page 2 adds the last two
    }

    // ------------------------------------------------------------------ the rules and error paths

    @Test
    public void resendWithoutNetworkKeepsTheRecordsAndSaysWhy() {
        home = signIn("alee", "Alex#1234");
        // A single unsent record, so the device tab shows a date row and one record.
        keepOnDevice(0, "2026-03-02T09:00:00");
        ViewLogActivity logs = openLogsFromMore();
        rows(logs, LocalClockLogFragment.class, 2);

        // The network is reported down only after the list has loaded, so only the resend meets
        // it.
        disconnect();
        view(logs, R.id.clearFilter).performClick();
        // The toast is read at once. A second later the record must still be unsent and the button
        // still clickable, so the user can try again.
        assertEquals(app.getString(R.string.internet_not_available), ShadowToast.getTextOfLatestToast());
        passTime(1000);
        assertEquals(1, unsent().size());
        assertTrue(view(logs, R.id.clearFilter).isClickable());
    }

    @Test
    public void aResendRefusedForAnEndedSessionLeadsBackToSignIn() throws Exception {
        home = signIn("alee", "Alex#1234");
        keepOnDevice(0, "2026-03-02T09:00:00");
        ViewLogActivity logs = openLogsFromMore();
        rows(logs, LocalClockLogFragment.class, 2);
        // The session is ended after the list has loaded, so only the resend meets it.
        endSessionElsewhere();

        view(logs, R.id.clearFilter).performClick();
        assertTrue(next() instanceof SignInActivity);
        assertEquals(app.getString(R.string.session_is_expired), ShadowToast.getTextOfLatestToast());
        // The record is kept unsent; ending the session loses nothing.
        assertEquals(1, unsent().size());
    }

    @Test
    public void theServerTabSendsAnEndedSessionBackToSignIn() throws Exception {
        home = signIn("alee", "Alex#1234");
        ViewLogActivity logs = openLogsFromMore();
        ServerClockLogFragment serverTab = fragment(logs, ServerClockLogFragment.class);
        endSessionElsewhere();

        // Refreshing meets the ended session and must lead to sign-in rather than showing the
        // no-internet message.
        refresh(serverTab);
        assertTrue(next() instanceof SignInActivity);
        assertEquals(View.GONE, serverTab.getView().findViewById(R.id.no_internet_layout).getVisibility());
    }

    @Test
    public void withNoRecordsTheDeviceTabSaysSoAndAnUnreachableServerOffersReload() {
        home = signIn("alee", "Alex#1234");
        // Stored before the log screen opens, so the server tab's very first load already fails.
        app.getSharedPreferences("PrefName", 0).edit().putString("server_url", deadUrl()).commit();
        ViewLogActivity logs = openLogsFromMore();

        View deviceRoot = fragment(logs, LocalClockLogFragment.class).getView();
        TextView noData = deviceRoot.findViewById(R.id.tvNoData);
        waitUntil(() -> noData.isShown() && noData.getText().length() > 0);
        assertEquals(app.getString(R.string.no_data_viewlog), noData.getText().toString());
        // With nothing to resend, the resend button is hidden.
        assertEquals(View.GONE, view(logs, R.id.clearFilter).getVisibility());

        View serverRoot = fragment(logs, ServerClockLogFragment.class).getView();
        View noInternet = serverRoot.findViewById(R.id.no_internet_layout);
        waitUntil(() -> noInternet.getVisibility() == View.VISIBLE);
        // The refresh spinner must have stopped after the failed load.
        assertFalse(((SwipeRefreshLayout) serverRoot.findViewById(R.id.swipeRefreshLayout)).isRefreshing());

        // Reload hides the message and asks again; the screen keeps its server, which still cannot be reached.
        serverRoot.findViewById(R.id.btn_reload).performClick();
        assertEquals(View.GONE, noInternet.getVisibility());
        waitUntil(() -> noInternet.getVisibility() == View.VISIBLE);
    }

    // ------------------------------------------------------------------ helpers

    /** A clock-in that reaches the server, then a clock-out made while the server cannot be reached. */
    private void signInAndClockInThenOutWhileTheServerIsDown() {
        home = signIn("alee", "Alex#1234");
        clock(R.id.fab_in);
        // The working address is kept so it can be restored after the clock-out.
        String url = server.url();
        app.getSharedPreferences("PrefName", 0).edit().putString("server_url", deadUrl()).commit();
        clock(R.id.fab_out);
        // Restored so that later resends and the server tab reach the server again.
        app.getSharedPreferences("PrefName", 0).edit().putString("server_url", url).commit();
        assertEquals(2, localRecords().size());
        // Only the clock-out, made while the server was down, is unsent.
        assertEquals(1, unsent().size());
    }

    /** Clocks through the clock screen from Home's clock button, and waits until it is done with the record. */
    private void clock(int button) {
        // The count before clocking; the wait below ends only once a new record has been stored.
        int before = localRecords().size();
        ((FloatingActionMenu) view(home, R.id.material_design_android_floating_action_menu)).open(false);
        view(home, R.id.fab_clockinout).performClick();
        Activity clock = next();
        assertTrue(clock instanceof EClockActivity);
        // A GPS fix at the same coordinates keepOnDevice stores, stamped with the current time, is
        // fed to the shadow location manager before the button is awaited.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(1.2654);
        here.setLongitude(103.8226);
        here.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(here);
        waitUntil(() -> view(clock, button).isEnabled());
        view(clock, button).performClick();
        // The wait ends once a new record is stored and either nothing is left unsent or the clock
        // screen is closing. With the server down, the new record stays unsent, so only the
        // closing screen can end the wait.
        waitUntil(() -> localRecords().size() > before && (unsent().isEmpty() || clock.isFinishing()));
        passTime(500);
    }

    /** A record kept on the device, not yet sent, stored the way the clock screen stores one. */
    private void keepOnDevice(int operationType, String timestamp) {
        // Builds the app's local source over the same database the app uses. It stores through
        // getTimeClockIds and blocks on an io thread until the write finishes, so the record
        // exists before the log screen opens.
        TimeClockLocalSource source = TimeClockLocalSourceFactory.create(() -> QuavoRioIndividualDatabase.getDatabase(app),
                TimeClockLastActionMapperFactory.create(), TimeClockMapperFactory.create(),
                TimeClockListMapperFactory.create()).get();
        // Each call gets a fresh random transaction id; company, user and coordinates are fixed.
        source.getTimeClockIds(new TimeClockEntity(COMPANY, ALEX, "Alex Lee", "", "Project", "",
                UUID.randomUUID().toString(), timestamp, "1.2654", "103.8226", operationType, "", "", "",
                true, "")).subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * All stored records of COMPANY and ALEX, read by blocking until the query returns.
     */
    private List<ClockInOutRecord> localRecords() {
        return QuavoRioIndividualDatabase.getDatabase(app).getCompanyGuidDao().observeCompanyEntries(COMPANY, ALEX)
                .subscribeOn(Schedulers.io()).blockingGet();
    }

    /**
     * Records still waiting to be sent, judged by uploadRequired. The list is empty when all
     * records are sent, and also when none are stored.
     */
    private List<ClockInOutRecord> unsent() {
        List<ClockInOutRecord> out = new ArrayList<>();
        for (ClockInOutRecord record : localRecords()) {
            if (record.uploadRequired) {
                out.add(record);
            }
        }
        return out;
    }

    private ViewLogActivity openLogsFromMore() {
        // Drains the started-activity queue, so that next() below gives the log screen and not a
        // screen started earlier.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // screens the clock screen opened on its own (the safe entry page) are not followed here
        }
        ((BottomNavigationView) view(home, R.id.home_bottom_navigation_view)).setSelectedItemId(R.id.nav_more);
        passTime(500);
        // After Home switches to its More tab and half a second passes, the item is found by its
        // label text.
        View item = withText(home.getWindow().getDecorView(), app.getString(R.string.label_device_clock_history));
        assertNotNull(item);
        // The label may sit inside the clickable row, so the loop climbs to the first ancestor
        // that has a click listener.
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Activity logs = next();
        assertTrue(logs instanceof ViewLogActivity);
        return (ViewLogActivity) logs;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return (F) fragment;
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The rows the tab's list shows, once it shows the given number. */
    private static List<View> rows(Activity activity, Class<? extends Fragment> tab, int count) {
        RecyclerView list = fragment(activity, tab).getView().findViewById(R.id.viewlog_recyclerview);
        // The adapter must hold exactly count items, but only min(count, 5) views are required,
        // since RecyclerView lays out only rows that fit. For example, count 13 waits for 13 items
        // and 5 views, while count 3 waits for 3 and 3.
        waitUntil(() -> list.getAdapter().getItemCount() == count && list.getChildCount() >= Math.min(count, 5));
        List<View> rows = new ArrayList<>();
        // Only laid-out children are returned, so for a long list this is fewer than count.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * Counts items of view type 2 across the whole adapter, not just the laid-out rows, so date
     * rows and off-screen rows don't skew it. Twelve records under one date give 12.
     */
    private static int dataRows(RecyclerView list) {
        int count = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (list.getAdapter().getItemViewType(i) == 2) {
                count++;
            }
        }
        return count;
    }

    private static int statusIcon(View row) {
        // The icon is identified by the drawable resource it was created from, which the
        // Robolectric shadow records.
        ImageView icon = row.findViewById(R.id.img_status);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /** A pull to refresh, as the user does it. */
    private static void refresh(SwipeRefreshLayout.OnRefreshListener tab) {
        tab.onRefresh();
        // Then passes 400 ms so the load that onRefresh started can run.
        passTime(400);
    }

    private void disconnect() {
        // Replaces the active network with a disconnected Wi-Fi one, so ConnectivityManager
        // reports no connection.
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    /** The session is ended on the server, as signing out on another device does. */
    private void endSessionElsewhere() throws Exception {
        // Calls the test server's Token/invalidate with the current session key and requires HTTP
        // 200, after which the app's stored session no longer works.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "Token/invalidate").openConnection();
        connection.setRequestProperty("AccessToken", sessionKey());
        assertEquals(200, connection.getResponseCode());
    }

    /** A server address where nothing listens: the company server cannot be reached. */
    private static String deadUrl() {
        // Port 0 binds any free port. The port is read, and the socket closes when the try ends,
        // so nothing listens on the returned loopback address with path /api/.
        try (ServerSocket socket = new ServerSocket(0)) {
            return "http://127.0.0.1:" + socket.getLocalPort() + "/api/";
        } catch (IOException e) {
            // Failing to get a port fails the test instead of returning an address.
            throw new AssertionError(e);
        }
    }
}
