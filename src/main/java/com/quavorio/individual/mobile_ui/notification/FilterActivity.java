/*
 * Lists notification filter types and returns the one tapped to the activity that started it.
 * setupViews injects dependencies, builds a vertical list with dividers, gets
 * NotificationViewModel from the injected factory, asks it to load marks and observes the result.
 * Each SUCCESS result appends filter names to list, which backs the adapter rows. A tap puts the
 * name at that row into the "filter_type" extra, sets RESULT_OK and finishes; NotificationActivity
 * reads it for request 200.
 */
package com.quavorio.individual.mobile_ui.notification;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Notification;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;

import app.viewmodel.NotificationViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

import javax.inject.Inject;

public class FilterActivity extends BaseActivity {

    RecyclerView recyclerView;
    Toolbar toolbar;
    FilterNotificationAdapter adapter;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Filter names in adapter row order; click positions index straight into this list.
     */
    ArrayList<String> list = new ArrayList<>();
    NotificationViewModel viewModel;
    TextView titleText;
    @Inject
    ViewModelFactory viewModelFactory;
    AppBarLayout appBar;


    private void setupViews() {
        // Must run before ViewModelProviders.of below, which needs the injected viewModelFactory.
        AndroidInjection.inject(this);
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.app_bar);
        titleText = findViewById(R.id.txt_toolbar_title);
        titleText.setText(getResources().getString(R.string.filter_by));
        recyclerView = findViewById(R.id.rcType);
        layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new FilterNotificationAdapter();
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        viewModel = ViewModelProviders.of(FilterActivity.this, viewModelFactory).get(NotificationViewModel.class);
        adapter.setListener(onFilterClick);
        ActivityUtils.setSecondLinearLayoutHeight(appBar, this);
        ActivityUtils.setupToolbar(FilterActivity.this, toolbar);
        viewModel.loadMarks();
        viewModel.getMarkLiveData().observe(this, marks -> observeFilters(marks));
    }

    private OnItemClickListener onFilterClick = (view, position) -> onFilterSelected(view, position);

    private void onFilterSelected(View view, int position) {
        Intent intent = new Intent();
        // The position is the tapped row, so tapping the third row returns list.get(2).
        intent.putExtra("filter_type", list.get(position));
        setResult(RESULT_OK, intent);
        finish();
    }

    private void observeFilters(Resource<Notification> listResource) {
        // Every emission logs its status at error level under NotificationActivity's tag.
        Log.e(NotificationActivity.class.getCanonicalName(), listResource.status.toString());

        if (listResource.status == ResourceStatus.ERROR) {
            Log.i("Filter Notification", "Error");
        } else if (listResource.status == ResourceStatus.SUCCESS) {

            // Null data, a null filter list or an empty one leave list and the adapter unchanged.
            if (listResource.data != null && listResource.data.notiFilterList != null && listResource.data.notiFilterList.size() > 0) {
                for (Notification.Filter filter : listResource.data.notiFilterList) {
                    // Names are appended without clearing, so a second SUCCESS emission adds its
                    // names after the earlier ones.
                    list.add(filter.name);
                }
                // The whole accumulated list is passed to the adapter each time.
                adapter.setItems(list);

            }
        } else if (listResource.status == ResourceStatus.LOADING) {
            Log.i("Notification ", "Loading");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        setupViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();

        if (id == android.R.id.home) {
            // Leaving by the up arrow sets no result, so the caller gets RESULT_CANCELED and
            // applies no filter.
            ActivityUtils.finishWithTransition(this);
        }

        return super.onOptionsItemSelected(item);
    }

}
