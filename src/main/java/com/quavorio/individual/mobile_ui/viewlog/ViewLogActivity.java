/*
 * Shows the clock-in/out history in two tabs, device and all, after the write-external-storage
 * permission is granted. A grant asks the view model to load local clocks. Loaded clocks get a
 * Base64 image attached, falling back to profile.jpg, and are sent back through updateClockList.
 * Each successful sync-status update rebuilds date-grouped list items and toggles the resend link
 * and warning. The three boolean fields carry state between these callbacks and requestSync. A 401
 * error clears sync state and sends the user to sign-in.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import android.Manifest;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.TitledPagerAdapter;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.viewlog.adapter.model.ViewLogItem;
import com.quavorio.individual.mobile_ui.viewlog.adapter.model.ViewLogItemType;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.fragment.app.Fragment;

import app.viewmodel.LocalClockLogViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class ViewLogActivity extends BaseActivity {

	private TextView toolbarTitle;
	ViewPager viewPager;
	TabLayout tabLayout;
	TitledPagerAdapter pagerAdapter;
	ImageView filterIcon;
	private AppBarLayout appBar;
	private LocalClockLogFragment devicePage;
	private ServerClockLogFragment allPage;

	ViewModelFactory viewModelFactory;
	LocalClockLogViewModel viewModel;
	dagger.android.DispatchingAndroidInjector<Fragment> dispatchingInjector;

	private TextView clearFilterText;
	private TextView warningRefreshText;

	/**
	 * Reset to false on every SUCCESS state, then set by buildListItems if any clock still needs
	 * uploading.
	 */
	private boolean hasPendingUpload;
	/**
	 * Set on the first sync request and never reset here; while false, every updateResendControls
	 * call shows the info bottom sheet.
	 */
	private boolean requestSent;
	/**
	 * Set by requestSync and not cleared here; once true, every updateResendControls call
	 * refreshes the device tab.
	 */
	private boolean isSyncing;

	/**
	 * Runs only from buildListItems, and only when the built list is non-empty.
	 */
	private void updateResendControls() {

		if (isSyncing) {
			devicePage.refreshLogs();
		}

		if (hasPendingUpload) {
			clearFilterText.setText(getString(R.string.label_resend));
			clearFilterText.setVisibility(View.VISIBLE);
			warningRefreshText.setVisibility(View.VISIBLE);
			// Re-enables the link that requestSync made unclickable.
			clearFilterText.setClickable(true);
		} else {
			clearFilterText.setVisibility(View.GONE);
			warningRefreshText.setVisibility(View.GONE);
		}

		if (!requestSent) {
			ViewLogInfoBottomSheet bottomSheet = new ViewLogInfoBottomSheet(ViewLogActivity.this,
					null, null);
			bottomSheet.show();
		}

	}

	private void showListContent() {
	}

	/**
	 * The resend link reuses the clearFilter view; tapping it starts a sync.
	 */
	private void onClearFilterClicked(View v) {
		requestSync();
	}

	private void setupTabs() {
		pagerAdapter = new TitledPagerAdapter(getSupportFragmentManager());

		// Tab order follows insertion: device first, all second.
		devicePage = new LocalClockLogFragment();
		allPage = new ServerClockLogFragment();

		pagerAdapter.addFragment(devicePage, getString(R.string.label_device));
		pagerAdapter.addFragment(allPage, getString(R.string.label_all));

		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
	}

	private void setupToolbar() {
		Toolbar toolbar =  findViewById(R.id.toolbar);
		ViewUtils.setupToolbar(this, toolbar);

		// Set title for toolbar
		toolbarTitle = findViewById(R.id.txt_toolbar_title);
		toolbarTitle.setText(getString(R.string.label_device_clock_history));

		// Looked up here because onCreate attaches its click listener later, so setupToolbar must
		// run before that listener line.
		clearFilterText = findViewById(R.id.clearFilter);
	}

	private void hideWarningLabel() {
		warningRefreshText.setVisibility(View.GONE);
	}

	/**
	 * Returns null when the image file yields zero bytes, which tells onClockListLoaded to try the
	 * fallback.
	 */
	private String encodeImageFile(String imageFileName) {
		String imageString = null;

		byte[] encodedImage;
		encodedImage = ImageFiles.getClockInOutImageBytes(imageFileName);
		if (encodedImage.length > 0) {
			imageString = AppUtils.encodeBase64(encodedImage);
		}
		return imageString;
	}

	private void requestSync() {
		// Without a network it only shows a toast; no flag changes and no sync request.
		if (!NetworkUtils.isNetworkConnected(this)) {
			AppUtils.showToast(this, getString(R.string.internet_not_available));
			return;
		}

		if (!requestSent) {
			requestSent = true;
		}

		isSyncing = true;

		AppUtils.showToast(this, getString(
				R.string.label_sending_request_from_background));

		// The link is greyed and disabled so repeated taps do not send more requests until
		// updateResendControls re-enables it.
		clearFilterText.setTextColor(getResources().getColor(R.color.colorDarkerGray));
		clearFilterText.setClickable(false);

		viewModel.requestSync();
	}

	/**
	 * Inserts a date header whenever an item's formatted day differs from the previous item's. For
	 * example, days A, A, B give header A, item, item, header B, item, which is five entries. A
	 * header for the current day shows the "today" label.
	 */
	private List<ViewLogItem> buildListItems(List<TimeClock> list) {
		String dateTimeNow = DateUtils.formatIso(new Date());
		String todayDate = DateUtils.formatDateFull(dateTimeNow);
		String stickyDate = "";
		List<ViewLogItem> itemList = new ArrayList<>();

		for (TimeClock item : list) {
			if (!stickyDate.equals(DateUtils.formatDateFull(item.timeStamp))) {
				stickyDate = DateUtils.formatDateFull(item.timeStamp);
				if (stickyDate.equals(todayDate)) {
					itemList.add(new ViewLogItem(getString(R.string.label_today),
							ViewLogItemType.DATE.type, null));
				} else {
					itemList.add(new ViewLogItem(stickyDate,
							ViewLogItemType.DATE.type, null));
				}
			}
			// Data rows carry the TimeClock and an empty label.
			itemList.add(new ViewLogItem("", ViewLogItemType.DATA.type, item));
			if (item.uploadRequired) {
				hasPendingUpload = true;
			}
		}

		// An empty input leaves the resend controls as they are.
		if (itemList.size() != 0) {
			updateResendControls();
		}

		return itemList;
	}

	/**
	 * Works on a copy of the resource list, so removals do not touch clockList.data. For each
	 * clock: use its own image if found. Otherwise use profile.jpg and append a note to the
	 * remarks. Otherwise show a toast and drop the clock.
	 */
	private void onClockListLoaded(Resource<List<TimeClock>> clockList) {
		List<TimeClock> timeClockList = new ArrayList<>(clockList.data);
		for (Iterator<TimeClock> it = timeClockList.iterator(); it.hasNext(); ) {
			TimeClock timeClock = it.next();

			String imageString = encodeImageFile(timeClock.imageURI);
			if (imageString != null) {
				timeClock.imageString = imageString;
				continue;
			}

			String emptyImageString = encodeImageFile("profile.jpg");
			if (emptyImageString != null) {
				timeClock.imageString = emptyImageString;
				timeClock.remarks = timeClock.remarks.concat(" ").concat("The Clock In/Out image is missing.");
				continue;
			}

			AppUtils.showToast(this, "imageFile null or empty");
			// Removing through the iterator avoids a ConcurrentModificationException during the
			// loop.
			it.remove();
		}

		viewModel.updateClockList(timeClockList);
	}

	private void onClockListState(Resource<List<TimeClock>> state) {
		Log.e(ViewLogActivity.class.getCanonicalName(), state.toString());

		if (state.status == ResourceStatus.SUCCESS) {
			// Cleared before rebuilding so the flag reflects only this list.
			hasPendingUpload = false;
			List<ViewLogItem> list = buildListItems(state.data);
			// Any non-empty result holds at least one header plus one data row. One clock gives 2
			// entries and shows content, while zero clocks give 0 entries and hide the warning.
			if (new ArrayList<>(list).size() > 1) {
				showListContent();
			} else {
				hideWarningLabel();
			}
		} else if (state.status == ResourceStatus.ERROR) {
			if (state.errorCode != null) {
				// Only a "401" code is handled: sync state is cleared before redirecting to
				// sign-in. Other errors are ignored.
				if (state.errorCode.equals("401")) {
					viewModel.clearSyncState();
					NetworkUtils.redirectToSignIn(this);
					AppUtils.showToast(this, getString(R.string.session_is_expired));
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_viewlog);

		setupToolbar();

		dagger.android.AndroidInjection.inject(this);

		viewModel = ViewModelProviders.of(this, viewModelFactory)
				.get(LocalClockLogViewModel.class);

		// Both observers are registered before the permission check, so data from loadLocalClocks
		// reaches them.
		viewModel.getSyncStatusLiveData()
				.observe(this, this::onClockListState);
		viewModel.getClockListLiveData()
				.observe(this, this::onClockListLoaded);

		appBar = findViewById(R.id.app_bar);
		filterIcon = findViewById(R.id.imgFilter);
		viewPager = findViewById(R.id.viewPager);
		tabLayout = findViewById(R.id.tabLayout);

		filterIcon.setVisibility(View.GONE);

		// Must be found before any sync-status emission reaches updateResendControls.
		warningRefreshText = (TextView) findViewById(R.id.txt_warning_refresh_page);

		clearFilterText.setOnClickListener(v -> onClearFilterClicked(v));

		ViewUtils.setConstraintToolbarLayout(appBar, this);

		setupTabs();

		// The rationale is continued automatically. A grant loads local clocks, while any denial
		// shows a toast and closes the screen. A permanent denial picks a different message.
		Dexter.withActivity(this)
				.withPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				.withListener(new MultiplePermissionsListener() {
					@Override
					public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
						token.continuePermissionRequest();
					}

					@Override
					public void onPermissionsChecked(MultiplePermissionsReport report) {
						// check if all permissions are granted
						if (report.areAllPermissionsGranted()) {
							viewModel.loadLocalClocks();
						}

						// check for denial of any permission
						if (report.isAnyPermissionPermanentlyDenied() || !report.areAllPermissionsGranted()) {
							// permission is denied, tell the user and close the screen
							AppUtils.showToast(ViewLogActivity.this, report.isAnyPermissionPermanentlyDenied()
									? ViewLogActivity.this.getString(R.string.msg_need_permanent_disabled_permission)
									: ViewLogActivity.this.getString(R.string.msg_need_permission));
							ViewLogActivity.this.finish();
						}

					}
				})
				.onSameThread()
				.check();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
		}
		// Returns true for every item, so all menu selections are consumed here.
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
