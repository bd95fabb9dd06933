/*
 * Shows a searchable, multi-select list of statuses, employees or departments and returns the
 * chosen keys to CalendarFilterActivity. The mode extra picks the source: 192 reads statuses
 * directly from CalendarViewModel. Other modes load one day's pending calendars for a company and
 * build employee or department entries once the data arrives. All entries are kept in sourceItems;
 * typing narrows them into filteredItems, deduplicated by key, which SelectionAdapter displays.
 * Done puts the selected keys under the mode's extra key on the launch intent and finishes with
 * RESULT_OK.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Calendar;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.viewmodel.CalendarViewModel;
import app.viewmodel.resource.Resource;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

//display the content in RecyclerView

public class SearchActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SelectionAdapter selectionAdapter;
    private LinearLayoutManager layoutManager;
    private Toolbar toolbar;
    private TextView titleView;
    private TextView doneButton;
    private EditText searchEdit;
    private AppBarLayout appBar;
    private ProgressBar progressBar;

    @Inject
    ViewModelFactory viewModelFactory;

    CalendarViewModel calendarViewModel;
    /**
     * filteredItems is what the adapter last received; sourceItems holds every entry for the mode
     * and is the base for each search.
     */
    ArrayList<NameValuePair> filteredItems = new ArrayList<>();
    ArrayList<NameValuePair> sourceItems = new ArrayList<>();

    String date;

    @Inject
    PreferenceStore preferences;

    /**
     * Stays 0 until loadData reads the extra. It becomes -1 if the extra is missing, which
     * onDoneClicked treats as status.
     */
    int mode = 0;

    TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Refilters from the full source list on each keystroke, so deleting text widens the
            // results again.
            filterItems(s.toString());
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    View.OnClickListener onDoneClick = view -> onDoneClicked(view);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // Injection must come before the ViewModelProviders call, which needs the injected
        // factory.
        dagger.android.AndroidInjection.inject(this);
        calendarViewModel = ViewModelProviders.of(this, viewModelFactory).get(CalendarViewModel.class);
        // setupViews creates selectionAdapter, which loadData can reach at once through
        // setStatusItems and filterItems, so this order matters.
        setupViews();
        loadData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishWithTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {
        recyclerView = findViewById(R.id.filter_contents_listview_id);
        toolbar = findViewById(R.id.toolbar_roster_filter);

        progressBar = findViewById(R.id.progressBar);
        titleView = findViewById(R.id.filterby_actionbar_title);
        doneButton = findViewById(R.id.filter_done_text_button);
        searchEdit = findViewById(R.id.search_edt);
        appBar = findViewById(R.id.app_bar);

        searchEdit.addTextChangedListener(searchWatcher);

        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setSecondLinearLayoutHeight(appBar, this);

        setupDoneButton();

        doneButton.setTextColor(ContextCompat.getColor(this, R.color.colorPurple));
        selectionAdapter = new SelectionAdapter();

        // Rows whose key is in this list start checked; keys are the name of each NameValuePair,
        // e.g. user guids for employees.
        if (getIntent().getStringArrayListExtra("selected_data") != null)
            selectionAdapter.setSelectedValues(getIntent().getStringArrayListExtra("selected_data"));

        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(selectionAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL));
    }

    private void onDoneClicked(View view) {
        // Returns the launch intent itself, so the result also carries mode, selected_data, date
        // and company_id alongside the new list.
        Intent data = getIntent();
        ArrayList<String> selectedItems;
        String putExtraKey;

        // All three branches take the same selection and differ only in the extra key: 193 gives
        // employee_data, 194 gives department_data, and anything else gives status_data.
        if (mode == 193) {
            selectedItems = selectionAdapter.getSelectedValues();
            putExtraKey = "employee_data";
        } else if (mode == 194) {
            selectedItems = selectionAdapter.getSelectedValues();
            putExtraKey = "department_data";
        } else {
            selectedItems = selectionAdapter.getSelectedValues();
            putExtraKey = "status_data";
        }

        data.putStringArrayListExtra(putExtraKey, selectedItems);

        setResult(RESULT_OK, data);
        finish();

    }

    private void setupDoneButton() {
        doneButton.setOnClickListener(onDoneClick);
    }

    private void setStatusItems() {
        // Each status string serves as both key and label. Entries are appended, relying on
        // loadData having emptied sourceItems first.
        List<String> items = calendarViewModel.getStatuses();

        for (String x : items) {
            NameValuePair nameValuePair = new NameValuePair(x, x);
            sourceItems.add(nameValuePair);
        }

        // Shows the full list straight away, since statuses need no network load.
        filterItems("");
    }

    private void setEmployeeItems(List<Calendar> list) {
        // A null or empty list leaves sourceItems unchanged; the caller still refreshes the
        // display afterwards.
        if (list == null || list.isEmpty()) {
            Log.e("StaffCalendar", "May be empty or null.");
            return;
        }
        if (!sourceItems.isEmpty()) sourceItems.clear();
        for (Calendar calendar : list) {
            // Employees are keyed by user guid and labelled by full name, so two people with the
            // same name stay separate.
            NameValuePair nameValuePair = new NameValuePair(calendar.userGuid, calendar.fullName);
            sourceItems.add(nameValuePair);

        }
    }

    private void setDepartmentItems(List<Calendar> list) {
        if (list == null || list.isEmpty()) {
            Log.e("StaffCalendar", "May be empty or null.");
            return;
        }

        if (!sourceItems.isEmpty()) sourceItems.clear();

        for (Calendar x : list) {
            // Departments use the department text as both key and label. Without a department, the
            // label becomes N/A while the key stays null or empty. Rows with a null department
            // therefore collapse into one N/A entry under filterItems' dedup, and likewise those
            // with an empty one. For example, Sales, Sales and null give Sales and N/A.
            NameValuePair nameValuePair = new NameValuePair(x.department, x.department);
            if (x.department == null || x.department.isEmpty()) nameValuePair.value = "N/A";
            sourceItems.add(nameValuePair);
        }
    }

    private void filterItems(String text) {
        // With nothing loaded, the adapter keeps whatever it showed before.
        if (sourceItems == null || sourceItems.isEmpty()) return;

        filteredItems.clear();
        List<String> names = new ArrayList<>();

        for (NameValuePair x : sourceItems) {
            // Only the first matching entry per key is shown. An entry that fails the text test
            // does not reserve its key, so a later duplicate whose label matches can still appear.
            if (names.contains(x.name)) continue;
            // Empty text matches every entry. Otherwise the label must contain the text, ignoring
            // case; for example, al matches Sales. Entries with a null label appear only for empty
            // text.
            if (text.equalsIgnoreCase("") || (x.value != null && x.value.toLowerCase().contains(text.toLowerCase()))) {
                filteredItems.add(x);
                names.add(x.name);
            }
        }

        // The adapter copies these entries into its own list, so clearing filteredItems on the
        // next search does not change the rows until setItems runs again.
        selectionAdapter.setItems(filteredItems);
    }

    private void loadData() {
        mode = getIntent().getIntExtra("mode", -1);
        date = getIntent().getStringExtra("date");

        // Starts each load from an empty source list, which setStatusItems depends on since it
        // only appends.
        if (!sourceItems.isEmpty()) sourceItems.clear();

        // Only 192 reads statuses; every other mode, including a missing one, takes the network
        // path.
        if (mode == 192) {
            titleView.setText(getString(R.string.byStatus));
            setStatusItems();
        } else {
            // Passes the same date as start and end, so entries come from that one day; date and
            // company_id are whatever the filter screen relayed and may be null.
            calendarViewModel.loadPendingCalendars(date, date, getIntent().getStringExtra("company_id"));
            // Observers are bound to this activity's lifecycle; a successful session triggers
            // another load with the same arguments.
            calendarViewModel.getSessionLiveData().observe(this, resource -> onSessionChanged(resource));
            calendarViewModel.getPendingCalendars().observe(this, resource -> onCalendarsChanged(resource));
        }
    }

    private void onCalendarsChanged(Resource<List<Calendar>> resource) {
        String log;
        switch (resource.status) {
            case SUCCESS:
                progressBar.setVisibility(View.GONE);
                if (mode == 193) {
                    setEmployeeItems(resource.data);
                } else if (mode == 194) {
                    setDepartmentItems(resource.data);
                } else {
                    Log.e("StaffCalendar", "Succes but not init.");
                }

                // Resets the display to all entries, ignoring any text already typed into the
                // search box, and returns before the log below.
                filterItems("");
                return;

            case ERROR:
                progressBar.setVisibility(View.GONE);
                log = "ERROR : " + resource.message;
                break;

            // Any status other than success or error shows the progress bar.
            default:
                progressBar.setVisibility(View.VISIBLE);
                log = "Loading..";
                break;

        }

        Log.e("StaffCalendar", log);
    }

    private void onSessionChanged(Resource<Session> resource) {
        String log;
        switch (resource.status) {
            case SUCCESS:
                // Repeats the load with the same date and company; its result arrives through
                // onCalendarsChanged.
                calendarViewModel.loadPendingCalendars(date, date, getIntent().getStringExtra("company_id"));
                return;
            case ERROR:
                log = "Error " + resource.message;
                break;

            default:
                log = "Loading...";
                break;
        }
        Log.e("Session", log);
    }
}
