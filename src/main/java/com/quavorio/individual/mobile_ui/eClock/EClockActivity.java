/*
 * Runs a clock-in and clock-out screen. Each resume checks five permissions, then starts a camera
 * preview, optional GPS tracking, a one-second clock thread and a refresh of time-clock data.
 * Pressing in or out records the clock type, may ask about the geofence, checks mandatory fields,
 * disables the buttons and takes a photo; the photo goes into a TimeClock record sent through
 * ReportViewModel. Results come back on LiveData observers registered in onCreate and fill the
 * session, configuration, geofences and stored SafeEntry in fields that later steps read. A
 * successful clock either finishes with a result intent or goes on to a SafeEntry submission or
 * form.
 */
package com.quavorio.individual.mobile_ui.eClock;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.location.LocationServices;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.GeoFence;
import com.quavorio.individual.domain.model.OperationType;
import com.quavorio.individual.domain.model.SafeEntry;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.domain.model.TimeClockLastAction;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.CustomEditText;
import com.quavorio.individual.mobile_ui.component.camera.CameraPreview;
import com.quavorio.individual.mobile_ui.component.facedetect.FaceDetectionTimer;
import com.quavorio.individual.mobile_ui.component.geofence.GeofenceManager;
import com.quavorio.individual.mobile_ui.component.geofence.MapViewActivity;
import com.quavorio.individual.mobile_ui.component.location.LocationCallback;
import com.quavorio.individual.mobile_ui.component.location.LocationProvider;
import com.quavorio.individual.mobile_ui.component.location.LocationProviderFactory;
import com.quavorio.individual.mobile_ui.component.playservices.PlayServicesChecker;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFeature;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.BaseScreen;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.DialogUtils;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.StringUtils;
import com.quavorio.individual.mobile_ui.dialog.callback.DialogCallback;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.viewmodel.ReportViewModel;
import app.viewmodel.SafeEntryViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class EClockActivity extends BaseActivity {
    /**
     * Set when a location callback delivers null and reset at the start of each
     * initAfterPermissions. While set, the clock record gets the system remark appended, and
     * updateClockButtons accepts the location as valid. It is static, so it is shared by every
     * instance in the process.
     */
    private static boolean systemRemarkNeeded;
    /**
     * Static, so a bypass survives into later instances of the screen. It is set when the user
     * confirms the geofence dialog and cleared whenever a non-empty geofence list is loaded. While
     * true, clockWithGeoCheck skips the dialog.
     */
    public static boolean geoFenceBypassed;
    /**
     * Read in onCreate right after AndroidInjection.inject, so it must be set by then.
     */
    PreferenceStore prefs;
    ViewModelFactory viewModelFactory3;
    private ReportViewModel clockViewModel;
    private Configuration configuration;
    private SafeEntryViewModel safeEntryViewModel;
    CameraPreview cameraPreview;
    FrameLayout cameraLayout;
    private CustomEditText remarkText;
    private TextView timeText, dateText, projectNameText, projectTitleText, internetWarningText, lastInText, lastOutText,
            toolbarTitleText, termsText, credentialInvalidText;
    private RelativeLayout bottomLayout, projectLayout;
    private CoordinatorLayout mainLayout;
    private ConstraintLayout safeEntryLayout;
    private EditText userNameEdit, nricEdit, phoneEdit;
    private ProgressBar progressBar;
    private Button saveButton;
    /**
     * An empty projectGuid and projectName mean no project is chosen; the project picker result
     * sets or clears them. fullName comes from the fetched SafeEntry and goes into the TimeClock
     * record.
     */
    private String projectGuid = "", projectName = "", fullName = "";
    /**
     * Zero means no fix yet. updateClockButtons treats a zero in either coordinate as missing, and
     * a record sent without a fix carries "0.0" for both.
     */
    private double latitude = 0, longitude = 0;
    private Session session;
    /**
     * Kept so handleLocalRecords, which gets no operation type of its own, can show the right
     * success toast.
     */
    public int pendingOperationType;
    private GeofenceManager geoFenceHelper;
    public Configuration.TimeClockModule timeClockModule;
    private FloatingActionButton clockInButton, clockOutButton;
    private String clockType = "";
    private ImageView gpsIcon;
    /**
     * gpsEnabled holds Play Services availability, set in initAfterPermissions, and decides
     * whether the GPS icon is shown. faceDetectionSupported is read from prefs in onCreate.
     */
    public boolean gpsEnabled, faceDetectionSupported;
    private LocationProvider gpsTracker;
    private FaceDetectionTimer faceTimer;
    /**
     * Both flags start false and are set together by onFaceDetected; updateClockButtons combines
     * them with the ignore setting to decide whether the face check passes.
     */
    public boolean faceDetected = false;
    public boolean faceDetectionDone = false;
    private Location lastLocation;
    /**
     * Index-aligned with safeEntries: loadSafeEntryLocations builds one Location per configured
     * entry in order, and findNearestSafeEntry maps a location back to its entry by that index.
     */
    List<Location> safeEntryLocations = new ArrayList<>();
    List<Configuration.GeneralModule.SafeEntry> safeEntries = new ArrayList<>();
    /**
     * safeEntryShowing caches the last answer of isSafeEntryShowing for handleClockResult.
     * residentFlag defaults to true; the resident switch stores the inverse of its checked state.
     */
    private boolean safeEntryShowing = false, residentFlag = true;
    private Switch residentSwitch;
    private List<GeoFence> geoFences = new ArrayList<>();
    /**
     * last action date and time to display
     */
    private String lastActionTime;
    /**
     * Both are reported in the result intent by finishWithResult. clockInSucceeded is set after
     * any successful clock, in or out.
     */
    private boolean clockInSucceeded = false, safeEntrySucceeded = false;
    private SafeEntry currentSafeEntry;
    /**
     * Replaced on each resume by startClockAndDateTimer and interrupted in onPause.
     */
    private Thread clockThread;

    /**
     * Chooses the day or night look by time of day alone. Times from 06:00 AM through 05:59 PM,
     * both inclusive, get the morning drawable and black text; all others get night and white. For
     * example, 5:59 PM is morning, while 6:00 PM and 3:00 AM are night. Locale.US keeps the AM/PM
     * markers parseable.
     */
    private void updateClockBackground() {
        if (timeText == null || dateText == null || bottomLayout == null) return;
        SimpleDateFormat simpleDate =  new SimpleDateFormat("hh:mm aa", Locale.US);
        try {
            /* Using DateFormat format method we can create a string
             * representation of a date with the defined format.
             */
            Date date = simpleDate.parse(simpleDate.format(new Date()));;
            Date sixAm = simpleDate.parse("06:00 AM");
            Date sixPm = simpleDate.parse("05:59 PM");

            if ((date.equals(sixAm) || date.after(sixAm)) && (date.before(sixPm) || date.equals(sixPm))) {
                bottomLayout.setBackgroundResource(R.drawable.bg_morning);
                timeText.setTextColor(getResources().getColor(android.R.color.black));
                dateText.setTextColor(getResources().getColor(android.R.color.black));
            } else {
                bottomLayout.setBackgroundResource(R.drawable.bg_night);
                timeText.setTextColor(getResources().getColor(android.R.color.white));
                dateText.setTextColor(getResources().getColor(android.R.color.white));
            }
        } catch (ParseException e) { e.printStackTrace();}
    }

    /**
     * On Enter key-down, the remark becomes read-only by dropping its key listener and is shown
     * ellipsized; onRemarkClicked restores the listener from the view tag. Returning false lets
     * the key event continue to the view.
     */
    private boolean onRemarkKey(View v, int keyCode, KeyEvent keyEvent) {
        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
            remarkText.setKeyListener(null);
            remarkText.setEllipsize(TextUtils.TruncateAt.END);
        }
        return false;
    }

    /**
     * The dialog appears only when geofencing is configured, not yet bypassed, and a
     * GeofenceManager exists, which handleGeoFences creates once a non-empty list has loaded.
     * Confirming the dialog only sets the bypass flag and does not clock, so the next press of in
     * or out goes straight to doClock.
     */
    private void clockWithGeoCheck(int opType) {
        if ((timeClockModule.config.geoFenceEnable && !geoFenceBypassed) && geoFenceHelper != null) {
            showGeoFenceDialog();
        } else doClock(opType);
    }

    /**
     * Checks the remark before the project and shows only the first failing message. Any operation
     * type other than IN is checked against the clock-out rules.
     */
    private boolean validateMandatoryFields(int opType) {
        if (opType == OperationType.IN.type) {
            if (timeClockModule.config.remarkInMandatory && remarkText.getText().toString().isEmpty()) {
                DialogUtils.showMessageDialog(this, getString(R.string.msg_remark_mandatory_clockin));
                return false;
            } else if (timeClockModule.config.projectInMandatory && projectNameText.getText().toString().isEmpty()) {
                DialogUtils.showMessageDialog(this, getString(R.string.msg_project_mandatory_clockin));
                return false;
            } else return true;
        } else {
            if (timeClockModule.config.remarkOutMandatory && remarkText.getText().toString().isEmpty()) {
                DialogUtils.showMessageDialog(this, getString(R.string.msg_remark_mandatory_clockout));
                return false;
            } else if (timeClockModule.config.projectOutMandatory && projectNameText.getText().toString().isEmpty()) {
                DialogUtils.showMessageDialog(this, getString(R.string.msg_project_mandatory_clockout));
                return false;
            } else return true;
        }
    }

    /**
     * Called from the FaceDetectionTimer callback. The button refresh is handed to the UI thread
     * so it works whatever thread the timer calls back on.
     */
    private void onFaceDetected() {
        faceDetected = true;
        faceDetectionDone = true;
        EClockActivity.this.runOnUiThread(this::updateClockButtons);
    }

    /**
     * The first feature whose id matches the SafeEntry feature decides the result, and the answer
     * is cached in safeEntryShowing. With no config, an empty list or no matching feature, it
     * returns false and leaves the cached field unchanged.
     */
    private boolean isSafeEntryShowing(){
        if(prefs.getGeneralConfig() != null && prefs.getGeneralConfig().features.size() > 0){
            for (int i = 0; i < prefs.getGeneralConfig().features.size(); i++) {
                if(prefs.getGeneralConfig().features.get(i).id.equals(DashboardFeature.SafeEntryFeature.getId()) && !prefs.getGeneralConfig().features.get(i).isShowing) {
                    safeEntryShowing = false;
                    return false;
                } else if(prefs.getGeneralConfig().features.get(i).id.equals(DashboardFeature.SafeEntryFeature.getId()) && prefs.getGeneralConfig().features.get(i).isShowing) {
                    safeEntryShowing = true;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keeps only sites within 250 m of the last location and picks the closest. For example,
     * distances of 240 and 120 m give the 120 m site. It then finds that Location's position in
     * safeEntryLocations to get the matching QR URL and opens it. The screen finishes in every
     * case, even when no site is in range.
     */
    private void findNearestSafeEntry(){
        List<Double> distances = new ArrayList<>();
        List<Location> locations = new ArrayList<>();

        if(safeEntryLocations != null && !safeEntryLocations.isEmpty() && lastLocation != null){
            for (int i = 0; i < safeEntryLocations.size(); i++) {
                final double meters = lastLocation.distanceTo(safeEntryLocations.get(i));
                if(meters <= 250 ){
                    locations.add(safeEntryLocations.get(i));
                    distances.add(meters);
                }
            }
        }

        if(!distances.isEmpty() && !locations.isEmpty()){
            Location nearestLocation = locations.get(indexOfMinDistance(distances));

            for (int i = 0; i < safeEntryLocations.size(); i++) {
                // A reference comparison works here because the filtered list holds the same
                // Location objects as safeEntryLocations.
                if(safeEntryLocations.get(i) == nearestLocation){
                    // Relies on safeEntries and safeEntryLocations sharing indexes.
                    openQrCodePage(safeEntries.get(i).qrCodeUrl);
                    break;
                }
            }
        }
        finishWithResult();
    }

    /**
     * Receives the fused provider's last known location. A null result is ignored, so no SafeEntry
     * sites are loaded for it.
     */
    private void onLocationUpdated(Location location) {
        if (location != null) {
            this.lastLocation = location;
            loadSafeEntryLocations();
        }
    }

    /**
     * Copies each configured site's coordinates into a Location tagged with the GPS provider name,
     * in the same order as safeEntries, so distances can be measured with distanceTo.
     */
    private void loadSafeEntryLocations(){
        if(prefs.getGeneralConfig() != null) {
            this.safeEntries = prefs.getGeneralConfig().safeEntries;
            for (int i = 0; i < safeEntries.size(); i++) {
                final Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(safeEntries.get(i).latitude);
                location.setLongitude(safeEntries.get(i).longitude);
                safeEntryLocations.add(new Location(location));
            }
        }
    }

    /**
     * Greys out and disables both buttons together, and does nothing if either view is missing.
     */
    private void disableClockButtons() {
        if (clockOutButton != null && clockInButton != null) {
            clockOutButton.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
            clockOutButton.setEnabled(false);
            clockInButton.setBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
            clockInButton.setEnabled(false);
        }
    }

    /**
     * Validation runs before anything changes. The buttons are disabled before the capture so a
     * second press cannot start another one. They are re-enabled only through updateClockButtons,
     * enableClockButtons or a failed local save.
     */
    private void doClock(final int opType) {
        if (!validateMandatoryFields(opType)) {
            return;
        }
        disableClockButtons();
        pendingOperationType = opType;
        cameraPreview.takePicture(image -> onPhotoTaken(opType, image));
    }

    private void setupFaceDetection() {
        // The camera preview is created again on each call. Because initAfterPermissions runs on
        // every resume, the previous preview view is removed before the new one is added.
        if (cameraPreview != null) cameraLayout.removeView(cameraPreview);
        cameraPreview = new CameraPreview(EClockActivity.this, cameraLayout, bottomLayout, timeClockModule.config.faceDetectionEnable);
        cameraLayout.addView(cameraPreview);

        // The timer exists only when face detection is on and may be ignored; it is what calls
        // onFaceDetected.
        if (timeClockModule.config.faceDetectionEnable && timeClockModule.config.faceDetectionIgnore) {
            faceTimer = new FaceDetectionTimer(this, this::onFaceDetected);
        }
    }

    private void initAfterPermissions() {
        // Cleared on every init, so a null location seen before the last pause no longer counts.
        systemRemarkNeeded = false; // flag to write the system generated remark to the remark textbox
        // check fused location provider
        gpsEnabled = PlayServicesChecker.isPlayServicesAvailable(this);
        // Stops early only when GPS is required, both location providers are off and Play Services
        // is missing. With Play Services present, init goes on even with location off. The
        // dialog's settings button leaves the screen, and the next resume runs this method again.
        if (timeClockModule.config.gpsEnable && !isLocationEnabled(this) && !gpsEnabled) {
            showGpsDialog();
            return;
        }
        setupFaceDetection();
        startGpsTracking();
        // showInternetWarning builds a new view each time, so the previous one is detached first;
        // the same remove-then-show pair is used wherever the warning is refreshed.
        removeInternetWarning();
        showInternetWarning();
        updateClockBackground();
        startClockAndDateTimer();
        updateRemarkAndProjectViews();
        // Starts the server refresh whose results arrive at the session, last-action and config
        // handlers registered in onCreate.
        clockViewModel.refreshTimeClock();
        // SafeEntry needs a last known location, so it is fetched only when the feature is shown.
        if(isSafeEntryShowing()){
            requestLocationUpdates();
        }
    }

    /**
     * The GPS icon appears only when a location arrived and Play Services is available, and it
     * hides on null. The warning and the buttons are refreshed either way, since the location
     * state changed.
     */
    private void showLocationStatus(Location location) {
        if (location != null) {
            if (gpsEnabled) {
                gpsIcon.setVisibility(View.VISIBLE);
                gpsIcon.setColorFilter(ContextCompat.getColor(this, R.color.white));
            }
        } else {
            gpsIcon.setVisibility(View.GONE);
        }
        removeInternetWarning();
        showInternetWarning();
        updateClockButtons();
    }

    private void enableClockButtons() {
        if (clockOutButton != null && clockInButton != null) {
            // Clock-out gets the red tint and clock-in the green one.
            clockOutButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.red)));
            clockOutButton.setEnabled(true);
            clockInButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.green)));
            clockInButton.setEnabled(true);
        }
    }

    /**
     * Follows one of three paths, set by the stored SafeEntry and the resident flag. A visitor
     * gets an entry with no site GUID, and the nearest site's check-in page is opened. A resident
     * whose stored entry has safeEntryFlag set reuses the stored details instead of the form. Any
     * other resident must pass the form checks. The last two paths then pick a site within range
     * and save.
     */
    private void submitSafeEntry(){
        //User Input Fields
        String userName = userNameEdit.getText().toString();
        String nricfin = nricEdit.getText().toString();
        String mobile = phoneEdit.getText().toString();

        SafeEntry safeEntry = null;
        Configuration.GeneralModule.SafeEntry nearestSafeEntry;
        String deviceId = prefs.getString("device_id");

        // With no fetched SafeEntry the method does nothing, so Save has no effect until
        // handleSafeEntryFetch has stored one.
        if (currentSafeEntry != null) {

            if(!residentFlag) { // visitor mode
                // create safeEntry
                safeEntry = new SafeEntry(
                        deviceId,
                        session.companyGUID,
                        null,
                        session.userGUID,
                        userName, nricfin, mobile, clockType, true, residentFlag);
                safeEntryViewModel.updateSafeEntry(safeEntry);
                // Opens the nearest site's check-in page and finishes: the visitor path ends here.
                findNearestSafeEntry();
                return;
            } else if (currentSafeEntry.safeEntryFlag) { // if safeEntry is true
                userName = currentSafeEntry.fullName;
                nricfin = currentSafeEntry.nricfin;
                mobile = currentSafeEntry.mobileNo;
                // Takes the resident flag from the stored entry, so the switch position is not
                // used on this path.
                residentFlag = currentSafeEntry.isResident;
            } else{ // && !currentSafeEntry.safeEntryFlag then (Resident mode) && (SafeEntry is false)
                // Only NRIC/FIN and mobile must be filled in; the name is sent as typed. Each
                // check stops at the first failure and shows its message in the form.
                if (StringUtils.isAnyBlank(nricfin, mobile)) {
                    credentialInvalidText.setText(getString(R.string.all_fields_require));
                    credentialInvalidText.setVisibility(View.VISIBLE);
                    return;
                } else if (!AppUtils.isValidNric(nricfin)) {
                    credentialInvalidText.setText(getString(R.string.invalid_nric));
                    credentialInvalidText.setVisibility(View.VISIBLE);
                    return;
                } else if (!AppUtils.isValidPhoneNumber(mobile)) {
                    credentialInvalidText.setText(getString(R.string.invalid_phone));
                    credentialInvalidText.setVisibility(View.VISIBLE);
                    return;
                }
            }

            // Returns silently when the configuration from handleConfigResult or the last location
            // is not yet known.
            if (configuration == null || lastLocation == null) return;
            // Takes the first configured site within 250 m in list order, which need not be the
            // closest one.
            for (Configuration.GeneralModule.SafeEntry location : configuration.generalModule.safeEntries) {
                Location userLocation = new Location("");
                userLocation.setLatitude(location.latitude);
                userLocation.setLongitude(location.longitude);
                final double meters = lastLocation.distanceTo(userLocation);
                if (meters <= 250) {
                    nearestSafeEntry = location;
                    // create safeEntry
                    safeEntry = new SafeEntry(
                            deviceId,
                            session.companyGUID,
                            nearestSafeEntry.safeEntryGUID,
                            session.userGUID,
                            userName, nricfin, mobile, clockType, true, residentFlag);
                    break;
                }
            }

            if (safeEntry != null){
                final SafeEntry finalSafeEntry = safeEntry;
                // Posting through a Handler runs the save on a later turn of the main loop; the
                // outcome arrives in handleSafeEntryResult.
                new Handler().post(() -> saveSafeEntry(finalSafeEntry));
            } else {
                // No site in range means nothing is saved and the screen closes.
                finishWithResult();
            }
        }
    }

    /**
     * Starts from the 250 m radius, so only a strictly smaller distance can become the minimum,
     * and index 0 is returned when none does. For example, [240, 120] gives 1, and [250] gives 0.
     * Callers pass only distances of 250 m or less.
     */
    private int indexOfMinDistance(List<Double> distances) {
        double min = 250; // search radius in metres
        int minIndex = 0;
        for (int i = 0; i < distances.size(); i++) {
            if (distances.get(i) < min) {
                min = distances.get(i);
                minIndex = i;
            }
        }
        return minIndex;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    private void sendClockRecord(int opType, byte[] image) {
        // The photo goes into the record twice: Base64-encoded, and as the result of saving the
        // bytes with the timestamp.
        final String imageEncoded = AppUtils.encodeBase64(image);
        // One Date feeds both the saved image and the ISO timestamp, so they carry the same
        // instant.
        final Date now = new Date();

        final String imageBytesWithDate = ImageFiles.saveImageBytesWithTimestamp(image, now);
        final String isoDate = DateUtils.formatIso(now);
        String remark;
        // When a location callback delivered null, the system remark is added on a new line after
        // the user's text.
        if (EClockActivity.systemRemarkNeeded) {
            remark = remarkText.getText().toString() + "\n" + getString(R.string.system_remark);
        } else {
            remark = remarkText.getText().toString();
        }
        // Reads the device's Settings.Secure ANDROID_ID for the record.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        TimeClock timeClock = new TimeClock(
                session.companyGUID, session.userGUID, fullName, projectGuid,
                timeClockModule.config.projectKey, projectName, AppUtils.generateUniqueId(),
                isoDate, String.valueOf(latitude), String.valueOf(longitude),
                opType, remark, imageBytesWithDate, imageEncoded,
                androidId, true);
        // The send is posted to the main loop; the ViewModel reports back through the
        // local-records and clock-result observers.
        new Handler().post(() -> sendTimeClock(timeClock));
    }

    private void openProjectPicker() {
        Intent intent = new Intent(this, ProjectActivity.class);
        intent.putExtra("projectguid", projectGuid);
        // Request code 2 is handled in onActivityResult. The current GUID goes along so the picker
        // knows the present selection.
        startActivityForResult(intent, 2);
    }

    private void openQrCodePage(String qrCodeUrl){
        Intent intent = new Intent(this, WebSafeEntryActivity.class);
        intent.putExtra("qrCodeURL", qrCodeUrl);
        startActivity(intent);
    }

    /**
     * Stores the configuration that submitSafeEntry needs. A 401 is treated as an expired token:
     * the session is cleared and the user is sent to sign-in.
     */
    private void handleConfigResult(Resource<Configuration> resource) {
        Log.e(EClockActivity.class.getCanonicalName(), resource.toString());
        if (resource.status == ResourceStatus.ERROR) {
            // TODO: show errors
            if (resource.code != null && resource.code.equals("401")) {
                // expired access token
                clockViewModel.clearSession();
                BaseScreen.redirectToSignIn(EClockActivity.this);
                AppUtils.showToast(EClockActivity.this, getString(R.string.session_is_expired));
            }
        } else if (resource.status == ResourceStatus.SUCCESS) {
            configuration = resource.data;
        } else if (resource.status == ResourceStatus.LOADING) {
            Log.d("Retrieve", "TimeClock Config");
        }
    }

    /**
     * The warning is rebuilt here because the connection state may have changed.
     */
    @Override
    protected void onFirstLoad() {
        super.onFirstLoad();
        removeInternetWarning();
        showInternetWarning();
    }

    @Override
    protected void onSessionEnd() {
        super.onSessionEnd();
        removeInternetWarning();
        showInternetWarning();
    }

    /**
     * Watches the remark length. At 128 characters or more it shows a toast on every change, but
     * the text is not cut here. Empty text shows the add icon, and any other length removes all
     * compound drawables.
     */
    private void watchRemarkText() {
        remarkText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() >= 128) {
                    AppUtils.showToast(EClockActivity.this, "Remarks text reach the maximum limit of 128 character");
                } else if (charSequence.length() == 0) {
                    remarkText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_add_circle_outline_black_24dp, 0, 0, 0);
                } else if (charSequence.length() > 0) {
                    remarkText.setCompoundDrawables(null, null, null, null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * While loading, Save is hidden behind the progress bar. An error brings Save back so the user
     * can retry, and a 401 also clears the session and replaces the message. Success records the
     * flag and closes the screen.
     */
    private void handleSafeEntryResult(Resource<String> resource) {
        if (resource.status == ResourceStatus.ERROR) {
            hideProgress2();
            showSaveButton();
            String message = resource.message;
            if (resource.code != null && resource.code.equals("401")) {
                // expired access token
                clockViewModel.clearSession();
                BaseScreen.redirectToSignIn(this);
                message = getString(R.string.session_is_expired);
            }
            AppUtils.showToast(this, message);
        } else if (resource.status == ResourceStatus.SUCCESS) {
            safeEntrySucceeded = true;
            Log.e("TAG", "handleSafeEntry: success safeentry : " + safeEntrySucceeded);
            finishWithResult();
        } else if(resource.status == ResourceStatus.LOADING){
            showProgress2();
            hideSaveButton();
        }
    }

    /**
     * "type" is "in" only when clockType is exactly "IN", so a finish before any button press, for
     * example after a permission refusal, reports "out".
     */
    private void finishWithResult() {
        Intent i = new Intent();
        i.putExtra("clockin", clockInSucceeded);
        i.putExtra("type", clockType.equals("IN") ? "in" : "out");
        i.putExtra("safeentry", safeEntrySucceeded);
        setResult(RESULT_OK, i);
        finish();
    }

    /**
     * An error keeps the default resident mode. Fetched data fills the toolbar name and form
     * fields; blank NRIC or mobile values leave the fields as they are. The stored resident flag
     * applies only when safeEntryFlag is set.
     */
    private void handleSafeEntryFetch(Resource<SafeEntry> resource) {
        if (resource.status == ResourceStatus.ERROR) {
            residentFlag = true;
        } else if (resource.data != null) {
            currentSafeEntry = resource.data;
            fullName = currentSafeEntry.fullName;
            toolbarTitleText.setText(fullName);
            userNameEdit.setText(fullName);

            if (currentSafeEntry.safeEntryFlag) residentFlag = currentSafeEntry.isResident;

            if (!TextUtils.isEmpty(currentSafeEntry.nricfin)) {
                nricEdit.setText(currentSafeEntry.nricfin);
            }

            if (!TextUtils.isEmpty(currentSafeEntry.mobileNo)) {
                phoneEdit.setText(currentSafeEntry.mobileNo);
            }

            // With neither face detection nor GPS required, the buttons are enabled here once the
            // entry arrives.
            if (!timeClockModule.config.faceDetectionEnable && !timeClockModule.config.gpsEnable) {
                enableClockButtons();
            }
        }
    }

    private void showLastAction(TimeClockLastAction lastAction) {
        // Only actions from the last 24 hours are shown. The time goes into the last-in or
        // last-out label, chosen by the operation type.
        if (lastAction != null && !DateUtils.isOlderThan24Hours(lastAction.timestamp)) {
            int type = lastAction.operationType;
            lastActionTime = DateUtils.formatTimeOfString(lastAction.timestamp);
            DateUtils.isOlderThan18Hours( lastAction.timestamp);
            TextView targetText = lastAction.operationType == OperationType.IN.type ? lastInText : lastOutText;
            targetText.setVisibility(View.VISIBLE);
            targetText.setText(lastActionTime);
        } else if (lastAction != null && lastAction.operationType == OperationType.IN.type) {
            removeInternetWarning();
            showInternetWarning();
        }
    }

    /**
     * A non-401 error shows a toast and leaves through onBackPressed. On success, the SafeEntry
     * step follows only when the feature is showing. It is submitted directly when the stored
     * entry already has safeEntryFlag set; otherwise the form is shown.
     */
    private void handleClockResult(Resource<Boolean> resource) {
        Log.e(EClockActivity.class.getCanonicalName(), resource.toString());
        if (resource.status == ResourceStatus.ERROR) {
            // TODO: show errors
            if (resource.code != null && resource.code.equals("401")) {
                // expired access token
                clockViewModel.clearSession();
                BaseScreen.redirectToSignIn(this);
                AppUtils.showToast(this, getString(R.string.session_is_expired));
            } else {
                AppUtils.showToast(this, "Clock In/Out Failed!");
                onBackPressed();
            }

        } else if (resource.status == ResourceStatus.SUCCESS) {
            // A null or false result leaves the screen as it is, with the buttons still disabled
            // from doClock.
            if (resource.data == null || !resource.data) {
                return;
            }
            Log.e("TAG", "handleSendClockInOut: success");
            clockInSucceeded = true;
            Log.e("TAG", "handleSendClockInOut: " + currentSafeEntry);
            if(safeEntryShowing){
                if(currentSafeEntry != null && currentSafeEntry.safeEntryFlag){
                    submitSafeEntry();
                } else {
                    showSafeEntryForm();
                }
            } else{
                finishWithResult();
            }
        } else if (resource.status == ResourceStatus.LOADING) {
            Log.i("Clock In/Out", "Loading");
        }
    }

    private void bindRemarkClick() {
        remarkText.setOnClickListener(this::onRemarkClicked);
    }

    /**
     * On success, the image files named in the list are deleted. When offline, the user sees the
     * success toast and the screen closes; when online, this handler only deletes the files and
     * closing is left to handleClockResult. An error re-enables the buttons for a retry, and a
     * null list goes back.
     */
    private void handleLocalRecords(Resource<List<String>> resource) {
        Log.e(EClockActivity.class.getCanonicalName(), resource.toString());
        if (resource.status == ResourceStatus.ERROR) {
            enableClockButtons();
            AppUtils.showToast(this, "Local Data Record Failed!");
        } else if (resource.status == ResourceStatus.SUCCESS) {
            if (resource.data != null) {
                List<String> imageFiles = resource.data; // to be deleted
                ImageFiles.deleteClockInOutImages(imageFiles);
                if (!BaseScreen.isNetworkConnected(this)) {
                    showClockSuccess(pendingOperationType);
                    finishWithResult();
                }
            } else {
                onBackPressed();
                AppUtils.showToast(this, "Local Data Record Failed!");
            }

        } else if (resource.status == ResourceStatus.LOADING) {
            Log.e("Clock In/Out", "Loading");
        }
    }

    private void bindRemarkKeyImeListener() {
        remarkText.setKeyImeChangeListener(this::onRemarkImeKey);
    }

    /**
     * Observed only when geofencing is enabled and not excluded in prefs. A GeofenceManager is
     * built only for a non-empty list with Play Services present, and loading one clears any
     * earlier bypass.
     */
    private void handleGeoFences(Resource<List<GeoFence>> resource) {
        Log.e(EClockActivity.class.getCanonicalName(), resource.toString());
        if (resource.status == ResourceStatus.ERROR) {
            // TODO: show errors
            if (resource.code != null && resource.code.equals("401")) {
                // expired access token
                clockViewModel.clearSession();
                BaseScreen.redirectToSignIn(this);
                AppUtils.showToast(this, getString(R.string.session_is_expired));
            }
        } else if (resource.status == ResourceStatus.SUCCESS) {
            if (resource.data != null && resource.data.size() != 0 && PlayServicesChecker.isPlayServicesAvailable(this)) {
                geoFenceBypassed = false;
                geoFences = resource.data;
                geoFenceHelper = new GeofenceManager(this, geoFences, timeClockModule.config.geoFenceRadius);
            }
        } else if (resource.status == ResourceStatus.LOADING) {
            Log.d("Retrieving GeoFence", "Loading");
        }
    }

    private void bindRemarkKeyListener() {
        remarkText.setOnKeyListener(this::onRemarkKey);
    }

    private void handleLastAction(Resource<TimeClockLastAction> resource) {
        Log.e(EClockActivity.class.getCanonicalName(), resource.toString());
        if (resource.status == ResourceStatus.ERROR) {
            // TODO: show errors
            if (resource.code != null && resource.code.equals("401")) {
                // expired access token
                clockViewModel.clearSession();
                BaseScreen.redirectToSignIn(this);
                AppUtils.showToast(this, getString(R.string.session_is_expired));
            }
        } else if (resource.status == ResourceStatus.SUCCESS) {
            showLastAction(resource.data);
        } else if (resource.status == ResourceStatus.LOADING) {
            Log.d("Retrieve", "Latest Action");
        }
    }

    /**
     * The session must be set before sendClockRecord or submitSafeEntry run, since both read its
     * GUIDs. Geofences are loaded under the same condition used for the observer in onCreate. The
     * user's SafeEntry is loaded every time.
     */
    private void handleSession(Resource<Session> resource) {
        Log.e(EClockActivity.class.getCanonicalName(), resource.toString());
        if (resource.status == ResourceStatus.ERROR) {
            // TODO: show errors
            if (resource.code != null && resource.code.equals("401")) {
                // expired access token
                clockViewModel.clearSession();
                BaseScreen.redirectToSignIn(this);
                AppUtils.showToast(this, getString(R.string.session_is_expired));
            }
        } else if (resource.status == ResourceStatus.SUCCESS) {
            Log.e("TAG", "handleStateSession: success Session :)");
            this.session = resource.data;
            if(!prefs.getBoolean("geofence_exclude") && timeClockModule.config.geoFenceEnable)
                clockViewModel.loadGeoFences();
            safeEntryViewModel.loadSafeEntry(session.userGUID, session.companyGUID);
        } else if (resource.status == ResourceStatus.LOADING) {
            Log.d("Retrieve GeoFence", "Loading");
        }
    }

    @SuppressLint("MissingPermission")
    private void requestLocationUpdates() {
        // Fetches the last known location once, with no ongoing updates. The activity-scoped
        // listener is dropped when the activity stops.
        LocationServices.getFusedLocationProviderClient(this).getLastLocation().addOnSuccessListener(this, this::onLocationUpdated);
    }

    private void hideProgress2() {
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Does nothing unless GPS is required. Both callbacks go to updateLocation. A new tracker is
     * made on each resume, and onPause stops the current one.
     */
    private void startGpsTracking() {
        if (!timeClockModule.config.gpsEnable) {
            return;
        }
        gpsTracker = LocationProviderFactory.create(this, new LocationCallback() {
            @Override
            public void onLocationChanged(Location location) {
                updateLocation(location);
            }

            @Override
            public void onLocationReady(Location location) {
                updateLocation(location);
            }
        });
        gpsTracker.start();
    }

    private void hideSaveButton (){
        saveButton.setVisibility(View.GONE);
    }

    private void showClockSuccess(int type) {
        String targetStr = type == OperationType.IN.type ?
                getString(R.string.successfully_clock_in) :
                getString(R.string.successfully_clock_out);

        AppUtils.showToast(this, targetStr);
    }

    /**
     * True when either the GPS or the network provider is on. If the query throws, both stay false
     * and the result is false.
     */
    private boolean isLocationEnabled(Context context) {
        LocationManager locationManager = (LocationManager)
                context.getSystemService(Context.LOCATION_SERVICE);

        boolean gpsEnabled = false;
        boolean networkEnabled = false;
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return gpsEnabled || networkEnabled;
    }

    /**
     * Confirm opens the system location settings, and the next resume runs permissions and init
     * again. Cancel closes the screen with a result.
     */
    private void showGpsDialog() {
        DialogUtils.showConfirmDialog(
                EClockActivity.this,
                getString(R.string.cant_get_location),
                getString(R.string.enable_gps),
                getString(R.string.open_location_settings),
                getString(android.R.string.cancel),
                true,
                false,
                new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        final Intent settingsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        startActivity(settingsIntent);
                    }

                    @Override
                    public void onCancel() {
                        finishWithResult();
                    }
                }
        );
    }

    /**
     * Confirm only sets the bypass, so the user must press in or out again; cancel closes the
     * screen.
     */
    private void showGeoFenceDialog() {
        DialogUtils.showConfirmDialog(
                EClockActivity.this,
                null,
                "Not in geofence area do you still want to clock-in/out.",
                getString(android.R.string.ok),
                getString(android.R.string.cancel),
                true,
                false,
                new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        geoFenceBypassed = true;
                    }

                    @Override
                    public void onCancel() {
                        finishWithResult();
                    }
                }
        );
    }

    private void showProgress2() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the clock layout and shows the SafeEntry form, whose Save button calls
     * submitSafeEntry.
     */
    private void showSafeEntryForm(){
        mainLayout.setVisibility(View.GONE);
        safeEntryLayout.setVisibility(View.VISIBLE);
    }

    private void showSaveButton (){
        saveButton.setVisibility(View.VISIBLE);
    }

    /**
     * A new TextView replaces the field on every call, but it is attached to the camera layout
     * only when there is no network. removeInternetWarning must run first, or a previously
     * attached view stays on screen. Padding values are in pixels.
     */
    private void showInternetWarning() {
        // show not connected to internet
        internetWarningText = new TextView(getApplicationContext());
        internetWarningText.setGravity(Gravity.CENTER_VERTICAL);
        internetWarningText.setTextColor(getResources().getColor(R.color.red));
        internetWarningText.setBackgroundResource(R.color.white_pink);

        Drawable drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this, R.drawable.ic_attention);
        internetWarningText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        internetWarningText.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        internetWarningText.setPadding(15, 10, 0, 10);
        internetWarningText.setCompoundDrawablePadding(15);
        if (!BaseScreen.isNetworkConnected(getApplicationContext())) {
            internetWarningText.setText(getString(R.string.internet_not_available));
            cameraLayout.addView(internetWarningText);
        }
    }

    private void onPhotoTaken(int opType, byte[] image) {
        sendClockRecord(opType, image);
    }

    private void startClockAndDateTimer() {
        // The date is set once per start and is not refreshed while the screen stays open.
        if (timeText == null || dateText == null) return;
        dateText.setText(DateUtils.formatDayMonthYearDate(new Date()));
        // The thread loops once per second until interrupted. Catching the interrupt restores the
        // flag, so the loop ends. The thread is stopped on pause and a new one starts on resume.
        clockThread = new Thread() {
            private void updateTime() {
                timeText.setText(DateUtils.formatTime(new Date()));
            }

            @Override
            public void run() {
                while (!Thread.currentThread().isInterrupted()) {
                    try {
                        // Views may be changed only on the UI thread, so each tick posts the
                        // update.
                        runOnUiThread(this::updateTime);
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        Thread.currentThread().interrupt();
                    }
                }
            }
        };
        clockThread.start();
    }

    /**
     * Detaches the current warning view from whatever parent holds it. A view that was never
     * attached is left alone.
     */
    private void removeInternetWarning() {
        if (internetWarningText != null && internetWarningText.getParent() != null) {
            ((ViewGroup) internetWarningText.getParent()).removeView(internetWarningText);
        }
    }

    /**
     * Puts the current coordinates into prefs under fixed keys before opening the map screen; they
     * are 0 when there is no fix.
     */
    private void openMapView(View v) {
        prefs.putString2("location_label", "Current Location");
        prefs.putString2("latitude", String.valueOf(latitude));
        prefs.putString2("longitude", String.valueOf(longitude));
        startActivity(new Intent(this, MapViewActivity.class));
    }

    /**
     * A non-null fix updates the coordinates. A null one sets the static system-remark flag, which
     * a later fix does not clear before the next init. The UI refresh is posted because the
     * tracker's callback thread is not fixed here.
     */
    private void updateLocation(Location location) {
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        } else {
            systemRemarkNeeded = true;
        }
        EClockActivity.this.runOnUiThread(() -> showLocationStatus(location));
    }

    /**
     * Returns early if any view is missing. With projects enabled, a chosen project shows its
     * name; otherwise the configured project key is shown as the title.
     */
    private void updateRemarkAndProjectViews() {
        if (remarkText == null || projectLayout == null || projectTitleText == null || projectNameText == null)
            return;

        // handle remark text box ui
        if (timeClockModule.config.remarkEnable) remarkText.setVisibility(View.VISIBLE);
        else remarkText.setVisibility(View.GONE);

        // project
        if (timeClockModule.config.projectEnable) {
            projectLayout.setVisibility(View.VISIBLE);
            if (!projectName.isEmpty()) {
                projectNameText.setVisibility(View.VISIBLE);
                projectNameText.setText(projectName);
                projectTitleText.setVisibility(View.GONE);
            } else {
                projectTitleText.setVisibility(View.VISIBLE);
                projectTitleText.setText(timeClockModule.config.projectKey);
                projectNameText.setVisibility(View.GONE);
            }
        } else {
            projectLayout.setVisibility(View.GONE);
        }
    }
    
    private void onProjectClicked(View view) {
        openProjectPicker();
    }

    private void onClockInClicked(View view) {
        // The type is set before the geofence check, so a cancel in that dialog still reports this
        // type in the result.
        clockType = "IN";
        clockWithGeoCheck(OperationType.IN.type);
    }

    private void onClockOutClicked(View view) {
        clockType = "OUT";
        clockWithGeoCheck(OperationType.OUT.type);
    }

    private void onSaveClicked(View view) {
        credentialInvalidText.setVisibility(View.GONE);
        ActivityUtils.hideKeyboard(EClockActivity.this);
        submitSafeEntry();
    }

    /**
     * Checked means visitor: residentFlag becomes false and the NRIC and phone fields are locked
     * with TYPE_NULL. Unchecked unlocks them with upper-case text and phone input.
     */
    private void onResidentToggled(CompoundButton compoundButton, boolean isChecked) {
        residentFlag = !isChecked;
        EditText nricEditEdit = nricEdit;
        if (isChecked) {
            setFieldEnabled(nricEditEdit, false, InputType.TYPE_NULL);
            setFieldEnabled(phoneEdit, false, InputType.TYPE_NULL);
        } else {
            setFieldEnabled(nricEditEdit, true, InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            setFieldEnabled(phoneEdit, true, InputType.TYPE_CLASS_PHONE);
        }
    }

    /**
     * Enabling also makes the field focusable in touch mode. Disabling clears only focusable, and
     * the given input type is applied in both cases.
     */
    private void setFieldEnabled(EditText editText, boolean isEnabled, int inputType) {
        if (isEnabled) {
            editText.setEnabled(true);
            editText.setInputType(inputType);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
        } else {
            editText.setEnabled(false);
            editText.setInputType(inputType);
            editText.setFocusable(false);
        }
    }

    private void saveSafeEntry(final SafeEntry finalSafeEntry){
        // Sends the entry with the session's keyID, so the session must already be loaded.
        safeEntryViewModel.editSafeEntry(finalSafeEntry, session.keyID);
    }

    private void sendTimeClock(TimeClock timeClock){
        clockViewModel.sendClock(timeClock);
    }

    /**
     * Makes the remark editable again with the key listener saved in the view tag in onCreate, and
     * removes the ellipsis that the lock step set.
     */
    private void onRemarkClicked(View view) {
        remarkText.setKeyListener((KeyListener) remarkText.getTag());
        remarkText.setEllipsize(null);
    }

    private void onRemarkImeKey(int keyCode, KeyEvent event) {
        // Back while the keyboard is up locks the remark and ellipsizes it, as Enter does in
        // onRemarkKey.
        if (android.view.KeyEvent.KEYCODE_BACK == event.getKeyCode()) {
            remarkText.setKeyListener(null);
            remarkText.setEllipsize(TextUtils.TruncateAt.END);
        }
    }

    public void markFaceDetectionSupported() {
        // Persists the flag, which onCreate reads into faceDetectionSupported on the next creation
        // of the screen.
        prefs.putBoolean2("face-detection-supported", true);
    }

    /**
     * Location counts as valid with both coordinates non-zero or with the system-remark flag set.
     */
    public void updateClockButtons() {
        final boolean validLocation = (latitude != 0 && longitude != 0) || systemRemarkNeeded;
        // && binds tighter than ||. The face check passes when a face was detected, or when
        // ignoring is allowed and no detection has happened yet. For example, ignore on with
        // nothing detected passes, while faceDetectionDone true with faceDetected false fails.
        final boolean validFace = faceDetectionDone && faceDetected || (timeClockModule.config.faceDetectionIgnore && !faceDetectionDone && !faceDetected);

        // Disabled when any required check fails; a check that is switched off in the config never
        // blocks.
        if ((timeClockModule.config.faceDetectionEnable && !validFace) || (timeClockModule.config.gpsEnable && !validLocation)) {
            Log.e("TAG", "checkAndUpdateUI: button disable");
            disableClockButtons();
        } else {
            Log.e("TAG", "checkAndUpdateUI: button enable");
            enableClockButtons();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With request code 1, OK restarts the existing tracker; any other result closes the
        // screen.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                Log.e("FFF", "FFF");
                if (gpsTracker != null) gpsTracker.start();
            } else {
                finishWithResult();
            }
        } else if (requestCode == 2) { // pick project
            // Picking the already selected project clears the selection. A cancelled pick or
            // missing extras keep it. The views are not updated here; updateRemarkAndProjectViews
            // shows the change when the following resume runs init after the permissions are
            // granted.
            if (resultCode == RESULT_OK) {
                // clear guid if already selected project is clicked from project picker
                if (data != null && data.getExtras() != null) {
                    if (projectGuid.equals(data.getExtras().getString("projectguid"))) {
                        projectGuid = "";
                        projectName = "";
                    } else {
                        projectGuid = data.getExtras().getString("projectguid");
                        projectName = data.getExtras().getString("projectname");
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eclock);
        // Injection runs before prefs is first used on the next statement.
        dagger.android.AndroidInjection.inject(this);
        // preparations
        timeClockModule = prefs.getTimeClockConfig();

        // map all components
        cameraLayout = findViewById(R.id.layout_camera);
        gpsIcon = findViewById(R.id.toolbar_right_icon);
        mainLayout = findViewById(R.id.layout_main_timeclock);
        safeEntryLayout = findViewById(R.id.layout_safe_entry);
        userNameEdit = findViewById(R.id.edt_user_name);
        nricEdit = findViewById(R.id.edt_nric);
        phoneEdit = findViewById(R.id.edt_phone);
        credentialInvalidText = findViewById(R.id.txt_credential_invalid);
        termsText = findViewById(R.id.tv_terms_and_conditions);
        progressBar = findViewById(R.id.progress_bar);
        saveButton = findViewById(R.id.btn_save);
        residentSwitch = findViewById(R.id.sw_resident);

        timeText = findViewById(R.id.txt_time);
        dateText = findViewById(R.id.txt_date);
        remarkText = findViewById(R.id.txt_remark);
        // Saves the original key listener in the tag so onRemarkClicked can restore it after the
        // remark is locked by setting the listener to null.
        remarkText.setTag(remarkText.getKeyListener());
        projectNameText = findViewById(R.id.txt_project_name);
        AppBarLayout appbar = findViewById(R.id.app_bar);
        projectTitleText = findViewById(R.id.txt_project_title);
        bottomLayout = findViewById(R.id.layout_bottom);
        projectLayout = findViewById(R.id.layout_project);
        lastInText = findViewById(R.id.txt_last_in);
        lastOutText = findViewById(R.id.txt_last_out);
        clockInButton = findViewById(R.id.fab_in);
        clockOutButton = findViewById(R.id.fab_out);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbarTitleText = findViewById(R.id.txt_toolbar_title);

        //Register Events
        gpsIcon.setOnClickListener(this::openMapView);
        projectLayout.setOnClickListener(this::onProjectClicked);
        clockInButton.setOnClickListener(this::onClockInClicked);
        clockOutButton.setOnClickListener(this::onClockOutClicked);

        // register view model
        clockViewModel = ViewModelProviders.of(this, viewModelFactory3).get(ReportViewModel.class);
        clockViewModel.getLocalRecordsLiveData().observe(this, this::handleLocalRecords);
        clockViewModel.getClockResultLiveData().observe(this, this::handleClockResult);

        // Registered under the same condition that handleSession uses to start the geofence load.
        if(!prefs.getBoolean("geofence_exclude") && timeClockModule.config.geoFenceEnable)
            clockViewModel.getGeoFencesLiveData().observe(this, this::handleGeoFences);

        clockViewModel.getSessionLiveData().observe(this, this::handleSession);
        clockViewModel.getLastActionLiveData().observe(this, this::handleLastAction);
        clockViewModel.getConfigLiveData().observe(this, this::handleConfigResult);

        safeEntryViewModel = ViewModelProviders.of(this, viewModelFactory3).get(SafeEntryViewModel.class);
        safeEntryViewModel.getStatusLiveData().observe(this, this::handleSafeEntryResult);
        safeEntryViewModel.getSafeEntryLiveData().observe(this, this::handleSafeEntryFetch);
        // handle controls based on enabled features and settings
        watchRemarkText();
        bindRemarkClick();
        bindRemarkKeyListener();
        bindRemarkKeyImeListener();

        // The counter is removed on every creation, so each visit to the screen starts with it
        // cleared.
        prefs.remove2("no-face-detected-counter");
        faceDetectionSupported = prefs.getBoolean("face-detection-supported");

        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setLinearLayoutHeight(appbar, this);
        saveButton.setOnClickListener(this::onSaveClicked);
        residentSwitch.setOnCheckedChangeListener(this::onResidentToggled);
        termsText.setText(Html.fromHtml(getString(R.string.terms_and_conditions)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // Returns true for every item, so items other than Home are consumed without action.
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releases the camera, stops tracking and cancels the face timer and clock thread, since
        // each resume creates them again. Geofences are removed only when a tracker exists.
        if (cameraPreview != null) cameraPreview.releaseCamera();
        if (gpsTracker != null) {
            gpsTracker.stop();
            if (geoFenceHelper != null) {
                geoFenceHelper.removeGeofences();
            }
        }
        if (faceTimer != null) faceTimer.cancel();
        if (clockThread != null) clockThread.interrupt();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume. Only when all five permissions are granted does init run;
        // otherwise a toast explains the refusal and the screen closes with a result. onSameThread
        // delivers the callbacks on the calling thread.
        Dexter.withActivity(EClockActivity.this)
                .withPermissions(
                        Manifest.permission.CAMERA,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_PHONE_STATE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    // initialize
                    initAfterPermissions();
                } else {
                    AppUtils.showToast(EClockActivity.this,
                            report.isAnyPermissionPermanentlyDenied() ?
                                    getString(R.string.msg_need_permanent_disabled_permission) :
                                    getString(R.string.msg_need_permission));
                    finishWithResult();
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                // Continues the request at once without showing a rationale.
                permissionToken.continuePermissionRequest();
            }
        }).onSameThread().check();
    }
}
