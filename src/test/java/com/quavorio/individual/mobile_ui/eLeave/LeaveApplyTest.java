/*
 * Drives the leave application form and the leave summary screens against the test server and
 * checks both what the screens show and what the server stores. Each test signs a user in, opens
 * the form, picks a type and dates, and waits for the shown text before asserting, because the
 * type list, balance and day count only appear once the server has answered. Stored applications
 * are read back through held() and heldStatus(). The summary and its per-type detail are reached
 * from the More menu after the outcome dialog is closed.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.leaveapproval.FullImageViewActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Applying for leave, and the leave summary with a type's balance detail. */
public class LeaveApplyTest extends LeaveTestBase {

    @Test
    public void theFormShowsTheDaysTheServerCountsAndAHalfDayCountsHalf() {
        ELeaveActivity form = openApplyForm("alee", "Alex#1234");
        chooseType(form, "Medical Leave");
        chooseDates(form, MONDAY.plusDays(4), MONDAY.plusDays(9));    // Friday to the next Wednesday
        // The server counts Friday plus Monday to Wednesday as four days and leaves out the
        // weekend in between.
        waitForDays(form, "4.0");
        assertEquals("Medical Leave", text(form, R.id.tvLeaveType));
        // 14.0 is Medical Leave's full entitlement, the same figure the summary test expects for
        // that type.
        assertEquals("14.0", text(form, R.id.tvLeaveBalanceCount));

        view(form, R.id.fromSwitch).performClick();                    // starts in the afternoon
        // Starting in the afternoon takes half of the first day off: 4.0 - 0.5 = 3.5.
        waitForDays(form, "3.5");
        view(form, R.id.toSwitch).performClick();                      // ends in the morning
        // Ending in the morning takes half of the last day off as well: 3.5 - 0.5 = 3.0.
        waitForDays(form, "3.0");
    }

    @Test
    public void applyingSendsItWithItsCcAndRemarkAndTheSummaryShowsTheBalanceLessItsDays() throws Exception {
        ELeaveActivity form = openApplyForm("alee", "Alex#1234");
        applyTwoDays(form);

        Dialog outcome = ShadowDialog.getLatestDialog();
        // The outcome dialog's first text holds the confirmation, so a refusal shown there would
        // fail this check.
        assertTrue(texts(root(outcome)).get(0).contains("Your leave application is sent for approval."));
        List<?> held = held();
        assertEquals(1, held.size());
        assertEquals(4, heldStatus());                                 // waits on the approving officer
        // The stored application keeps the form's day count, its CC address and its remark exactly
        // as entered.
        assertEquals(2.0, (double) field(held.get(0), "days"), 0);
        assertEquals("jamie.wong@harbourside.example", field(held.get(0), "cc"));
        assertEquals("Family trip", field(held.get(0), "remark"));

        tap(root(outcome), "Close");
        // Closing the outcome dialog also finishes the form, so the summary below is opened fresh
        // from More.
        assertTrue(form.isFinishing());
        Activity summary = openFromMore("Leave Summary");
        waitFor(() -> withText(root(summary), "Annual Leave") != null);
        // Entries 0 and 1 are Annual Leave and its count. Medical Leave drops from 14 to 12
        // because the pending two days are already taken off, and Marriage Leave shows "Per
        // incident" instead of a number.
        assertEquals(List.of("Medical Leave", "12", "Marriage Leave", "Per incident"),
                texts(view(summary, R.id.rcViewLEaveTypeSummary)).subList(2, 6));

        tap(root(summary), "Medical Leave");
        Activity detail = next();
        List<String> rows = texts(view(detail, R.id.recyclerView_LeaveDetail));
        // In the type's detail the pending days are listed separately, yet the balance already
        // excludes them: 14 - 2 = 12 beside 2 pending.
        assertEquals(List.of("Leave balance", "12", "Pending", "2"), rows.subList(6, 10));
    }

    @Test
    public void theSummaryAndATypesDetailShowTheSeededEntitlements() {
        Activity summary = openFromMore("jwong", "Jamie#1234", "Leave Summary");
        waitFor(() -> withText(root(summary), "Annual Leave") != null);
        // This user's summary lists only two types, each with its seeded entitlement.
        assertEquals(List.of("Annual Leave", "15", "Medical Leave", "14"), texts(view(summary, R.id.rcViewLEaveTypeSummary)));

        tap(root(summary), "Annual Leave");
        Activity detail = next();
        assertEquals("Annual Leave", text(detail, R.id.tvLeaveHeader));
        List<String> rows = texts(view(detail, R.id.recyclerView_LeaveDetail));
        // Row 4 reads "Taken since" followed by a date. The regex cuts everything from the first
        // space followed by a digit, so the check does not depend on which date is shown.
        assertEquals(List.of("Adjustment", "1", "Taken since", "0", "Leave balance", "15", "Pending", "0"),
                List.of(rows.get(2), rows.get(3), rows.get(4).replaceAll(" \\d.*", ""), rows.get(5), rows.get(6), rows.get(7), rows.get(8), rows.get(9)));
    }

    @Test
    public void anEndBeforeTheStartIsRefusedWithTheServersMessage() throws Exception {
        ELeaveActivity form = openApplyForm("alee", "Alex#1234");
        // The end date given here falls two days before the start.
        handDates(form, MONDAY.plusDays(2), MONDAY);
        // While the server refuses to count days for these dates, the form shows only the generic
        // toast.
        waitFor(() -> "Something went wrong. Please try again.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Submitting still reaches the server, which refuses with its own message and stores
        // nothing.
        Dialog refusal = submit(form);
        assertNotNull(withText(root(refusal), "The end date is before the start date."));
        assertTrue(held().isEmpty());
    }

    @Test
    public void withoutTheLeaveTypesNothingCanBeSubmitted() throws Exception {
        signInToMore("alee", "Alex#1234");
        server.stop();                                                // the server cannot be reached any more
        ELeaveActivity form = (ELeaveActivity) openFromMore("Apply leave");
        waitFor(() -> "Something went wrong. Please try again.".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // With no types loaded, the type stays blank and submit stays disabled.
        assertEquals("", text(form, R.id.tvLeaveType));
        assertFalse(view(form, R.id.btnSubmit).isEnabled());
    }

    @Test
    public void aTypeThatNeedsARemarkIsNotSentWithoutOne() throws Exception {
        ELeaveActivity form = openApplyForm("alee", "Alex#1234");
        chooseType(form, "Marriage Leave");
        // The remark marker appears only once the chosen type's settings have loaded.
        waitFor(() -> view(form, R.id.tvRemarkRequire).getVisibility() == View.VISIBLE);
        assertEquals("Remark required", text(form, R.id.tvRemarkRequire));

        view(form, R.id.btnSubmit).performClick();
        assertEquals("Please add a remark", ShadowToast.getTextOfLatestToast());
        // Other dates, still no remark: refused again.
        handDates(form, MONDAY, MONDAY.plusDays(1));
        waitForDays(form, "2.0");
        // Clearing the toasts makes the next check see a new toast rather than the one from the
        // first attempt.
        ShadowToast.reset();
        view(form, R.id.btnSubmit).performClick();
        assertEquals("Please add a remark", ShadowToast.getTextOfLatestToast());
        // Time passes so that anything sent would have reached the server before the store is
        // checked.
        passTime(500);
        assertTrue(held().isEmpty());
    }

    @Test
    public void moreDaysThanTheBalanceCannotBeSubmitted() {
        ELeaveActivity form = openApplyForm("alee", "Alex#1234");
        chooseType(form, "Marriage Leave");                            // three days per incident
        handDates(form, MONDAY, MONDAY.plusDays(3));
        // Monday to Thursday is four days, one more than the type's three per incident.
        waitFor(() -> text(form, R.id.etNoOfDays).equals("4.0"));
        // The form blocks over-balance submissions itself, by disabling submit and showing the
        // warning.
        assertFalse(view(form, R.id.btnSubmit).isEnabled());
        assertEquals(View.VISIBLE, view(form, R.id.tvWarning).getVisibility());
    }

    @Test
    public void aSecondApplicationForTheSameDaysIsRefusedWithTheServersMessage() throws Exception {
        ELeaveActivity form = openApplyForm("alee", "Alex#1234");
        applyTwoDays(form);
        tap(root(ShadowDialog.getLatestDialog()), "Close");

        ELeaveActivity again = (ELeaveActivity) openFromMore("Apply leave");
        waitFor(() -> view(again, R.id.btnSubmit).isEnabled());
        // The first application runs from Monday afternoon to Wednesday morning, so starting on
        // Wednesday overlaps its last day.
        handDates(again, MONDAY.plusDays(2), MONDAY.plusDays(3));
        waitForDays(again, "2.0");
        Dialog refusal = submit(again);
        // The refusal quotes the existing leave's dates, formatted as SHOWN formats them.
        assertNotNull(withText(root(refusal), "You already have leave from " + SHOWN.format(MONDAY) + " to "
                + SHOWN.format(MONDAY.plusDays(2)) + "."));
        // The refused application is not stored; only the first one remains.
        assertEquals(1, held().size());
    }

    @Test
    public void aPhotoFromTheCameraIsShownAndSentWithTheApplication() throws Exception {
        ELeaveActivity form = openApplyForm("alee", "Alex#1234");
        chooseType(form, "Medical Leave");
        waitFor(() -> text(form, R.id.tvLeaveType).equals("Medical Leave") && view(form, R.id.btnSubmit).isEnabled());
        view(form, R.id.attachmentConstraint).performClick();
        waitFor(() -> withText(root(ShadowDialog.getLatestDialog()), "From camera") != null);
        tap(root(ShadowDialog.getLatestDialog()), "From camera");

        // The camera app writes its photo where the form asked it to.
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The form asked the camera to write to a file, named by the last segment of the
        // EXTRA_OUTPUT uri. No camera runs here, so the test writes that file itself.
        File photo = ImageFiles.getImageFile(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment());
        // The photo folder may not exist yet, and FileOutputStream would fail without it.
        photo.getParentFile().mkdirs();
        // A 40 by 30 red JPEG is enough for the form to decode and show a preview.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Returning RESULT_OK to the form stands for the camera finishing, and the form then loads
        // the file it named.
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent());
        waitFor(() -> view(form, R.id.imgAttachment).getVisibility() == View.VISIBLE);

        view(form, R.id.imgAttachment).performClick();
        Activity full = next();
        assertTrue(full instanceof FullImageViewActivity);
        assertNotNull(((ImageView) view(full, R.id.img_full_image)).getDrawable());
        Activity turned = turn(full);
        // Turned, the screen shows the attachment again (the bitmap is decoded from its bytes).
        assertTrue(shadowOf(((BitmapDrawable) ((ImageView) view(turned, R.id.img_full_image)).getDrawable()).getBitmap())
                .getCreatedFromBytes().length > 0);

        submit(form);
        // The stored attachment is a path under the app's leave files folder, not the image bytes.
        assertTrue(((String) field(held().get(0), "attachment")).contains("/files/leave/"));
    }
}
