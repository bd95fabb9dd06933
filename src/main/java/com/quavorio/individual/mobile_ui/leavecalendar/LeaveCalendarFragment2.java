/*
 * Shows a calendar of leave entries with a list of the entries for the selected day and colored
 * dots on leave days. onCreateView builds the views, observes the CalendarViewModel and requests
 * the current month. Each successful result replaces calendars, refilters it for selectedDate on a
 * background thread and rebuilds the dots in two chained background steps, leave days first and
 * then holidays that fall on leave days. Picking a day, paging or picking a company changes
 * selectedDate, initialMonth or companyGuid and reloads. Filter lists arrive through
 * onActivityResult, and the host activity is told whether any filter remains.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel.CalendarViewModel;
import app.viewmodel.resource.Resource;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.component.calendar.CalendarDays;
import com.quavorio.individual.mobile_ui.component.decorator.SingleColorDotDecorator;
import com.quavorio.individual.mobile_ui.component.decorator.TwoColorDotDecorator;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.nanbox.nestedcalendar.behavior.CalendarBehavior;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import androidx.fragment.app.Fragment;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.threeten.bp.temporal.WeekFields;

/**
 * Leave Calendar Fragment Class
 */
public class LeaveCalendarFragment2 extends Fragment implements View.OnClickListener, AdapterView.OnItemSelectedListener {

    /**
     * Adapter Instance Variables
     */
    DepartmentCalendarAdapter calendarAdapter;

    /**
     * Instance Variables
     */
    private RecyclerView recyclerView;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Injected variables
     */
    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    PreferenceStore sessionManager;

    /**
     * Dialog Instance Variables
     */

    private ProgressBar progressBar;
    private RelativeLayout noInternetLayout;
    private Button reloadButton;

    /**
     * Calendar Attributes
     */
    private CalendarBehavior calendarBehavior;
    private MaterialCalendarView calendarView;
    /**
     * Day of week (java.util.Calendar numbering, Sunday is 1) and day of month, kept across page
     * changes so that paging keeps the same weekday in week mode or the same day number in month
     * mode.
     */
    private int dayOfWeek, dayOfMonth;
    private String headerDate;
    private TextView monthTitleHeader;

    /**
     * Filter Data From Activity
     */
    private LeaveCalendarFragment.OnFilterChangedListener listener;
    private CoordinatorLayout coordinatorLayout;
    /**
     * calendars holds the loaded month and is replaced on each successful result;
     * filteredCalendars and dateCalendars are reused lists that are cleared and refilled in place,
     * and the same dateCalendars object is passed to the adapter each time.
     */
    private List<com.quavorio.individual.domain.model.Calendar> calendars = new ArrayList<>();
    private List<com.quavorio.individual.domain.model.Calendar> filteredCalendars = new ArrayList<>();
    private List<com.quavorio.individual.domain.model.Calendar> dateCalendars = new ArrayList<>();

    /**
     * Sent as the company with every leave request; onItemSelected replaces it with the GUID of
     * the chosen shared company.
     */
    private String companyGuid = "";
    private Spinner companySpinner;
    private ArrayAdapter spinnerAdapter;
    private ArrayList<String> companyNames = new ArrayList<>();
    private TextView companyLabel;
    /**
     * Year-month-day date of the day whose entries are listed; filterCalendarsByDate compares it
     * with each entry's taken date.
     */
    private String selectedDate;

    private ArrayList<String> statusFilters = new ArrayList<String>();
    private ArrayList<String> employeeFilters = new ArrayList<String>();
    private ArrayList<String> departmentFilters = new ArrayList<String>();

    /**
     * ISO dates of leave days, filled by buildLeaveDecorations and then read by
     * buildHolidayDecorations, so the holiday step must run after the leave step.
     */
    private List<String> takenDates = new ArrayList<>();
    /**
     * Days that get a red dot and days that get a two-color dot; buildHolidayDecorations moves a
     * day from the first list into the second.
     */
    private List<CalendarDay> leaveDecorations = new ArrayList<>();
    private List<CalendarDay> holidayDecorations = new ArrayList<>();

    /**
     * The three composites are created in onCreateView only after initViews, setupViewModel and fetchLeaves
     * have run, so a result arriving before then finds them null.
     */
    private CompositeDisposable eventDisposable;          // leave dots
    private CompositeDisposable decorateDisposable;        // holiday dots
    private CompositeDisposable loadDisposable;           // date-filtered list


    /**
     * Zero-based month from java.util.Calendar (January is 0); fetchLeaves loads this month,
     * which follows the month the user pages to.
     */
    private int initialMonth = Calendar.getInstance().get(Calendar.MONTH);
    /**
     * Shared Instance Reference
     */
    private CalendarViewModel viewModel;

    /**
     * Must run before setupViewModel and fetchLeaves, because their callbacks use the progress
     * bar, the no-internet layout and the calendar views found here.
     */
    private void initViews(View view) {
        calendarAdapter = new DepartmentCalendarAdapter();

        companySpinner = view.findViewById(R.id.spinner);
        companyLabel = view.findViewById(R.id.tv_selectCompany);
        recyclerView = view.findViewById(R.id.recycler_view);
        coordinatorLayout = view.findViewById(R.id.main_coordinatorLayout);
        progressBar = view.findViewById(R.id.progressBar);
        noInternetLayout = view.findViewById(R.id.no_internet_layout);

        // getContext() may return null before the fragment is attached; this runs from onCreateView, while it is
        // attached.
        layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setAdapter(calendarAdapter);
        recyclerView.setLayoutManager(layoutManager);

        monthTitleHeader = view.findViewById(R.id.month_title_header);
        reloadButton = view.findViewById(R.id.btn_reload);
        calendarView = view.findViewById(R.id.calendar_myschedule);
        calendarView.setTopbarVisible(false);
        calendarView.setSelectionColor(getResources().getColor(R.color.colorPurple));

        // The behavior is read from the calendar's layout params; if the layout attaches no
        // CalendarBehavior, calendarBehavior stays null and the date and month listeners below are
        // never registered.
        CoordinatorLayout.Behavior behavior =
                ((CoordinatorLayout.LayoutParams) calendarView.getLayoutParams()).getBehavior();

        if (behavior instanceof CalendarBehavior)
            calendarBehavior = (CalendarBehavior) behavior;

        Calendar calendar = Calendar.getInstance();
        calendarView.setSelectedDate(CalendarDays.from(org.threeten.bp.LocalDate.now()));
        // Today's weekday and day number seed the position that onMonthChanged keeps when the user
        // pages.
        dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        calendarView.setWeekDayFormatter(new com.prolificinteractive.materialcalendarview.format.ArrayWeekDayFormatter(getResources().getTextArray(R.array.custom_weekdays)));
        // Header text is the month abbreviation, a space, then the year.
        headerDate = DateUtils.formatMonthAbbrev(calendar.getTime()) + " " + calendar.get(Calendar.YEAR);
        monthTitleHeader.setText(headerDate);

        org.threeten.bp.LocalDate.now().toString();

        /**
         * Company selection for multiple company of same user
         * else will hide the spinner
         */
        setupCompanySpinner();

        // Starts at today's date, which matches the day preselected on the calendar above.
        selectedDate = DateUtils.formatIsoDate(Calendar.getInstance().getTime());


        // Both handlers use calendarBehavior without a null check, so they are attached only when
        // it exists.
        if (calendarBehavior != null) {
            calendarView.setOnDateChangedListener((japCalendarView, date, isSelected) -> {
                onDateSelected(japCalendarView, date, isSelected);
            });

            calendarView.setOnMonthChangedListener((japCalendarView, date) -> {
                onMonthChanged(japCalendarView, date);
            });
        }
        // The calendar area and header stay hidden until handleCalendarResult gets a successful,
        // non-null result.
        coordinatorLayout.setVisibility(View.GONE);
        monthTitleHeader.setVisibility(View.GONE);
    }

    private void setupViewModel() {
        // The ViewModel is scoped to this fragment, while both observers are tied to the view's
        // lifecycle.
        viewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(CalendarViewModel.class);

        viewModel.getPendingCalendars().observe(getViewLifecycleOwner(), calendarResult -> {
            handleCalendarResult(calendarResult);
        });

        // A successful session update calls fetchLeaves, so the month is reloaded after the
        // session changes.
        viewModel.getSessionState().observe(getViewLifecycleOwner(), sessionResource -> {
            handleViewState(sessionResource);
        });

    }

    /**
     * Filters calendars for selectedDate on an io thread, then passes dateCalendars to the adapter
     * on the main thread.
     */
    private void loadCalendarsForDate() {

        loadDisposable.add(
                Observable
                        .fromCallable(() -> getCalendarsForSelectedDate())
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::updateCalendarList)
        );
    }

    /**
     * Returns the refilled dateCalendars; this runs on the io thread, and the main thread reads
     * the same list afterwards.
     */
    private Object getCalendarsForSelectedDate() {
        return filterCalendarsByDate(calendars);
    }

    /**
     * The emitted value is the same dateCalendars list, so the field is used and the argument is
     * ignored.
     */
    private void updateCalendarList(Object data) {
        calendarAdapter.setItems(dateCalendars);
    }

    /**
     * Empties all three filter lists and tells the listener, which then receives true because
     * isFilterEmpty holds; listener must have been set in onAttach.
     */
    public void clearFilters() {
        if (statusFilters != null && !statusFilters.isEmpty()) {
            statusFilters.clear();
        }

        if (employeeFilters != null && !employeeFilters.isEmpty()) {
            employeeFilters.clear();
        }

        if (departmentFilters != null && !departmentFilters.isEmpty()) {
            departmentFilters.clear();
        }

        listener.onFilterChanged(isFilterEmpty());
    }


    /**
     * Shows every entry of the loaded month, not just those for the selected day.
     */
    public void showAllCalendars() {
        calendarAdapter.setItems(calendars);
    }

    public ArrayList<String> getDepartmentFilters() {
        return departmentFilters;
    }

    public ArrayList<String> getEmployeeFilters() {
        return employeeFilters;
    }

    public ArrayList<String> getStatusFilters() {
        return statusFilters;
    }

    public String getCompanyGuid() {
        return companyGuid;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    /**
     * Check if Filter is Empty
     */
    public boolean isFilterEmpty() {
        // True only when all three lists are non-null and empty; a single entry in any one of them
        // makes it false.
        return (statusFilters != null && departmentFilters != null && employeeFilters != null)
                && statusFilters.isEmpty() && departmentFilters.isEmpty() && employeeFilters.isEmpty();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Uses views created in onCreateView, so it must run after the view exists.
        reloadButton.setOnClickListener(this);
        companySpinner.setOnItemSelectedListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 191 with RESULT_OK are read; filters are cleared first so
        // the returned lists replace the old ones instead of adding to them, and a missing extra
        // leaves that list empty.
        if (requestCode == 191 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                clearFilters();

                if (data.getStringArrayListExtra("status_data") != null) {
                    statusFilters.addAll(data.getStringArrayListExtra("status_data"));
                }
                if (data.getStringArrayListExtra("department_data") != null) {
                    departmentFilters.addAll(data.getStringArrayListExtra("department_data"));
                }
                if (data.getStringArrayListExtra("employee_data") != null) {
                    employeeFilters.addAll(data.getStringArrayListExtra("employee_data"));
                }

                // applyFilters works on dateCalendars, so the filters narrow only the selected
                // day's entries.
                applyFilters();
                // tell the activity whether any filter is still set
                listener.onFilterChanged(isFilterEmpty());
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // If the host is not a listener, listener stays null, and clearFilters and onActivityResult will throw.
        if (context instanceof LeaveCalendarFragment.OnFilterChangedListener) {
            listener = (LeaveCalendarFragment.OnFilterChangedListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection follows in onCreate, so sessionManager and viewModelFactory are set before
        // onCreateView reads them.
        super.onCreate(savedInstanceState);
        ((QuavoRioIndividualApplication) getActivity().getApplication())
                .getSupportFragmentInjector()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: initViews finds the views that the observers and fetchLeaves touch, and
        // setupViewModel creates viewModel before fetchLeaves calls it.
        View view = inflater.inflate(R.layout.fragment_calendar_container, container, false);
        initViews(view);
        setupViewModel();
        fetchLeaves();

        eventDisposable = new CompositeDisposable();
        decorateDisposable = new CompositeDisposable();
        loadDisposable = new CompositeDisposable();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        /**
         * Hide progress bar if not already hidden
         */
        if (progressBar.isShown()) progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment holds no reference to the detached activity.
        listener = null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_reload:
                // Reload retries the request for the same month and company.
                fetchLeaves();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // position indexes shareCompanies directly, which lines up because setupCompanySpinner
        // adds the names in the same order; the leaves are then reloaded for that company.
        companyGuid = sessionManager.getLeaveConfig().shareCompanies.get(position).companyGUID;
        fetchLeaves();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * The no-internet layout's visibility serves as the network check: it is first set from the
     * current connection, and the request runs only if the layout ended up hidden. The request
     * covers the first to last day of initialMonth for companyGuid, and its results come back
     * through getPendingCalendars to handleCalendarResult.
     */
    public void fetchLeaves() {

        /**
         * Display dialog if there's no network
         */
        ViewUtils.updateVisibilityByNetwork(getContext(), noInternetLayout);
        /**
         * Fetch leave once if network is available
         */
        if (ViewUtils.isHidden(noInternetLayout)) {
            Calendar calendar = DateUtils.getCalendarForMonth(initialMonth);
            viewModel.loadPendingCalendars(DateUtils.formatMonthStart(calendar),
                    DateUtils.formatMonthEnd(calendar),
                    companyGuid);
        } else {
            progressBar.setVisibility(View.GONE);
            AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
        }
    }

    private void handleViewState(Resource<Session> data) {
        switch (data.status) {
            case SUCCESS:
                progressBar.setVisibility(View.GONE);
                fetchLeaves();
                break;

            case LOADING:
                progressBar.setVisibility(View.VISIBLE);
                break;

            // ERROR and any other status both hide the progress bar and show the message as a
            // toast.
            case ERROR:
            default:
                progressBar.setVisibility(View.GONE);
                Toast.makeText(getActivity(), data.message, Toast.LENGTH_SHORT).show();
        }
    }

    private void setupCompanySpinner() {
        // The selector is shown only when a config with a user exists, both calendar-view flags
        // are true and at least one shared company is listed; otherwise it is hidden.
        if (sessionManager.getLeaveConfig() != null
                && sessionManager.getLeaveConfig().user != null
                && sessionManager.getLeaveConfig().user.HasCalendarView
                && sessionManager.getLeaveConfig().user.HasEntityCalendarView
                && !sessionManager.getLeaveConfig().shareCompanies.isEmpty()) {

            companyNames.clear();
            // Defaults to the first company; if several are marked main, the last one wins because
            // the loop keeps overwriting the index.
            int mainCompanyIndex = 0;
            for (int i = 0; i < sessionManager.getLeaveConfig().shareCompanies.size(); i++) {
                companyNames.add(sessionManager.getLeaveConfig().shareCompanies.get(i).companyName);

                if (sessionManager.getLeaveConfig().shareCompanies.get(i).isMainCompany) {
                    // Remembered here and applied once the adapter is set.
                    mainCompanyIndex = i;
                }
            }
            companySpinner.setVisibility(View.VISIBLE);
            companyLabel.setVisibility(View.VISIBLE);

            if (companyNames.size() > 0) {
                // If getContext() is null, a previously created adapter (or null) is set instead.
                if (getContext() != null)
                    spinnerAdapter = new ArrayAdapter(getContext(), R.layout.spinner_row_layout, companyNames);
                companySpinner.setAdapter(spinnerAdapter);
                // Preselects the main company; spinner position i matches shareCompanies index i,
                // which onItemSelected relies on.
                companySpinner.setSelection(mainCompanyIndex);
            }
        } else hideCompanySelector();
    }

    private void hideCompanySelector() {
        companySpinner.setVisibility(View.GONE);
        companyLabel.setVisibility(View.GONE);
    }

    private void applyFilters() {
        // With no filters, the day's full list is shown.
        if (employeeFilters.isEmpty() && departmentFilters.isEmpty() && statusFilters.isEmpty()) {
            calendarAdapter.setItems(dateCalendars);
        } else {
            filteredCalendars.clear();
            for (com.quavorio.individual.domain.model.Calendar calendar : dateCalendars) {
                // Filters combine with OR: an entry is kept if its status, department or user GUID
                // is in the matching list. With one status and one department set, for example,
                // entries with that status are kept along with every entry from that department.
                if (statusFilters.contains(calendar.leaveStatus)
                        || departmentFilters.contains(calendar.department)
                        || employeeFilters.contains(calendar.userGuid))
                    filteredCalendars.add(calendar);
            }
            calendarAdapter.setItems(filteredCalendars);
        }
    }

    /**
     * Refills the shared dateCalendars list in place and returns it; selectedDate comes from
     * LocalDate.toString in onDateSelected and onMonthChanged, so a match needs
     * DateUtils.toIsoDate to produce the same year-month-day form.
     */
    private List<com.quavorio.individual.domain.model.Calendar> filterCalendarsByDate(List<com.quavorio.individual.domain.model.Calendar> calendars) {
        dateCalendars.clear();

        for (com.quavorio.individual.domain.model.Calendar calendar : calendars) {
            if (selectedDate.equals(DateUtils.toIsoDate(calendar.takenDateTime))) {
                dateCalendars.add(calendar);
            }
        }

        return dateCalendars;
    }

    /***
     * Handle Calendar Result
     */
    private void handleCalendarResult(Resource<List<com.quavorio.individual.domain.model.Calendar>> calendarResult) {
        Log.e(LeaveCalendarFragment2.class.getSimpleName(), calendarResult.status.toString());

        switch (calendarResult.status) {
            case SUCCESS:

                if (calendarResult.data != null) {
                    // Old dots are removed before new ones are added, so results for several
                    // months don't pile up decorators.
                    calendarView.removeDecorators();

                    progressBar.setVisibility(View.GONE);
                    coordinatorLayout.setVisibility(View.VISIBLE);
                    monthTitleHeader.setVisibility(View.VISIBLE);

                    // assign to adapter (leave forms)
                    if (calendars != calendarResult.data) calendars.clear();
                    // The previous list is emptied before the field points to the new data, unless
                    // both are the same object; dateCalendars is then rebuilt from the new list.
                    calendars = calendarResult.data;
                    loadCalendarsForDate();

                    // pre‑compute leave red dots
                    loadLeaveDecorations(calendarResult.data);
                } else {
                    AppUtils.showToast(getContext(), getString(R.string.something_went_wrong));
                }
                break;

            case LOADING:
                progressBar.setVisibility(View.VISIBLE);
                Log.i("Leave Detail  Loading", "Loading");
                break;

            case ERROR:
                // A 401 code sends the user to sign-in and signs out; any other error shows the
                // no-internet layout.
                if (calendarResult.errorCode != null && calendarResult.errorCode.equals("401")) {
                    NetworkUtils.redirectToSignIn(getContext());
                    viewModel.signOut();
                } else {
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // US week fields start weeks on Sunday, so the behavior shows the week that holds the
        // chosen day.
        org.threeten.bp.LocalDate selectedDate = CalendarDays.toLocalDate(date);
        WeekFields weekFields = WeekFields.of(Locale.US);

        /**
         * Update week and month when date is selected in calendar
         */
        calendarBehavior.setWeekOfMonth(selectedDate.get(weekFields.weekOfMonth()));
        // The list reloads only on a selection, not a deselection, with a network connection and a
        // user who has calendar view; filters are cleared after the reload is scheduled, so the
        // listener is told that no filter is set.
        if (selected) {
            monthTitleHeader.setText(headerDate);
            CalendarDays.toLocalDate(date).toString();

            /**
             * Fetch Calendar based on Selected Date
             */
            if (NetworkUtils.isNetworkConnected(getContext())) {
                this.selectedDate = CalendarDays.toLocalDate(date).toString();
                if (sessionManager.getLeaveConfig() != null && sessionManager.getLeaveConfig().user != null && sessionManager.getLeaveConfig().user.HasCalendarView) {
                    Log.i("DOING ON DATE SELECTED", this.selectedDate);
                    loadCalendarsForDate();
                    clearFilters();
                }
            } else {
                AppUtils.showToast(getContext(), getString(R.string.no_internet_connection));
            }
        }
    }

    private void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
        // Nothing happens while the behavior reports no mode.
        if (calendarBehavior.getCalendarMode() == null)
            return;

        org.threeten.bp.LocalDate firstDate = CalendarDays.toLocalDate(date);
        org.threeten.bp.LocalDate secondDate;

        // In week mode the new selection is the same weekday in the shown week, firstDate plus
        // dayOfWeek - 1 days, so dayOfWeek 4 gives firstDate plus 3; dayOfMonth then follows that
        // date.
        if (calendarBehavior.getCalendarMode() == com.prolificinteractive.materialcalendarview.CalendarMode.WEEKS) {
            secondDate = firstDate.plusDays(dayOfWeek - 1);
            dayOfMonth = secondDate.getDayOfMonth();
        } else {
            int max = firstDate.getMonth().length(firstDate.isLeapYear());

            // Keeps the same day number in the new month, clamped to its length: day 31 paged into
            // a 30-day month becomes day 30, which is firstDate plus 29 days.
            if (dayOfMonth > max) dayOfMonth = max;
            // For the conversion below, a Monday gives 1 % 7 + 1 = 2 and a Sunday gives 7 % 7 + 1
            // = 1, matching java.util.Calendar.MONDAY and SUNDAY.
            secondDate = firstDate.plusDays(dayOfMonth - 1);
            // The day-of-week value from this date API (Monday is 1) is turned into the
            // java.util.Calendar value (Sunday is 1) that initViews stored.
            dayOfWeek = secondDate.getDayOfWeek().getValue() % 7 + 1;
        }

        // The list for this date is rebuilt when the new month's result arrives, because
        // handleCalendarResult calls loadCalendarsForDate.
        widget.setSelectedDate(CalendarDays.from(secondDate));
        selectedDate = secondDate.toString();

        /**
         * Update Month
         */
        WeekFields weekFields = WeekFields.of(Locale.US);
        calendarBehavior.setWeekOfMonth(secondDate.get(weekFields.weekOfMonth()));

        /**
         * Fetch leaves when Month is changed
         */
        initialMonth = secondDate.getMonthValue() - 1 + 12 * (secondDate.getYear() - org.threeten.bp.LocalDate.now().getYear());
        // initialMonth counts months from January of the current year, zero-based: March of this
        // year gives 2, February of next year gives 1 + 12 = 13, and a month of last year gives a
        // negative value. This request goes straight to the view model, without fetchLeaves's
        // network check.
        Calendar calendar = DateUtils.getCalendarForMonth(initialMonth);
        viewModel.loadPendingCalendars(DateUtils.formatMonthStart(calendar),
                DateUtils.formatMonthEnd(calendar),
                companyGuid);
        try {
            // The month name from the date API is mapped to the header abbreviation; on a
            // ParseException the previous header stays.
            headerDate = DateUtils.getMonthAbbrevFromName(secondDate.getMonth().toString()) + " " + secondDate.getYear();
            monthTitleHeader.setText(headerDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Collects one day per leave entry, skipping holidays, and records each day's ISO date in
     * takenDates; an entry whose date can't be parsed is logged and skipped.
     */
    private List<CalendarDay> buildLeaveDecorations(List<com.quavorio.individual.domain.model.Calendar> data) {
        leaveDecorations.clear();
        takenDates.clear();

        for (com.quavorio.individual.domain.model.Calendar calendar : data) {
            /**
             * Verification process to prevent leaves from same date
             * Skip holidays
             */
            if (!takenDates.contains(calendar.takenDateTime) && !calendar.isHoliday) {
                try {
                    CalendarDay japCalendarDay = CalendarDays.from(org.threeten.bp.LocalDate.of
                            (DateUtils.getYear(calendar.takenDateTime),
                                    DateUtils.getMonth(calendar.takenDateTime),
                                    DateUtils.getDayOfMonth(calendar.takenDateTime)));
                    leaveDecorations.add(japCalendarDay);
                    takenDates.add(DateUtils.toIsoDate(calendar.takenDateTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        return leaveDecorations;
    }

    /**
     * Keeps holiday entries whose ISO date is among the leave days in takenDates, and moves each
     * such day out of leaveDecorations into holidayDecorations so it gets a two-color dot instead
     * of a red one; a holiday with no leave on that day gets no dot.
     */
    private List<CalendarDay> buildHolidayDecorations(List<com.quavorio.individual.domain.model.Calendar> data, List<String> takenDates) {
        holidayDecorations.clear();

        for (com.quavorio.individual.domain.model.Calendar calendar : data) {
            if (calendar.isHoliday && takenDates.contains(DateUtils.toIsoDate(calendar.takenDateTime))) {
                try {
                    CalendarDay japCalendarDay = CalendarDays.from(org.threeten.bp.LocalDate.of
                            (DateUtils.getYear(calendar.takenDateTime),
                                    DateUtils.getMonth(calendar.takenDateTime),
                                    DateUtils.getDayOfMonth(calendar.takenDateTime)));

                    leaveDecorations.remove(japCalendarDay);
                    holidayDecorations.add(japCalendarDay);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }

        return holidayDecorations;
    }

    /**
     * Reads both decoration fields rather than its argument; it runs on the main thread after both
     * background steps, once both lists are complete.
     */
    private void applyDecorations(Object data) {
        // red dot (employee leaves)
        calendarView.addDecorator(new SingleColorDotDecorator(Color.RED, leaveDecorations));

        // holiday dots
        calendarView.addDecorator(new TwoColorDotDecorator(androidx.core.content.ContextCompat.getColor(calendarView.getContext(), R.color.colorPurple), Color.RED, holidayDecorations));
    }


    // chain 1 after leave decorations
    private void loadLeaveDecorations(List<com.quavorio.individual.domain.model.Calendar> data) {
        // Clearing both composites disposes chains still running for an earlier result, so only
        // the newest result's dots are applied; both steps run on the single scheduler, one after
        // the other.
        eventDisposable.clear();
        decorateDisposable.clear();
        eventDisposable.add(
                Observable.fromCallable(() -> computeLeaveDecorations(data))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(res -> onLeaveDecorationsReady(data, res))
        );
    }

    private Object computeLeaveDecorations(List<com.quavorio.individual.domain.model.Calendar> data) {
        return buildLeaveDecorations(data);
    }

    private void onLeaveDecorationsReady(List<com.quavorio.individual.domain.model.Calendar> data, Object ignored) {
        // build holidays depends on the computed takenDates
        loadHolidayDecorations(data, takenDates);
    }

    // chain 2 after holiday decorations
    private void loadHolidayDecorations(List<com.quavorio.individual.domain.model.Calendar> data, List<String> dates) {
        // Second step, started only from onLeaveDecorationsReady once takenDates is filled.
        decorateDisposable.add(
                Observable.fromCallable(() -> computeHolidayDecorations(data, dates))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.single())
                        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(this::applyDecorations)
        );
    }

    private Object computeHolidayDecorations(List<com.quavorio.individual.domain.model.Calendar> data, List<String> dates) {
        return buildHolidayDecorations(data, dates);
    }

}// end Class
