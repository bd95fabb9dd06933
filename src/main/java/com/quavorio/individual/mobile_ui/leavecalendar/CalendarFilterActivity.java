/*
 * Lets the user pick which filter category to edit for the leave calendar, and relays the chosen
 * values back to its caller. It receives the current status, employee and department selections as
 * extras and lists the categories that apply to the launching tab. A tap on a category opens
 * SearchActivity with a request code that also serves as the mode. When SearchActivity returns
 * successfully, the matching list is replaced and the returned intent is passed straight on as
 * this screen's result before it closes. The clear action instead returns all three lists empty.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;

import java.util.ArrayList;

public class CalendarFilterActivity extends BaseActivity implements OnItemClickListener {

    /**
     * Category labels in display order; the positions here are the positions the adapter reports
     * to onItemClick.
     */
    ArrayList<String> typeLabels = new ArrayList<>();

    FilterAdapter adapter;
    RecyclerView.LayoutManager layoutManager;

    /**
     * Current selections per category, seeded from the launch extras in setupViews and replaced
     * one at a time by results from SearchActivity.
     */
    ArrayList<String> employeeSelection = new ArrayList<>();
    ArrayList<String> statusSelection = new ArrayList<>();
    ArrayList<String> departmentSelection = new ArrayList<>();

    Toolbar toolbar;
    RecyclerView typeRecyclerView;
    TextView titleView;
    TextView clearFilterView;
    AppBarLayout appBar;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result changes anything; a cancelled SearchActivity leaves this screen
        // open with its selections as they were.
        if (resultCode == RESULT_OK) {

            // The request code is the mode that was passed to SearchActivity: 193 means employees
            // and 194 means departments. 192, or any other code, falls to default and is treated
            // as statuses. Placing default before case 194 does not stop 194 from matching.
            switch (requestCode) {
                case 193:
                    if (data != null) {
                        employeeSelection.clear();
                        employeeSelection.addAll(data.getStringArrayListExtra("employee_data"));

                        Log.e("employeeList", "Size : " + employeeSelection.size());
                    }
                    break;

                default:
                    if (data != null) {
                        statusSelection.clear();
                        statusSelection.addAll(data.getStringArrayListExtra("status_data"));

                        Log.e("statusList", "Size : " + statusSelection.size());
                    }
                    break;

                case 194:
                    if (data != null) {
                        departmentSelection.clear();
                        departmentSelection.addAll(data.getStringArrayListExtra("department_data"));

                        Log.e("DepartmentList", "Size : " + departmentSelection.size());
                    }

                    break;
            }

            // The returned intent is SearchActivity's own, so the caller receives only the one
            // list that was just edited, plus the extras that were sent to SearchActivity, not all
            // three lists. A null data is still passed on with RESULT_OK.
            setResult(RESULT_OK, data);
            finish();

        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar_filter);

        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishWithTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupViews() {
        adapter = new FilterAdapter();
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        toolbar = findViewById(R.id.toolbar);
        typeRecyclerView = findViewById(R.id.typeRecyclerView);
        titleView = findViewById(R.id.txt_toolbar_title);
        TextView second = findViewById(R.id.tvStatus);
        appBar = findViewById(R.id.app_bar);
        clearFilterView = findViewById(R.id.toolbar_right_text);

        typeRecyclerView.setLayoutManager(layoutManager);
        typeRecyclerView.setAdapter(adapter);
        typeRecyclerView.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL));
        populateTypes();

        clearFilterView.setText(R.string.clearFilter);
        clearFilterView.setTextColor(ContextCompat.getColor(this, R.color.colorPurple));
        titleView.setText(getResources().getString(R.string.filter_by));

        adapter.setListener(this);
        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setSecondLinearLayoutHeight(appBar, this);

        // Incoming selections are appended to the still-empty lists; a missing extra leaves its
        // list empty.
        if (getIntent().getStringArrayListExtra("status_data") != null) {
            statusSelection.addAll(getIntent().getStringArrayListExtra("status_data"));
        }

        if (getIntent().getStringArrayListExtra("employee_data") != null) {
            employeeSelection.addAll(getIntent().getStringArrayListExtra("employee_data"));
        }

        if (getIntent().getStringArrayListExtra("department_data") != null) {
            departmentSelection.addAll(getIntent().getStringArrayListExtra("department_data"));
        }

        // The clear action appears only when at least one category already has a selection; for
        // example, one status with no employees or departments shows it.
        if (statusSelection.isEmpty() && employeeSelection.isEmpty() && departmentSelection.isEmpty())
            clearFilterView.setVisibility(View.GONE);
        else
            clearFilterView.setVisibility(View.VISIBLE);

        clearFilterView.setOnClickListener(view -> onClearFilter(view));
    }

    private void onClearFilter(View view) {
        // Reuses the launch intent, so the result also carries any other extras the caller sent,
        // such as type, date and company_id, alongside the three emptied lists.
        Intent intent = getIntent();

        statusSelection.clear();
        employeeSelection.clear();
        departmentSelection.clear();

        // Empty lists are put under all three keys rather than the keys being removed, so the
        // caller sees an explicit empty selection for each category.
        intent.putStringArrayListExtra("status_data", statusSelection);
        intent.putStringArrayListExtra("employee_data", employeeSelection);
        intent.putStringArrayListExtra("department_data", departmentSelection);

        setResult(RESULT_OK, intent);
        finish();
    }

    // Modes: 192 = status, 193 = employee, 194 = department
    private int selectionModeFor(int position) {
        // Matches the label text against the string resources, ignoring case; the byStatus label
        // and any unrecognised label map to 192.
        String item = typeLabels.get(position);
        if (item.equalsIgnoreCase(getString(R.string.byDepartment)))
            return 194;

        if (item.equalsIgnoreCase(getString(R.string.byEmployee)))
            return 193;

        return 192;
    }

    private void putSelectionExtra(Intent intent, int mode) {
        ArrayList<String> data = null;
        if (mode == 192) {
            data = statusSelection;
        } else if (mode == 194) {
            data = departmentSelection;
        } else if (mode == 193) {
            data = employeeSelection;
        } else {
            // An unknown mode adds no selected_data extra, so SearchActivity starts with nothing
            // preselected.
            return;
        }
        // The same key is used whatever the category; SearchActivity reads it to preselect rows.
        intent.putStringArrayListExtra("selected_data", data);
    }

    @Override
    public void onItemClick(View view, int position) {
        int mode = selectionModeFor(position);
        Intent subIntent = new Intent(this, SearchActivity.class);
        subIntent.putExtra("mode", mode);
        putSelectionExtra(subIntent, mode);
        // date and company_id are relayed unchanged from this screen's launch intent and stay null
        // if the caller did not send them; SearchActivity uses them to load employees and
        // departments.
        subIntent.putExtra("date", getIntent().getStringExtra("date"));
        subIntent.putExtra("company_id", getIntent().getStringExtra("company_id"));
        // The mode doubles as the request code so that onActivityResult knows which list the
        // result replaces.
        startActivityForResult(subIntent, mode);
    }

    public void populateTypes() {
        // Cleared first so that a repeated call does not duplicate labels.
        typeLabels.clear();

        // type 1 limits the list to statuses. Any other value, including the -1 default when the
        // extra is absent, gives employee, department and status in that order.
        if (getIntent().getIntExtra("type", -1) != 1) {
            typeLabels.add(getResources().getString(R.string.byEmployee));
            typeLabels.add(getResources().getString(R.string.byDepartment));
        }

        typeLabels.add(getResources().getString(R.string.byStatus));

        adapter.setItems(typeLabels);
    }

}
