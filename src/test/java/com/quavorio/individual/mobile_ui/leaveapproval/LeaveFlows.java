/*
 * User-level steps shared by the approval and calendar tests: picking working days clear of the
 * seeded holidays, opening a More line after signing in, applying for leave on the apply screen
 * (with another type or a gallery picture when asked), and acting as the approver on Leave
 * Approval. The apply step answers the date screen's request by hand and waits for the derived day
 * count before submitting, then finishes the screen so the next step starts from Home.
 * openFromMore never scrolls, so it relies on the tall screen qualifier to lay every More line
 * out.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import java.io.ByteArrayInputStream;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Locale;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the leave tests do as a user does: sign in, open a line of the More menu, apply for leave on the apply
 * screen, approve on the approval screens. A tall screen, so that the More menu shows all its lines.
 */
@Config(qualifiers = "w411dp-h1500dp")
public abstract class LeaveFlows extends AppTest {

    /** The first Tuesday on or after the day, with the Wednesday after it, neither a seeded holiday: working days for all. */
    protected static LocalDate[] workingPairFrom(LocalDate day) {
        LocalDate d = day;
        // Walks forward a day at a time; from a Friday the first Tuesday is four days on, and if
        // it or the Wednesday after is a holiday the walk goes on to the next Tuesday.
        while (d.getDayOfWeek() != DayOfWeek.TUESDAY || holiday(d) || holiday(d.plusDays(1))) {
            d = d.plusDays(1);
        }
        return new LocalDate[] {d, d.plusDays(1)};
    }

    private static boolean holiday(LocalDate d) {
        // Matched by month and day only, so these holidays fall on the same days every year.
        return List.of("01-01", "05-01", "10-15", "12-25").contains(d.format(DateTimeFormatter.ofPattern("MM-dd")));
    }

    /** Opens a line of the More menu on the home screen. */
    protected Activity openFromMore(Activity home, String item) {
        ((BottomNavigationView) view(home, R.id.home_bottom_navigation_view)).setSelectedItemId(R.id.nav_more);
        // Lets the More fragment lay out; no scrolling follows, so the line must already be on
        // screen.
        passTime(500);
        View v = withText(home.getWindow().getDecorView(), item);
        // Climbs from the text to the first ancestor with a click listener, the part a finger
        // would tap.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
        // The activity the tap started.
        return next();
    }

    protected Activity openFromMore(String user, String password, String item) {
        return openFromMore(signIn(user, password), item);
    }

    /** Applies for annual leave from..to on the apply screen, picking the dates as the date screen returns them. */
    protected void applyForLeave(Activity home, LocalDate from, LocalDate to) {
        applyForLeave(home, "Annual Leave", from, to, null);
    }

    /**
     * Applies for leave of the type from..to on the apply screen, with the picture (when not null) picked from the
     * gallery as an attachment.
     */
    protected void applyForLeave(Activity home, String type, LocalDate from, LocalDate to, byte[] picture) {
        Activity apply = openFromMore(home, "Apply leave");
        // Annual Leave is the type shown first, so its text showing means the form has loaded.
        waitUntil(() -> texts(apply.getWindow().getDecorView()).contains("Annual Leave"));
        if (!type.equals("Annual Leave")) {
            view(apply, R.id.leaveConstraint).performClick();
            tapInDialog(type);
            // Choosing asks the server for the type's days; Submit is off until the answer is in.
            waitUntil(() -> view(apply, R.id.btnSubmit).isEnabled());
        }
        if (picture != null) {
            view(apply, R.id.attachmentConstraint).performClick();
            tapInDialog("From gallery");
            // The gallery intent is only recorded; its result is built by hand below.
            Intent gallery = shadowOf(app).getNextStartedActivity();
            Uri picked = Uri.parse("content://media/external/images/media/1");
            // The shadow resolver returns the picture's bytes when the app opens this content URI.
            shadowOf(app.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
            shadowOf(apply).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        }
        // The date screen is never created; its recorded request is answered with texts in dd MMMM
        // yyyy with US month names.
        view(apply, R.id.tvStartDay).performClick();
        Intent datePicker = shadowOf(app).getNextStartedActivity();
        DateTimeFormatter picked = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US);
        shadowOf(apply).receiveResult(datePicker, Activity.RESULT_OK,
                new Intent().putExtra("startDate", from.format(picked)).putExtra("endDate", to.format(picked)));
        // The inclusive day span as a double's text: Tuesday to Wednesday is 1 + 1 = 2, shown as
        // "2.0", the form's own format.
        String days = String.valueOf((double) (to.toEpochDay() - from.toEpochDay() + 1));
        waitUntil(() -> texts(apply.getWindow().getDecorView()).contains(days));
        // Cleared so a toast seen after Submit comes from this submission.
        ShadowToast.reset();
        view(apply, R.id.btnSubmit).performClick();
        // the app has its answer when it says so: a toast, or a dialog with the server's words
        waitUntil(() -> ShadowToast.getLatestToast() != null || apply.isFinishing() || dialogSays("leave"));
        // Finished whatever the outcome, so the apply screen is not left open behind later steps.
        apply.finish();
    }

    protected void applyForLeave(String user, String password, LocalDate from, LocalDate to) {
        applyForLeave(signIn(user, password), from, to);
    }

    protected static void tapInDialog(String text) {
        // Lets the dialog show before it is searched.
        passTime(300);
        View v = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    private static boolean dialogSays(String word) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Case-insensitive over all the dialog's texts joined by spaces; no dialog, or a closed
        // one, never matches.
        return dialog != null && dialog.isShowing()
                && String.join(" ", texts(dialog.getWindow().getDecorView())).toLowerCase(Locale.ROOT).contains(word);
    }

    /** The approver's approval screen with its pending list loaded. */
    protected LeaveApprovalActivity approverOpensApprovals() {
        // Signs in as the approver; the first pending row needs the list loaded from the server.
        LeaveApprovalActivity approvals = (LeaveApprovalActivity) openFromMore("mtan", "Harbour#1", "Leave Approval");
        waitUntil(() -> rows(approvals.requestFragment).getChildCount() > 0);
        return approvals;
    }

    protected static RecyclerView rows(PendingActionFragment pending) {
        // The fragment's view must exist by now, or getView returns null.
        return pending.getView().findViewById(R.id.rcPendingAction);
    }

    protected static RecyclerView rows(ActionHistoryFragment history) {
        return history.getView().findViewById(R.id.rcActionHistory);
    }

    /** Taps a pending or history row and waits for its detail. */
    protected LeaveApprovalDetailActivity openDetail(View row, String shows) {
        // The row's click starts the detail; the wait for shows proves its data arrived.
        row.performClick();
        LeaveApprovalDetailActivity detail = (LeaveApprovalDetailActivity) next();
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains(shows));
        return detail;
    }

    /** The approver approves the pending application in the given row. */
    protected void approve(LeaveApprovalActivity approvals, int row) {
        // The index counts the list's child views, the rows laid out on screen.
        LeaveApprovalDetailActivity detail = openDetail(rows(approvals.requestFragment).getChildAt(row), "Approve");
        view(detail, R.id.btnApprove).performClick();
        waitUntil(detail::isFinishing);
    }
}
