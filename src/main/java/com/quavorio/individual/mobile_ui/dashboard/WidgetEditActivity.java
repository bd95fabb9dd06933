/*
 * Lets the user choose and order dashboard widgets in two lists: active widgets, which can be
 * dragged and deleted, and available widgets, which can be added. onCreate builds the candidate
 * set from every WidgetType except UPDATE_STATUS, keeps those whose constant name matches a
 * configured widget id, then splits them by the order saved under edit_widget. Each add, remove or
 * reorder changes the two shared lists, refreshes the adapters, and writes activeWidgets back as
 * JSON through saveWidgetOrder. The adapters hold these same lists, so the lists are only changed
 * in place and are never replaced.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.LowercaseEnumTypeAdapterFactory;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class WidgetEditActivity extends BaseActivity implements DragStarter {

    /**
     * Can be set from outside through ActivityFieldSetters.setSettings; every load, save and
     * restore here goes through it.
     */
    PreferenceStore settings;

    WidgetAdapter activeAdapter;
    WidgetAdapter availableAdapter;

    /**
     * Held by availableAdapter; filled by restoreWidgetOrder and changed by the add and remove
     * callbacks.
     */
    private ArrayList<WidgetType> availableWidgets = new ArrayList<>();
    /**
     * Held by activeAdapter, whose drag moves reorder it in place; this order is what gets saved.
     */
    private ArrayList<WidgetType> activeWidgets = new ArrayList<>();
    /**
     * Candidate widgets, reduced in place by filterValidWidgets before they are split.
     */
    private ArrayList<WidgetType> allWidgets = new ArrayList<>();
    /**
     * Widget entries gathered from the configs; only their ids are used here.
     */
    private ArrayList<Configuration.Widgets> configuredWidgets = new ArrayList<>();

    private RecyclerView activeRecycler;
    private RecyclerView availableRecycler;
    private TextView moreWidgetText;
    private TextView noActiveWidgetsText;

    private ItemTouchHelper itemTouchHelper;

    AppBarLayout appBar;

    WidgetListener widgetListener = new WidgetListener() {
        @Override
        public void onWidgetRemoved(WidgetType widget) {
            // remove takes out the first equal element; enum constants are equal only to
            // themselves.
            activeWidgets.remove(widget);
            availableWidgets.add(widget);

            // Both adapters refresh because the widget moved from one list to the other.
            activeAdapter.notifyDataSetChanged();
            availableAdapter.notifyDataSetChanged();
            // When the last active widget is removed, the placeholder text replaces the active
            // list.
            if (activeWidgets.isEmpty()) {

                noActiveWidgetsText.setVisibility(View.VISIBLE);
                activeRecycler.setVisibility(View.GONE);
            }

            for (WidgetType item :
                    activeWidgets) {
                Log.i("Widget", item.toString());
            }
            saveWidgetOrder();

            // Sets firsttime_run to true after any change the user makes.
            settings.putBoolean2("firsttime_run", true);
        }

        @Override
        public void onWidgetAdded(WidgetType widget) {
            activeWidgets.add(widget);
            availableWidgets.remove(widget);

            activeAdapter.notifyDataSetChanged();
            availableAdapter.notifyDataSetChanged();

            // Reverses the empty-list placeholder once there is at least one active widget.
            if (!activeWidgets.isEmpty()) {
                noActiveWidgetsText.setVisibility(View.GONE);
                activeRecycler.setVisibility(View.VISIBLE);
            }

            for (WidgetType item :
                    activeWidgets) {
                Log.i("Widget", item.toString());
            }
            saveWidgetOrder();
            settings.putBoolean2("firsttime_run", true);

        }
    };

    OrderChangeListener orderListener = new OrderChangeListener() {
        @Override
        public void onOrderChanged() {
            for (WidgetType item :
                    activeWidgets) {
                Log.i("Widget", item.toString());
            }
            saveWidgetOrder();
        }
    };

    /**
     * A widget is kept once for each configured entry whose id equals its constant name, ignoring
     * case. For example, if two configs both list logdatawidget, LogDataWidget is kept twice.
     * Widgets with no match are dropped, and an empty configured list empties allWidgets.
     */
    private void filterValidWidgets() {
        ArrayList<WidgetType> validWidgets = new ArrayList<>();

        for (WidgetType widgetType : allWidgets) {
            for (Configuration.Widgets widget : configuredWidgets) {
                // toString is the enum's default, so the constant name is compared here, not the
                // id or display name fields.
                if (widget.id.equalsIgnoreCase(widgetType.toString())) {
                    Log.i("Widget", "OK");
                    validWidgets.add(widgetType);
                } else {
                    Log.i("Widget", "NOT OK");
                }
            }
        }

        allWidgets.clear();
        allWidgets.addAll(validWidgets);
    }

    /**
     * Reads the JSON array written by saveWidgetOrder. A missing string makes Gson return null,
     * and null or empty input leaves every candidate available. Otherwise each saved name moves
     * the matching candidates to active in the saved order; for example, a saved list of
     * leaveexpirywidget then lastpaywidget puts LeaveExpiryWidget first. Names with no candidate
     * are skipped.
     */
    private void restoreWidgetOrder() {
        String savedActivieList = settings.getString("edit_widget");

        com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();

        gson.registerTypeAdapterFactory(new LowercaseEnumTypeAdapterFactory());

        ArrayList<String> savedActiveWidgets;
        savedActiveWidgets = gson.create().fromJson(savedActivieList, ArrayList.class);

        if (savedActivieList == null || savedActiveWidgets == null || savedActiveWidgets.size() < 1) {
            availableWidgets.addAll(allWidgets);
        } else {
            availableWidgets.addAll(allWidgets);
            for (String widget : savedActiveWidgets) {
                for (WidgetType widgetType : allWidgets) {
                    if (widget.equalsIgnoreCase(widgetType.toString())){
                        Log.i(widget.toLowerCase(), widgetType.toString().toLowerCase());
                        activeWidgets.add(widgetType);
                        // Removes only the first occurrence, so a candidate listed twice in
                        // allWidgets can also stay available.
                        availableWidgets.remove(widgetType);
                    }
                }
            }
        }
        // The more-widgets label is set here, because the lists were empty and that label has not
        // been set yet.
        updateMoreWidgetVisibility();
    }

    /**
     * Gathers widget entries from four configs. Time clock, staff and leave add all their entries;
     * payroll adds at most its first two, and only those with isShowing set. A missing config is
     * skipped, and a null settings store leaves the list empty, so filterValidWidgets then removes
     * every widget.
     */
    private void loadConfiguredWidgets() {
        if (settings != null) {
            if (settings.getTimeClockConfig() != null) {
                configuredWidgets.addAll(settings.getTimeClockConfig().widgets);
            }
            if (settings.getStaffConfig() != null){
                configuredWidgets.addAll(settings.getStaffConfig().widgets);

            }
            if (settings.getPayrollConfig() != null){

                // For example, three payroll entries with isShowing values true, false and true
                // add only the first; the third is never read.
                if (settings.getPayrollConfig().widgets.size() > 1){
                    if (settings.getPayrollConfig().widgets.get(0).isShowing){
                        configuredWidgets.add(settings.getPayrollConfig().widgets.get(0));
                    }
                    if (settings.getPayrollConfig().widgets.get(1).isShowing){
                        configuredWidgets.add(settings.getPayrollConfig().widgets.get(1));
                    }
                }else if (settings.getPayrollConfig().widgets.size() > 0){
                    if (settings.getPayrollConfig().widgets.get(0).isShowing){
                        configuredWidgets.add(settings.getPayrollConfig().widgets.get(0));
                    }
                }

                Log.i("WidgetPay", String.valueOf(settings.getPayrollConfig().widgets.size()));
            }
            if (settings.getLeaveConfig() != null){
                configuredWidgets.addAll(settings.getLeaveConfig().widgets);
            }
        }
    }

    private void saveWidgetOrder() {
        com.google.gson.GsonBuilder gson = new com.google.gson.GsonBuilder();

        // The same factory is registered in restoreWidgetOrder, so writing and reading use one
        // enum format; matching there also ignores case.
        gson.registerTypeAdapterFactory(new LowercaseEnumTypeAdapterFactory());

        String activeToString = gson.create().toJson(activeWidgets);

        // Each save follows a list change, so the more-widgets label is refreshed here as well.
        updateMoreWidgetVisibility();

        settings.putString2("edit_widget", activeToString);
    }

    private void updateMoreWidgetVisibility() {
        // Hidden when nothing is left to add.
        moreWidgetText.setVisibility(availableWidgets.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        // Starts the drag at once through the helper attached to the active list.
        itemTouchHelper.startDrag(viewHolder);
        settings.putBoolean2("firsttime_run", true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_widget_edit);
        // Injection runs before loadConfiguredWidgets reads settings below.
        dagger.android.AndroidInjection.inject(this);

        Toolbar widgetToolbar = (Toolbar) findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.txt_toolbar_title);
        title.setText(R.string.Edit_Widget);

        // Configs must be loaded before filterValidWidgets, which matches against them.
        loadConfiguredWidgets();

        allWidgets.addAll(Arrays.asList(WidgetType.values()));

        // UPDATE_STATUS is never offered for editing.
        allWidgets.remove(WidgetType.UPDATE_STATUS);
        moreWidgetText = findViewById(R.id.tvMoreWidget);

        activeRecycler = findViewById(R.id.widget_order_rv);
        availableRecycler = findViewById(R.id.widget_order_rv1);

        noActiveWidgetsText = findViewById(R.id.no_display_widget_tv);

        appBar = findViewById(R.id.app_bar);

        // Passing this as the DragStarter puts the adapter in active-list mode.
        activeAdapter = new WidgetAdapter(activeWidgets, this, this);
        activeAdapter.setWidgetListener(widgetListener);
        activeRecycler.setLayoutManager(new LinearLayoutManager(this));

        // The callback reports drag moves to activeAdapter, which reorders activeWidgets.
        SwipeCallback swipeCallback = new SwipeCallback(activeAdapter);
        itemTouchHelper = new ItemTouchHelper(swipeCallback);

        itemTouchHelper.attachToRecyclerView(activeRecycler);
        activeRecycler.setAdapter(activeAdapter);

        // Without a DragStarter this adapter shows add buttons.
        availableAdapter = new WidgetAdapter(availableWidgets, this);
        availableAdapter.setWidgetListener(widgetListener);
        availableRecycler.setAdapter(availableAdapter);
        availableRecycler.setLayoutManager(new LinearLayoutManager(this));

        // 1 = vertical divider orientation
        availableRecycler.addItemDecoration(new DividerItemDecoration(this, 1));
        activeRecycler.addItemDecoration(new DividerItemDecoration(this, 1));

        // Must be set before any drag, because onItemMoved calls it directly.
        activeAdapter.setOrderListener(orderListener);


        // Filtering must run before the restore so that only configured widgets are split into the
        // two lists; the adapters already hold those lists, so they show the result.
        filterValidWidgets();

        restoreWidgetOrder();

        ActivityUtils.setSecondLinearLayoutHeight(appBar, this);

        ActivityUtils.setupToolbar(this, widgetToolbar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The toolbar's up arrow finishes the activity with the helper's transition; super still
        // runs afterwards.
        if (id == android.R.id.home) {
            ActivityUtils.finishWithTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Implemented by orderListener and called by WidgetAdapter after each drag move.
     */
    interface OrderChangeListener {
        void onOrderChanged();
    }
}
