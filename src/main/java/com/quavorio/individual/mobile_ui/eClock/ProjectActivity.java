/*
 * Lets the user pick a project from a searchable list and returns its guid and name to the caller
 * as the activity result. onCreate injects dependencies, builds the view model, observes its
 * project stream, and reads the time-clock configuration whose projectKey labels the toolbar and
 * search hint. The list, search listeners and adapter are set up only when the activity is
 * launched with extras, where an optional "projectguid" extra marks the current selection.
 * Filtering compares typed text against either the description or the code, chosen by
 * projectShowDescription.
 */
package com.quavorio.individual.mobile_ui.eClock;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.Project;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.eClock.listener.ProjectClickListener;
import com.quavorio.individual.mobile_ui.eClock.projects.ProjectListAdapter;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.viewmodel.ProjectViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ProjectActivity extends BaseActivity implements ProjectClickListener {

    /**
     * Package-private so ProjectActivityInjector can assign it; filled by AndroidInjection.inject
     * in onCreate before the view model is built.
     */
    @Inject
    ViewModelFactory viewModelFactory4;

    ProjectViewModel projectViewModel;


    RecyclerView projectRecyclerView;
    /**
     * Full list from the last SUCCESS; filterProjects always narrows from this, never from an
     * earlier filtered result.
     */
    List<Project> projects = new ArrayList<>();

    ProjectListAdapter projectAdapter;
    AppBarLayout appBarLayout;

    /**
     * Source of the time-clock configuration read once in onCreate.
     */
    @Inject
    PreferenceStore timeClockComponent;

    private EditText searchEditText;
    private TextView cancelText;
    /**
     * Its projectKey labels the toolbar and hint, and projectShowDescription picks the field
     * searched and is passed to the adapter.
     */
    private Configuration.TimeClockModule timeClockModule;

    /**
     * From the launching intent's "projectguid" extra; null when that key is absent.
     */
    String selectedProjectGuid;

    /**
     * setText("") fires the watcher, whose beforeTextChanged shows the cancel text and whose
     * afterTextChanged restores the full list; hiding cancel afterwards is what leaves it hidden.
     */
    private void onClearClicked(View view) {
        searchEditText.setText("");
        cancelText.setVisibility(View.GONE);
        ViewUtils.hideKeyboard(this);
    }

    private void onSearchClicked(View view) {
        cancelText.setVisibility(View.VISIBLE);
    }


    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        ViewUtils.setupToolbar(this, toolbar);
        TextView projectTitleTextView = findViewById(R.id.txt_toolbar_title);
        projectTitleTextView.setText(this.timeClockModule.config.projectKey);
    }

    private void setupSearch() {
        cancelText.setOnClickListener(view -> onClearClicked(view));
        searchEditText.setOnClickListener(view -> onSearchClicked(view));
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any edit, including the clear from onClearClicked, makes the cancel text
                // visible.
                cancelText.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filterProjects(editable.toString());
            }
        });
    }

    /**
     * Case-insensitive substring match, e.g. with projectShowDescription true "site" keeps
     * description "North Site"; with it false the project code is tested instead. An empty keyword
     * keeps every project. Results are dropped when no adapter exists, which happens when the
     * intent had no extras.
     */
    private void filterProjects(String keyword) {
        List<Project> filteredList = new ArrayList<>();
        filteredList.clear();
        for (Project project : projects) {
            if ((this.timeClockModule.config.projectShowDescription ? project.projectDescription: project.projectCode).toLowerCase().contains(keyword.toLowerCase())) {
                filteredList.add(project);
            }
        }
        if (projectAdapter != null) this.projectAdapter.setProjects(filteredList);
    }

    /**
     * Every emission is logged; ERROR and LOADING change nothing, so the previous list stays on
     * screen.
     */
    private void onProjectsChanged(Resource<List<Project>> listResource) {
        Log.e(EClockActivity.class.getCanonicalName(), listResource.toString());
        if (listResource.status == ResourceStatus.ERROR) {
        } else if (listResource.status == ResourceStatus.LOADING) {
        } else if (listResource.status == ResourceStatus.SUCCESS) {
            projects.clear();
            // Assumes data is non-null on SUCCESS; the adapter is null-checked,
            // since it only exists when the intent had extras.
            projects.addAll(listResource.data);
            if (projectAdapter != null) projectAdapter.setProjects(projects);
        }
    }

    @Override
    public void onProjectSelected(String projectGuid, String projectName) {
        Intent intent = new Intent();
        intent.putExtra("projectguid", projectGuid);
        intent.putExtra("projectname", projectName);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project);

        // Must precede the reads of viewModelFactory4 and timeClockComponent below, or both are
        // still null.
        dagger.android.AndroidInjection.inject(this);

        projectViewModel = ViewModelProviders.of(this, viewModelFactory4).get(ProjectViewModel.class);

        // Registered before timeClockModule and the adapter are set; LiveData delivers only once
        // the activity is started, after onCreate has finished them.
        projectViewModel.getProjects()
                .observe(this, listResource -> onProjectsChanged(listResource));

        // Read before the hint and toolbar title, both of which dereference its config.
        this.timeClockModule = this.timeClockComponent.getTimeClockConfig();

        cancelText = (TextView) findViewById(R.id.txt_cancel);
        searchEditText = (EditText) findViewById(R.id.edt_project_search);
        searchEditText.setHint(getString(R.string.search).concat(" ").concat(this.timeClockModule.config.projectKey));

        setupToolbar();

        // Without extras no adapter or search listeners exist, so loaded projects are stored but
        // the list stays empty.
        if (getIntent().getExtras() != null) {
            setupSearch();
            if (getIntent().getExtras() != null) {
                selectedProjectGuid = getIntent().getExtras().getString("projectguid");
            }

            projectRecyclerView = (RecyclerView) findViewById(R.id.project_recyclerview);
            appBarLayout = (AppBarLayout) findViewById(R.id.app_bar);
            // 1 is the vertical orientation constant, drawing dividers between stacked rows.
            projectRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
            projectRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            projectAdapter = new ProjectListAdapter(this, selectedProjectGuid, this.timeClockModule.config.projectShowDescription, this);
            projectRecyclerView.setAdapter(projectAdapter);

            ViewUtils.setSecondLinearLayoutHeight(appBarLayout, this);

            Log.i("TIMECLOCK", String.valueOf(this.timeClockModule.config.projectShowDescription));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button acts as back; super still runs and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
