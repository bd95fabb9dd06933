/*
 * Drives the payslip screens through the running app as alee, reaching each screen the way a user
 * would (from the More tab, a history row or the passcode screen) or with a built intent. Each
 * test waits for the screen's asynchronous load to end. It then reads every shown text in layout
 * order and compares it with the payslips the server seeds. One test grows that seed by reflection
 * before the history opens, so the list has to load a second page. Others check the detail opened
 * from a row, the stored PDF and the error shown for an unknown payrun.
 */
package com.quavorio.individual.mobile_ui.payslip;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.passcode.PassCodeActivity;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.annotation.Config;

/** Payslips: the latest with its elements, the history page by page, a payslip's detail and its file. */
@Config(qualifiers = "h1400dp")
public class PayslipTest extends AppTest {

    /**
     * Staff id matched against each seeded payslip's staff field when alee's history is extended.
     */
    private static final String ALEE = "5e1c0a10-0002-4c4b-9a01-000000000002";

    /**
     * Signs in, switches to the More tab and presses the entry whose whole text equals label, then
     * returns the activity that press starts. The wait is needed because the More page fills in
     * after the tab switch, and clickable returns null until then.
     */
    private Activity openFromMore(String label) {
        Activity home = signIn("alee", "Alex#1234");
        ((BottomNavigationView) view(home, R.id.home_bottom_navigation_view)).setSelectedItemId(R.id.nav_more);
        waitUntil(() -> clickable(home.getWindow().getDecorView(), label) != null);
        // Looked up again, since the wait's lambda keeps no result.
        clickable(home.getWindow().getDecorView(), label).performClick();
        return next();
    }

    /**
     * With no extras, My payslip shows last month's payslip. Its net pay is additions less
     * deductions less statutory: 3,862.50 − 152.69 − 692.96 = 3,016.85, and additions are 3,200.00
     * + 250.00 + 412.50.
     */
    @Test
    public void theLatestPayslipShowsItsElementsStatutoryItemsAndTotals() {
        Activity payslip = openFromMore("My payslip");
        assertTrue(payslip instanceof MyPayslipActivity);
        waitUntil(() -> view(payslip, R.id.payslip_layout).getVisibility() == View.VISIBLE);
        // The range runs from day 1 to atEndOfMonth, so months of 28 to 31 days all match; the
        // release line always names the 28th.
        YearMonth month = YearMonth.now().minusMonths(1);
        // Locale.US keeps month names in English whatever the machine's default locale is.
        DateTimeFormatter day = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US);
        // texts lists the window's texts in view order, so this single list also fixes the order
        // of the sections, down to the history link at the end.
        assertEquals(List.of("My payslip",
                month.atDay(1).format(day) + " – " + month.atEndOfMonth().format(day), "Released on " + month.atDay(28).format(day),
                "Net Pay", "$ 3,016.85",
                "Additions", "Basic Salary", "$ 3,200.00", "Site Allowance", "$ 250.00", "Overtime", "$ 412.50", "Total", "$ 3,862.50",
                "Deductions", "Staff Welfare Fund", "$ 5.00", "Unpaid Leave", "$ 147.69", "Total", "$ 152.69",
                "Statutory", "Employee Contribution", "$ 692.96", "Payslip History"), texts(payslip.getWindow().getDecorView()));
    }

    /**
     * A page holds ten rows. The first load shows exactly 10 of the 12 payslips, and scrolling to
     * the tenth row (index 9) loads the second page, bringing the count to 12.
     */
    @Test
    public void theHistoryListsThePayslipsAndLoadsTheNextPage() {
        // Must run before the history opens, because the list is fetched as the screen starts.
        givePayslipsForTheLastTwelveMonths();
        Activity history = openFromMore("Payslip history");
        assertTrue(history instanceof PayslipHistoryActivity);
        RecyclerView list = view(history, R.id.rc_payslip_history);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        List<String> first = texts(list.findViewHolderForAdapterPosition(0).itemView);
        YearMonth month = YearMonth.now().minusMonths(1);
        // Row 0 is the newest payslip, last month's; amounts here carry SGD where the detail
        // screen shows $.
        assertEquals(List.of(String.valueOf(month.getYear()), month.getMonth().getDisplayName(TextStyle.FULL, Locale.US),
                "Period: " + period(month),
                "Gross", "SGD 3,862.50", "Net Pay", "SGD 3,016.85"), first);

        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 12);
        passTime(500);
        // Reaching the end again after the last page must not add rows: the count stays 12 once
        // time has passed.
        list.scrollToPosition(11);
        passTime(500);
        assertEquals(12, list.getAdapter().getItemCount());
        View last = list.findViewHolderForAdapterPosition(11).itemView;
        // Index 11 is the oldest row, because the extended seed covers one to twelve months ago.
        YearMonth oldest = YearMonth.now().minusMonths(12);
        assertTrue(texts(last).contains("Period: " + period(oldest)));
    }

    @Test
    public void openingAPayslipFromTheHistoryShowsItsDetail() {
        // Without the extended seed alee has three payslips. Row 1 is the second newest, two
        // months ago, and it opens in MyPayslipActivity.
        Activity history = openFromMore("Payslip history");
        RecyclerView list = view(history, R.id.rc_payslip_history);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.payslip_history_layout).performClick();
        Activity detail = next();
        assertTrue(detail instanceof MyPayslipActivity);
        waitUntil(() -> view(detail, R.id.payslip_layout).getVisibility() == View.VISIBLE);
        YearMonth month = YearMonth.now().minusMonths(2);
        List<String> shown = texts(detail.getWindow().getDecorView());
        // For a payslip chosen from the history, the first text is its month and year as period
        // formats them.
        assertEquals(period(month), shown.get(0));
        // The 17 texts from index 3 hold the figures. This month has no overtime or unpaid leave,
        // so net pay is 3,450.00 − 5.00 − 640.00 = 2,805.00.
        assertEquals(List.of("Net Pay", "$ 2,805.00", "Additions", "Basic Salary", "$ 3,200.00", "Site Allowance", "$ 250.00",
                "Total", "$ 3,450.00", "Deductions", "Staff Welfare Fund", "$ 5.00", "Total", "$ 5.00",
                "Statutory", "Employee Contribution", "$ 640.00"), shown.subList(3, 20));
    }

    @Test
    public void downloadingAPayslipStoresItsFileAndTheRowThenOpensIt() throws Exception {
        // The first press on a row's download button writes one .pdf under files/payslips. The
        // folder must start empty so that the single file found there is the new one.
        Activity history = openFromMore("Payslip history");
        RecyclerView list = view(history, R.id.rc_payslip_history);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        File folder = new File(app.getFilesDir(), "payslips");
        // File.list returns null while the folder does not exist, which counts as empty here.
        assertEquals(0, folder.list() == null ? 0 : folder.list().length);

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.payslip_downlodad_ib).performClick();
        waitUntil(() -> folder.list() != null && folder.list().length == 1 && folder.list()[0].endsWith(".pdf"));
        byte[] pdf = Files.readAllBytes(new File(folder, folder.list()[0]).toPath());
        // A PDF begins with the ASCII bytes %PDF. The staff name is searched in the raw bytes
        // decoded as ISO-8859-1, which maps each byte to one char.
        assertArrayEquals("%PDF".getBytes(StandardCharsets.US_ASCII), java.util.Arrays.copyOf(pdf, 4));
        assertTrue(new String(pdf, StandardCharsets.ISO_8859_1).contains("Alex Lee"));

        // Once the file is stored, the same button opens the PDF viewer instead of downloading
        // again.
        passTime(500);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.payslip_downlodad_ib).performClick();
        assertTrue(next() instanceof PayslipPdfViewActivity);
    }

    @Test
    public void aPayslipTheServerDoesNotKnowShowsTheError() {
        // A payrun id the server has no payslip for leaves the screen open, shows the server's
        // message naming that id and hides the payslip layout.
        signIn("alee", "Alex#1234");
        // The screen reads which payslip to show from these three extras instead of taking the
        // latest one.
        Intent intent = new Intent(app, MyPayslipActivity.class)
                .putExtra("payslip_payrunguid", "00000000-0000-0000-0000-000000000000")
                .putExtra("payslip_month", 3).putExtra("payslip_year", 2020);
        Activity payslip = start(MyPayslipActivity.class, intent);
        TextView error = view(payslip, R.id.payslip_error_tv);
        waitUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals("No payslip for 00000000-0000-0000-0000-000000000000.", error.getText().toString());
        assertEquals(View.GONE, view(payslip, R.id.payslip_layout).getVisibility());
        assertFalse(payslip.isFinishing());
    }

    /**
     * With a stored passcode and load set, typing the right code opens the history, also starts
     * Home, and closes the passcode screen.
     */
    @Test
    public void thePasscodeWithLoadOpensThePayslipHistory() {
        Activity passCode = askForPasscode1234();
        ((EditText) view(passCode, R.id.etHiddenPassCode)).setText("1234");
        Activity history = next();
        assertTrue(history instanceof PayslipHistoryActivity);
        // Besides the history, the passcode screen starts HomeActivity as well.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        RecyclerView list = view(history, R.id.rc_payslip_history);
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(passCode.isFinishing());
    }

    @Test
    public void aWrongPasscodeLeavesTheScreenOpenForAnotherTry() {
        // A wrong four-digit code is rejected and the screen stays open.
        Activity passCode = askForPasscode1234();
        ((EditText) view(passCode, R.id.etHiddenPassCode)).setText("9999");
        assertFalse(passCode.isFinishing());
    }

    /** Alex, signed in with the passcode 1234, is asked for it before the payslips load. */
    private Activity askForPasscode1234() {
        signIn("alee", "Alex#1234");
        // commit writes synchronously, so the code is in place before the passcode screen starts
        // and reads it.
        app.getSharedPreferences("PrefName", 0).edit().putString("passcode", "1234").commit();
        // passcode_auth checks the stored code, unlike the passcode_setup that Settings uses; load
        // asks for the payslip history to follow.
        Activity passCode = start(PassCodeActivity.class, new Intent(app, PassCodeActivity.class)
                .putExtra("passcode_key", "passcode_auth").putExtra("load", true));
        return passCode;
    }

    private static String period(YearMonth month) {
        // Month name in English, a space, then the year; for example, month 2 gives February
        // followed by the year.
        return month.getMonth().getDisplayName(TextStyle.FULL, Locale.US) + " " + month.getYear();
    }

    /** alee's seeded payslips (one to three months ago) grow to a year's, more than one page of ten. */
    @SuppressWarnings("unchecked")
    private void givePayslipsForTheLastTwelveMonths() {
        try {
            // Reads the server's private seed by reflection and changes its lists in place, so the
            // server serves the extra months on its next request.
            Object seed = field(server, "seed");
            for (Object payslip : (List<Object>) field(seed, "payslips")) {
                List<Integer> monthsAgo = (List<Integer>) field(payslip, "monthsAgo");
                // Only alee's payslip whose months include 3 is extended, with months 4 to 12
                // appended. monthsAgo must be a modifiable list, or add throws.
                if (ALEE.equals(field(payslip, "staff")) && monthsAgo.contains(3)) {
                    for (int m = 4; m <= 12; m++) monthsAgo.add(m);
                }
            }
        } catch (ReflectiveOperationException e) {
            // Reflection failures become a test failure, so no test has to declare the checked
            // exception.
            throw new AssertionError(e);
        }
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField sees only fields declared on the owner's own class, not inherited ones;
        // setAccessible allows private fields to be read.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The view showing the text, or the nearest clickable view around it; null when none shows it. */
    static View clickable(View root, String text) {
        // A view that is not visible is skipped along with its whole subtree, so text on a hidden
        // or gone view never matches.
        if (root.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text. From the match the method climbs to the first clickable
        // ancestor, or returns the topmost View reached if none is clickable.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        // Searches depth-first in child order, so the first match in layout order wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
