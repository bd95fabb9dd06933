/*
 * Shows the user's shifts in a list under a calendar that collapses between month and week modes,
 * and keeps the two in step. Calendar date and page changes scroll the list. When the target month
 * differs from lastMonth, they ask the view model for that month's shifts. Each result reaches
 * handleRosterResult, which fills the adapter and attaches a fresh scroll listener, and scrolling
 * the list then moves the calendar to the first visible shift's date. The flags changedByScroll,
 * changedByUser, skipNextScroll, firstLoad and dataChanged are shared across these callbacks to
 * tell which side started a change. The factory must be injected in onCreate before onCreateView
 * builds the view model.
 */
package com.quavorio.individual.mobile_ui.roster;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Roster;
import com.quavorio.individual.domain.model.Shift;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.component.calendar.CalendarDays;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.nanbox.nestedcalendar.behavior.CalendarBehavior;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import app.viewmodel.RosterViewModel2;

import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.WeekFields;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class RosterFragment extends Fragment implements  View.OnClickListener{

    private TextView monthTitle;
    private MaterialCalendarView calendarView;
    private CoordinatorLayout coordinatorLayout;

    private RecyclerView.SmoothScroller smoothScroller;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;

    private Button reloadButton;
    private RelativeLayout noInternetLayout;
    private RosterViewModel2 rosterViewModel;

    /**
     * Month number, 1 to 12, of the most recent fetch; a new month is requested only when the
     * target month differs from it.
     */
    private int lastMonth;

    /**
     * Month number the calendar is treated as showing; it starts at 0, so the first comparison
     * against a real month always differs.
     */
    private int currentMonth;

    /**
     * Day of month kept across month pages; month mode clamps it to the new month's length.
     */
    private int dayOfMonth;

    private Date today;

    /**
     * Weekday in java.util.Calendar numbering, Sunday 1 to Saturday 7; week mode uses it to select
     * the same weekday in a newly shown week.
     */
    private int dayOfWeek;

    private CalendarBehavior calendarBehavior;

    private String monthName;

    /**
     * Set by the list's scroll listener, so a calendar page change that follows a list scroll is
     * not treated as a user request.
     */
    private boolean changedByScroll;
    private boolean changedByUser;
    private boolean recyclerUpdated;

    /**
     * While true, the scroll listener updates only the month title and leaves the calendar
     * selection alone.
     */
    private boolean firstLoad = true;

    /**
     * Set when the adapter reports a full data change and cleared before each fetch; the scroll
     * listener syncs the calendar only while it is true.
     */
    private boolean dataChanged;

    /**
     * Day of month of the calendar selection, used after a load to find the shift to jump to.
     */
    private int selectedDay;

    /**
     * Latest loaded shift list, searched by scrollToDay and by the jump in handleRosterResult.
     */
    private List<Shift> shifts = new ArrayList<>();

    private RecyclerView.OnScrollListener scrollListener;

    private RosterAdapter rosterAdapter;

    /**
     * Same list as shifts, searched by scrollToDate.
     */
    private List<Shift> scheduleShifts = new ArrayList<>();

    private ProgressBar progressBar;

    /**
     * Set by scrollToDay so that the scroll it starts does not push its first visible date back
     * into the calendar.
     */
    private boolean skipNextScroll;

    @Inject
    ViewModelFactory viewModelFactory;


    /**
     * monthTitle must be looked up before initCalendar runs, because initCalendar writes the
     * title. The calendar area and title stay hidden until the first successful load.
     */
    private void initViews(View v) {

        reloadButton = v.findViewById(R.id.btn_reload);
        noInternetLayout = v.findViewById(R.id.no_internet_layout);

        coordinatorLayout = v.findViewById(R.id.coordinatorLayout);

        progressBar = v.findViewById(R.id.scheduleProgressBar);

        monthTitle = v.findViewById(R.id.month_title_header);

        recyclerView = v.findViewById(R.id.recycler_view_my_schedule);
        rosterAdapter = new RosterAdapter(getActivity(), new ArrayList<>(), true, false, true);

        coordinatorLayout.setVisibility(View.GONE);
        monthTitle.setVisibility(View.GONE);

        if (getActivity() != null) {

            // A snap preference of -1 (LinearSmoothScroller.SNAP_TO_START) aligns the target shift
            // with the top of the list. The scroller stays null when there is no activity.
            smoothScroller = new LinearSmoothScroller(getActivity()) {
                @Override
                protected int getVerticalSnapPreference() {
                    return -1;
                }
            };

        }
        initCalendar(v);
        initRecycler();
    }


    /**
     * Both listeners are attached only when the calendar's layout behavior is a CalendarBehavior,
     * because both handlers call into it.
     */
    private void initCalendar(View v) {

        calendarView = v.findViewById(R.id.calendar_myschedule);
        calendarView.setTopbarVisible(false);
        calendarView.setSelectionColor(getResources().getColor(R.color.colorPurple));
        CoordinatorLayout.Behavior b = ((CoordinatorLayout.LayoutParams) calendarView.getLayoutParams()).getBehavior();

        if (b instanceof CalendarBehavior) {
            calendarBehavior = (CalendarBehavior) b;
        }

        // cal holds the current moment, and the date-selected lambda keeps using this same
        // instance afterwards.
        Calendar cal = Calendar.getInstance();
        today = cal.getTime();
        calendarView.setSelectedDate(CalendarDays.from(LocalDate.now()));

        dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);
        monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);

        // The title shows the month name in upper case, a space, then the four-digit year.
        monthTitle.setText(monthName.toUpperCase().concat(" ").concat(String.valueOf(cal.get(Calendar.YEAR))));

        calendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));

        selectedDay = calendarView.getSelectedDate().getDay();

        if (calendarBehavior != null) {
            calendarView.setOnDateChangedListener((widget, date, selected) -> onDateSelected(cal, widget, date, selected));

            calendarView.setOnMonthChangedListener((widget, date) -> onMonthChanged(widget, date));
        }
    }


    /**
     * Tells the collapsible behavior which week row holds the date. On a real selection it records
     * the day and scrolls the list to it. When the month differs from both currentMonth and
     * lastMonth, it fetches that month.
     */
    private void onDateSelected(Calendar cal, MaterialCalendarView widget, CalendarDay date, boolean selected) {

        LocalDate selectedDate = CalendarDays.toLocalDate(date);
        calendarBehavior.setWeekOfMonth(selectedDate.get(WeekFields.of(Locale.US).weekOfMonth()));
        changedByUser = true;

        if (selected) {

            // ThreeTen numbers Monday 1 to Sunday 7; value % 7 + 1 maps Sunday 7 to 1, Monday 1 to
            // 2 and Saturday 6 to 7, matching java.util.Calendar.
            dayOfWeek = selectedDate.getDayOfWeek().getValue() % 7 + 1;

            dayOfMonth = selectedDate.getDayOfMonth();

            Log.i("day of week", String.valueOf(dayOfWeek));
            Log.i("day of month", String.valueOf(dayOfMonth));
            Log.i("date", today.toString());

            monthName = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);

            selectedDay = date.getDay();

            // Both this and the scrollToDate call below search the lists already loaded, not the
            // month being fetched.
            scrollToDay(selectedDay);

            Log.i("DATE CHANGED LISTENER","");

            if (currentMonth != CalendarDays.monthValue(date))

            {
                Log.i("CURRENT MONTH", String.valueOf(currentMonth));

                currentMonth = CalendarDays.monthValue(date);

                Log.i("NEXT MONTH", String.valueOf(currentMonth));

                Log.i("NEXT MONTH","");

                if (lastMonth != CalendarDays.monthValue(date)) {

                    // The old listener holds the previous roster, so it is detached before the
                    // fetch; handleRosterResult attaches a new one for the new data.
                    removeScrollListener();

                    fetchMonth(date.getDay(), CalendarDays.monthValue(date), date.getYear());

                    lastMonth = CalendarDays.monthValue(date);
                }
            }

            scrollToDate(CalendarDays.toLocalDate(date).toString());

        }

    }


    private boolean isMonthChanged(int month, int day) {
        Log.i("MonthChanged", String.valueOf(day));
        return currentMonth != month;
    }


    /**
     * Handles a calendar page change. In week mode the date is treated as the first day of the
     * shown week; in month mode it is treated as the first day of the month. It moves the
     * selection to a matching day, updates the title and may fetch the newly shown month. It does
     * nothing while the behavior reports no mode.
     */
    private void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {

        if (calendarBehavior.getCalendarMode() == null) {
            return;
        }

        changedByUser = true;

        LocalDate selectedDate = CalendarDays.toLocalDate(date);

        if (calendarBehavior.getCalendarMode() == CalendarMode.WEEKS) {

            // Adds dayOfWeek - 1 days to land on the same weekday. For example, with dayOfWeek 4
            // (Wednesday) and a week starting on Sunday, three days are added.
            selectedDate = selectedDate.plusDays(dayOfWeek -1);
            dayOfMonth=selectedDate.getDayOfMonth();

            Log.i("MonthChanged Logic Test", String.valueOf(isMonthChanged(CalendarDays.monthValue(date), date.getDay())));
            Log.i("isChangeByScroll", String.valueOf(changedByScroll));

            // Last day of the shown week. A week starting on the 29th of a 30-day month ends on
            // the 5th of the next month, so a scroll into it fetches that next month from day 1.
            LocalDate dateTo = CalendarDays.toLocalDate(date).plusDays(6);

            if ((changedByScroll) && isMonthChanged(dateTo.getMonthValue(), 1)) {

                if (currentMonth != CalendarDays.monthValue(date)) {

                Log.i("CURRENT MONTH", String.valueOf(currentMonth));

                currentMonth = CalendarDays.monthValue(date);

                Log.i("NEXT MONTH", String.valueOf(currentMonth));

                Log.i("NEXT MONTH","");

                    if (lastMonth != dateTo.getMonthValue()) {

                        removeScrollListener();

                        fetchMonth(1, dateTo.getMonthValue(), date.getYear());

                        lastMonth = dateTo.getMonthValue();
                    }
                }
            }
        }
        else
            {

            // Clamps the kept day to the new month's length, so a selection on the 31st becomes
            // the 30th in a 30-day month. Adding dayOfMonth - 1 to the first of the month then
            // gives that day.
            int lastDay = selectedDate.getMonth().length(selectedDate.isLeapYear());

            if (dayOfMonth > lastDay) {

                dayOfMonth = lastDay;
            }

            selectedDate = selectedDate.plusDays(dayOfMonth - 1);

            dayOfWeek = selectedDate.getDayOfWeek().getValue() % 7 + 1;

        }

        widget.setSelectedDate(CalendarDays.from(selectedDate));

        calendarBehavior.setWeekOfMonth(selectedDate.get(WeekFields.of(Locale.US).weekOfMonth()));

        // Month.toString gives the upper-case enum name, matching the style of the title set in
        // initCalendar.
        monthTitle.setText(selectedDate.getMonth().toString().concat(" ").concat(String.valueOf(selectedDate.getYear())));

        Log.i("Calendar Month Changed", String.valueOf(CalendarDays.monthValue(date)));

        // In month mode a page change always counts as coming from the user, so the fetch below
        // can run.
        if (calendarBehavior.getCalendarMode() == CalendarMode.MONTHS) {
            changedByScroll = false;
        }

        // A month change that came from scrolling the list in week mode is handled above, not
        // here.
        if ((!changedByScroll) && (currentMonth != CalendarDays.monthValue(date))) {

            currentMonth = CalendarDays.monthValue(date);

            if (changedByUser && lastMonth != CalendarDays.monthValue(date)) {

                removeScrollListener();

                fetchMonth(1, CalendarDays.monthValue(date), date.getYear());

                lastMonth = CalendarDays.monthValue(date);

            }
        }

        recyclerUpdated = false;

        Log.i("Calendar Month Changed", String.valueOf(date.getDay()) + CalendarDays.monthValue(date) + date.getYear());

    }


    /**
     * Reacts to each state the view model publishes: the progress bar is shown while loading and
     * hidden on success or error.
     */
    private void handleRosterResult(Resource<Roster> rosterList) {

        if (rosterList.status == ResourceStatus.ERROR) {

            progressBar.setVisibility(View.GONE);

            // An error message of "401" signs the user out and redirects to sign-in; any other
            // error only hides the progress bar.
            if (rosterList.message != null && rosterList.message.equals("401")) {

                rosterViewModel.signOut();
                NetworkUtils.redirectToSignIn(getContext());
            }


        } else if (rosterList.status == ResourceStatus.SUCCESS) {

            coordinatorLayout.setVisibility(View.VISIBLE);
            monthTitle.setVisibility(View.VISIBLE);

            progressBar.setVisibility(View.GONE);

                if (rosterList.data != null) {

                    shifts = rosterList.data.shiftList;

                // The listener captures this roster, and its onScrolled reads positions from it.
                addScrollListener(rosterList.data);

                scheduleShifts = rosterList.data.shiftList;

                rosterAdapter.setShifts(rosterList.data.shiftList);

                recyclerView.setVisibility(View.VISIBLE);

                // After a load the list jumps, without animation, to the first shift whose day
                // matches the selected day. Any exception from reformatting a shift date is caught
                // and printed, and the list stays where it is.
                if (!scheduleShifts.isEmpty()) {

                    try {

                        // two digits, to match the "dd" day of each shift
                        String day = String.format(Locale.US, "%02d", selectedDay);

                        for (int i = 0; i < rosterList.data.shiftList.size(); i++) {

                            String dayOfShift = DateUtils.reformatDate(shifts.get(i).date,"yyyy-MM-dd'T'HH:mm:ss", "dd");

                            if (day.equals(dayOfShift)) {

                                recyclerView.scrollToPosition(i);

                                break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }
        else if (rosterList.status == ResourceStatus.LOADING) {
            Log.i("My Schedule", "Loading");
            progressBar.setVisibility(View.VISIBLE);

        }
    }



    /**
     * When online, it fetches the current month and hides the offline banner. Otherwise it shows
     * the banner and makes no request.
     */
    private void updateNoInternetVisibility() {

        if (NetworkUtils.isNetworkConnected(getContext())) {

            fetchCurrentMonth();

            noInternetLayout.setVisibility(View.GONE);


        } else {

            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The observer reacts only to whole-data change notifications, which is what sets dataChanged.
     */
    private void initRecycler() {

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(rosterAdapter);

        rosterAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                dataChanged = true;
            }
        });
    }

    /**
     * Requests the current month: the first argument after the source is the first of the month as
     * an ISO date, and the second is the month's day count, such as "30".
     */
    private void fetchCurrentMonth() {

        Calendar calendar = Calendar.getInstance();

        calendar.set(Calendar.DAY_OF_MONTH, 1);

        String apiDay = DateUtils.formatIsoDate(calendar.getTime());

        String lastDay = String.valueOf(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));

        rosterViewModel.loadSession("personal", apiDay, lastDay);
    }

    /**
     * monthIndex is 1-based, so it is reduced by one for java.util.Calendar. The request start is
     * built unpadded, so month 3 gives "<year>-3-1", and the end is the month's day count.
     * Clearing dataChanged keeps the scroll listener from syncing the calendar until the adapter
     * reports new data.
     */
    private void fetchMonth(int selectedDay, int monthIndex, int year) {

        dataChanged = false;

        Calendar calendar = Calendar.getInstance();
        calendar.set(year, monthIndex-1, selectedDay);

        int lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        String apiDay = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-1";

        String selectedDate = String.valueOf(lastDay);

        Log.i("API DATE MONTH", apiDay);

        rosterViewModel.loadSession("personal", apiDay, selectedDate);

    }


    /**
     * Any scroll state change or scroll marks changedByScroll. Once the adapter has new data, each
     * scroll reads the first visible shift's date and writes it to the title, and after the first
     * pass also to the calendar.
     */
    private void addScrollListener(Roster rosterList) {

        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                changedByScroll = true;
            }

            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);

                changedByScroll = true;

                if (dataChanged && rosterList != null && rosterList.shiftList.size() > 0) {

                    if (rosterList.shiftList.get(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).date != null) {


                        if (dataChanged && rosterList.shiftList.size() > 0 && rosterList.shiftList.get(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).date != null) {

                            Log.i("Date form shift", rosterList.shiftList.get(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).date);

                            String[] datePartsFromShift = DateUtils.splitDateParts(rosterList.shiftList.get(((LinearLayoutManager) rv.getLayoutManager()).findFirstVisibleItemPosition()).date);

                            int dayOfMonthTemp = 0;
                            int changedMonthTemp = 0;
                            int yearTemp = 0;

                            // The parts are read as day, month and year; if the split returns
                            // null, all three stay 0.
                            if (datePartsFromShift != null) {

                                dayOfMonthTemp = Integer.parseInt(datePartsFromShift[0]);
                                changedMonthTemp = Integer.parseInt(datePartsFromShift[1]);
                                yearTemp = Integer.parseInt(datePartsFromShift[2]);
                            }

                            Log.i("Calendar Scroll", String.valueOf(currentMonth));

                            Log.i("Calendar Changed Index", String.valueOf(changedMonthTemp));

                            changedByUser = false;

                            // The flag is copied before it is cleared, so both calendar-update
                            // blocks in this callback skip the same scroll.
                            boolean skipThisScroll = skipNextScroll;

                            if (!skipNextScroll) {
                                if (!firstLoad) {
                                    calendarView.setSelectedDate(CalendarDays.from(yearTemp, changedMonthTemp, dayOfMonthTemp));
                                    calendarView.setCurrentDate(CalendarDays.from(yearTemp, changedMonthTemp, dayOfMonthTemp));
                                }

                            } else {
                                skipNextScroll = false;
                            }

                            LocalDate date = LocalDate.of(yearTemp, changedMonthTemp, dayOfMonthTemp);

                            monthTitle.setText(date.getMonth().toString().toUpperCase().concat(" ").concat(String.valueOf(date.getYear())));

                            Log.i("Calendar Scroll", String.valueOf(currentMonth));

                            Log.i("Calendar Changed Index", String.valueOf(changedMonthTemp));

                            changedByUser = false;

                            if (!skipThisScroll) {
                                if (!firstLoad) {
                                    calendarView.setSelectedDate(CalendarDays.from(yearTemp, changedMonthTemp, dayOfMonthTemp));
                                    calendarView.setCurrentDate(CalendarDays.from(yearTemp, changedMonthTemp, dayOfMonthTemp));
                                }

                            } else {
                                skipNextScroll = false;
                            }

                            Log.i("RecyclerUpdate", String.valueOf(recyclerUpdated));

                            // Clearing firstLoad here means the first synced scroll after creation
                            // leaves the calendar at today.
                            firstLoad = false;
                        }
                    }
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    /**
     * Only the listener stored in the field is removed.
     */
    private void removeScrollListener() {

        recyclerView.removeOnScrollListener(scrollListener);
    }


    /**
     * Finds the first shift whose day part equals day; when none matches, i ends equal to the list
     * size. The position is set as the target before the smooth scroll starts.
     */
    private void scrollToDay(int day) {

        Log.i("Shift Date", String.valueOf(day));

        int i = 0;

        for (Shift shift : shifts) {

            String[] testDate = DateUtils.splitDateTimeParts(shift.date);

            if (day == Integer.parseInt(testDate[0])) {

                break;
            }
            i++;

        }

        // Marks the coming scroll as self-started so the listener does not move the calendar in
        // response to it.
        skipNextScroll = true;

        changedByUser = false;

        smoothScroller.setTargetPosition(i);

        layoutManager.startSmoothScroll(smoothScroller);

    }

    /**
     * selectedDate is a LocalDate string in yyyy-MM-dd form, matched by substring against shift
     * dates, which carry it before the time. Only the first match scrolls, shifts with null dates
     * are skipped, and no match means no scroll.
     */
    private void scrollToDate(String selectedDate) {

        for (int i = 0; i < scheduleShifts.size(); i++) {

            if (scheduleShifts.get(i).date != null) {

                if (scheduleShifts.get(i).date.contains(selectedDate)) {
                    smoothScroller.setTargetPosition(i);
                    layoutManager.startSmoothScroll(smoothScroller);
                    break;
                }
            }
        }
    }


    /**
     * Depends on onCreateView having already set reloadButton and rosterViewModel.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        reloadButton.setOnClickListener(this);

        // The observer is bound to the fragment's view lifecycle and receives loading, success and
        // error states.
        rosterViewModel.getRosterLiveData().observe(getViewLifecycleOwner(), this::handleRosterResult);
    }

    /**
     * Injection fills viewModelFactory; without an activity it is skipped and the factory stays
     * null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getActivity() != null) {

            QuavoRioIndividualApplication application = (QuavoRioIndividualApplication)getActivity().getApplication();
            application.getSupportFragmentInjector().inject(this);
        }
    }

    /**
     * The view model is created first because updateNoInternetVisibility may fetch through it.
     * lastMonth is set to the current 1-based month so that a selection within this month does not
     * fetch it again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rosterViewModel = ViewModelProviders.of(this, this.viewModelFactory).get(RosterViewModel2.class);

        View v = inflater.inflate(R.layout.fragment_my_schedule_container, container, false);

        initViews(v);

        Calendar cal = Calendar.getInstance();

        lastMonth = cal.get(Calendar.MONTH) + 1;

        Log.i("Month Index", String.valueOf(lastMonth));

        updateNoInternetVisibility();

        cal = Calendar.getInstance();

        lastMonth = cal.get(Calendar.MONTH) + 1;

        Log.i("Month Index", String.valueOf(lastMonth));

        return v;
    }


    /**
     * Reload hides the banner, then checks the connection again; when online, it fetches the
     * current month.
     */
    @Override
    public void onClick(View view) {

        int viewId = view.getId();

        if (viewId == R.id.btn_reload) {

            noInternetLayout.setVisibility(View.GONE);

            updateNoInternetVisibility();
        }
    }
}
