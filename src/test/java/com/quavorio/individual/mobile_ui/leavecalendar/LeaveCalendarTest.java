/*
 * Robolectric tests of the leave calendar screen: the own-leave tab with coloured dots and a list
 * for the shown month, the staff tab listing colleagues on leave on a tapped day, filtering
 * through the filter and search screens, and paging to the next month. Leave is made through
 * LeaveFlows' apply and approve steps, so data comes from the server as in use. Filter results
 * pass through three activities: each next screen is pulled from the recorded starts and started
 * with a Parcel copy of its intent, and each result is handed back the same way, since Robolectric
 * delivers neither. Several helpers read MaterialCalendarView internals by reflection to see dots
 * and day cells.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.component.calendar.CalendarDays;
import com.quavorio.individual.mobile_ui.component.decorator.SingleColorDotDecorator;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveFlows;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import org.junit.Test;

/**
 * The leave calendar: my calendar with its dots and list for the month, the staff calendar of the day picked,
 * the filters through the filter and search screens, and moving to another month. Leave is applied on the app's
 * apply screen and approved on its approval screens.
 */
public class LeaveCalendarTest extends LeaveFlows {

    /**
     * The list's date format: full month name in US spelling.
     */
    private static final DateTimeFormatter LONG = DateTimeFormatter.ofPattern("dd MMMM yyyy", Locale.US);

    @Test
    public void myCalendarMarksAndListsMyAppliedAndApprovedLeaveOfTheMonthAndFiltersByStatus() {
        LocalDate[] approved = workingPairFrom(LocalDate.now().withDayOfMonth(1));
        // The second search starts the day after the first pair ends, so it yields the next clear
        // Tuesday after it.
        LocalDate[] pending = workingPairFrom(approved[1].plusDays(1));
        // One Home activity serves both applications; the apply step finishes its screen each
        // time.
        Activity alex = signIn("alee", "Alex#1234");
        applyForLeave(alex, approved[0], approved[1]);
        applyForLeave(alex, pending[0], pending[1]);
        LeaveApprovalActivity approvals = approverOpensApprovals();
        // Approves the first pending row, which the assertions below take to be the earlier pair.
        approve(approvals, 0);

        LeaveCalendarActivity calendar = (LeaveCalendarActivity) openFromMore("alee", "Alex#1234", "Leave Calendar");
        RecyclerView list = calendar.myFragment.getView().findViewById(R.id.recycler_view);
        // Two days for each application; holiday rows are not counted, since leaveRows keeps only
        // Annual Leave rows.
        waitUntil(() -> leaveRows(list).size() == 4);
        // only a pending day carries a status label
        assertEquals(List.of(approved[0].format(LONG), approved[1].format(LONG),
                pending[0].format(LONG) + " PENDING", pending[1].format(LONG) + " PENDING"), leaveRows(list));

        MaterialCalendarView month = calendar.myFragment.getView().findViewById(R.id.calendar_myschedule);
        // Two decorators are expected, one for each dot colour used here.
        waitUntil(() -> decorators(month).size() == 2);
        // Leave days carry the red dot, approved and pending alike.
        assertEquals(List.of(approved[0], approved[1], pending[0], pending[1]), marked(month, Color.RED));
        // Purple dots mark holidays of the month, each of which must also be a row; a month
        // without any leaves the loop empty.
        List<LocalDate> holidays = marked(month, app.getColor(R.color.colorPurple));
        for (LocalDate holiday : holidays) {
            assertTrue(texts(list).contains(holiday.format(LONG)));
        }

        // filter: my calendar offers the status only; picking APPROVED keeps the approved days
        view(calendar, R.id.imgFilter).performClick();
        // Started from a Parcel copy of the app's intent, as the system would.
        CalendarFilterActivity filter = (CalendarFilterActivity) nextAsTheSystemStartsIt();
        // The own-leave tab offers only the status filter.
        assertEquals(List.of("By status"), texts(filter.typeRecyclerView));
        filter.typeRecyclerView.getChildAt(0).performClick();
        SearchActivity search = (SearchActivity) nextAsTheSystemStartsIt();
        assertEquals(List.of("APPROVED", "PENDING"), texts(view(search, R.id.filter_contents_listview_id)));
        pick(search, "APPROVED");
        // Results go back one screen at a time: search to filter, then filter to the calendar.
        returnResult(search, filter);
        returnResult(filter, calendar);
        waitUntil(() -> leaveRows(list).equals(List.of(approved[0].format(LONG), approved[1].format(LONG))));
        // The badge shows while a filter is on.
        assertTrue(view(calendar, R.id.tv_badge).isShown());
    }

    @Test
    public void theStaffCalendarShowsColleaguesLeaveOnThePickedDayAndFiltersNarrowIt() {
        LocalDate[] days = workingPairFrom(LocalDate.now().withDayOfMonth(1));
        // One staff account applies for both days and a second for the first day only; neither is
        // approved.
        applyForLeave("alee", "Alex#1234", days[0], days[1]);
        applyForLeave("jwong", "Jamie#1234", days[0], days[0]);

        // Signs in as the approver and switches to the staff tab.
        LeaveCalendarActivity calendar = (LeaveCalendarActivity) openFromMore("mtan", "Harbour#1", "Leave Calendar");
        ((TabLayout) view(calendar, R.id.tabLayout)).getTabAt(1).select();
        View staff = calendar.staffFragment.getView();
        MaterialCalendarView month = staff.findViewById(R.id.calendar_myschedule);
        RecyclerView list = staff.findViewById(R.id.recycler_view);
        waitUntil(month::isShown);
        tapDay(month, days[0]);
        // The list loads after the tap; two names mean both applications fall on that day.
        waitUntil(() -> names(list).size() == 2);
        // In the order the list shows them: the one-day applicant first.
        assertEquals(List.of("Jamie Wong", "Alex Lee"), names(list));
        assertTrue(texts(list).containsAll(List.of("Logistics", "Operations", "PENDING", "Annual Leave")));
        tapDay(month, days[1]);
        // The second day only has the two-day applicant.
        waitUntil(() -> names(list).equals(List.of("Alex Lee")));

        // Back to the first day, so the filters start from both names.
        tapDay(month, days[0]);
        waitUntil(() -> names(list).size() == 2);
        // Only the colleague in that department stays.
        filterStaff(calendar, "By department", "Logistics");
        waitUntil(() -> names(list).equals(List.of("Jamie Wong")));
        assertTrue(view(calendar, R.id.tv_badge).isShown());

        filterStaff(calendar, "By employee", "Alex Lee");
        // Only the picked employee stays, so the department pick no longer narrows the list.
        waitUntil(() -> names(list).equals(List.of("Alex Lee")));
    }

    @Test
    public void movingToAnotherMonthAsksForThatMonth() {
        // Leave in the next month, which the calendar does not show at first.
        LocalDate[] days = workingPairFrom(LocalDate.now().plusMonths(1).withDayOfMonth(1));
        Activity alex = signIn("alee", "Alex#1234");
        applyForLeave(alex, days[0], days[1]);
        LeaveCalendarActivity calendar = (LeaveCalendarActivity) openFromMore(alex, "Leave Calendar");
        View mine = calendar.myFragment.getView();
        RecyclerView list = mine.findViewById(R.id.recycler_view);
        // Waits until the header shows and the progress bar is gone, so paging starts from a
        // loaded month.
        waitUntil(() -> mine.findViewById(R.id.month_title_header).isShown() && !mine.findViewById(R.id.progressBar).isShown());

        // my calendar: the next month's days come with their year (December moves on to January of the next year)
        ((MaterialCalendarView) mine.findViewById(R.id.calendar_myschedule)).goToNext();
        // The next month holds only the new pair, both pending.
        waitUntil(() -> leaveRows(list).size() == 2);
        assertEquals(List.of(days[0].format(LONG) + " PENDING", days[1].format(LONG) + " PENDING"), leaveRows(list));
        // The tab's first text is its month header in MMMM yyyy, so the year must follow the page,
        // as when December moves on.
        assertEquals(days[0].format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.US)), texts(mine).get(0));

        // the staff calendar moves the same way: the day picked in the next month shows Alex
        ((TabLayout) view(calendar, R.id.tabLayout)).getTabAt(1).select();
        View staff = calendar.staffFragment.getView();
        MaterialCalendarView month = staff.findViewById(R.id.calendar_myschedule);
        waitUntil(month::isShown);
        // Pages the staff calendar to the next month too.
        month.goToNext();
        // a finger taps once the new month has settled and loaded
        waitUntil(() -> CalendarDays.toLocalDate(month.getSelectedDate()).getMonthValue() == days[1].getMonthValue()
                && !staff.findViewById(R.id.progressBar).isShown());
        tapDay(month, days[1]);
        RecyclerView staffList = staff.findViewById(R.id.recycler_view);
        waitUntil(() -> names(staffList).equals(List.of("Alex Lee")));
    }

    /** Filters the staff calendar through the filter screen and the search screen, picking one entry. */
    private void filterStaff(LeaveCalendarActivity calendar, String by, String entry) {
        view(calendar, R.id.imgFilter).performClick();
        CalendarFilterActivity filter = (CalendarFilterActivity) nextAsTheSystemStartsIt();
        // The staff tab offers three filter kinds, in this order.
        assertEquals(List.of("By employee", "By department", "By status"), texts(filter.typeRecyclerView));
        withText(filter.typeRecyclerView, by).performClick();
        SearchActivity search = (SearchActivity) nextAsTheSystemStartsIt();
        RecyclerView entries = view(search, R.id.filter_contents_listview_id);
        // The entries load from the server, so the wanted one is waited for.
        waitUntil(() -> texts(entries).contains(entry));
        pick(search, entry);
        returnResult(search, filter);
        returnResult(filter, calendar);
    }

    private static void pick(SearchActivity search, String entry) {
        // Climbs from the entry's text to its clickable row, then Done ends the search.
        View row = withText(view(search, R.id.filter_contents_listview_id), entry);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        view(search, R.id.filter_done_text_button).performClick();
    }

    /**
     * Hands the result the finished screen set back to the screen that asked for it, as the system does: a copy
     * that went through a Parcel, so that no list is shared between the two screens.
     */
    private static void returnResult(Activity finished, Activity caller) {
        // Only a finished screen has a result to hand back.
        assertTrue(finished.isFinishing());
        // The finished screen's own start intent serves as the request; the result goes through a
        // Parcel copy.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                parcelled(shadowOf(finished).getResultIntent()));
    }

    /** The next screen the app started, brought up with its intent copied through a Parcel as the system does. */
    private Activity nextAsTheSystemStartsIt() {
        // One slot, so the lambda can keep the intent it found.
        Intent[] started = new Intent[1];
        // Polls until the app records a start; each call takes the intent off Robolectric's queue.
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        try {
            // Creates the named activity class with a Parcel copy of the intent, so it shares no
            // objects with the screen that started it.
            return start(Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class), parcelled(started[0]));
        } catch (ClassNotFoundException e) {
            // A class name that does not resolve fails the test.
            throw new AssertionError(e);
        }
    }

    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        try {
            // Written, rewound to position 0 and read back, giving a copy with its own extras.
            intent.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            return Intent.CREATOR.createFromParcel(parcel);
        } finally {
            // The parcel goes back to the pool even when reading fails.
            parcel.recycle();
        }
    }

    /** Each leave row of my calendar as its date and status. */
    private static List<String> leaveRows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            List<String> row = texts(list.getChildAt(i));
            // Only Annual Leave rows count; holiday rows are skipped.
            if (row.contains("Annual Leave")) {
                // The text just before the type is the status when one shows, otherwise the staff
                // name these rows carry.
                String status = row.get(row.indexOf("Annual Leave") - 1);
                // The date is the row's last text: a pending row gives "date PENDING", an approved
                // one, with the name before its type, the date alone.
                rows.add(row.get(row.size() - 1) + (status.equals("Alex Lee") ? "" : " " + status));
            }
        }
        return rows;
    }

    /** The staff named on the staff calendar's rows, in order. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View name = list.getChildAt(i).findViewById(R.id.tvStaffName);
            // Rows without a shown staff name are skipped.
            if (name != null && name.isShown()) {
                names.add(texts(name).get(0));
            }
        }
        return names;
    }

    @SuppressWarnings("unchecked")
    private static List<DayViewDecorator> decorators(MaterialCalendarView month) {
        try {
            Field field = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
            field.setAccessible(true);
            // A copy of the private dayViewDecorators list, so changes in the widget cannot
            // disturb a caller's loop.
            return new ArrayList<>((List<DayViewDecorator>) field.get(month));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The days of the shown month that carry a dot of the colour. */
    private static List<LocalDate> marked(MaterialCalendarView month, int color) {
        try {
            // Each decorator's private color is read from SingleColorDotDecorator; Field.getInt on
            // any other class throws IllegalArgumentException.
            Field colour = SingleColorDotDecorator.class.getDeclaredField("color");
            colour.setAccessible(true);
            List<LocalDate> days = new ArrayList<>();
            // Walks every day of the shown month in the widget's threeten type, from the 1st until
            // the month changes.
            org.threeten.bp.LocalDate first = CalendarDays.toLocalDate(month.getCurrentDate()).withDayOfMonth(1);
            for (org.threeten.bp.LocalDate d = first; d.getMonth() == first.getMonth(); d = d.plusDays(1)) {
                for (DayViewDecorator decorator : decorators(month)) {
                    // A day counts when a decorator of the colour would decorate it.
                    if (colour.getInt(decorator) == color && decorator.shouldDecorate(CalendarDays.from(d))) {
                        // Converted to java.time through ISO text, which both types share.
                        days.add(LocalDate.parse(d.toString()));
                    }
                }
            }
            // distinct drops a day counted twice by two decorators of the same colour and keeps
            // date order.
            return days.stream().distinct().collect(Collectors.toList());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the day in the month the calendar shows, as a finger does. */
    private static void tapDay(MaterialCalendarView month, LocalDate day) {
        // Converts to the widget's day type through ISO text.
        View dayView = dayView(month, CalendarDays.from(org.threeten.bp.LocalDate.parse(day.toString())));
        // Fails naming the day when no in-month cell for it is found.
        assertTrue("no day " + day, dayView != null);
        dayView.performClick();
    }

    private static View dayView(View root, CalendarDay day) {
        // Day cells are found by the simple class name DayView; their date and month flag are read
        // by reflection.
        if (root.getClass().getSimpleName().equals("DayView")) {
            try {
                Method date = root.getClass().getDeclaredMethod("getDate");
                date.setAccessible(true);
                Field inMonth = root.getClass().getDeclaredField("isInMonth");
                inMonth.setAccessible(true);
                // Cells of other months have isInMonth false and are skipped, so the tap lands in
                // the shown month.
                return day.equals(date.invoke(root)) && inMonth.getBoolean(root) ? root : null;
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        // Otherwise searches children depth-first; the first matching cell wins.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = dayView(((ViewGroup) root).getChildAt(i), day);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
