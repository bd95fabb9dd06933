/*
 * Shows a month calendar widget above a vertical list of calendar entries for one month, which it
 * loads through an injected view model. The view model's calendar result goes to
 * handleCalendarResult, which fills the list adapter, starts two background tasks that put
 * coloured dots on taken and holiday dates, and reapplies the status filter. The currentMonth
 * field is state shared by month navigation and loadCalendarData, which turns it into a
 * start-to-end date range for the request. Injection in onCreate must come before onCreateView,
 * because setupViewModel reads the factory there. Statuses chosen on another screen come back
 * through onActivityResult, and the host is told about filter changes through
 * OnFilterChangedListener.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSmoothScroller;

import app.viewmodel.CalendarViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Calendar;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.component.calendar.CalendarDays;
import com.quavorio.individual.mobile_ui.component.decorator.SingleColorDotDecorator;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.nanbox.nestedcalendar.behavior.CalendarBehavior;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.WeekFields;

public class LeaveCalendarFragment extends androidx.fragment.app.Fragment implements View.OnClickListener {

    /**
     * Package-visible so CalendarFragmentInjector can assign it; it must be set before
     * onCreateView runs setupViewModel.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    private CalendarViewModel leaveViewModel;

    private LeaveCalendarAdapter adapter;
    private MaterialCalendarView calendarView;
    private TextView monthTitleView;
    private CoordinatorLayout coordinatorLayout;
    private RelativeLayout noInternetLayout;
    private RecyclerView calendarRecyclerView;
    private Button reloadButton;
    private ProgressBar progressBar;
    /**
     * Starts as the plain US month name from initViews, without the year. After a month change it
     * becomes the formatted name plus the year, and onDateSelected writes it back into the header.
     */
    private String monthTitle;
    private LinearLayoutManager layoutManager;
    private RecyclerView.SmoothScroller smoothScroller;

    /**
     * Holds the latest non-empty result. The two dot loaders, scrollToDate and the filter all read
     * it, and filteredCalendars is a buffer that applyStatusFilter reuses.
     */
    private List<Calendar> allCalendars = new ArrayList<>();
    private List<Calendar> filteredCalendars = new ArrayList<>();
    /**
     * Zero-based month counted from January of the current year, so it can go past 11 or below 0
     * when the user pages into other years; getCalendarForMonth relies on Calendar rolling such
     * values over.
     */
    private int currentMonth = java.util.Calendar.getInstance().get(java.util.Calendar.MONTH);

    /**
     * Day of month in the range 1 to 31, carried across month changes and clamped to the new
     * month's length.
     */
    private int selectedDayOfMonth;
    /**
     * Uses java.util.Calendar numbering, from 1 for Sunday to 7 for Saturday, and is carried
     * across week changes.
     */
    private int selectedDayOfWeek;
    private CalendarBehavior calendarBehavior;
    private OnFilterChangedListener filterListener;

    /**
     * Empty means no filtering. getSelectedStatuses hands out this same list instead of a copy.
     */
    private ArrayList<String> selectedStatuses = new ArrayList<>();

    public boolean isStatusFilterEmpty() {return selectedStatuses.isEmpty();}

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // reloadButton is found in initViews during onCreateView, which runs before this callback,
        // so it is not null here.
        reloadButton.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 191 carries the status selection in the "status_data" extra. The old
        // selection is replaced by the new one, and clearStatusFilter notifies the listener once
        // before the final notification below. With RESULT_OK but no data, the filter stays as it
        // was, but the listener is still notified.
        if(requestCode == 191) {
            if(resultCode  == Activity.RESULT_OK) {
                if(data != null){
                    clearStatusFilter();
                    selectedStatuses.addAll(data.getStringArrayListExtra("status_data"));
                    applyStatusFilter();
                }
                filterListener.onFilterChanged(isStatusFilterEmpty());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement the interface, filterListener stays null.
        if(context instanceof OnFilterChangedListener){
            filterListener = (OnFilterChangedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((QuavoRioIndividualApplication) getActivity()
                .getApplication()).getSupportFragmentInjector().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_calendar_container, container,
                false);

        // Order matters here. initViews sets calendarBehavior, which setupListeners needs, and
        // setupViewModel creates leaveViewModel before loadCalendarData uses it.
        initViews(rootView);
        setupListeners(calendarBehavior);
        setupViewModel();

        loadCalendarData();

        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment keeps no hold on the detached activity.
        filterListener = null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reload) {
            // Only hides the offline layout and reloads when a connection exists; otherwise the
            // offline layout stays and a toast is shown.
            if (getContext() != null && NetworkUtils.isNetworkConnected(getContext())) {

                noInternetLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                loadCalendarData();

            } else {
                Toast.makeText(getContext(), getContext().getResources()
                       .getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the first day of currentMonth and asks the view model for the range from that month's
     * start date to its end date. The result arrives later through the getCalendarsResult
     * observer. Without a connection it shows the offline layout instead of making a request.
     */
    public void loadCalendarData(){
        if(NetworkUtils.isNetworkConnected(getContext())){
            progressBar.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            java.util.Calendar calendar = getCalendarForMonth(currentMonth);
            leaveViewModel.loadCalendars(DateUtils.getMonthStartDate(calendar),
                    DateUtils.getMonthEndDate(calendar));
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Always notifies the listener, which then gets true. It does not re-filter the adapter;
     * callers such as onMonthChanged rely on the next calendar result to run applyStatusFilter.
     */
    public void clearStatusFilter() {
        if (!selectedStatuses.isEmpty()) {
            selectedStatuses.clear();
        }
        filterListener.onFilterChanged(isStatusFilterEmpty());
    }

    /**
     * Shows the full list and ignores any selected statuses.
     */
    public void refreshCalendarList() {
        adapter.setItems(allCalendars);
    }

    public ArrayList<String> getSelectedStatuses() {
        return selectedStatuses;
    }

    /**
     * A successful session result triggers a fresh calendar load. Any status other than LOADING or
     * SUCCESS hides the spinner and shows the resource message as a toast.
     */
    private void handleSessionState(Resource<Session> res) {
        switch (res.status) {
            case LOADING:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case SUCCESS:
                progressBar.setVisibility(View.GONE);
                loadCalendarData();
                break;
            default:
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), res.message, Toast.LENGTH_SHORT).show();
        }
    }

    private void initViews(View v) {
        adapter = new LeaveCalendarAdapter();
        progressBar = v.findViewById(R.id.progressBar);
        calendarRecyclerView = v.findViewById(R.id.recycler_view);
        reloadButton = v.findViewById(R.id.btn_reload);
        coordinatorLayout = v.findViewById(R.id.main_coordinatorLayout);
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        calendarRecyclerView.setAdapter(adapter);
        calendarRecyclerView.setLayoutManager(layoutManager);
        monthTitleView = v.findViewById(R.id.month_title_header);
        noInternetLayout = v.findViewById(R.id.no_internet_layout);
        calendarView = v.findViewById(R.id.calendar_myschedule);
        // The widget's own title bar is hidden because monthTitleView acts as the header.
        calendarView.setTopbarVisible(false);
        calendarView.setSelectionColor(getResources().getColor(R.color.colorPurple));

        // The value -1 is LinearSmoothScroller.SNAP_TO_START.
        smoothScroller = new LinearSmoothScroller(getActivity()) {
            @Override
            protected int getVerticalSnapPreference() {
                // snap the target item to the start of the list
                return -1;
            }
        };
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) calendarView.getLayoutParams()).getBehavior();

        // Without a CalendarBehavior on the layout params, calendarBehavior stays null and
        // setupListeners registers no date or month listeners.
        if (behavior instanceof CalendarBehavior) {
            calendarBehavior = (CalendarBehavior) behavior;
        }
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        calendarView.setSelectedDate(CalendarDays.from(LocalDate.now()));
        selectedDayOfWeek = calendar.get(java.util.Calendar.DAY_OF_WEEK);
        selectedDayOfMonth = calendar.get(java.util.Calendar.DAY_OF_MONTH);
        // The header is the US month name in upper case plus the year, so the month name March
        // becomes "MARCH" followed by a space and the year.
        monthTitle = calendar.getDisplayName(java.util.Calendar.MONTH, java.util.Calendar.LONG,
                Locale.US);
        monthTitleView.setText(monthTitle.toUpperCase()
                .concat(" ").concat(String.valueOf(calendar.get(java.util.Calendar.YEAR))));

        calendarView.setWeekDayFormatter(new ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));

    }

    private void setupListeners(CalendarBehavior behavior){
        if (behavior == null)
            return;
        calendarView.setOnDateChangedListener((widget, date, selected) -> {

            onDateSelected(behavior, widget, date, selected);
        });

        calendarView.setOnMonthChangedListener((widget, date) -> {

            onMonthChanged(behavior, widget, date);
        });
    }

    /**
     * The day is set to 1 before the month so the lenient Calendar cannot overflow. Keeping day 31
     * and setting month 1 (February) would roll into March. Month values outside 0 to 11 roll
     * across years: 12 gives January of next year and -1 gives December of last year.
     */
    private java.util.Calendar getCalendarForMonth(int calendarMonth) {
        final java.util.Calendar today = java.util.Calendar.getInstance();
        today.set(java.util.Calendar.DAY_OF_MONTH, 1);
        today.set(java.util.Calendar.MONTH, calendarMonth);
        return today;
    }

    private void setupViewModel(){
        leaveViewModel = ViewModelProviders.of(this,
                viewModelFactory).get(CalendarViewModel.class);

        // The observers are bound to the view lifecycle, so each new view registers fresh
        // observers and old ones stop when their view is destroyed.
        leaveViewModel.getCalendarsResult().observe(getViewLifecycleOwner(), res -> handleCalendarResult(res));
        leaveViewModel.getSessionResult().observe(getViewLifecycleOwner(), res -> handleSessionState(res));
    }

    /**
     * Runs on every date change, including deselection, to keep the collapsed week row in sync.
     * Only a selection updates the header and scrolls the list, using the LocalDate ISO form
     * yyyy-MM-dd as the match key.
     */
    private void onDateSelected(CalendarBehavior behavior, MaterialCalendarView widget, CalendarDay date,
                                boolean selected){
        // US week fields start on Sunday and need only one day in week 1. So in a month that
        // starts on a Saturday, day 1 is week 1 and day 2, a Sunday, is week 2.
        behavior.setWeekOfMonth(CalendarDays.toLocalDate(date).get(WeekFields
                .of(Locale.US).weekOfMonth()));

        if (selected) {

            monthTitleView.setText(monthTitle);
            scrollToDate(CalendarDays.toLocalDate(date).toString());
        }
    }

    private void onMonthChanged(CalendarBehavior behavior, MaterialCalendarView widget, CalendarDay date){
        // Month changes are ignored until the behavior reports a calendar mode.
        if (behavior.getCalendarMode() == null)
            return;
        // Takes the month value minus one and adds twelve for each year between the shown year and
        // now. A shown month value of 2 in next year gives 2 - 1 + 12 = 13, which
        // getCalendarForMonth rolls over to February of next year.
        currentMonth = CalendarDays.monthValue(date) - 1 + 12 * (date.getYear() - LocalDate.now().getYear());
        // A new month starts unfiltered, and the reload's result reapplies the now-empty filter.
        clearStatusFilter();
        loadCalendarData();

        LocalDate calendarDate;

        // In week mode the same weekday is kept by adding selectedDayOfWeek - 1 days to the
        // reported date. With selectedDayOfWeek 4 it moves three days on.
        if (behavior.getCalendarMode() == CalendarMode.WEEKS) {

            calendarDate = CalendarDays.toLocalDate(date).plusDays(selectedDayOfWeek - 1);
            selectedDayOfMonth = calendarDate.getDayOfMonth();
        } else {
            // Clamps the kept day to the new month's length, so day 31 becomes 30 in a 30-day
            // month and 28 in February of a non-leap year.
            int maxDayOfHeader = CalendarDays.toLocalDate(date).getMonth().length(CalendarDays.toLocalDate(date).isLeapYear());

            selectedDayOfMonth = selectedDayOfMonth > maxDayOfHeader ? maxDayOfHeader :
                    selectedDayOfMonth;

            calendarDate = CalendarDays.toLocalDate(date)
                    .plusDays(selectedDayOfMonth - 1);
            // Converts ISO numbering (Monday 1 to Sunday 7) to Calendar numbering: Sunday gives 7
            // % 7 + 1 = 1, Monday gives 2 and Saturday gives 7.
            selectedDayOfWeek = calendarDate.getDayOfWeek().getValue() % 7 + 1;

        }

        widget.setSelectedDate(CalendarDays.from(calendarDate));
        behavior.setWeekOfMonth(calendarDate.get(WeekFields.of(Locale.US)
                .weekOfMonth()));

        try {

            // If formatMonthName throws, both monthTitle and the header keep their previous
            // values.
            monthTitle = DateUtils.formatMonthName(calendarDate.getMonth()
                        .toString()) + " " + calendarDate.getYear();
            monthTitleView.setText(monthTitle);

        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * A "401" error code signs out and redirects to sign-in; any other error shows the offline
     * layout. A non-empty success replaces allCalendars and starts the dot loaders, while an empty
     * success removes all decorators and hides the list. Every success, including one with null
     * data, ends by reapplying the status filter.
     */
    private void handleCalendarResult(Resource<List<Calendar>> res) {
        Log.e(LeaveCalendarFragment.class.getSimpleName(), res.status.toString());
        if (res.status == ResourceStatus.ERROR) {

            progressBar.setVisibility(View.GONE);
            if (res.code != null && res.code.equals("401")) {

                leaveViewModel.signOut();
                NetworkUtils.redirectToSignIn(getContext());
                return;
            }

            noInternetLayout.setVisibility(View.VISIBLE);

        } else if (res.status == ResourceStatus.SUCCESS) {
            if (res.data != null) {
                noInternetLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                coordinatorLayout.setVisibility(View.VISIBLE);
                monthTitleView.setVisibility(View.VISIBLE);
                if (!res.data.isEmpty()) {
                    allCalendars = res.data;
                    adapter.setItems(allCalendars);
                    calendarRecyclerView.setVisibility(View.VISIBLE);

                    //loading taken dates and holiday dates to set style on the calendar
                    new TakenDatesLoader().executeOnExecutor(Executors.newSingleThreadExecutor());
                    new HolidayDatesLoader().executeOnExecutor(Executors.newSingleThreadExecutor());
                } else {
                    calendarView.removeDecorators();
                    calendarRecyclerView.setVisibility(View.GONE);
                }
            }
            applyStatusFilter();
        } else if (res.status == ResourceStatus.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
            Log.i("Leave Calendar Loading", "Loading");
        }
    }


    /**
     * After a two-second pause it collects the dates of entries that have takenDateTime but no
     * holidayDate, building each from the year, month and day that DateUtils parses. Entries that
     * fail to parse are skipped. onPostExecute runs on the main thread and adds red dots.
     */
    private class TakenDatesLoader extends AsyncTask<Void, Void, List<CalendarDay>> {

        @Override
        protected List<CalendarDay> doInBackground(Void... voids) {
            ArrayList<CalendarDay> takenDays = new ArrayList<>();
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            for (int i = 0; i < allCalendars.size(); i++) {
                if(allCalendars.get(i).takenDateTime != null &&
                        allCalendars.get(i).holidayDate == null){
                    try {
                        takenDays.add(CalendarDays.from(LocalDate.of(
                                DateUtils.getYear(allCalendars.get(i).takenDateTime),
                                        DateUtils.getMonth(allCalendars.get(i).takenDateTime),
                                        DateUtils.getDayOfMonth(allCalendars.get(i).takenDateTime))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            return takenDays;
        }

        @Override
        protected void onPostExecute(List<CalendarDay> takenDays) {
            super.onPostExecute(takenDays);
            calendarView.addDecorator(new SingleColorDotDecorator(Color.RED, takenDays));
        }
    }

    /**
     * Collects every entry with a holidayDate, whether or not it also has a takenDateTime, so such
     * an entry gets only the holiday colour. Unparseable dates are skipped and the dots use
     * colorPurple.
     */
    private class HolidayDatesLoader extends AsyncTask<Void, Void, List<CalendarDay>> {

        @Override
        protected List<CalendarDay> doInBackground(Void... voids) {
            ArrayList<CalendarDay> holidays = new ArrayList<>();
            try {
                Thread.sleep(2000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            for (int i = 0; i < allCalendars.size(); i++) {
                if (allCalendars.get(i).holidayDate != null) {
                    try {
                        holidays.add(CalendarDays
                                .from(LocalDate
                                    .of(DateUtils.getYear(allCalendars
                                                .get(i).holidayDate),
                                    DateUtils.getMonth(allCalendars
                                            .get(i).holidayDate),
                                    DateUtils.getDayOfMonth(allCalendars
                                            .get(i).holidayDate))));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }

            Log.i("PURPLE DATE", "" + holidays.size());
            return holidays;
        }


        @Override
        protected void onPostExecute(List<CalendarDay> holidays) {
            super.onPostExecute(holidays);
            calendarView.addDecorator(new SingleColorDotDecorator(androidx.core.content.ContextCompat.getColor(calendarView.getContext(), R.color.colorPurple), holidays));
        }
    }

    /**
     * Scrolls to the first entry in allCalendars whose ISO date contains the given yyyy-MM-dd
     * string. takenDateTime is checked first, and holidayDate only when takenDateTime is null. If
     * nothing matches, the list does not move.
     */
    private void scrollToDate(String date) {

        for (int i = 0; i < allCalendars.size(); i++) {

            if(allCalendars.get(i).takenDateTime != null){
                if(DateUtils.toIsoDate(allCalendars.get(i)
                        .takenDateTime).contains(date)){
                    smoothScroller.setTargetPosition(i);
                    layoutManager.startSmoothScroll(smoothScroller);
                    break;
                }
            } else if(allCalendars.get(i).holidayDate != null){
                if(DateUtils.toIsoDate(allCalendars.
                        get(i).holidayDate).contains(date)){
                    smoothScroller.setTargetPosition(i);
                    layoutManager.startSmoothScroll(smoothScroller);
                    break;
                }
            }
        }
    }

    /**
     * Keeps entries whose leaveStatus equals one of the selected strings. With A and B selected,
     * an entry with status A stays, while one with C or a null status is dropped.
     */
    private void applyStatusFilter() {
        if (selectedStatuses.isEmpty()) {
            adapter.setItems(allCalendars);
            return;
        }

        filteredCalendars.clear();

        for (Calendar c : allCalendars) {
            if (c.leaveStatus == null) {
                continue;
            }

            if (selectedStatuses.contains(c.leaveStatus)) {
                filteredCalendars.add(c);
            }
        }

        adapter.setItems(filteredCalendars);

    }

    /**
     * Receives true when no status filter is active.
     */
    public interface OnFilterChangedListener {
        void onFilterChanged(boolean isFiltersEmpty);
    }
}
