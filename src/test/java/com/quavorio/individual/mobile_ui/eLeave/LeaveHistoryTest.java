/*
 * Tests the My leave screens: the pending and history tabs, a leave's detail, and cancelling a
 * pending leave. Most tests first apply for leave through the form with alexHasApplied, then open
 * Leave History and find each tab's view by its fragment class. The server's side is changed with
 * approve and read back with heldStatus. The tabs load on their own, so each check waits for a
 * row's text before asserting.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryActivity;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryDetailActivity;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryFragment;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.PendingActionFragment;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** My leave: the pending and history tabs, a leave's detail, and cancelling it. */
public class LeaveHistoryTest extends LeaveTestBase {

    /**
     * Gives a two-digit day, the full month name in US English and a four-digit year, matching the
     * text in the list rows.
     */
    static final java.time.format.DateTimeFormatter LONG = java.time.format.DateTimeFormatter.ofPattern("dd MMMM yyyy", java.util.Locale.US);

    /** The dates of Alex's leave as the lists show them. */
    static final String ROW_DATES = LONG.format(MONDAY) + " (PM) - " + LONG.format(MONDAY.plusDays(2)) + " (AM)";

    /** The view of one tab of the history screen. */
    static View tab(Activity history, Class<? extends Fragment> type) {
        // Tab fragments are found among those the activity's support fragment manager currently
        // holds; the first instance of the requested class is used.
        for (Fragment fragment : ((FragmentActivity) history).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Fails the test outright when no fragment of that class is attached.
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Alex has applied, through the form, for two days (see applyTwoDays) and closed it. */
    void alexHasApplied() {
        ELeaveActivity form = openApplyForm("alee", "Alex#1234");
        applyTwoDays(form);
        tap(root(ShadowDialog.getLatestDialog()), "Close");
    }

    @Test
    public void anAppliedLeaveIsPendingAndOnceApprovedShowsInTheHistoryWithItsStatus() throws Exception {
        alexHasApplied();
        Activity history = openFromMore("Leave History");
        assertTrue(history instanceof LeaveHistoryActivity);
        waitFor(() -> withText(tab(history, PendingActionFragment.class), ROW_DATES) != null);
        assertNotNull(withText(tab(history, PendingActionFragment.class), "Medical Leave"));
        // Until the leave is approved, the history tab shows its empty message.
        waitFor(() -> withText(tab(history, LeaveHistoryFragment.class), "No leave history.") != null);

        // The last argument chooses the outcome: true approves as the approving officer.
        approve(heldId(), "mtan", "Harbour#1", true);
        // The screen is opened again so that both tabs load the approved state.
        Activity again = openFromMore("Leave History");
        waitFor(() -> withText(tab(again, LeaveHistoryFragment.class), ROW_DATES) != null);
        assertEquals(java.util.List.of("Medical Leave", ROW_DATES, "APPROVED"), texts(tab(again, LeaveHistoryFragment.class))
                .subList(0, 3));
        waitFor(() -> withText(tab(again, PendingActionFragment.class), "No pending leave.") != null);

        tap(tab(again, LeaveHistoryFragment.class), "APPROVED");
        Activity detail = next();
        waitFor(() -> text(detail, R.id.tvStatus).equals("APPROVED"));
        assertEquals("Medical Leave", text(detail, R.id.tvLeaveType));
        // The day may be shown zero-padded. Removing one leading zero turns "05" into "5" so it
        // matches getDayOfMonth.
        assertEquals(String.valueOf(MONDAY.getDayOfMonth()), text(detail, R.id.tvStartDayNumber).replaceFirst("^0", ""));
        assertEquals("PM", text(detail, R.id.tvStartHD));
        assertEquals(String.valueOf(MONDAY.plusDays(2).getDayOfMonth()), text(detail, R.id.tvEndDayNumber).replaceFirst("^0", ""));
        assertEquals("AM", text(detail, R.id.tvEndHD));
        // The detail shows the day count as "2", with no decimal.
        assertEquals("2", text(detail, R.id.tvNoOfDaysCount));
        // The balance after the approved two days is 14 - 2 = 12.
        assertEquals("12", text(detail, R.id.tvLeaveBalanceCount));
        assertEquals("Family trip", text(detail, R.id.tvUserReason));
        assertTrue(text(detail, R.id.tvAOStatus).startsWith("Approved by Morgan Tan"));
    }

    @Test
    public void cancellingAPendingLeaveSendsTheCancelAndGivesTheBalanceBack() throws Exception {
        alexHasApplied();
        ELeaveActivity form = (ELeaveActivity) openFromMore("Apply leave");
        waitFor(() -> view(form, R.id.btnSubmit).isEnabled());
        // Leave History is reached here through the form's More dialog rather than the More
        // screen. The short wait lets that dialog appear before it is tapped.
        view(form, R.id.tvMore).performClick();
        passTime(100);
        tap(root(ShadowDialog.getLatestDialog()), "Leave History");
        Activity history = next();
        waitFor(() -> withText(tab(history, PendingActionFragment.class), ROW_DATES) != null);

        tap(tab(history, PendingActionFragment.class), ROW_DATES);
        Activity detail = next();
        waitFor(() -> text(detail, R.id.tvStatus).equals("PENDING"));
        view(detail, R.id.btnCancel).performClick();
        tap(root(ShadowDialog.getLatestDialog()), "OK");
        // The detail screen finishes itself once the cancel succeeds.
        waitFor(detail::isFinishing);
        assertEquals("Success", ShadowToast.getTextOfLatestToast());
        assertEquals(8, heldStatus());                                 // cancelled while pending

        // Both tabs reload: nothing pending, the leave in the history as cancelled.
        waitFor(() -> withText(tab(history, LeaveHistoryFragment.class), "CANCELLED") != null
                && withText(tab(history, PendingActionFragment.class), "No pending leave.") != null
                && withText(tab(history, PendingActionFragment.class), ROW_DATES) == null);

        Activity summary = openFromMore("Leave Summary");
        waitFor(() -> withText(root(summary), "Medical Leave") != null);
        // Cancelling returns the two days, so Medical Leave shows its full 14 again.
        assertEquals(java.util.List.of("Medical Leave", "14"), texts(view(summary, R.id.rcViewLEaveTypeSummary)).subList(2, 4));
    }

    @Test
    public void aSessionEndedElsewhereSendsMyLeaveHistoryToSignIn() throws Exception {
        signInToMore("alee", "Alex#1234");
        // The session token is invalidated directly on the server, as another device's sign-out
        // would do. The test expects a 200 reply before going on.
        java.net.HttpURLConnection invalidate = (java.net.HttpURLConnection) new java.net.URL(server.url() + "Token/invalidate").openConnection();
        invalidate.setRequestProperty("AccessToken", sessionKey());
        assertEquals(200, invalidate.getResponseCode());

        Activity history = openFromMore("Leave History");
        // Opening history with the ended session leads straight to the sign-in screen.
        assertTrue(next() instanceof com.quavorio.individual.mobile_ui.signin.SignInActivity);
        // The wait gives both tabs time to receive their refusals before their layouts are
        // checked.
        passTime(1000);
        // both tabs took the refusal as an ended session, not as a lost connection
        assertEquals(View.GONE, tab(history, LeaveHistoryFragment.class).findViewById(R.id.no_internet_layout).getVisibility());
        assertEquals(View.GONE, tab(history, PendingActionFragment.class).findViewById(R.id.no_internet_layout).getVisibility());
    }

    @Test
    public void aLeaveThatCanNoLongerBeCancelledIsRefused() throws Exception {
        alexHasApplied();
        Activity history = openFromMore("Leave History");
        waitFor(() -> withText(tab(history, PendingActionFragment.class), ROW_DATES) != null);
        tap(tab(history, PendingActionFragment.class), ROW_DATES);
        Activity detail = next();
        waitFor(() -> text(detail, R.id.tvStatus).equals("PENDING"));

        approve(heldId(), "mtan", "Harbour#1", false);                // rejected while the screen is open
        view(detail, R.id.btnCancel).performClick();
        tap(root(ShadowDialog.getLatestDialog()), "OK");
        // The cancel is refused with the generic toast, and the detail screen stays open.
        waitFor(() -> "Something went wrong. Please try again.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(detail.isFinishing());
        assertEquals(6, heldStatus());                                 // still rejected by the approving officer

        // Opened again, the leave shows as rejected and offers no cancel.
        Activity again = start(LeaveHistoryDetailActivity.class, detail.getIntent());
        waitFor(() -> text(again, R.id.tvStatus).equals("REJECTED"));
        // A rejected leave hides the cancel button, and no "Cancel leave" text appears anywhere on
        // the screen.
        assertEquals(View.GONE, view(again, R.id.btnCancel).getVisibility());
        assertNull(withText(root(again), "Cancel leave"));
    }
}
