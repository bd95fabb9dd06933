/*
 * Shows the two filter types, employee and department, and opens ActivityFilterContentSelection
 * for the one tapped. A clear-filter action is shown only while RosterFragment2.filterApplied is
 * set; clearing resets that flag and closes the screen. When the current filter belongs to the
 * tapped type, the earlier selection is forwarded so it appears checked. A broadcast receiver,
 * registered in onCreate and released in onDestroy, closes this screen when the selection screen
 * sends "finish_activity".
 */
package com.quavorio.individual.mobile_ui.roster;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.leavecalendar.FilterAdapter;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;

import java.util.ArrayList;

public class ActivityFilterRoster extends BaseActivity {
    private Toolbar toolbar;
    private TextView badgeText, clearFilterText;
    private ImageView filterIcon;
    /**
     * Created in registerFinishReceiver. onDestroy unregisters it, so onCreate must have
     * registered it first.
     */
    private BroadcastReceiver finishReceiver;
    private AppBarLayout appBar;
    FilterAdapter typeAdapter;

    ArrayList<String> filterTypes = new ArrayList<>();

    private void registerFinishReceiver() {
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("finish_activity")) {
                    finish();
                }
            }
        };
        // Registered for the activity's whole life rather than per resume, so the broadcast is
        // still caught while the selection screen covers this one.
        registerReceiver(finishReceiver, new IntentFilter("finish_activity"));
    }

    private void bindViews() {
        toolbar = findViewById(R.id.toolbar);
        badgeText = (TextView) findViewById(R.id.tv_badge);
        filterIcon = (ImageView) findViewById(R.id.imgFilter);
        clearFilterText = (TextView) findViewById(R.id.clearFilter);
        RecyclerView filterTypeListView = (RecyclerView) findViewById(R.id.filtre_type_listview_id);
        TextView titleText = (TextView) findViewById(R.id.txt_toolbar_title);
        appBar = (AppBarLayout) findViewById(R.id.app_bar);
        titleText.setText(getString(R.string.filter_by));
        typeAdapter = new FilterAdapter();
        filterTypeListView.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        filterTypeListView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        filterTypeListView.setAdapter(typeAdapter);
        typeAdapter.setListener(itemClickListener);
        badgeText.setVisibility(View.GONE);
        filterIcon.setVisibility(View.GONE);
        // Static flag owned by RosterFragment2. The clear action is offered only while a filter is
        // in force.
        if (RosterFragment2.filterApplied) {
          clearFilterText.setVisibility(View.VISIBLE);
        } else {
            clearFilterText.setVisibility(View.GONE);
        }

        clearFilterText.setOnClickListener(v -> onClearFilter(v));
    }

    private void onClearFilter(View view) {
        // Only resets the shared flag and closes; no result listener is called here.
        RosterFragment2.filterApplied =false;
        clearFilterText.setVisibility(View.GONE);
        finish();
    }

    private OnItemClickListener itemClickListener =
            (view, position) -> onFilterTypeClicked(view, position);

    /**
     * The order of filterTypes gives position its meaning: 0 is the employee label and 1 the
     * department label. The label text itself is sent as "filter_type".
     */
    private void onFilterTypeClicked(View view, int position) {
        Intent filterIntent =new Intent(view.getContext(), ActivityFilterContentSelection.class);
        filterIntent.putExtra("filter_type",filterTypes.get(position));

        // filter_status from the launching Intent is taken as the index of the type in force,
        // defaulting to 0. For example, with status 1 and the clear action visible, tapping row 1
        // forwards filter_list while row 0 opens with nothing checked.
        if (clearFilterText.getVisibility() == View.VISIBLE &&
                getIntent().getIntExtra("filter_status",0) == position)  {

            filterIntent.putExtra("filter_list",
                    getIntent().getStringArrayListExtra("filter_list"));
        }
        startActivity(filterIntent);
    }

    /**
     * This order must match the positions compared with filter_status in onFilterTypeClicked.
     */
    public void loadFilterTypes() {
        filterTypes.clear();
        filterTypes.add(getResources().getString(R.string.byEmployee));
        filterTypes.add(getResources().getString(R.string.byDepartment));
        typeAdapter.setItems(filterTypes);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filtre_roster);
        // bindViews creates typeAdapter, which loadFilterTypes fills, so this order is fixed.
        bindViews();
        loadFilterTypes();
        registerFinishReceiver();
        ViewUtils.setupToolbar(this, toolbar);
        ViewUtils.setSecondLinearLayoutHeight(appBar, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
