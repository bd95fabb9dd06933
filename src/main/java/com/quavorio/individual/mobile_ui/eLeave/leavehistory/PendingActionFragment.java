/*
 * Shows only leave records whose status is PENDING, with pull-to-refresh and a reload button.
 * Lifecycle order matches the history screen: onCreate injects viewModelFactory, onCreateView
 * builds the LeaveViewModel, subscribes, finds views and loads. handlePendingHistoryState refills
 * pendingLeaveHistories and passes that same list to PendingActionAdapter. Row taps come back as
 * positions through openLeaveDetail, which indexes into that list to open the detail screen.
 */
package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public class PendingActionFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * A new adapter is created by each initViews call, so it never outlives the view it was
     * attached to.
     */
    private PendingActionAdapter adapter;
    private ProgressBar progressBar;
    private Button reloadButton;
    private RelativeLayout noInternetLayout;
    private RelativeLayout noDataLayout;
    private SwipeRefreshLayout swipeRefresh;
    private LeaveViewModel viewModel;
    ViewModelFactory viewModelFactory;
    /**
     * Cached from the contact stream and passed to the adapter only on the next non-empty history
     * result.
     */
    private String imageUrl;

    /**
     * The adapter holds this same object after setData, so adapter positions and indexes into this
     * list refer to the same record.
     */
    private List<LeaveHistory> pendingLeaveHistories;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pending_action, container, false);
        // Allocated in onCreateView, so the list starts empty each time the view is created.
        pendingLeaveHistories = new ArrayList<>();
        // Needs viewModelFactory, which onCreate injects first.
        viewModel =  androidx.lifecycle.ViewModelProviders.of(this, viewModelFactory).get(LeaveViewModel.class);
        viewModel.getLeaveHistories().observe(getViewLifecycleOwner(), this::handlePendingHistoryState);
        viewModel.getContact().observe(getViewLifecycleOwner(), this::handleContactState);
        initViews(rootView);
        loadPendingActions();
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        QuavoRioIndividualApplication app = (QuavoRioIndividualApplication) getActivity().getApplication();
        // Runs before onCreateView, so the factory is ready when the view model is built.
        app.getSupportFragmentInjector().inject(this);
    }

    /**
     * noInternetLayout's visibility, as set by updateVisibilityByNetwork, decides the path. If the
     * layout is still visible, only a toast is shown; otherwise the load is requested and the
     * progress bar appears.
     */
    private void loadPendingActions() {
        ActivityUtils.updateVisibilityByNetwork(getContext(), noInternetLayout);
        if (!ActivityUtils.isHidden(noInternetLayout)) {
            AppUtils.showToast(getContext(), getResources().getString(R.string.no_internet_connection));
        } else {
            viewModel.loadLeaveHistories();
            progressBar.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
        }
    }

    private void handlePendingHistoryState(Resource<List<LeaveHistory>> listResource) {
        if (listResource.status == ResourceStatus.ERROR) {
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            // The literal message "401" clears the session and redirects to sign-in. Other errors
            // hide the progress bar and show the no-internet layout.
            if (listResource.message != null && listResource.message.equals("401")) {
                viewModel.clearSession();
                BaseScreen.redirectToSignIn(getContext());
            } else {
                progressBar.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }
        } else if (listResource.status == ResourceStatus.SUCCESS) {
            // Because the adapter shares this list, clearing it empties the adapter's data at
            // once.
            pendingLeaveHistories.clear();
            if (swipeRefresh.isRefreshing()) {
                swipeRefresh.setRefreshing(false);
            }
            // With null data, only the swipe indicator is stopped; the progress bar and layouts
            // are left as they were.
            if (listResource.data != null) {
                progressBar.setVisibility(View.GONE);
                if (listResource.data.size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    for (int i = 0; i < listResource.data.size(); i++) {
                        // Keeps only records whose status is exactly "PENDING". For example,
                        // statuses PENDING, APPROVED and PENDING give two rows.
                        if (listResource.data.get(i).status.equals("PENDING")) {
                            pendingLeaveHistories.add(listResource.data.get(i));
                        }
                    }
                }
                // When the list is empty, setData is not called, so the adapter keeps the list it
                // was last given; that list was cleared above, so the adapter is told.
                if (pendingLeaveHistories.isEmpty()) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                } else {
                    noDataLayout.setVisibility(View.GONE);
                    // Passes the same list object each time; setData redraws every row.
                    adapter.setData(pendingLeaveHistories, imageUrl);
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

    private void initViews(View rootView) {
        adapter = new PendingActionAdapter();

        RecyclerView rcPending = rootView.findViewById(R.id.rcPendingAction);
        reloadButton = rootView.findViewById(R.id.btn_reload);
        progressBar = rootView.findViewById(R.id.pendingProgressBar);
        noInternetLayout = rootView.findViewById(R.id.no_internet_layout);
        noDataLayout = rootView.findViewById(R.id.pending_action_no_data_layout);
        // The no-data text is looked up inside noDataLayout rather than from the root view.
        TextView tvNoData = (TextView) noDataLayout.findViewById(R.id.tvNoData);
        tvNoData.setText(getString(R.string.no_data_pending_leave_history));
        swipeRefresh = rootView.findViewById(R.id.swipeRefreshLayout);
        TextView messageView = noDataLayout.findViewById(R.id.tvNoData);

        rcPending.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rcPending.setAdapter(adapter);

        if (getContext() != null) {
            rcPending.addItemDecoration(new androidx.recyclerview.widget.DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        }

        ActivityUtils.updateVisibilityByNetwork(getContext(), noInternetLayout);
        messageView.setText(getContext().getString(R.string.no_data_pending_leave_history));
        // Row taps arrive as positions and are routed to openLeaveDetail.
        adapter.setItemClickListener(this::openLeaveDetail);
    }

    private void openLeaveDetail(int position) {
        Intent intent = new Intent(getContext(), LeaveHistoryDetailActivity.class);
        // Uses the same extra key, leaveId, as the history list. The position must index into
        // pendingLeaveHistories, which holds the adapter's current rows.
        intent.putExtra("leaveId", pendingLeaveHistories.get(position).id);
        getContext().startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Listeners are attached after view creation, so setup does not trigger a reload or
        // refresh.
        reloadButton.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reload) {
            loadPendingActions();
        }
    }

    @Override
    public void onRefresh() {
        // Requests data without the network check or progress bar. The swipe indicator is stopped
        // when a success or error result arrives.
        viewModel.loadLeaveHistories();
    }

    void refresh() {
        // Same request as onRefresh; the result still flows through handlePendingHistoryState.
        viewModel.loadLeaveHistories();
    }
}
