/*
 * Tests the roster screens as three seeded users: alee's own month schedule, the team roster and
 * department filter an approver gets, and the single tab a plain user sees. It also checks the
 * upcoming shift shown on Home. Each test reaches the roster through Home's View Roster entry.
 * Rows are read by creating and binding view holders straight from the adapter, so rows off screen
 * can be checked too. The expected shifts come from today's date, the weekly pattern and HOLIDAYS,
 * which the schedule check and the upcoming-shift calculation share.
 */
package com.quavorio.individual.mobile_ui.roster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.junit.Test;

/** The roster: my schedule by month, the team roster with its filter, and the upcoming shift on Home. */
public class RosterTest extends AppTest {

    /** The seed's public holidays (MM-dd); they take the place of a working day. */
    private static final Set<String> HOLIDAYS = Set.of("01-01", "05-01", "10-15", "12-25");

    /**
     * Signs in and presses View Roster once Home shows it; every caller expects a RosterActivity
     * to open.
     */
    private Activity openRoster(String userId, String password) {
        Activity home = signIn(userId, password);
        waitUntil(() -> clickable(home.getWindow().getDecorView(), "View Roster") != null);
        clickable(home.getWindow().getDecorView(), "View Roster").performClick();
        Activity roster = next();
        assertTrue(roster instanceof RosterActivity);
        return roster;
    }

    /**
     * My schedule (alee: Day Shift Monday to Friday, rest day on Saturday, off day on Sunday) lists the month's days;
     * moving the calendar on a month asks for the next month's days.
     */
    @Test
    public void myScheduleListsTheMonthsShiftsAndMovingOnAsksForTheNextMonth() {
        Activity roster = openRoster("alee", "Alex#1234");
        RecyclerView list = view(roster, R.id.recycler_view_my_schedule);
        YearMonth month = YearMonth.now();
        // Only a non-empty list is awaited here, because assertFirstWeek then requires the count
        // to equal the month's length.
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        assertFirstWeek(list, month);

        ((MaterialCalendarView) view(roster, R.id.calendar_myschedule)).goToNext();
        YearMonth next = month.plusMonths(1);
        waitUntil(() -> list.getAdapter().getItemCount() == next.lengthOfMonth()
                && row(list, 0).get(0).equals(next.atDay(1).format(DateTimeFormatter.ofPattern("EEE", Locale.US))));
        assertFirstWeek(list, next);
        // Month.toString gives the enum name in upper case, so the header is expected as, for
        // example, MARCH followed by the year.
        assertTrue(texts(roster.getWindow().getDecorView()).contains(next.getMonth() + " " + next.getYear()));
    }

    /** One row a day of the month, in order; the first week's rows show that day's shift. */
    private void assertFirstWeek(RecyclerView list, YearMonth month) {
        // Only days 1 to 7 are checked, which always cover each weekday exactly once.
        assertEquals(month.lengthOfMonth(), list.getAdapter().getItemCount());
        for (int i = 0; i < 7; i++) {
            LocalDate day = month.atDay(i + 1);
            List<String> row = row(list, i);
            assertEquals(List.of(day.format(DateTimeFormatter.ofPattern("EEE", Locale.US)), day.format(DateTimeFormatter.ofPattern("dd"))),
                    row.subList(0, 2));
            // A public-holiday row is allowed only on a date listed in HOLIDAYS, and its shift
            // texts are then left unchecked.
            if (row.contains(app.getString(R.string.public_holiday))) {
                assertTrue(HOLIDAYS.contains(day.format(DateTimeFormatter.ofPattern("MM-dd"))));
            } else if (day.getDayOfWeek() == DayOfWeek.SATURDAY) {
                // The third text holds the day's label; on working days the third and fourth texts
                // hold the hours and then the shift name.
                assertEquals(app.getString(R.string.rest_day), row.get(2));
            } else if (day.getDayOfWeek() == DayOfWeek.SUNDAY) {
                assertEquals(app.getString(R.string.off_day), row.get(2));
            } else {
                assertEquals(List.of("09:00 - 18:00", "Day Shift"), row.subList(2, 4));
            }
        }
    }

    /** The approver (a superuser) sees everyone's shifts of the day and narrows them to one department. */
    @Test
    public void theTeamRosterListsColleaguesShiftsAndAFilterNarrowsIt() {
        // mtan gets the all-schedule tab at index 1. The filter icon stays gone until the pager
        // has settled on that tab.
        Activity roster = openRoster("mtan", "Harbour#1");
        TabLayout tabs = view(roster, R.id.contactTabLayout);
        assertEquals(app.getString(R.string.all_schedule), tabs.getTabAt(1).getText().toString());
        View filter = view(roster, R.id.imgFilter);
        assertEquals(View.GONE, filter.getVisibility());
        tabs.getTabAt(1).select();
        // The team list is found through the child fragments, because it uses the same view id as
        // My schedule.
        RecyclerView team = teamList(roster);
        waitUntil(() -> team.getAdapter().getItemCount() == 3);
        assertEquals(List.of("Morgan Tan", "Alex Lee", "Jamie Wong"), names(team));

        // Selecting the tab only starts the pager's scroll, and the filter icon appears once the
        // scroll ends.
        finishPageScroll(view(roster, R.id.contactViewPager));
        assertEquals(View.VISIBLE, filter.getVisibility());
        filter.performClick();
        Activity filterBy = next();
        assertTrue(filterBy instanceof ActivityFilterRoster);
        clickable(filterBy.getWindow().getDecorView(), app.getString(R.string.byDepartment)).performClick();
        Activity selection = next();
        assertTrue(selection instanceof ActivityFilterContentSelection);
        ListView departments = view(selection, R.id.filter_contents_listview_id);
        List<String> offered = new ArrayList<>();
        // Each row is built with getView, because ListView children exist only for rows that have
        // been laid out; a row's first text is the department name.
        for (int i = 0; i < departments.getAdapter().getCount(); i++) offered.add(texts(departments.getAdapter().getView(i, null, departments)).get(0));
        assertEquals(List.of("N/A", "Logistics", "Operations"), offered);
        // Position 1 is Logistics, and the position is passed as the item id too.
        departments.performItemClick(departments.getChildAt(1), 1, 1);
        view(selection, R.id.filter_done_text_button).performClick();

        // Done applies Logistics to the team list, which leaves only Jamie Wong. The selection
        // screen closes and the badge marks an active filter.
        assertEquals(List.of("Jamie Wong"), names(team));
        assertTrue(selection.isFinishing());
        assertEquals(View.VISIBLE, view(roster, R.id.tv_badge).getVisibility());
    }

    /** A plain user has no team roster tab. */
    @Test
    public void aPlainUserHasOnlyTheirOwnSchedule() {
        // jwong's roster has only the My schedule tab, so there is no tab at index 1.
        Activity roster = openRoster("jwong", "Jamie#1234");
        TabLayout tabs = view(roster, R.id.contactTabLayout);
        assertEquals(1, tabs.getTabCount());
        assertEquals(app.getString(R.string.my_schedule), tabs.getTabAt(0).getText().toString());
    }

    /** Home's upcoming shift is alee's next working day whose shift has not ended yet. */
    @Test
    public void theUpcomingShiftIsTheNextOneAfterNow() {
        // Starts from today and moves to tomorrow once 18:00, the Day Shift's end, has come. It
        // then skips Saturdays and Sundays (values 6 and 7) and holidays; for example, a Friday at
        // 19:00 gives the coming Monday unless that Monday is a holiday.
        LocalDate next = LocalDate.now();
        if (!LocalTime.now().isBefore(LocalTime.of(18, 0))) next = next.plusDays(1);
        while (next.getDayOfWeek().getValue() > 5 || HOLIDAYS.contains(next.format(DateTimeFormatter.ofPattern("MM-dd")))) {
            next = next.plusDays(1);
        }
        Activity home = signIn("alee", "Alex#1234");
        // The upcoming shift loads after Home opens, so the test waits for its shift line.
        waitUntil(() -> texts(home.getWindow().getDecorView()).contains("Shift: Day Shift"));
        List<String> shown = texts(home.getWindow().getDecorView());
        // The five texts right after View Roster form the shift card: day of month, short weekday,
        // short month, hours and shift.
        int at = shown.indexOf("View Roster");
        assertEquals(List.of(next.format(DateTimeFormatter.ofPattern("dd")), next.format(DateTimeFormatter.ofPattern("E", Locale.US)),
                next.format(DateTimeFormatter.ofPattern("MMM", Locale.US)), "09:00 - 18:00", "Shift: Day Shift"), shown.subList(at + 1, at + 6));
    }

    /** Lets the pager's page scroll run to its end, as the frames a device draws move it on. */
    private static void finishPageScroll(androidx.viewpager.widget.ViewPager pager) {
        // Fifty steps of 20 ms give the scroll one second of clock time, and computeScroll
        // advances it at each step as a drawn frame would.
        for (int i = 0; i < 50; i++) {
            passTime(20);
            pager.computeScroll();
        }
    }

    /** The list of the team roster tab (MyScheduleFragment) inside the roster container. */
    private static RecyclerView teamList(Activity roster) {
        // The roster container is found by the tag made from its class's simple name.
        androidx.fragment.app.Fragment container = ((RosterActivity) roster).getSupportFragmentManager()
                .findFragmentByTag(RosterFragment2.class.getSimpleName());
        for (androidx.fragment.app.Fragment tab : container.getChildFragmentManager().getFragments()) {
            if (tab instanceof MyScheduleFragment) return tab.getView().findViewById(R.id.recycler_view_my_schedule);
        }
        throw new AssertionError("no team roster tab");
    }

    /** The staff names of the list's rows. */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // A row's first text is the staff name.
        for (List<String> row : rows(list)) names.add(row.get(0));
        return names;
    }

    /** The texts of one row of the list, bound as the list would bind it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static List<String> row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // Creates a new holder for each call with the adapter's view type for that position. The
        // texts therefore do not depend on what the RecyclerView has laid out or recycled.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return texts(holder.itemView);
    }

    /** The texts of every row of the list. */
    static List<List<String>> rows(RecyclerView list) {
        List<List<String>> rows = new ArrayList<>();
        // Binds every position into its own holder, one per row.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(row(list, i));
        return rows;
    }

    /** The view showing the text, or the nearest clickable view around it; null when none shows it. */
    static View clickable(View root, String text) {
        // Same lookup as the payslip tests: invisible subtrees are skipped, the first exact match
        // in depth-first order wins, and the nearest clickable ancestor is returned, or the
        // topmost view if none is clickable.
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
            return v;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
