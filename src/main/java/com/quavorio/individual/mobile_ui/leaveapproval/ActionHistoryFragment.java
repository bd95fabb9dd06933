/*
 * Shows the leave actions the user has taken for a chosen year, with a text search over the loaded
 * results. onCreate injects viewModelFactory. onCreateView builds the views, obtains
 * PendingApprovalViewModel, observes its history LiveData and starts the first load, and
 * onActivityCreated then wires the listeners. Every fetch goes through
 * viewModel.searchHistory(selectedYear), and its results return to handleHistoryResult, which
 * switches between the progress, no-internet, no-data and list views. The full result is kept in
 * allHistory and applyFilter narrows it by searchQuery. Typing never refetches, while picking a
 * year, swiping to refresh or pressing reload does.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.LeaveActionHistory;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.BaseScreen;
import com.quavorio.individual.mobile_ui.dialog.FilterBottomSheet;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.viewmodel.PendingApprovalViewModel;
import app.viewmodel.resource.Resource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;

public class ActionHistoryFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, TextWatcher {

    /**
     * Filled by the fragment injector in onCreate; onCreateView needs it to build the view model.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    private PendingApprovalViewModel viewModel;
    private RelativeLayout noInternetLayout;
    private RelativeLayout yearLayout;
    private Button reloadButton;
    private ProgressBar progressBar;
    private SwipeRefreshLayout refreshLayout;
    private TextView yearText;
    private ActionHistoryAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Latest successful result for the selected year. It is replaced as a whole on each SUCCESS
     * and never filtered in place.
     */
    private List<LeaveActionHistory> allHistory = new ArrayList<>();
    private EditText searchEdit;
    /**
     * Cleared and refilled by applyFilter on every call; the adapter may be holding this same list
     * object.
     */
    private List<LeaveActionHistory> filteredHistory = new ArrayList<>();
    private RelativeLayout noDataLayout;
    private FrameLayout frameLayout;
    /**
     * Built anew on each tap of the year layout and kept so that onYearSelected can dismiss it.
     */
    private FilterBottomSheet yearPickerDialog;
    /**
     * Filled by setDefaultYear with the previous, current and next calendar year, in that order.
     */
    private List<String> yearOptions = new ArrayList<>();
    /**
     * Year string sent to searchHistory; it starts as the current year.
     */
    private String selectedYear;
    /**
     * Stored lower-cased by afterTextChanged; while it is empty, the full list is shown.
     */
    private String searchQuery = "";

    /**
     * With a current year Y (device default time zone), it selects Y, shows Y in the header and
     * offers Y-1, Y and Y+1 in the picker.
     */
    private void setDefaultYear() {
        Calendar calendar = Calendar.getInstance();

        selectedYear = String.valueOf(calendar.get(Calendar.YEAR));
        yearText.setText(String.valueOf(calendar.get(Calendar.YEAR)));

        yearOptions.add(String.valueOf(calendar.get(Calendar.YEAR) - 1));
        yearOptions.add(String.valueOf(calendar.get(Calendar.YEAR)));
        yearOptions.add(String.valueOf(calendar.get(Calendar.YEAR) + 1));
    }

    /**
     * The chosen item goes to onYearSelected. Tapping outside closes the sheet and leaves the year
     * unchanged.
     */
    private void showYearPicker() {
        yearPickerDialog = new FilterBottomSheet(getContext(),
                selectedItem -> onYearSelected(selectedItem),
                yearOptions
        );
        yearPickerDialog.setCanceledOnTouchOutside(true);
        yearPickerDialog.show();
    }

    private void handleHistoryResult(Resource<List<LeaveActionHistory>> actionHistoryListResource) {
        Log.e(LeaveApprovalActivity.class.getCanonicalName(), actionHistoryListResource.status.toString());
        // ERROR, SUCCESS and LOADING are handled; LOADING only logs, and the progress bar stays as
        // loadHistory set it.
        switch (actionHistoryListResource.status) {
            case ERROR:
                refreshLayout.setRefreshing(false);
                // Only an error whose message is exactly "401" signs out and redirects to sign-in.
                // Any other error, including a null message, shows the no-internet layout.
                if (actionHistoryListResource.message != null && actionHistoryListResource.message.equals("401")) {
                    viewModel.signOut();
                    BaseScreen.redirectToSignIn(getContext());
                } else {
                    progressBar.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCESS:
                refreshLayout.setRefreshing(false);
                // A SUCCESS with null data only stops the refresh spinner and leaves the progress
                // bar and the layouts as they were.
                if (actionHistoryListResource.data != null) {
                    allHistory = actionHistoryListResource.data;

                    progressBar.setVisibility(View.GONE);
                    // An empty result hides both the list and its frame; otherwise the filter runs
                    // so the current search text also applies to the fresh data.
                    if (allHistory.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        frameLayout.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        frameLayout.setVisibility(View.VISIBLE);
                        noDataLayout.setVisibility(View.GONE);
                        applyFilter();
                    }

                }
                break;
            case LOADING:
                Log.i("ApprovalHistoryLoading", "Loading");
                break;
        }
    }

    /**
     * updateVisibilityByNetwork sets the no-internet layout from the current connectivity. Only
     * when that layout ends up hidden does the fetch start, with the progress bar shown; otherwise
     * a toast is shown.
     */
    private void loadHistory() {
        ActivityUtils.updateVisibilityByNetwork(this.getContext(), noInternetLayout);

        if (ActivityUtils.isHidden(noInternetLayout)) {
            progressBar.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            viewModel.searchHistory(selectedYear);
        } else {
            // getContext returns null once the fragment is detached, so the toast is skipped then.
            if (getContext() != null) {
                AppUtils.showToast(getContext(), getContext().getResources().getString(R.string.no_internet_connection));
            }
        }
    }

    /**
     * Builds filteredHistory from allHistory by case-insensitive substring match on leaveName,
     * name or action. For example, the query "sick" keeps a record whose leaveName is "Sick
     * Leave". Both sides are lower-cased with the device locale. With an empty query the else
     * branch passes allHistory itself to the adapter.
     */
    private void applyFilter() {
        filteredHistory.clear();
        for (LeaveActionHistory item : allHistory) {
            if (item.leaveName.toLowerCase().contains(searchQuery) || item.name.toLowerCase().contains(searchQuery)
                    || item.action.toLowerCase().contains(searchQuery)) {
                filteredHistory.add(item);
            }
        }
        if (searchQuery.length() > 0) {

            // When nothing matches, the adapter is given the empty list and the no-data
            // layout is shown.
            if (filteredHistory.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                adapter.setItems(filteredHistory);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                adapter.setItems(filteredHistory);
            }
        } else {
            noDataLayout.setVisibility(View.GONE);
            adapter.setItems(allHistory);
        }

    }

    /**
     * The fragment handles clicks for both the reload button and the year layout, swipe-to-refresh
     * and text changes itself. This runs from onActivityCreated, after onCreateView has assigned
     * these views.
     */
    private void setupListeners() {
        reloadButton.setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
        searchEdit.addTextChangedListener(this);
        yearLayout.setOnClickListener(this);
    }

    /**
     * Creates the adapter and finds every view that handleHistoryResult and applyFilter touch.
     * setDefaultYear runs last because it writes to yearText.
     */
    private void initViews(View view) {
        adapter = new ActionHistoryAdapter();
        recyclerView = view.findViewById(R.id.rcActionHistory);
        reloadButton = view.findViewById(R.id.btn_reload);
        noInternetLayout = view.findViewById(R.id.no_internet_layout);
        yearLayout = view.findViewById(R.id.year_layout);
        noDataLayout = view.findViewById(R.id.fragment_action_history_no_data_layout);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        yearText = view.findViewById(R.id.tv_year_no);
        TextView noDataText = view.findViewById(R.id.tvNoData);
        searchEdit = view.findViewById(R.id.edt_search);
        frameLayout = view.findViewById(R.id.frameLayout);
        progressBar = view.findViewById(R.id.actionHistoryProgressBar);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // The divider and the no-data text both need a context, so they are skipped when the
        // fragment has none.
        if (getContext() != null) {
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
            noDataText.setText(getContext().getString(R.string.no_leave_approval_data_history));
        }
        setDefaultYear();
    }

    /**
     * Unlike loadHistory, this skips the network check and shows the swipe-refresh spinner instead
     * of the progress bar; the result still arrives through the same observer.
     */
    private void onYearSelected(String year) {
        selectedYear = year;
        yearText.setText(year);
        refreshLayout.setRefreshing(true);
        viewModel.searchHistory(selectedYear);
        yearPickerDialog.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListeners();
    }

    /**
     * Every edit refilters allHistory in memory; no request is made.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        searchQuery = editable.toString().toLowerCase();
        applyFilter();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Injection runs here so that viewModelFactory is set before onCreateView. It is skipped when
     * there is no activity.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            ((QuavoRioIndividualApplication) getActivity().getApplication()).getSupportFragmentInjector().inject(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_action_history, container, false);
        initViews(view);
        // ViewModelProviders.of(this) scopes the view model to this fragment, so it outlives a
        // recreated view.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PendingApprovalViewModel.class);
        // Bound to the view's lifecycle, so updates stop once the view is destroyed and a
        // recreated view registers one fresh observer.
        viewModel.getHistoryLiveData().observe(getViewLifecycleOwner(), actionHistoryListResource -> handleHistoryResult(actionHistoryListResource));
        // The first fetch starts only after the observer is registered.
        loadHistory();
        return view;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view ID; only the reload button and the year layout are registered with
        // this listener.
        switch (view.getId()) {
            case R.id.btn_reload:
                loadHistory();
                break;
            case R.id.year_layout:
                showYearPicker();
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    /**
     * Refetches for the selected year without the network check. handleHistoryResult stops the
     * spinner on SUCCESS or ERROR.
     */
    public void refresh() {
        viewModel.searchHistory(selectedYear);
    }
}
