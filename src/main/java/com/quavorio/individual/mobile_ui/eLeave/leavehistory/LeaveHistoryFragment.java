/*
 * Shows leave records that are not pending, with a search box, pull-to-refresh and a reload
 * button. onCreate injects viewModelFactory. onCreateView then builds the LeaveViewModel,
 * subscribes to its history and contact streams, finds the views, and requests a load. Results
 * reach handleLeaveHistoryState, which keeps the non-PENDING records in leaveHistories and pushes
 * them (or a search subset in searchResults) to LeaveHistoryAdapter together with the avatar URL
 * cached by handleContactState. The adapter holds a reference to whichever of these lists it was
 * last given.
 */
package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.LeaveHistory;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.BaseScreen;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import androidx.fragment.app.Fragment;

import app.viewmodel.LeaveViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.ArrayList;
import java.util.List;

public class LeaveHistoryFragment extends Fragment implements View.OnClickListener, TextWatcher, SwipeRefreshLayout.OnRefreshListener {


    private SwipeRefreshLayout swipeRefresh;
    private LeaveHistoryAdapter adapter;
    private EditText searchInput;
    private ProgressBar progressBar;
    private Button reloadButton;
    private LeaveViewModel viewModel;
    private RelativeLayout noInternetLayout;
    private RelativeLayout noDataLayout;
    private RelativeLayout yearLayout;

    /**
     * Reused on every search: it is cleared and refilled, then handed to the adapter, which keeps
     * a reference to it.
     */
    private List<LeaveHistory> searchResults = new ArrayList<>();
    /**
     * Holds only the non-PENDING records from the latest successful load. The adapter may point at
     * this same object, so the clear on a new success empties the adapter's data before it is
     * refilled.
     */
    private List<LeaveHistory> leaveHistories = new ArrayList<>();
    private FrameLayout contentFrame;
    /**
     * Set only by a successful contact result. A history result that arrives first is shown with
     * the previous value (null at the start).
     */
    private String imageUrl;

    ViewModelFactory viewModelFactory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_action_history, container, false);
        // viewModelFactory must already be set; onCreate injects it before onCreateView runs.
        viewModel =  androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(LeaveViewModel.class);
        // Observers are bound to the view lifecycle, so they detach when the view is destroyed and
        // re-attach with the new view.
        viewModel.getLeaveHistories().observe(getViewLifecycleOwner(), this::handleLeaveHistoryState);
        viewModel.getContact().observe(getViewLifecycleOwner(), this::handleContactState);

        initViews(rootView);
        // Runs after initViews because it reads progressBar and noInternetLayout.
        loadLeaveHistory();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuavoRioIndividualApplication app = (QuavoRioIndividualApplication) getActivity().getApplication();
        // Injection happens here so viewModelFactory is in place before onCreateView reads it.
        app.getSupportFragmentInjector().inject(this);
    }

    /**
     * Uses noInternetLayout's visibility as the network flag. updateVisibilityByNetwork sets it;
     * if the layout is then not hidden, only a toast is shown and no request is made. Otherwise
     * the load is requested and the progress bar shown.
     */
    private void loadLeaveHistory() {
        ActivityUtils.updateVisibilityByNetwork(getContext(), noInternetLayout);
        if (!ActivityUtils.isHidden(noInternetLayout)) {
            AppUtils.showToast(getContext(), getResources().getString(R.string.no_internet_connection));
        } else {
            viewModel.loadLeaveHistories();
            progressBar.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
        }
    }

    private void handleLeaveHistoryState(Resource<List<LeaveHistory>> listResource) {
        if (listResource.status == ResourceStatus.ERROR) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            // The message is compared with the literal "401". On a match, the session is cleared
            // and the user is sent to sign-in; the progress bar is left as it is in that branch.
            if (listResource.message != null && listResource.message.equals("401")) {
                viewModel.clearSession();
                BaseScreen.redirectToSignIn(getContext());
            } else {
                progressBar.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        } else if (listResource.status == ResourceStatus.SUCCESS) {
            leaveHistories.clear();
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            // When data is null, only the refresh indicator is stopped. The list, the layouts and
            // the progress bar keep their current state.
            if (listResource.data != null) {
                progressBar.setVisibility(View.GONE);
                if (listResource.data.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < listResource.data.size(); i++) {
                        // Keeps every record whose status is not exactly "PENDING". For example,
                        // statuses APPROVED, PENDING and CANCELLED give two rows. A null status
                        // would throw here.
                        if (!listResource.data.get(i).status.equals("PENDING")) {
                            leaveHistories.add(listResource.data.get(i));
                        }
                    }
                }

                // Covers both an empty response and one where every record was PENDING. In either
                // case the no-data layout replaces the content frame.
                if (leaveHistories.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    contentFrame.setVisibility(View.GONE);
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    contentFrame.setVisibility(View.VISIBLE);
                    // Reapplies the current search text to fresh data, so a refresh keeps the
                    // visible filter. The text is trimmed here but not in afterTextChanged.
                    String query = searchInput.getText().toString().trim();
                    if (TextUtils.isEmpty(query)) {
                        adapter.setData(leaveHistories, imageUrl);
                    } else {
                        filterLeaveHistories(query.toLowerCase());
                    }
                }
            }
        } else if (listResource.status == ResourceStatus.LOADING) {
            Log.i("Pending History", "Loading");
        }
    }

    private void handleContactState(Resource<Contact> contactResource) {
        if (contactResource.status == ResourceStatus.ERROR) {
            Log.i("Contact ", "Error");
        } else if (contactResource.status == ResourceStatus.SUCCESS) {
            if (contactResource.data != null) {
                this.imageUrl = contactResource.data.image_url;
            }
        } else if (contactResource.status == ResourceStatus.LOADING) {
            Log.i("Image Loading", "Loading");
        }
    }

    /**
     * Finds every view the handlers use; it must run before loadLeaveHistory and before any
     * observer callback touches these fields.
     */
    private void initViews(View rootView) {
        adapter = new LeaveHistoryAdapter();
        RecyclerView rcActionHistory = rootView.findViewById(R.id.rcActionHistory);
        progressBar = rootView.findViewById(R.id.actionHistoryProgressBar);
        yearLayout = rootView.findViewById(R.id.year_layout);
        noInternetLayout = rootView.findViewById(R.id.no_internet_layout);
        reloadButton = rootView.findViewById(R.id.btn_reload);
        searchInput = rootView.findViewById(R.id.edt_search);
        noDataLayout = rootView.findViewById(R.id.fragment_action_history_no_data_layout);
        TextView tvNoData = rootView.findViewById(R.id.tvNoData);
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        contentFrame = rootView.findViewById(R.id.frameLayout);

        rcActionHistory.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcActionHistory.setAdapter(adapter);
        // The year layout is hidden even though onActivityCreated attaches a click listener to it;
        // onClick only acts on btn_reload.
        yearLayout.setVisibility(View.GONE);

        // The divider is added only when getContext() is not null. Later lines in this method still
        // call getContext() without that check.
        if (getContext() != null) {
            rcActionHistory.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        }

        ActivityUtils.updateVisibilityByNetwork(getContext(), noInternetLayout);
        tvNoData.setText(getContext().getString(R.string.no_data_leave_history));
    }

    /**
     * Listeners are attached here rather than in onCreateView. The text watcher therefore first fires on the
     * user's edits.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Listeners are attached after onCreateView, so the initial load and view setup do not
        // trigger a search or refresh.
        super.onActivityCreated(savedInstanceState);
        swipeRefresh.setOnRefreshListener(this);
        reloadButton.setOnClickListener(this);
        yearLayout.setOnClickListener(this);
        searchInput.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reload) {
            loadLeaveHistory();
        }
    }

    @Override
    public void onRefresh() {
        // Skips the network check and does not show the progress bar. The swipe indicator is
        // stopped by handleLeaveHistoryState on success or error.
        viewModel.loadLeaveHistories();
    }

    void refresh() {
        // Same request as onRefresh, without the swipe indicator or network check.
        viewModel.loadLeaveHistories();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is lowercased but not trimmed. For example, " ap" keeps its leading space and
        // only matches fields that contain " ap".
        filterLeaveHistories(s.toString().toLowerCase());
    }

    /**
     * Matches a record when its status or its name contains the query, case-insensitively. For
     * example, "rej" matches both REJECTED and CANCELLATION REJECTED.
     */
    private void filterLeaveHistories(String query) {
        searchResults.clear();
        for (LeaveHistory leaveHistory : leaveHistories) {
            if (leaveHistory.status.toLowerCase().contains(query)
                    || leaveHistory.name.toLowerCase().contains(query)) {
                searchResults.add(leaveHistory);
            }
        }
        LeaveHistoryAdapter mAdapter = adapter;
        // An empty query shows the full leaveHistories list instead of searchResults. The two
        // lists hold the same records in that case, since every record matches "".
        if (query.length() > 0) {
            mAdapter.setData(searchResults, imageUrl);
        } else {
            mAdapter.setData(leaveHistories, imageUrl);
        }

    }
}
