/*
 * Shows one clock-in/out record identified by the "timeclockid" extra. onCreate wires views,
 * injection and an observer on TimeClockViewModel's time clock data. Each onResume rechecks
 * location permissions and, when granted, calls clockIn with the id. A SUCCESS resource is then
 * bound to the time, date, status icon, map button, project, remarks and a circular photo. The map
 * button writes the location label and coordinates into PreferenceStore and starts MapViewActivity
 * with an intent that carries no extras.
 */
package com.quavorio.individual.mobile_ui.viewlog;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.OperationType;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.geofence.MapViewActivity;
import com.quavorio.individual.mobile_ui.component.playservices.PlayServicesChecker;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;
import app.viewmodel.TimeClockViewModel;

import java.util.List;

import javax.inject.Inject;

/**
 * The ViewLogDetailActivity displays the details of a clock in or clock out operation.
 */

public class ViewLogDetailActivity extends BaseActivity {

    private TextView toolbarTitle;
    private AppBarLayout appBar;
    private TextView timeText;
    private TextView dateText;
    private TextView projectText;
    private TextView projectTitleText;
    private TextView remarkText;
    private TextView remarkTitleText;
    private ImageView clockImage;
    private ImageView statusIcon;
    private ImageView mapButton;
    /**
     * Stays null when the activity starts without extras, and is passed on unchanged to clockIn.
     */
    private String clockId;

    /**
     * Filled by AndroidInjection.inject in onCreate.
     */
    @Inject
    ViewModelFactory viewModelFactory;

    @Inject
    PreferenceStore preferences;

    TimeClockViewModel detailViewModel;

    /**
     * Replaces the image's layout params: full parent width, and a height from
     * ViewUtils.getProportionalHeight with the fixed arguments 14 and 20. requestLayout makes the
     * new size take effect.
     */
    private void setImageSize() {
        LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewUtils.getProportionalHeight(14,
                        20,
                        this)
        );

        clockImage.setLayoutParams(imageViewParams);
        clockImage.requestLayout();
    }

    private void bindClock(TimeClock clock) {
        timeText.setText(DateUtils.formatTimeOfString(clock.timeStamp));
        dateText.setText(DateUtils.formatDayMonthYear(clock.timeStamp));
        toolbarTitle.setText(clock.userName);

        // A clock that still needs uploading gets the warning icon; all others get the success
        // icon.
        statusIcon.setImageResource(clock.uploadRequired ? R.drawable.ic_viewlog_warning : R.drawable.ic_viewlog_success);

        // Coordinates are compared as strings. The button shows only when neither equals "0.0" and
        // Play Services is available. For example, X "0.0" with Y "12.5" hides it.
        if ((!clock.locationX.equals("0.0") && !clock.locationY.equals("0.0"))
                && PlayServicesChecker.isPlayServicesAvailable(this)) {
            mapButton.setVisibility(View.VISIBLE);
            // The listener captures this clock, and a later bind replaces it.
            mapButton.setOnClickListener(v -> openMap(clock, v));
        } else {
            mapButton.setVisibility(View.GONE);
        }

        // An empty projectGUID puts the no-project label, formatted with projectKey, in the title
        // and hides the value line. Otherwise the key is the title and the value the text.
        if(clock.projectGUID.isEmpty()){
            projectTitleText.setText(getString(R.string.label_no_project_selected,
                    clock.projectKey));
            projectText.setVisibility(View.GONE);
        } else {
            projectTitleText.setText(clock.projectKey);
            projectText.setText(clock.projectValue);
        }

        // Same pattern for remarks: an empty string shows the no-remark label and hides the remark
        // line.
        if(clock.remarks.isEmpty()){
            remarkTitleText.setText(getString(R.string.label_no_remark_added));
            remarkText.setVisibility(View.GONE);
        } else {
            remarkTitleText.setText(getString(R.string.label_remarks));
            remarkText.setText(clock.remarks);
        }

        Uri imageUri = ImageFiles.getClockInOutImageUri(this, clock.imageURI);
        RequestBuilder<Drawable> requestBuilder = Glide.with(this)
                .load(imageUri);
        // The placeholder shows while Glide loads the image URI, and the result is cropped to a
        // circle.
        requestBuilder.apply(new RequestOptions()
                .placeholder(R.drawable.ic_person)
                .circleCrop());
        requestBuilder.into(clockImage);

        setImageSize();
    }

    /**
     * getOperationLabel builds the map location label depending on the type of operation.
     * @return clock in or clock out location label.
     */
    private String getOperationLabel(int operationType) {
        // Any value other than OperationType.IN.type, including unknown ones, gets the OUT
        // description.
        if (operationType == OperationType.IN.type) {
            return getString(R.string.label_clock_inout_location,
                    OperationType.IN.description);
        }
        return getString(R.string.label_clock_inout_location,
                OperationType.OUT.description);
    }

    private void openMap(TimeClock clock, View view) {
                String locationLabel = getOperationLabel(clock.operationType);

                // These keys are overwritten on every open. locationX is stored as latitude and
                // locationY as longitude.
                preferences.putString("location_label", locationLabel);
                preferences.putString("latitude", clock.locationX);
                preferences.putString("longitude", clock.locationY);

                Intent intent = new Intent(this, MapViewActivity.class);
                startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_viewlog_detail);
        dagger.android.AndroidInjection.inject(this);

        // clockId is read only when extras exist.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            clockId = getIntent().getExtras().getString("timeclockid");
        }

        toolbarTitle = findViewById(R.id.txt_toolbar_title);
        appBar = findViewById(R.id.app_bar);
        clockImage = findViewById(R.id.img_clock_inout);
        statusIcon = findViewById(R.id.img_clockinout_status);
        mapButton = findViewById(R.id.but_map_location);
        timeText = findViewById(R.id.txt_clockinout_time);
        dateText = findViewById(R.id.txt_clockinout_date);
        projectText = findViewById(R.id.txt_clockinout_project);
        projectTitleText = findViewById(R.id.txt_clockinout_project_title);
        remarkText = findViewById(R.id.txt_clockinout_remark);
        remarkTitleText = findViewById(R.id.txt_clockinout_remark_title);

        Toolbar toolbar =  findViewById(R.id.toolbar);
        ViewUtils.setupToolbar(this, toolbar);
        ViewUtils.setSecondLinearLayoutHeight(appBar, this);

        detailViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(TimeClockViewModel.class);

        // Registered in onCreate, so emissions caused by clockIn in onResume are received.
        detailViewModel.getTimeClockLiveData().observe(this, this::onClockLoaded);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closes through ViewUtils.finishWithTransition; true is returned for every item.
            ViewUtils.finishWithTransition(this);
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so each return to this screen calls clockIn again and can rebind
        // the views.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        token.continuePermissionRequest();
                    }

                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // check if all permissions are granted
                        if (report.areAllPermissionsGranted()) {

                            // The views are bound only when the observed live data later emits
                            // SUCCESS.
                            detailViewModel.clockIn(clockId);

                        }

                        // check for denial of any permission
                        if (report.isAnyPermissionPermanentlyDenied() || !report.areAllPermissionsGranted()) {
                            // permission is denied, tell the user and close the screen
                            AppUtils.showToast(ViewLogDetailActivity.this, report.isAnyPermissionPermanentlyDenied()
                                    ? ViewLogDetailActivity.this.getString(R.string.msg_need_permanent_disabled_permission)
                                    : ViewLogDetailActivity.this.getString(R.string.msg_need_permission));
                            // Any denial, permanent or not, closes the screen after the toast.
                            ViewLogDetailActivity.this.finish();
                        }

                    }
                })
                .onSameThread()
                .check();
    }

    /**
     * Called whenever the time clock resource changes; binds the clock once it has loaded.
     * @param state is the current state of the resource
     */
    public void onClockLoaded(Resource<TimeClock> state) {
        // Logs every state at error level. LOADING and ERROR leave the views unbound; only SUCCESS
        // binds.
        Log.e(ViewLogDetailActivity.class.getCanonicalName(), state.toString());

        if (state.status == ResourceStatus.SUCCESS) {
            bindClock(state.data);
        }
    }

}
