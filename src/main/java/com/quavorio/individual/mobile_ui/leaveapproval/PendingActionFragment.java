/*
 * Lists the leave requests waiting for the user's approval. onCreate injects viewModelFactory.
 * onCreateView builds the views, obtains PendingApprovalViewModel, observes its pending-approval
 * LiveData and calls loadPending, and onActivityCreated attaches the reload click. Fetches go
 * through viewModel.loadSession(), and handleResult either passes pendingLeaveApprovalList to the
 * adapter or shows the no-data layout. Unlike the history screen there is no search or year, and
 * the swipe listener is set in initViews.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.quavorio.individual.domain.model.PendingApproval;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.BaseScreen;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;

import app.viewmodel.PendingApprovalViewModel;
import app.viewmodel.resource.Resource;

import javax.inject.Inject;

public class PendingActionFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Filled by the fragment injector in onCreate, before onCreateView builds the view model.
     */
    @Inject
    ViewModelFactory viewModelFactory;
    private PendingApprovalViewModel viewModel;
    private PendingActionAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private SwipeRefreshLayout refreshLayout;
    private RelativeLayout noDataLayout;
    private RelativeLayout noInternetLayout;
    private TextView noDataText;
    private Button reloadButton;

    /**
     * Fetches only when updateVisibilityByNetwork leaves the no-internet layout hidden; otherwise
     * it shows a toast and starts no request.
     */
    private void loadPending() {
        ActivityUtils.updateVisibilityByNetwork(this.getContext(), noInternetLayout);

        if (ActivityUtils.isHidden(noInternetLayout)) {
            progressBar.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            viewModel.loadSession();
        } else {
            AppUtils.showToast(getContext(), getContext().getResources().getString(R.string.no_internet_connection));
        }
    }

    /**
     * A new adapter is made for each inflated view, so a recreated view shows no rows until a
     * result arrives. The no-data layout starts hidden.
     */
    private void initViews(View view) {
        adapter = new PendingActionAdapter();
        recyclerView = view.findViewById(R.id.rcPendingAction);
        progressBar = view.findViewById(R.id.pendingProgressBar);
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        reloadButton = view.findViewById(R.id.btn_reload);
        noInternetLayout = view.findViewById(R.id.no_internet_layout);
        noDataLayout = view.findViewById(R.id.pending_action_no_data_layout);
        noDataText = view.findViewById(R.id.tvNoData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        refreshLayout.setOnRefreshListener(this);
        noDataText.setText(getContext().getString(R.string.no_data_pending_leave_approval));
        noDataLayout.setVisibility(View.GONE);
    }

    /**
     * SUCCESS and ERROR both stop the swipe spinner; LOADING only logs, leaving the progress bar
     * as loadPending set it.
     */
    private void handleResult(Resource<PendingApproval> pendingApprovalResource) {
        Log.e(LeaveApprovalActivity.class.getCanonicalName(), pendingApprovalResource.status.toString());
        switch (pendingApprovalResource.status) {
            case ERROR:
                refreshLayout.setRefreshing(false);
                // Only a message equal to "401" signs out and redirects to sign-in; any other
                // error shows the no-internet layout.
                if (pendingApprovalResource.message != null && pendingApprovalResource.message.equals("401")) {
                    viewModel.signOut();
                    BaseScreen.redirectToSignIn(getContext());
                } else {
                    progressBar.setVisibility(View.GONE);
                    noInternetLayout.setVisibility(View.VISIBLE);
                }
                break;
            case SUCCESS:
                refreshLayout.setRefreshing(false);
                // A SUCCESS with null data only stops the spinner; the progress bar keeps its
                // state.
                if (pendingApprovalResource.data != null) {
                    progressBar.setVisibility(View.GONE);

                    // An empty list does not reach the adapter. Its earlier rows stay in place
                    // behind the hidden list until a non-empty result replaces them.
                    if (pendingApprovalResource.data.pendingLeaveApprovalList.size() == 0) {
                        noDataLayout.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    } else {
                        recyclerView.setVisibility(View.VISIBLE);
                        // The adapter receives the result's list object itself.
                        adapter.setItems(pendingApprovalResource.data.pendingLeaveApprovalList);
                        noDataLayout.setVisibility(View.GONE);
                    }

                }
                break;
            case LOADING:
                Log.i("Pending Approval", "Loading");
                break;
        }
    }

    /**
     * The reload listener is attached here because onCreateView has already assigned reloadButton
     * by now.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        reloadButton.setOnClickListener(this);
    }

    /**
     * Injection must run before onCreateView, which reads viewModelFactory.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((QuavoRioIndividualApplication) getActivity().getApplication()).getSupportFragmentInjector().inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View pendingView = inflater.inflate(R.layout.fragment_pending_action, container, false);
        initViews(pendingView);
        // Scoped to this fragment, so the view model survives view recreation.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PendingApprovalViewModel.class);
        // Bound to the view lifecycle, so no update reaches views that were destroyed.
        viewModel.getPendingApprovalLiveData().observe(getViewLifecycleOwner(), pendingApprovalResource -> handleResult(pendingApprovalResource));
        loadPending();
        return pendingView;
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onClick(View view) {
        // Only the reload button uses this listener.
        switch (view.getId()) {
            case R.id.btn_reload:
                loadPending();
                break;
        }
    }

    /**
     * Reloads without the network check; handleResult stops the swipe spinner on SUCCESS or ERROR.
     */
    public void refresh() {
        viewModel.loadSession();
    }


}
