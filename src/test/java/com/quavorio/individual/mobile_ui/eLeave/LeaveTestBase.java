/*
 * Shared steps for the leave tests, run under Robolectric on top of AppTest: signing in, reaching
 * a leave screen through the More tab, filling in the apply form (type, dates, half days, CC,
 * remark) and submitting it. Each step drives views as a finger would, then waits on the main
 * looper until the app's own answer shows, so a step may only start once the one before has
 * settled. The home field is set by signing in and is what openFromMore(item) searches, so a
 * sign-in must come first. The last part reads CompanyServer's held applications by reflection and
 * calls its HTTP paths directly to act as the approver.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.component.calendar.CalendarDays;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.TemporalAdjusters;
import java.util.List;
import java.util.Locale;
import java.util.function.Supplier;
import org.robolectric.shadows.ShadowDialog;
import server.CompanyServer;

/** What the leave tests share: the way to the leave screens from Home, and the form's steps. */
abstract class LeaveTestBase extends AppTest {

    /** A Monday of this year in June: no public holiday in that week or the next. */
    static final LocalDate MONDAY = LocalDate.now().withMonth(6).withDayOfMonth(1)
            .with(TemporalAdjusters.nextOrSame(DayOfWeek.MONDAY)).plusWeeks(1);

    /** The shown view with exactly this text, or null. */
    protected static View withText(View root, String text) {
        // A view counts only while VISIBLE; contentEquals compares against any CharSequence, so
        // styled text still matches its plain string.
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        // A hidden group is never searched, so nothing under a GONE or INVISIBLE parent is found
        // even if its own visibility is VISIBLE.
        if (root.getVisibility() == View.VISIBLE && root instanceof ViewGroup) {
            // Depth-first in child order: the first match wins, so with duplicate texts the one
            // earlier in the tree is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = withText(((ViewGroup) root).getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the row or button that shows the text. */
    static void tap(View root, String text) {
        View v = withText(root, text);
        // Fails with the missing text as its message, before the climb below could touch a null
        // view.
        assertNotNull(text, v);
        // The text is usually a TextView inside a clickable row; climbing to the first ancestor
        // with a click listener taps what a finger would reach.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * The decor view, so a search covers the whole window, toolbars included.
     */
    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    static View root(Dialog dialog) {
        return dialog.getWindow().getDecorView();
    }

    /**
     * The view under the id must be a TextView (an EditText is one too), or the cast fails.
     */
    static String text(Activity activity, int id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    /** Waits for the app's background work, the main looper's clock moving on. */
    static void waitFor(Supplier<Boolean> condition) {
        // The method reference only adapts the Supplier to the condition type waitUntil takes.
        waitUntil(condition::get);
    }

    /** The Home screen that sign-in led to. */
    Activity home;

    /** Signs in and opens a leave screen from the More tab's menu, as the user does. */
    Activity openFromMore(String userId, String password, String item) {
        signInToMore(userId, password);
        return openFromMore(item);
    }

    /** Signs in and goes to the More tab. */
    void signInToMore(String userId, String password) {
        // Kept for later openFromMore(item) calls, which search this activity's menu.
        home = signIn(userId, password);
        ((BottomNavigationView) view(home, R.id.home_bottom_navigation_view)).setSelectedItemId(R.id.nav_more);
        // Lets the tab switch and the More list lay out before anything is searched.
        passTime(500);
    }

    /** Opens another item of the More tab's menu, the user being signed in, scrolling the menu to it. */
    Activity openFromMore(String item) {
        RecyclerView menu = view(home, R.id.more_opt_rv);
        // The RecyclerView only holds views for rows on screen, so each round scrolls one position
        // further until the item's text appears or every position has been tried; if it never
        // appears, tap fails with the item as message.
        for (int i = 0; withText(menu, item) == null && i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            // Gives the scroll a looper tick to bind the new rows.
            passTime(50);
        }
        tap(menu, item);
        return next();
    }

    /** Opens the apply form and waits for the first leave type's day count. */
    ELeaveActivity openApplyForm(String userId, String password) {
        ELeaveActivity form = (ELeaveActivity) openFromMore(userId, password, "Apply leave");
        // Submit stays disabled until the form's first server answer is in, so its being enabled
        // means the form is ready.
        waitFor(() -> view(form, R.id.btnSubmit).isEnabled());
        return form;
    }

    /** Picks the range on the calendar screen and hands its result back to the form. */
    void chooseDates(ELeaveActivity form, LocalDate from, LocalDate to) {
        // Tapping the start day starts the calendar screen for a result.
        view(form, R.id.tvStartDayNumber).performClick();
        Activity calendar = next();
        ((MaterialCalendarView) view(calendar, R.id.calendar)).selectRange(
                CalendarDays.from(from.getYear(), from.getMonthValue(), from.getDayOfMonth()),
                CalendarDays.from(to.getYear(), to.getMonthValue(), to.getDayOfMonth()));
        view(calendar, R.id.btnSaveDate).performClick();
        // Robolectric does not deliver activity results by itself, so the calendar's result code
        // and intent are passed to the form by hand, with the calendar's own intent as the
        // request.
        shadowOf(form).receiveResult(calendar.getIntent(), shadowOf(calendar).getResultCode(), shadowOf(calendar).getResultIntent());
    }

    /**
     * Hands the form the start and end texts that the calendar screen returns for these dates, without
     * bringing the calendar up (its month pages are slow to build here).
     */
    static void handDates(ELeaveActivity form, LocalDate from, LocalDate to) {
        // Here the click only records the calendar's intent; that screen is never created.
        view(form, R.id.tvStartDayNumber).performClick();
        // Pulls the recorded intent so the result below answers the form's own request.
        Intent request = shadowOf(form.getApplication()).getNextStartedActivity();
        shadowOf(form).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra("startDate", SHOWN.format(from)).putExtra("endDate", SHOWN.format(to)));
    }

    /**
     * Locale.US fixes the month abbreviation whatever the machine's default locale, so the texts
     * match what the form parses.
     */
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);

    /** Waits until the form shows the given day count from the server. */
    static void waitForDays(ELeaveActivity form, String days) {
        // Ends only when the count matches exactly as text ("2.5", not "2.50") and Submit is
        // enabled again.
        waitFor(() -> text(form, R.id.etNoOfDays).equals(days) && view(form, R.id.btnSubmit).isEnabled());
    }

    void chooseType(ELeaveActivity form, String type) {
        // Opens the leave-type dialog; the 100 ms let it show before it is looked up as the latest
        // dialog.
        view(form, R.id.leaveConstraint).performClick();
        passTime(100);
        tap(root(ShadowDialog.getLatestDialog()), type);
        // Choosing asks the server for the type's days; Submit is off until the answer is in.
        waitFor(() -> view(form, R.id.btnSubmit).isEnabled());
    }

    void writeRemark(ELeaveActivity form, String remark) {
        // Opens the remark dialog; its text field and button are looked up on the dialog, not on
        // the form.
        view(form, R.id.remarkConstraint).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etCC)).setText(remark);
        // The dialog's own Submit confirms the remark; it shares the btnSubmit id with the form's
        // button but is a different view.
        dialog.findViewById(R.id.btnSubmit).performClick();
    }

    /** Copies a colleague through the CC dialog's contact list. */
    void copyColleague(ELeaveActivity form, String name) {
        // Order matters: the CC dialog, its add button opening the contact list screen, the
        // colleague's row, the toolbar's right text to confirm, then the CC dialog's Submit.
        view(form, R.id.ccConstraint).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.img_btn_add).performClick();
        Activity list = next();
        // The contact list loads from the server, so the name is waited for before the tap.
        waitFor(() -> withText(root(list), name) != null);
        tap(root(list), name);
        view(list, R.id.toolbar_right_text).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnSubmit).performClick();
    }

    /** Submits and returns the dialog that tells the outcome. */
    Dialog submit(ELeaveActivity form) {
        // Remembers the dialog showing before the tap, so an older dialog cannot end the wait.
        Dialog before = ShadowDialog.getLatestDialog();
        view(form, R.id.btnSubmit).performClick();
        // The outcome dialog must be new, showing, past its Loading text and carrying some text of
        // its own.
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing()
                && withText(root(ShadowDialog.getLatestDialog()), "Loading") == null
                && !texts(root(ShadowDialog.getLatestDialog())).isEmpty());
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Alex applies for Medical Leave (14 days a year, nothing carried over) from Monday afternoon to Wednesday
     * morning, two days, copying Jamie, with a remark.
     */
    void applyTwoDays(ELeaveActivity form) {
        chooseType(form, "Medical Leave");
        // Dates are handed over directly: MONDAY to MONDAY plus two is Monday to Wednesday.
        handDates(form, MONDAY, MONDAY.plusDays(2));
        // Three whole working days: 3.0.
        waitForDays(form, "3.0");
        // Starting on the afternoon takes half a day off: 2.5.
        view(form, R.id.fromSwitch).performClick();
        waitForDays(form, "2.5");
        // Ending on the morning takes another half: 2.0, the count that is submitted.
        view(form, R.id.toSwitch).performClick();
        waitForDays(form, "2.0");
        copyColleague(form, "Jamie Wong");
        writeRemark(form, "Family trip");
        submit(form);
    }

    // ------------------------------------------------------------ the stand-in's side

    /** The leave applications that the stand-in holds, newest last (it has no call that lists them with their CC). */
    List<?> held() throws ReflectiveOperationException {
        // Reads CompanyServer's private leaves field, then the list field all inside it; Field.get
        // hands back the list object itself, so later changes show through it.
        Field leaves = CompanyServer.class.getDeclaredField("leaves");
        leaves.setAccessible(true);
        Object store = leaves.get(server);
        Field all = store.getClass().getDeclaredField("all");
        all.setAccessible(true);
        return (List<?>) all.get(store);
    }

    /** A field of the stand-in's record of a leave application. */
    static Object field(Object leave, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the record's own class; a wrong name
        // throws NoSuchFieldException.
        Field f = leave.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(leave);
    }

    /** The status code the stand-in holds for the newest application (4 waits on the AO, 5 approved, 8 cancelled). */
    int heldStatus() throws ReflectiveOperationException {
        // The newest application is the last element; with nothing held, get(-1) throws
        // IndexOutOfBoundsException.
        return (int) field(held().get(held().size() - 1), "code");
    }

    String heldId() throws ReflectiveOperationException {
        return (String) field(held().get(held().size() - 1), "id");
    }

    /** The approver acts on a leave through the company server, as the approver's own app would. */
    void approve(String leaveId, String userId, String password, boolean approved) throws IOException {
        // Signs in with a form-encoded body; only the password goes through URLEncoder, so the
        // user id is sent as given.
        String login = call("Individual/login", null, "application/x-www-form-urlencoded",
                "CompanyId=DEMO&UserId=" + userId + "&Password=" + URLEncoder.encode(password, StandardCharsets.UTF_8) + "&VersionCode=999");
        // The session key is data.KeyId of the login reply's JSON.
        String key = com.google.gson.JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("KeyId").getAsString();
        // The decision is sent as JSON with the key as AccessToken; its reply is not read.
        call("Leave/approveReject", key, "application/json",
                "{\"LeaveID\":\"" + leaveId + "\",\"IsApproved\":" + approved + ",\"remark\":\"\"}");
    }

    /**
     * Posts the body to the server's path and returns the reply as text whatever the status.
     */
    private String call(String path, String key, String type, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", type);
        // Login has no key yet, so the header is sent only when one is given.
        if (key != null) {
            c.setRequestProperty("AccessToken", key);
        }
        // The body is written and its stream closed before the response code is asked for.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // From status 400 up HttpURLConnection throws from getInputStream, so the error stream is
        // read to return the server's error text instead.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
