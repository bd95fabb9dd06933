/*
 * Pages through clock records fetched from the server and shows them in a growing list with date
 * headers. Each fetch takes two steps: loadSession on ServerLogClockViewModel, whose success
 * handler asks for page currentPage with the session's keyID, and then onClockDataResult, which
 * appends the converted rows to the paging adapter. onCreateView starts the first fetch when the
 * network is up. The endless scroll listener starts each later page after a 300 ms delay.
 * Pull-to-refresh resets paging and clears the adapter before fetching again. currentPage,
 * totalPages, reachedEnd and loadingMore are the paging state shared along this path.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.ClockInOutLogItem;
import com.quavorio.individual.domain.model.ServerLogClockData;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.listener.EndlessScrollListener;
import com.quavorio.individual.mobile_ui.viewlog.adapter.ViewLogPagingAdapter;
import com.quavorio.individual.mobile_ui.viewlog.adapter.model.ViewLogItem;
import com.quavorio.individual.mobile_ui.viewlog.adapter.model.ViewLogItemType;

import androidx.fragment.app.Fragment;

import app.viewmodel.ServerLogClockViewModel;

import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ServerClockLogFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
	private RecyclerView recyclerView;
	private ServerLogClockViewModel viewModel;
	private LinearLayoutManager layoutManager;
	private ViewLogPagingAdapter adapter;
	private RelativeLayout noInternetLayout;
	private ProgressBar loadingBar;
	private SwipeRefreshLayout swipeRefreshLayout;
	private Button reloadButton;
	ViewModelFactory viewModelFactory;

	/**
	 * Pages are numbered from 1; this is the page requested the next time a session result
	 * arrives.
	 */
	private int currentPage = 1;
	/**
	 * Taken from the last successful response and zero until the first one arrives.
	 */
	private int totalPages;
	private boolean reachedEnd = false;
	private boolean loadingMore = false;
	private String todayString;
	/**
	 * Holds only the entries of the latest page, because each success clears it first. Whether it
	 * is empty is what tells the first page apart from later ones.
	 */
	private List<ClockInOutLogItem> logItems = new ArrayList<>();

	private List<ViewLogItem> toClockListItems(List<ClockInOutLogItem> dataLayor) {

		List<ViewLogItem> viewLogItems = new ArrayList<>();
		String dateStr = "";
		// For example, if page 1 ends with a Monday row and page 2 begins with Monday rows,
		// lastDateItem still reads Monday, so page 2 starts directly with data rows.
		for (ClockInOutLogItem data : dataLayor) {
			if (!dateStr.equals(DateUtils.formatDateFull(data.timeStamp))) {
				dateStr = DateUtils.formatDateFull(data.timeStamp);
				// Skip the header when the adapter already ends with this date.
				if (adapter.lastDateItem()==null || (!dateStr.equals(adapter.lastDateItem().text))) {
					// todayString is set in onCreateView, after loadIfConnected, so it must be ready before
					// the first result arrives.
					if (dateStr.equals(todayString)) {
						viewLogItems.add(new ViewLogItem(getString(R.string.label_today), ViewLogItemType.DATE.type, null));
					} else {
						Log.e("Date String", ">>>" + dateStr);
						viewLogItems.add(new ViewLogItem(dateStr, ViewLogItemType.DATE.type, null));
					}
				}
			}

			// The server item is copied into a TimeClock so the adapter can show it like a local
			// record. The coordinates become strings through String.valueOf, and the slots passed
			// as empty strings are not filled from the server item.
			TimeClock timeClock = new TimeClock(data.companyGUID, data.userGUID, "", data.projectGUID, "", "", data.transactionId, data.timeStamp,
					String.valueOf(data.locationX), String.valueOf(data.locationY), data.operationType, data.remarks, data.imageURL, "", data.deviceSerialNumber, data.uploadRequired);
			viewLogItems.add(new ViewLogItem("", ViewLogItemType.DATA.type, timeClock));

		}
		return viewLogItems;
	}

	private void onSessionResult(Resource<Session> resource) {
		// A session error only logs, so no page request is made and the spinner state is left as
		// it was.
		if (resource.status == ResourceStatus.ERROR) {
			Log.e("Session", "Error");
		} else if (resource.status == ResourceStatus.SUCCESS) {
			Session session = resource.data;
			if (session != null) {
				// currentPage is read at this moment, so whatever increment happened before the
				// session load decides which page is requested.
				viewModel.loadServerLogClock(session.keyID, currentPage);
			}
		} else if (resource.status == ResourceStatus.LOADING) {
			Log.e("Session", "Loading");
		}
	}

	private void onClockDataResult(Resource<ServerLogClockData> resource) {
		if (resource.status == ResourceStatus.ERROR) {
			Log.i("Server Log Clock Data", "ERROR");
			String message = resource.message;
			swipeRefreshLayout.setRefreshing(false);
			// loadingMore is also cleared on error, so the scroll listener can try again.
			loadingMore = false;

			// A 401 signs the user out and opens sign-in. Any other error, including a null
			// message, shows the no-internet layout with its reload button.
			if (message != null && message.equals("401")) {
				viewModel.signOut();
				NetworkUtils.redirectToSignIn(getContext());
			}else{
				noInternetLayout.setVisibility(View.VISIBLE);
			}
		} else if (resource.status == ResourceStatus.SUCCESS) {
			Log.e("Handle Success", ">>>" + currentPage);
			ServerLogClockData response = resource.data;
			loadingMore = false;
			if (response != null) {
				totalPages = response.totalPages;
				if (swipeRefreshLayout.isRefreshing()) {
					swipeRefreshLayout.setRefreshing(false);
				}
				// logItems gets just this page while the adapter accumulates all pages, so it is
				// empty only before the first page has arrived.
				logItems.clear();
				logItems.addAll(resource.data.clockInOutLogItemEntities);
				adapter.appendItems(toClockListItems(resource.data.clockInOutLogItemEntities));
			}
		} else if (resource.status == ResourceStatus.LOADING) {
			Log.i("Server Log Clock Data", "Loading");
			// An empty logItems means the first page, so the full spinner shows. The loading-more
			// flag is cleared once the load finishes so further scrolling can fetch again.
			if (logItems.isEmpty())
				swipeRefreshLayout.setRefreshing(true);
		}
	}

	private void setupViewModels() {
		viewModel = ViewModelProviders.of(this, viewModelFactory).get(ServerLogClockViewModel.class);
		// Both observers use the fragment itself as lifecycle owner and are registered in
		// onCreate, ahead of the load that onCreateView starts.
		viewModel.getServerLogClockResult().observe(this, this::onClockDataResult);
		viewModel.getSessionResult().observe(this, this::onSessionResult);
	}

	private void fetchLogs() {
		// Every fetch, including each later page, starts again from the session; its success
		// handler issues the page request.
		viewModel.loadSession();
	}

	private void onReloadClicked(View view) {
		loadIfConnected();
	}

	private void loadNextPage() {
		// With totalPages 3, a scroll from page 2 makes currentPage 3, which is in range, so a
		// loading row is added. The next scroll makes it 4, which sets reachedEnd so isLastPage
		// returns true from then on.
		if (currentPage <= totalPages) {
			if (!logItems.isEmpty())
				adapter.addLoading();
		} else {
			reachedEnd = true;
		}
	}

	/**
	 * A Handler built with no arguments uses the calling thread's looper; here that is the main
	 * thread, where scroll and refresh callbacks run.
	 */
	private void scheduleLoad() {
		(new Handler()).postDelayed(ServerClockLogFragment.this::fetchLogs, 300);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The listeners are attached here because onCreateView has already assigned these views.
		swipeRefreshLayout.setOnRefreshListener(this);
		reloadButton.setOnClickListener(this::onReloadClicked);
		recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
			@Override
			public boolean isLastPage() {
				return reachedEnd;
			}

			@Override
			public boolean isLoading() {
				return loadingMore;
			}

			@Override
			protected void loadMore() {
				// The flag stops a second page from being requested while one is pending;
				// onClockDataResult clears it on success or error.
				if (!loadingMore) {
					loadingMore = true;
					currentPage++;
					loadNextPage();
					scheduleLoad();
				}
			}
		});
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((QuavoRioIndividualApplication) getActivity().getApplication())
				.getSupportFragmentInjector()
				.inject(this);
		// Runs after injection because ViewModelProviders needs viewModelFactory, and before
		// onCreateView so the observers exist when loadIfConnected starts a load.
		setupViewModels();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_device_clock_history, container, false);

		// Views
		loadingBar = view.findViewById(R.id.progressBar);
		noInternetLayout = view.findViewById(R.id.no_internet_layout);
		reloadButton = view.findViewById(R.id.btn_reload);
		recyclerView = view.findViewById(R.id.viewlog_recyclerview);
		swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);

		// Config
		layoutManager = new LinearLayoutManager(getContext());
		adapter = new ViewLogPagingAdapter(getContext());
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);

		// Loading is shown by the swipe spinner, so this progress bar starts hidden.
		loadingBar.setVisibility(View.GONE);

		loadIfConnected();
		todayString=DateUtils.formatDateFull(DateUtils.formatIso(new Date()));
		return view;
	}

	@Override
	public void onRefresh() {
		if (viewModel != null) {
			// Refresh returns to page 1, clears the end flag and empties the adapter, then fetches
			// after the same 300 ms delay as paging.
			currentPage = 1;
			reachedEnd = false;
			adapter.clearItems();
			scheduleLoad();
		}
	}

	public void loadIfConnected() {
		// getContext() can be null once the fragment is detached, so nothing is done then.
		if (getContext() != null) {
			// Also called by the reload button. With no network it only shows the no-internet
			// layout and starts no load.
			if (NetworkUtils.isNetworkConnected(getContext())) {
				noInternetLayout.setVisibility(View.GONE);
				viewModel.loadSession();
			} else {
				noInternetLayout.setVisibility(View.VISIBLE);
			}
		}
	}

}
