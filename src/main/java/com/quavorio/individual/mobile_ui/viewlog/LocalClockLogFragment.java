/*
 * Shows clock records from LocalClockLogViewModel as a list with a date header before each day's
 * rows. onCreate injects the view model factory. onCreateView then builds the list, creates the
 * view model, starts a load and observes the result for the life of the view. Each result goes
 * through onLogResult, which drives the refresh spinner, rebuilds every row with toClockListItems
 * and switches the empty state on or off. Pull-to-refresh and refreshLogs reload through the same
 * view model. Tapping a row opens the detail screen for that record's transaction ID.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;
import com.quavorio.individual.mobile_ui.viewlog.adapter.ViewLogAdapter;
import com.quavorio.individual.mobile_ui.viewlog.adapter.model.ViewLogItem;
import com.quavorio.individual.mobile_ui.viewlog.adapter.model.ViewLogItemType;

import androidx.fragment.app.Fragment;

import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import app.viewmodel.LocalClockLogViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LocalClockLogFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	RecyclerView recyclerView;
	RelativeLayout noDataLayout;
	private TextView noDataText;
	ViewLogAdapter adapter;
	LocalClockLogViewModel viewModel;
	/**
	 * Holds the same rows last given to the adapter, so a position reported by the adapter indexes
	 * straight into this list.
	 */
	private List<ViewLogItem> items;
	private SwipeRefreshLayout swipeRefreshLayout;
	/**
	 * Package-private so LocalClockLogFragmentInjector can assign it; setupViewModel passes it to
	 * ViewModelProviders, so it has to be set before onCreateView runs.
	 */
	ViewModelFactory viewModelFactory;

	// Inserts a date header before each new day; today's header uses the "today" label.
	private List<ViewLogItem> toClockListItems(List<TimeClock> timeClocks) {
		List<ViewLogItem> viewLogItems = new ArrayList<>();
		// Today's date goes through formatIso and then formatDateFull, the same formatDateFull
		// each timestamp uses, so the header check compares strings of one format.
		String current_date_str = DateUtils.formatDateFull(DateUtils.formatIso(new Date()));

		String dateStr = "";
		// Headers come from changes between neighbouring records, so the input is expected to be
		// grouped by day: days A, A, B give [A header, A row, A row, B header, B row], while A, B,
		// A would produce a second A header.
		for (TimeClock timeClock : timeClocks) {
			if (!dateStr.equals(DateUtils.formatDateFull(timeClock.timeStamp))) {
				dateStr = DateUtils.formatDateFull(timeClock.timeStamp);
				if (dateStr.equals(current_date_str))
					viewLogItems.add(new ViewLogItem(getString(R.string.label_today), ViewLogItemType.DATE.type, null));
				else
					viewLogItems.add(new ViewLogItem(dateStr, ViewLogItemType.DATE.type, null));
			}
			// Data rows carry empty text and hold the record itself, which the click handler reads
			// back through clock.
			viewLogItems.add(new ViewLogItem("", ViewLogItemType.DATA.type, timeClock));
		}
		return viewLogItems;
	}


	private void onLogResult(Resource<List<TimeClock>> resource) {
		Log.e(ViewLogActivity.class.getCanonicalName(), resource.toString());
		swipeRefreshLayout.setRefreshing(false);

		// Errors with any message other than 401, or with no message, only stop the spinner and
		// leave the current rows on screen.
		if (resource.status == ResourceStatus.ERROR) {
			String message = resource.message;

			if (message != null) {
				// A 401 message means the session has expired: the view model is reset, the user
				// is sent to sign-in and a toast says why.
				if (message.equals("401")) {
					viewModel.reset();
					NetworkUtils.redirectToSignIn(getActivity());
					AppUtils.showToast(getActivity(), getString(R.string.session_is_expired));
				}
			}
		} else if (resource.status == ResourceStatus.SUCCESS) {
			swipeRefreshLayout.setRefreshing(false);
			// Every success replaces the whole list instead of appending to it, so after a refresh
			// the screen shows exactly the latest data.
			ArrayList<ViewLogItem> newItems = new ArrayList<>(toClockListItems(resource.data));
			items = newItems;
			adapter.setItems(newItems);
			// Any non-empty result gives at least two rows, a header and a record, so a size above
			// one means there is data; an empty result gives zero rows and shows the empty state.
			if (items.size() > 1)
				hideEmptyState();
			else
				showEmptyState();
		} else if (resource.status == ResourceStatus.LOADING) {

			swipeRefreshLayout.setRefreshing(true);
		}
	}

	private void hideEmptyState() {
		noDataLayout.setVisibility(View.GONE);
	}

	private void setupViewModel() {
		// The view model is scoped to the fragment, so it outlives a re-created view, while the
		// observer below is tied to the view lifecycle and removed when that view is destroyed.
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(LocalClockLogViewModel.class);
		// loadLogs is called before observe; LiveData delivers the latest value once the observer
		// becomes active, so an early result still reaches onLogResult.
		viewModel.loadLogs();
		viewModel.getLogResult().observe(getViewLifecycleOwner(), this::onLogResult);
	}

	private void showEmptyState() {
		noDataLayout.setVisibility(View.VISIBLE);
		noDataText.setText(getString(R.string.no_data_viewlog));
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onCreateView, which is what sets swipeRefreshLayout.
		swipeRefreshLayout.setOnRefreshListener(this);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Injection has to happen here, before onCreateView, because setupViewModel there needs
		// viewModelFactory. The activity must be attached, and its application must be
		// QuavoRioIndividualApplication, or the cast fails.
		super.onCreate(savedInstanceState);
		((QuavoRioIndividualApplication) getActivity().getApplication())
				.getSupportFragmentInjector()
				.inject(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_device_clock_history, container, false);
		adapter = new ViewLogAdapter(getContext());
		noDataLayout = view.findViewById(R.id.viewlog_no_data_layout);
		recyclerView = view.findViewById(R.id.viewlog_recyclerview);
		noDataText = view.findViewById(R.id.tvNoData);
		swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setAdapter(adapter);
		// The click position is looked up in items, and the record's transactionID is passed to
		// the detail screen under the timeclockid extra.
		adapter.setClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(getContext(), ViewLogDetailActivity.class);
				intent.putExtra("timeclockid", items.get(position).clock.transactionID);
				getContext().startActivity(intent);
			}
		});
		setupViewModel();
		return view;
	}

	@Override
	public void onRefresh() {
		refreshLogs();
	}

	/**
	 * Public so the hosting screen can reload the list; it uses the same loadLogs path as
	 * pull-to-refresh, and the result still arrives through onLogResult.
	 */
	public void refreshLogs() {
		// Refresh can come before onCreateView has created the view model, so that case is skipped.
		if (viewModel != null) {
			viewModel.loadLogs();
		}
	}

}
