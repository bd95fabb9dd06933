/*
 * Robolectric tests of the approval flow: the staff account applies through the apply screen, the
 * approver opens Leave Approval and acts from a pending row's detail, and the result is checked on
 * both tabs, in toasts and in the staff's Leave History. Every test uses the same Tuesday and
 * Wednesday from the start of the current month, so a row's dates are known in advance; rowDates
 * builds the text a row shows for them. Each step waits on the looper for the screen's own change
 * rather than a fixed time.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.quavorio.individual.R;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The approver's jobs: a staff's pending application listed, approved or rejected with a remark from its detail,
 * the approval history, and what the staff then sees. Alex applies on the app's apply screen; Morgan approves.
 */
public class LeaveApprovalTest extends LeaveFlows {

    /**
     * The first Tuesday on or after the 1st of this month with it and the next day clear of seeded
     * holidays, plus that Wednesday; JUnit builds a new instance for each test.
     */
    private final LocalDate[] days = workingPairFrom(LocalDate.now().withDayOfMonth(1));

    @Test
    public void anApprovedApplicationMovesToTheApprovalHistoryAndTheStaffSeesItApproved() {
        applyForLeave("alee", "Alex#1234", days[0], days[1]);

        LeaveApprovalActivity approvals = approverOpensApprovals();
        // A pending row shows name, type and date range, in that order.
        assertEquals(List.of("Alex Lee", "Annual Leave", rowDates()), texts(rows(approvals.requestFragment).getChildAt(0)));

        // PENDING is the status an undecided detail shows.
        LeaveApprovalDetailActivity detail = openDetail(rows(approvals.requestFragment).getChildAt(0), "PENDING");
        List<String> asked = texts(detail.getWindow().getDecorView());
        // containsAll, because the detail shows more texts than these; "2" is the day count of the
        // two whole days.
        assertTrue(asked.toString(), asked.containsAll(List.of("Alex Lee", "Annual Leave", "2", "Reject", "Approve")));
        // Cleared so the toast read below is the one this approval raises.
        ShadowToast.reset();
        view(detail, R.id.btnApprove).performClick();
        // The detail finishes itself once the decision has been accepted.
        waitUntil(detail::isFinishing);
        assertEquals("The leave was approved.", ShadowToast.getTextOfLatestToast());

        // the detail's listener reloads both tabs: nothing waits any more, the history holds the decision
        waitUntil(() -> !rows(approvals.requestFragment).isShown() && rows(approvals.approvalFragment).getChildCount() == 1);
        // The history row adds the decision as a fourth text.
        assertEquals(List.of("Alex Lee", "Annual Leave", rowDates(), "Approved"),
                texts(rows(approvals.approvalFragment).getChildAt(0)));
        // the history is asked for by year: last year holds nothing
        view(approvals, R.id.year_layout).performClick();
        // The decision was made this year, so picking last year must empty the list.
        tapInDialog(String.valueOf(LocalDate.now().getYear() - 1));
        // The RecyclerView hides and the empty message shows in its place.
        waitUntil(() -> !rows(approvals.approvalFragment).isShown()
                && texts(approvals.approvalFragment.getView()).contains("No approval history for this year."));

        // Signs the staff account in again and opens its own Leave History, which shows the status
        // in capitals.
        Activity history = openFromMore("alee", "Alex#1234", "Leave History");
        waitUntil(() -> texts(history.getWindow().getDecorView()).contains("APPROVED"));
    }

    @Test
    public void aRejectionWithARemarkShowsRejectedWithTheRemark() {
        applyForLeave("alee", "Alex#1234", days[0], days[1]);
        LeaveApprovalActivity approvals = approverOpensApprovals();

        // Reject is a button only the pending detail shows, so seeing it means the detail has
        // loaded.
        LeaveApprovalDetailActivity detail = openDetail(rows(approvals.requestFragment).getChildAt(0), "Reject");
        view(detail, R.id.addRemarkCardView).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((EditText) remark.findViewById(R.id.etCC)).setText("  Short of staff that week ");
        remark.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Short of staff that week", ((TextView) view(detail, R.id.tvAddRemark)).getText().toString());
        ShadowToast.reset();
        view(detail, R.id.btnReject).performClick();
        waitUntil(detail::isFinishing);
        assertEquals("The leave was rejected.", ShadowToast.getTextOfLatestToast());

        // Rejected may be any text of the row.
        waitUntil(() -> rows(approvals.approvalFragment).getChildCount() == 1);
        assertTrue(texts(rows(approvals.approvalFragment)).contains("Rejected"));
        // the history row opens the decided leave: its status, the remark, and no actions left
        LeaveApprovalDetailActivity decided = openDetail(rows(approvals.approvalFragment).getChildAt(0), "REJECTED");
        assertTrue(view(decided, R.id.tvAORemark).isShown());
        assertEquals("Short of staff that week", ((TextView) view(decided, R.id.tvAORemark)).getText().toString());
        // Neither action button shows once the leave is decided.
        assertFalse(view(decided, R.id.btnApprove).isShown());
        assertFalse(view(decided, R.id.btnReject).isShown());

        Activity history = openFromMore("alee", "Alex#1234", "Leave History");
        waitUntil(() -> texts(history.getWindow().getDecorView()).contains("REJECTED"));
    }

    @Test
    public void anActionOnAnApplicationNoLongerWaitingIsRefusedAndTheScreenStays() {
        applyForLeave("alee", "Alex#1234", days[0], days[1]);
        LeaveApprovalActivity approvals = approverOpensApprovals();
        View row = rows(approvals.requestFragment).getChildAt(0);
        // Two detail screens of one application, as if the approver had tapped the row twice.
        LeaveApprovalDetailActivity first = openDetail(row, "Approve");
        LeaveApprovalDetailActivity second = openDetail(row, "Reject");

        view(first, R.id.btnApprove).performClick();
        waitUntil(first::isFinishing);
        ShadowToast.reset();
        // The second screen still offers Reject, but the application is no longer waiting.
        view(second, R.id.btnReject).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        // The refusal raises the generic error toast and leaves the screen open.
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertFalse(second.isFinishing());

        waitUntil(() -> rows(approvals.approvalFragment).getChildCount() == 1);
        // Index 3 is the status after name, type and dates: the first decision stands.
        assertEquals("Approved", texts(rows(approvals.approvalFragment).getChildAt(0)).get(3));
    }

    @Test
    public void anAttachmentOpensInFullFromTheDetail() {
        // A few bytes that the gallery pick will return as the picture's content.
        byte[] picture = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10};
        applyForLeave(signIn("alee", "Alex#1234"), "Medical Leave", days[0], days[1], picture);
        LeaveApprovalActivity approvals = approverOpensApprovals();
        View row = rows(approvals.requestFragment).getChildAt(0);
        assertEquals(List.of("Alex Lee", "Medical Leave", rowDates()), texts(row));
        // A row with an attachment shows its attachment icon.
        assertTrue(row.findViewById(R.id.imgAttachment).isShown());

        LeaveApprovalDetailActivity detail = openDetail(row, "Attachment");
        view(detail, R.id.img_attachment).performClick();
        FullImageViewActivity full = (FullImageViewActivity) next();
        // The full view gets a URL on the local server's files/leave path; any port matches.
        assertTrue(full.getIntent().getStringExtra("image_url").matches("http://127\\.0\\.0\\.1:\\d+/files/leave/.+"));
        // The image loads in the background, so the drawable is waited for.
        waitUntil(() -> full.photoView.getDrawable() != null);
        view(full, R.id.img_close_btn).performClick();
        assertTrue(full.isFinishing());
    }

    private String rowDates() {
        DateTimeFormatter f = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
        // AM on the first day and PM on the last mean whole days at both ends; dates use dd MMM
        // yyyy with US month abbreviations.
        return days[0].format(f) + " (AM) - " + days[1].format(f) + " (PM)";
    }
}
