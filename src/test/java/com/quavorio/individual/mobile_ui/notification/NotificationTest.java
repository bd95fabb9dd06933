/*
 * Robolectric tests that drive the notification screens of a signed-in app against the running
 * server. signInHome and startHome sign in, build the home screen and wait until the dashboard's
 * HomeViewModel reports its notification state as SUCCESS. openList then opens the list from the
 * bell icon, and backHome or reload bring the home screen back so the unread count can be checked.
 * The field home is the shared state: every helper after signInHome uses it, and closeHome
 * destroys it. badgeCount reads the count from BadgeIntentService intents, and the OkHttp helpers
 * at the end prepare leave data on the server as other users.
 */
package com.quavorio.individual.mobile_ui.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.HomeViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Notification.Noti;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFragment;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryDetailActivity;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalDetailActivity;
import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivity;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;
import com.quavorio.individual.mobile_ui.splashscreen.SplashScreenActivity;
import java.io.IOException;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The notification list from the dashboard: read, swipe, mark all, filter, announcement, routes, push and badge. */
public class NotificationTest extends AppTest {
    /**
     * Holds the controller of the live home screen. It is null until startHome runs and is
     * replaced on each reload.
     */
    private ActivityController<HomeActivity> home;

    /** Signs in and keeps the home screen's controller, so that it can go to the background and come back. */
    private HomeActivity signInHome(String userId, String password) {
        fillSignIn(start(SignInActivity.class), "DEMO", userId, password);
        // A one-element array lets the lambda store the intent it found, because a lambda can only
        // capture effectively final locals.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent from Robolectric's queue. Sign-in finishes
        // asynchronously, so the loop waits until the home intent appears.
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return startHome(intent[0]);
    }

    private HomeActivity startHome(Intent intent) {
        // setup() takes the activity through create, start and resume. The earlier controller is
        // not destroyed here, which is why reload destroys it first.
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        // the dashboard has fetched the notifications, merged them with the read ones, stored them and counted the unread
        waitUntil(() -> {
            Fragment dashboard = home.get().getSupportFragmentManager().findFragmentByTag(DashboardFragment.class.getSimpleName());
            // The fragment is null until the dashboard is attached, so a missing fragment keeps
            // the wait going rather than failing.
            Resource<?> unread = dashboard == null ? null
                    : ViewModelProviders.of(dashboard).get(HomeViewModel.class).getNotificationState().getValue();
            return unread != null && unread.status == ResourceStatus.SUCCESS;
        });
        return home.get();
    }

    /** The home screen opened again with the kept session: it loads the notifications from the server again. */
    private HomeActivity reload() {
        // Destroying the old home screen and draining its service intents first means badgeCount
        // only sees intents from the reloaded screen.
        home.pause().stop().destroy();
        clearStartedServices();
        return startHome(new Intent(app, HomeActivity.class));
    }

    @After
    public void closeHome() {
        // This is null when a test fails before startHome assigns it.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private NotificationActivity openList() {
        // The home screen is paused as the system would pause it when another screen opens.
        // backHome resumes it, and that resume is when the tests expect the lowered badge count.
        home.pause();
        view(home.get(), R.id.img_noti_icon).performClick();
        NotificationActivity list = (NotificationActivity) next();
        // Waits for the server load. If the list stayed empty, this condition would never be met.
        waitUntil(() -> list.notifications.size() > 0);
        return list;
    }

    private void backHome(Activity from) {
        from.finish();
        home.resume();
    }

    private void clearStartedServices() {
        // Each call removes one started-service intent, so the empty loop drains the queue.
        while (shadowOf(app).getNextStartedService() != null) {
            // drop
        }
    }

    /** The unread count the dashboard last handed to the badge service. */
    private int badgeCount() {
        Intent[] last = new Intent[1];
        // Drains every started service and keeps only the last BadgeIntentService intent. Other
        // services are skipped, and the wait ends once one badge intent has been seen.
        waitUntil(() -> {
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                if (next.getComponent().getClassName().equals(BadgeIntentService.class.getName())) {
                    last[0] = next;
                }
            }
            return last[0] != null;
        });
        // Returns -1 if the intent carries no badgeCount extra.
        return last[0].getIntExtra("badgeCount", -1);
    }

    private static RecyclerView rows(Activity list) {
        return view(list, R.id.rc_noti);
    }

    private static List<String> subjects(RecyclerView rows) {
        List<String> out = new ArrayList<>();
        NotificationAdapter adapter = (NotificationAdapter) rows.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Rows are formatted as "id subject", for example "10 Payslip released". indexOf
            // matches on the " subject" suffix of these strings.
            out.add(adapter.getItem(i).id + " " + adapter.getItem(i).subject);
        }
        return out;
    }

    private static int status(NotificationActivity list, int id) {
        for (Noti n : list.notifications) {
            if (n.id == id) {
                return n.status;
            }
        }
        // Throws an AssertionError so the test fails naming the id, rather than returning a
        // default status.
        throw new AssertionError("no notification " + id);
    }

    private static void click(RecyclerView rows, int position) {
        // findViewHolderForAdapterPosition returns null for rows that are not laid out, so the row
        // is scrolled into view and layout time is allowed first.
        rows.scrollToPosition(position);
        passTime(100);
        rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main_coordinatorLayout).performClick();
    }

    private static int tint(RecyclerView rows, int position) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.main_coordinatorLayout);
        // Assumes the row background is a ColorDrawable, and compares its ARGB int with colour
        // resources.
        return ((ColorDrawable) row.getBackground()).getColor();
    }

    /** A left swipe across the row, as a finger does it. */
    private static void swipeLeft(RecyclerView rows, int position) {
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getTop() + row.getHeight() / 2f;
        // The touch starts 10 px inside the right edge. Ten moves of width/10 at 10 ms steps
        // follow, and the up event comes one full width left at t+120. With width 1080 the moves
        // go to x-108, x-216 and so on, ending at x-1080.
        float x = row.getRight() - 10;
        long t = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * row.getWidth() / 10f, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x - row.getWidth(), y, 0));
        // Gives the swipe animation and its callback time to finish before the test checks status.
        passTime(1000);
    }

    private Intent nextStarted() {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return intent[0];
    }

    @Test
    public void theListShowsTheServersNotificationsAndOpeningOneMarksItReadSoTheUnreadCountDrops() {
        signInHome("alee", "Alex#1234");
        // alee starts with five unread notifications, the same five the list shows.
        assertEquals(5, badgeCount());

        NotificationActivity list = openList();
        RecyclerView rows = rows(list);
        // the code lists the stored notifications by id, highest first
        assertEquals(List.of("10 Payslip released", "9 Payslip released", "8 Payslip released", "2 Safety briefing",
                "1 Office closure for maintenance"), subjects(rows));
        int unread = list.getResources().getColor(R.color.notiunread_color);
        assertEquals(unread, tint(rows, 0));
        assertEquals(View.VISIBLE, view(list, R.id.tv_mark_as_read).getVisibility());

        // Row 0 is id 10, a payslip notice, so the click opens payslip history and marks that row
        // read.
        click(rows, 0);
        assertEquals(PayslipHistoryActivity.class.getName(), nextStarted().getComponent().getClassName());
        // Allows time for the read status and the row tint to update after the click.
        passTime(500);
        assertEquals(1, status(list, 10));
        assertEquals(list.getResources().getColor(R.color.almostWhite), tint(rows, 0));

        backHome(list);
        // Resuming the home screen recounts the unread notifications: five minus the one just
        // opened.
        assertEquals(4, badgeCount());
    }

    @Test
    public void aSwipedRowIsMarkedReadAndStaysReadAfterAReload() {
        signInHome("alee", "Alex#1234");
        NotificationActivity list = openList();
        RecyclerView rows = rows(list);

        // Row 1 in the id-descending list is id 9. The neighbouring rows 10 and 8 must stay
        // unread.
        swipeLeft(rows, 1);
        assertEquals(1, status(list, 9));
        assertEquals(0, status(list, 10));
        assertEquals(0, status(list, 8));
        list.finish();

        reload();
        // After a fresh server load the count is still 4, so the locally stored read state was
        // merged over the server data.
        assertEquals(4, badgeCount());
        list = openList();
        assertEquals(1, status(list, 9));
        assertEquals(0, status(list, 10));
        assertEquals(list.getResources().getColor(R.color.almostWhite), tint(rows(list), 1));
    }

    @Test
    public void markAllAsReadClearsTheUnreadDotAndStaysSoAfterAReload() {
        HomeActivity homeScreen = signInHome("alee", "Alex#1234");
        assertEquals(View.VISIBLE, view(homeScreen, R.id.notiBadgetv).getVisibility());
        NotificationActivity list = openList();

        view(list, R.id.tv_mark_as_read).performClick();
        // With nothing unread the mark-all button hides.
        assertEquals(View.GONE, view(list, R.id.tv_mark_as_read).getVisibility());
        for (Noti n : list.notifications) {
            assertEquals(1, n.status);
        }
        passTime(1000);
        backHome(list);
        assertEquals(0, badgeCount());

        homeScreen = reload();
        View dot = view(homeScreen, R.id.notiBadgetv);
        // The dot is hidden asynchronously after the reload, so the test waits for it instead of
        // asserting at once.
        waitUntil(() -> dot.getVisibility() == View.GONE);
        list = openList();
        for (Noti n : list.notifications) {
            assertEquals(1, n.status);
        }
        assertEquals(View.GONE, view(list, R.id.tv_mark_as_read).getVisibility());
    }

    @Test
    public void theFilterShowsOneTypeAndAnAnnouncementOpensItsDetail() {
        signInHome("alee", "Alex#1234");
        NotificationActivity list = openList();

        view(list, R.id.imgFilter).performClick();
        // Robolectric records the started intent but does not launch the activity, so the filter
        // screen is started from that intent by hand.
        Intent toFilter = nextStarted();
        Activity filter = start(FilterActivity.class, toFilter);
        RecyclerView types = view(filter, R.id.rcType);
        waitUntil(() -> types.getAdapter().getItemCount() == 4);
        // The list has four types, plus the "Filter by" heading. Position 1 is "Announcement",
        // because "All" comes first.
        assertEquals(List.of("Filter by", "All", "Announcement", "Leave", "Payslip"), texts(filter.getWindow().getDecorView()));
        types.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(filter.isFinishing());
        assertEquals("Announcement", shadowOf(filter).getResultIntent().getStringExtra("filter_type"));

        // Hands the filter's result back to the list as its activity result, matched by the
        // original intent.
        shadowOf(list).receiveResult(toFilter, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        RecyclerView rows = rows(list);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        // The filtered rows come in ascending id order, unlike the unfiltered list.
        assertEquals(List.of("1 Office closure for maintenance", "2 Safety briefing"), subjects(rows));
        assertEquals(View.VISIBLE, view(list, R.id.clearFilter).getVisibility());

        // a row of the filtered list opens that row's notification, and a swipe marks that row read
        click(rows, 0);
        Intent toDetail = nextStarted();
        assertEquals(AnnouncementDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        Activity detail = start(AnnouncementDetailActivity.class, toDetail);
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Office closure for maintenance"));
        assertTrue(shown.toString(), shown.contains("Sent by Morgan Tan"));
        assertTrue(shown.toString(), shown.contains("The level 3 office is closed this Saturday for electrical works.\nPlease use the site office."));
        assertEquals(1, status(list, 1));
        swipeLeft(rows, 1);
        // In the unfiltered list, position 1 is id 9. Id 9 staying unread shows the swipe acted on
        // the filtered row, id 2.
        assertEquals(1, status(list, 2));
        assertEquals(0, status(list, 9));

        view(list, R.id.clearFilter).performClick();
        // Clearing the filter brings back all five rows at once.
        assertEquals(5, rows.getAdapter().getItemCount());
    }

    @Test
    public void leaveNotificationsOpenTheApprovalScreensForTheApprover() throws IOException {
        // jwong applies through the server, so that mtan, as approver, receives the leave
        // notifications.
        String leaveId = applyForLeave("jwong", "Jamie#1234");
        signInHome("mtan", "Harbour#1");
        NotificationActivity list = openList();
        RecyclerView rows = rows(list);
        List<String> shown = subjects(rows);

        // Positions come from one snapshot of the rows, so the second click assumes the order does
        // not change after the first.
        click(rows, indexOf(shown, "Leave application"));
        Intent toApproval = nextStarted();
        assertEquals(LeaveApprovalDetailActivity.class.getName(), toApproval.getComponent().getClassName());
        assertEquals(leaveId, toApproval.getStringExtra("leaveId"));

        click(rows, indexOf(shown, "Leave requests waiting"));
        assertEquals(LeaveApprovalActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void aLeaveStatusNotificationOpensTheApplicantsLeaveDetail() throws IOException {
        // alee applies and mtan approves over HTTP, which gives alee a "Leave approved"
        // notification.
        String leaveId = applyForLeave("alee", "Alex#1234");
        approve("mtan", "Harbour#1", leaveId);
        signInHome("alee", "Alex#1234");
        NotificationActivity list = openList();
        RecyclerView rows = rows(list);

        click(rows, indexOf(subjects(rows), "Leave approved"));
        Intent toDetail = nextStarted();
        assertEquals(LeaveHistoryDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals(leaveId, toDetail.getStringExtra("leaveId"));
    }

    private static int indexOf(List<String> rows, String subject) {
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).endsWith(" " + subject)) {
                return i;
            }
        }
        throw new AssertionError(subject + " not in " + rows);
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheList() {
        signInHome("alee", "Alex#1234");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("title", "Leave approved");
        data.putString("body", "Your annual leave was approved.");

        // The message carries only title and body in its data bundle.
        service.onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        android.app.Notification posted = last(manager);
        assertEquals("Leave approved", shadowOf(posted).getContentTitle().toString());
        assertEquals("Your annual leave was approved.", shadowOf(posted).getContentText().toString());
        assertEquals(NotificationActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aPushMessageOpensTheStartWhenTheAppIsLockedInTheBackground() {
        signInHome("alee", "Alex#1234");
        // A stored passcode and an empty process list make the app look locked and in the
        // background. For that case the test expects the notification to open the splash screen
        // instead of the list.
        app.getSharedPreferences("PrefName", 0).edit().putString("passcode", "1234").commit();
        android.app.ActivityManager am = (android.app.ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(new ArrayList<>());
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        Bundle data = new Bundle();
        data.putString("message", "A new announcement is waiting.");

        service.onMessageReceived(new RemoteMessage(data));

        android.app.Notification posted = last((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals("A new announcement is waiting.", shadowOf(posted).getContentText().toString());
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void theBadgeServicePostsTheUnreadCount() {
        signInHome("alee", "Alex#1234");
        // Feeds the dashboard's last count (5) straight to the service. handleIntent runs its work
        // synchronously.
        Intent intent = new Intent(app, BadgeIntentService.class).putExtra("badgeCount", badgeCount());
        Robolectric.buildIntentService(BadgeIntentService.class, intent).create().handleIntent();

        android.app.Notification posted = last((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        assertEquals("You have 5 unread notifications", shadowOf(posted).getContentText().toString());
    }

    private static android.app.Notification last(NotificationManager manager) {
        List<android.app.Notification> all = shadowOf(manager).getAllNotifications();
        assertTrue(all.size() > 0);
        // Takes the most recently posted notification, by list order.
        return all.get(all.size() - 1);
    }

    // ------------------------------------------------ another staff member's phone, straight to the server

    private final OkHttpClient http = new OkHttpClient();

    private String session(String userId, String password) throws IOException {
        // Signs in as a separate device and returns KeyId, which the other calls send as their
        // AccessToken header.
        RequestBody form = new FormBody.Builder().add("CompanyId", "DEMO").add("UserId", userId).add("Password", password)
                .add("DeviceId", "other-phone").add("VersionName", "9.9").add("VersionCode", "99").add("Metadata", "").build();
        return call(new Request.Builder().url(server.url() + "Individual/login").post(form).build())
                .getAsJsonObject("data").get("KeyId").getAsString();
    }

    private String applyForLeave(String userId, String password) throws IOException {
        // Goes three weeks ahead, then moves to that ISO week's Tuesday. That lands 16 to 22 days
        // out: from a Sunday it is +21-5 = 16, and from a Monday it is +22.
        LocalDate day = LocalDate.now().plusWeeks(3).with(DayOfWeek.TUESDAY);
        // A single full day, from morning half to afternoon half.
        String body = "{\"FromDate\":\"" + day + "\",\"ToDate\":\"" + day + "\",\"FromHD\":\"AM\",\"ToHD\":\"PM\",\"LeaveCode\":\"1\","
                + "\"Remark\":\"Family\",\"File\":\"\",\"CC\":\"\",\"LeaveUnit\":\"D\"}";
        return call(new Request.Builder().url(server.url() + "Leave/Apply").header("AccessToken", session(userId, password))
                .post(RequestBody.create(MediaType.get("application/json"), body)).build())
                .getAsJsonObject("data").get("LeaveId").getAsString();
    }

    private void approve(String userId, String password, String leaveId) throws IOException {
        String body = "{\"LeaveID\":\"" + leaveId + "\",\"IsApproved\":true,\"remark\":\"\"}";
        call(new Request.Builder().url(server.url() + "Leave/approveReject").header("AccessToken", session(userId, password))
                .post(RequestBody.create(MediaType.get("application/json"), body)).build());
    }

    private com.google.gson.JsonObject call(Request request) throws IOException {
        // try-with-resources closes the response. A non-2xx status fails the test with the
        // response body as the message.
        try (Response response = http.newCall(request).execute()) {
            String text = response.body().string();
            assertTrue(text, response.isSuccessful());
            return JsonParser.parseString(text).getAsJsonObject();
        }
    }
}
