/*
 * Shows the schedule for a chosen day under a collapsible calendar. Picking a day asks
 * RosterViewModel to load roster data for that date. The LiveData result lands in onRosterResult,
 * which stores the shifts in allShifts and hands them to RosterAdapter. filterByDepartment and
 * filterByEmployeeName narrow allShifts into filteredShifts, and refreshAdapter shows the full
 * list again. selectedWeekDay and selectedDayOfMonth remember the chosen day so that paging by
 * week or month lands on a matching day.
 */
package com.quavorio.individual.mobile_ui.roster;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Roster;
import com.quavorio.individual.domain.model.Shift;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.component.calendar.CalendarDays;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.nanbox.nestedcalendar.behavior.CalendarBehavior;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import androidx.fragment.app.Fragment;

import app.viewmodel.RosterViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class MyScheduleFragment extends Fragment {
    /**
     * Filled in onCreate through the application's fragment injector. onCreateView reads it, so
     * onCreate must run first.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    private RosterViewModel viewModel;
    private RosterAdapter scheduleAdapter;
    private CoordinatorLayout contentLayout;
    private RecyclerView scheduleList;
    private TextView monthTitle;
    private CalendarBehavior calendarBehavior;
    private ProgressBar progressBar;
    /**
     * Mirrors setUserVisibleHint. It is used to show the empty-result toast only while the page is
     * visible.
     */
    private boolean isUserVisible = false;
    /**
     * Date sent on each visible-hint load. It starts as padded yyyy-MM-dd and becomes unpadded
     * year-month-day once a day is picked.
     */
    private String selectedDate;

    private RelativeLayout noInternetLayout;
    /**
     * Full result of the last successful load. The filters always start from this list, never from
     * filteredShifts.
     */
    public List<Shift> allShifts = new ArrayList<>();
    private List<Shift> filteredShifts = new ArrayList<>();
    /**
     * Sunday-first weekday, from 1 for Sunday to 7 for Saturday, the same scale as
     * java.util.Calendar.DAY_OF_WEEK.
     */
    private int selectedWeekDay;
    private int selectedDayOfMonth;
    private String monthName;

    /**
     * Runs on every selection change but loads only when a day becomes selected. The behavior's
     * week of month is updated either way.
     */
    private void onDateChanged(Calendar calendar, MaterialCalendarView widget,
                               CalendarDay date, boolean selected) {
        org.threeten.bp.LocalDate selectedDate = CalendarDays.toLocalDate(date);
        Locale locale = Locale.US;
        // US week fields start weeks on Sunday with one minimal day. So if the 1st falls on a
        // Saturday, the following Sunday is in week 2.
        org.threeten.bp.temporal.WeekFields weekFields = org.threeten.bp.temporal.WeekFields.of(locale);

        calendarBehavior.setWeekOfMonth(selectedDate.get(weekFields.weekOfMonth()));
        if (selected) {
            // threeten numbers Monday 1 to Sunday 7, and % 7 + 1 shifts this to Sunday 1. For
            // example, Sunday 7 becomes 0 + 1 = 1, Wednesday 3 becomes 4 and Saturday 6 becomes 7.
            selectedWeekDay = selectedDate.getDayOfWeek().getValue() % 7 + 1;
            selectedDayOfMonth = selectedDate.getDayOfMonth();
            monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
            // Uses the month enum name, so the title is upper case here, while setupCalendar
            // writes the locale display name.
            monthTitle.setText(selectedDate.getMonth().toString().concat(" ").concat(String.valueOf(selectedDate.getYear())));
            // No zero padding, so month 3 and day 5 end in "-3-5".
            this.selectedDate = date.getYear() + "-" + CalendarDays.monthValue(date) + "-" + date.getDay();
            fetchScheduleForDate(date.getDay(), CalendarDays.monthValue(date), date.getYear());
        }
    }

    /**
     * When the calendar pages, keeps the same weekday in week mode or the same day of month in
     * month mode, then selects that day and updates the title. Ignored until the behavior reports
     * a mode.
     */
    private void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        if (calendarBehavior.getCalendarMode() == null) {
            return;
        }

        org.threeten.bp.LocalDate current;
        if (calendarBehavior.getCalendarMode() == com.prolificinteractive.materialcalendarview.CalendarMode.WEEKS) {
            // Treats date as the first day shown in the week, so a Wednesday (4) lands 3 days
            // after it.
            current = CalendarDays.toLocalDate(date).plusDays(selectedWeekDay - 1);
            selectedDayOfMonth = current.getDayOfMonth();
        } else {
            int maxDaysInMonth = CalendarDays.toLocalDate(date).getMonth().length(CalendarDays.toLocalDate(date).isLeapYear());
            // Clamps to the new month's length. Day 31 paging into a 30-day month becomes 30, and
            // into February it becomes 28 or 29 depending on leap year.
            if (selectedDayOfMonth > maxDaysInMonth) {
                selectedDayOfMonth = maxDaysInMonth;
            }

            // Treats date as the 1st, so adding day - 1 reaches the kept day. The weekday is then
            // recomputed from that day.
            current = CalendarDays.toLocalDate(date).plusDays(selectedDayOfMonth - 1);
            selectedWeekDay = current.getDayOfWeek().getValue() % 7 + 1;
        }
        // Only moves the selection; this method starts no load.
        widget.setSelectedDate(CalendarDays.from(current));

        org.threeten.bp.temporal.WeekFields weekFields = org.threeten.bp.temporal.WeekFields.of(Locale.US);
        calendarBehavior.setWeekOfMonth(current.get(weekFields.weekOfMonth()));
        monthTitle.setText(current.getMonth().toString().concat(" ").concat(String.valueOf(current.getYear())));
    }

    private void setupRecyclerView() {
        scheduleList.setLayoutManager(new LinearLayoutManager(getActivity()));
        scheduleList.setAdapter(scheduleAdapter);
    }

    private void onRosterResult(Resource<Roster> listResource) {
        progressBar.setVisibility(View.GONE);
        // Only a message of "401" signs out and goes to sign-in. Other errors just hide the
        // progress bar.
        if (listResource.status == ResourceStatus.ERROR) {
            if (listResource.message != null && listResource.message.equals("401")) {
                viewModel.signOut();
                NetworkUtils.redirectToSignIn(getContext());
            }
        } else if (listResource.status == ResourceStatus.SUCCESS) {
            progressBar.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            monthTitle.setVisibility(View.VISIBLE);

            if (listResource.data != null) {
                // An empty result clears the previous shifts and only shows a toast when
                // the fragment is visible.
                allShifts.clear();
                // Copied into allShifts, which the filters and refreshAdapter read. The adapter
                // itself gets the response list.
                allShifts.addAll(listResource.data.shiftList);
                scheduleAdapter.setShifts(listResource.data.shiftList);
                if (listResource.data.shiftList.size() > 0) {
                    scheduleList.setVisibility(View.VISIBLE);
                } else if (isUserVisible) {
                    AppUtils.showToast(getContext(), getString(R.string.no_allscheduel_data));
                }
            }
        } else if (listResource.status == ResourceStatus.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private void updateNoInternetVisibility() {
        noInternetLayout.setVisibility(NetworkUtils.isNetworkConnected(getContext()) ? View.GONE : View.VISIBLE);
    }

    /**
     * month is taken as 1-based, while Calendar months are 0-based, hence month - 1 here and + 1
     * when formatting. The day part is the raw argument, so day 5 of month 3 gives an unpadded
     * "-3-5" ending.
     */
    private void fetchScheduleForDate(int date, int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month - 1, date);
        String formattedDate = cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + date;
        Log.i("API DATE MONTH", formattedDate + "");
        viewModel.startRosterLoad("staff", formattedDate, "1");
    }

    private void initViews(View view) {
        scheduleAdapter = new RosterAdapter(getActivity(), new ArrayList<>(), false, false, false);
        contentLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        noInternetLayout = (RelativeLayout) view.findViewById(R.id.no_internet_layout);
        progressBar = (ProgressBar) view.findViewById(R.id.scheduleProgressBar);
        monthTitle = view.findViewById(R.id.month_title_header);
        scheduleAdapter = new RosterAdapter(getActivity(), new ArrayList<>(), false,
                false, false);
        contentLayout = (CoordinatorLayout) view.findViewById(R.id.coordinatorLayout);
        progressBar = (ProgressBar) view.findViewById(R.id.scheduleProgressBar);
        scheduleList = (RecyclerView) view.findViewById(R.id.recycler_view_my_schedule);
        // Content and title stay hidden until a successful load in onRosterResult shows them.
        contentLayout.setVisibility(View.GONE);
        monthTitle.setVisibility(View.GONE);

        // setupCalendar writes monthTitle, so monthTitle must be bound above it. setupRecyclerView
        // likewise needs scheduleList and scheduleAdapter.
        setupCalendar(view);
        setupRecyclerView();
        updateNoInternetVisibility();


        Calendar calendar = Calendar.getInstance();
        // Today's date, used for the first load triggered by setUserVisibleHint.
        selectedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(calendar.getTime());
    }

    private void setupCalendar(View view) {
        MaterialCalendarView calendarView = view.findViewById(R.id.calendar_myschedule);
        calendarView.setTopbarVisible(false);
        calendarView.setSelectionColor(getResources().getColor(R.color.colorPurple));
        calendarView.setWeekDayFormatter(new com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));

        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) calendarView.getLayoutParams()).getBehavior();
        // Without a CalendarBehavior no listeners are attached, so date and month changes never
        // load or reselect. This also keeps the handlers from ever seeing a null calendarBehavior.
        if (behavior instanceof CalendarBehavior) {
            calendarBehavior = (CalendarBehavior) behavior;
        }

        Calendar calendar = Calendar.getInstance();
        calendarView.setSelectedDate(CalendarDays.from(org.threeten.bp.LocalDate.now()));
        // Calendar.DAY_OF_WEEK already runs from Sunday 1 to Saturday 7, the same scale that
        // onDateChanged builds.
        selectedWeekDay = calendar.get(Calendar.DAY_OF_WEEK);
        selectedDayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        monthName = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US);

        monthTitle.setText(monthName.concat(" ").concat(String.valueOf(calendar.get(Calendar.YEAR))));

        if (calendarBehavior != null) {
            // The captured calendar is fixed at setup time, so monthName in onDateChanged always
            // takes its month from it, not from the chosen date.
            calendarView.setOnDateChangedListener((widget, date, selected) ->
                    onDateChanged(calendar, widget, date, selected));

            calendarView.setOnMonthChangedListener((widget, date) ->
                    onMonthChanged(widget, date));
        }
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Observing with the view's lifecycle owner stops updates once the view is destroyed.
        viewModel.getRosterLiveData().observe(getViewLifecycleOwner(),
                rosterResource -> onRosterResult(rosterResource));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens only while attached to an activity, and onCreateView needs
        // viewModelFactory right after this.
        if (getActivity() != null) {
            ((QuavoRioIndividualApplication) getActivity().getApplication()).getSupportFragmentInjector().inject(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(RosterViewModel.class);
        View view = inflater.inflate(R.layout.fragment_my_schedule_container, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible, the roster for selectedDate is loaded again.
        if (isVisibleToUser) {
            isUserVisible = true;
            viewModel.startRosterLoad("staff", selectedDate, "1");
        } else {
            isUserVisible = false;
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Shows all stored shifts again, undoing a filter. It does nothing before the adapter exists.
     */
    public void refreshAdapter() {
        if (scheduleAdapter != null && allShifts != null) {
            scheduleAdapter.setShifts(allShifts);
        }
    }

    /**
     * Keeps shifts whose department equals one of the names, grouped by the order of the names and
     * in list order within each group. contains, using Shift.equals, stops a shift being added
     * twice when names repeat. An empty name list shows no shifts, and the cost is names × shifts
     * comparisons.
     */
    public void filterByDepartment(ArrayList<String> departments) {
        filteredShifts.clear();

        for (int i = 0; i < departments.size(); i++) {
            for (int j = 0; j < allShifts.size(); j++) {
                if (departments.get(i).equals(allShifts.get(j).department)) {
                    if (!filteredShifts.contains(allShifts.get(j)))
                        filteredShifts.add(allShifts.get(j));
                }
            }
        }
        scheduleAdapter.setShifts(filteredShifts);
    }

    /**
     * Same as filterByDepartment, but matches on fullName.
     */
    public void filterByEmployeeName(ArrayList<String> employeenames) {
        filteredShifts.clear();
        for (int i = 0; i < employeenames.size(); i++) {
            for (int j = 0; j < allShifts.size(); j++) {
                if (employeenames.get(i).equals(allShifts.get(j).fullName)) {
                    if (!filteredShifts.contains(allShifts.get(j)))
                        filteredShifts.add(allShifts.get(j));
                }
            }
        }
        scheduleAdapter.setShifts(filteredShifts);
    }
}
