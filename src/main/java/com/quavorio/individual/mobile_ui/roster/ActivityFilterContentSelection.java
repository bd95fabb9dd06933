/*
 * Lets the user pick employees or departments from a searchable list and hands the choice back
 * through a static listener. onCreate reads the filter type and any earlier selection from the
 * launching Intent, loads the matching names from RosterViewModel and pushes them into
 * FilterContentAdapter. Typing narrows the list, and tapping a row flips its icon and adds or
 * removes that name. Done reports the selection to resultListener, broadcasts "finish_activity" so
 * the filter-type screen closes too, and finishes. setResultListener must be called before Done,
 * because Done does nothing while the listener is null.
 */
package com.quavorio.individual.mobile_ui.roster;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.viewmodel.RosterViewModel;

import dagger.android.AndroidInjection;

import java.util.ArrayList;

import javax.inject.Inject;

public class ActivityFilterContentSelection extends BaseActivity {

  private ListView listView;
  private FilterContentAdapter adapter;
  private Toolbar toolbar;
  TextView titleView,doneButton;
  EditText searchEdit;

  /**
   * allContents holds every name for the chosen type, and displayedItems holds the subset shown
   * after a search. Row positions index into displayedItems, so the adapter and the click handler
   * must both work from it.
   */
  private ArrayList<String> allContents = new ArrayList<>();
  private ArrayList<String> displayedItems =new ArrayList<>();
  ArrayList<String> filteredItems =new ArrayList<>();
  /**
   * Names currently checked. It is seeded from the "filter_list" extra and edited in place by
   * onItemToggled.
   */
  private ArrayList<String> selectedItems =new ArrayList<>();
  boolean isByEmployee;
  private AppBarLayout appBar;
  /**
   * Static, so the listener outlives any one instance and is shared by every launch of this
   * screen.
   */
  static FilterResultListener resultListener;


  @Inject
  ViewModelFactory viewModelFactory;
  RosterViewModel viewModel;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_filtre_content_selection);
    // Injection must run before the ViewModel lookup below, which needs viewModelFactory.
    AndroidInjection.inject(this);
    viewModel = androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get
            (RosterViewModel.class);
    bindViews();
    setupItemClickListener();
    // An absent or empty list keeps the fresh empty selection. A non-empty one replaces it and is
    // copied into the adapter, so matching rows start checked.
    if (getIntent().getStringArrayListExtra("filter_list")!=null
            && !getIntent().getStringArrayListExtra("filter_list").isEmpty()) {
      selectedItems =getIntent().getStringArrayListExtra("filter_list");
      adapter.setSelectedItems(selectedItems);
    }

    // Any filter_type other than the employee label falls through to departments.
    if (getIntent().getStringExtra("filter_type").equals(getResources().getString(R.string.byEmployee))) {
      displayedItems.clear();
      titleView.setText(getString(R.string.filter_by_employee));
      allContents = viewModel.getFullNames();
      displayedItems.addAll(allContents);
      isByEmployee =true;
    } else {
      displayedItems.clear();
      titleView.setText(getString(R.string.filter_by_department));
      allContents = viewModel.getDepartmentNames();
      displayedItems.addAll(allContents);
      isByEmployee =false;
    }


    // The adapter was built in bindViews before allContents was loaded, so its rows come from this
    // call.
    adapter.updateItems(displayedItems);
    ViewUtils.setupToolbar(this, toolbar);
    ViewUtils.setSecondLinearLayoutHeight(appBar, this);
  }


  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      ViewUtils.finishWithTransition(this);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  private void bindViews() {


    listView = (ListView) findViewById(R.id.filter_contents_listview_id);
    adapter = new FilterContentAdapter(this, allContents);
    listView.setAdapter(adapter);
    toolbar = (Toolbar) findViewById(R.id.toolbar_roster_filter);
    titleView = (TextView) findViewById(R.id.filterby_actionbar_title);
    doneButton =(TextView) findViewById(R.id.filter_done_text_button);
    doneButton.setOnClickListener(doneClickListener);
    searchEdit = (EditText)  findViewById(R.id.search_edt);
    appBar = (AppBarLayout) findViewById(R.id.app_bar);
    searchEdit.addTextChangedListener(searchWatcher);
  }

  private void setupItemClickListener() {
    listView.setOnItemClickListener((parent, view, position, id) ->
            onItemToggled(parent, view, position, id));
  }



  /**
   * Reads the row's state from the checkbox tag, which FilterContentAdapter.getView sets to the
   * drawable id it shows. The position maps through displayedItems, so after a search it names the
   * filtered item. remove drops only the first equal entry.
   */
  private void onItemToggled(AdapterView parent, View view, int position, long id) {
    ImageView checkBox =view.findViewById(R.id.checkbox_id);

    if (checkBox.getTag().equals(R.drawable.ic_radio_button)) {
      checkBox.setImageDrawable(getResources().getDrawable(R.drawable.ic_check_circle));
      checkBox.setTag(R.drawable.ic_check_circle);
      selectedItems.add(displayedItems.get(position));
    } else {
      checkBox.setImageDrawable(getResources().getDrawable(R.drawable.ic_radio_button));
      checkBox.setTag(R.drawable.ic_radio_button);
      selectedItems.remove(displayedItems.get(position));
    }
  }

  TextWatcher searchWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable newText) {

      filterContents(newText.toString());
    }
  };

  /**
   * Case-insensitive substring match over allContents, so query "an" keeps "Planning" and
   * "ANALYTICS".
   */
  private void filterContents(String query) {
    filteredItems.clear();
    Log.i("newText",query);
    Log.i("contentsListSize", String.valueOf(allContents.size()));

    for (String item :allContents) {
      if (item.toLowerCase().contains(query.toLowerCase())) {
        filteredItems.add(item);
        Log.i("Add",item);
      }
    }
    // Matches are shown as they are, and an empty query restores the whole list. A non-empty query
    // with no match leaves the list empty.
    displayedItems.clear();
    if (filteredItems.size() >0) {
      displayedItems.addAll(filteredItems);
    } else if (filteredItems.isEmpty() && query.isEmpty()) {
      displayedItems.addAll(allContents);
    }
    adapter.updateItems(displayedItems);
  }

  View.OnClickListener doneClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {

      // Without a listener the tap is ignored and the screen stays open.
      if (resultListener !=null) {

        // hasSelected is false exactly when the list is empty. The same list object is passed in
        // both branches.
        if (selectedItems.isEmpty()) {
          resultListener.onFilterSelected(selectedItems,isByEmployee, false);
        } else {
          resultListener.onFilterSelected(selectedItems,isByEmployee, true);
        }
        // ActivityFilterRoster listens for this action and finishes, so both filter screens close
        // together.
        Intent intent = new Intent("finish_activity");
        sendBroadcast(intent);
        finish();
      }
    }
  };

  public static void setResultListener(FilterResultListener resultListener) {
    ActivityFilterContentSelection.resultListener =resultListener;
  }
}
