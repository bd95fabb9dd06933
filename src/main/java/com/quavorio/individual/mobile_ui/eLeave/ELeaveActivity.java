/*
 * Runs the leave application screen. The user picks a date range with AM or PM sessions, a leave
 * type, approvers, CC addresses, a remark and an image attachment, and the screen submits them
 * through LeaveDetailViewModel. onCreate binds the views and listeners, then initViewModel
 * registers three observers and loads the leave detail; handleLeaveDetail fills defaults from the
 * first AO group and leave type and requests a day calculation, and handleLeaveTypeDetail applies
 * its result. The submit button depends on two flag pairs (remarkVisible with remarkMandatory,
 * attachmentVisible with attachmentMandatory) and on a nonzero day count. Calendar, gallery and
 * camera results return through onActivityResult, and the CC state is spread over several lists
 * that the CC dialog, the CCListActivity callback and chip removal all change.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.AOGroup;
import com.quavorio.individual.domain.model.AOList;
import com.quavorio.individual.domain.model.Configuration;
import com.quavorio.individual.domain.model.EditableInfo;
import com.quavorio.individual.domain.model.LeaveDetail;
import com.quavorio.individual.domain.model.LeaveInfo;
import com.quavorio.individual.domain.model.LeaveTypeDetail;
import com.quavorio.individual.domain.model.ROList;
import com.quavorio.individual.domain.model.SubmitLeave;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.LoadingDialog;
import com.quavorio.individual.mobile_ui.component.camera.BitmapCompressor;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.component.toggle.listener.OnToggledListener;
import com.quavorio.individual.mobile_ui.component.toggle.view.ToggleView;
import com.quavorio.individual.mobile_ui.component.toggle.widget.LabeledSwitch;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFeature;
import com.quavorio.individual.mobile_ui.eLeave.adapter.CCListAdapter;
import com.quavorio.individual.mobile_ui.eLeave.adapter.LeaveSummaryAdapter;
import com.quavorio.individual.mobile_ui.eLeave.model.KeyValue;
import com.quavorio.individual.mobile_ui.eLeave.model.LeaveRecord;
import com.quavorio.individual.mobile_ui.eLeave.model.StringPair;
import com.quavorio.individual.mobile_ui.eLeave.model.TextValue;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryActivity;
import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryDetailActivity;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.leaveapproval.FullImageViewActivity;
import com.quavorio.individual.mobile_ui.leaveapproval.LeaveApprovalActivity;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.DialogUtils;
import com.quavorio.individual.mobile_ui.dialog.FilterBottomSheet;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.viewlog.ViewLogInfoBottomSheet;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import app.viewmodel.LeaveDetailViewModel;
import app.viewmodel.resource.Resource;

import com.google.android.gms.tasks.Task;

import io.reactivex.Observable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.IllegalFormatException;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * The activity passes itself to YearPickerDialog and FilterBottomSheet and registers itself on the
 * views, so this one instance receives view clicks, switch toggles, the LeaveSummaryListener
 * picks, CC chip removals, day-count text changes and leave-unit radio changes.
 */
public class ELeaveActivity extends BaseActivity implements View.OnClickListener,
        OnToggledListener, LeaveSummaryAdapter.LeaveSummaryListener, CCListAdapter.OnTagRemovedListener, TextWatcher, RadioGroup.OnCheckedChangeListener {

    Toolbar toolbar;
    Button submitButton;
    Button reloadButton;
    TextView startDayNumberText;
    TextView startMonthText;
    TextView startYearText;
    TextView startDayText;

    TextView endDayNumberText;
    TextView endMonthText;
    TextView endYearText;
    TextView endDayText;
    TextView aoNameText;
    TextView roNameText;
    TextView ccNameText;
    TextView leaveTypeText;
    TextView warningText;
    TextView balanceText;
    EditText dayCountEdit;
    TextView moreText;
    TextView attachmentRequireText;
    TextView remarkRequireText;
    TextView totalDaysText;
    TextView leaveUnitText;
    ImageView attachmentImage;
    ImageView editIcon;
    ImageView removeAttachmentImage;
    ImageView warningIcon;
    ConstraintLayout remarkLayout;
    ConstraintLayout ccLayout;
    ConstraintLayout aoLayout;
    ConstraintLayout leaveLayout;
    ConstraintLayout roLayout;
    ConstraintLayout attachmentConstraint;
    private RadioGroup leaveUnitGroup;
    private RadioButton dayRadio;
    private RadioButton hourRadio;
    LabeledSwitch fromSwitch;
    LabeledSwitch toSwitch;
    private ScrollView scrollView;
    private LinearLayout contentLayout;
    private ProgressBar progressBar;
    YearPickerDialog optionsDialog;
    FilterBottomSheet filterSheet;
    private RelativeLayout noInternetLayout;
    private LeaveDetailViewModel leaveViewModel;
    LoadingDialog loadingDialog;
    PreferenceStore preferenceStore;
    /**
     * Session codes sent with every calculation and with the submit. The from switch on means "AM"
     * and off means "PM"; the to switch on means "AM" and off means "PM". The defaults cover a
     * range from morning to afternoon.
     */
    String startSession = "AM";
    String endSession = "PM";
    /**
     * Each holds a yyyy-MM-dd date followed by DateUtils.getTimeSuffix of the current time,
     * written by setDates and passed unchanged to the view model.
     */
    String startDateTime;
    String endDateTime;
    /**
     * Year strings kept apart from the labels so openCalendar can rebuild the full "day month
     * year" text.
     */
    String startYear;
    String endYear;
    /**
     * Numeric leave code kept as a string; it stays null until handleLeaveDetail succeeds, and
     * setRequirements runs Integer.parseInt on it, so it must hold digits.
     */
    String leaveCode;
    /**
     * Unit sent with the submit: "0" for days, "2" for hours, switched by onCheckedChanged.
     */
    String leaveUnit = "0";
    /**
     * Shared backing list for YearPickerDialog; each showOptionsDialog mode clears it and fills it
     * with its own item type.
     */
    ArrayList<Object> optionItems = new ArrayList<>();
    public List<LeaveInfo> leaveInfoList = new ArrayList<>();
    public List<EditableInfo> editableInfoList;
    List<AOGroup> aoGroupList;
    RecyclerView chipRecyclerView;
    CCListAdapter chipAdapter;

    /**
     * Replaced wholesale by handleLeaveDetail; the AO and RO click handlers check their size
     * before opening a picker.
     */
    List<ROList> roLists = new ArrayList<>();
    List<AOList> aoLists = new ArrayList<>();
    ViewModelFactory viewModelFactory;

    File imageFile;
    /**
     * Stay empty until the first AO group supplies a non-empty guid or the user picks one from a
     * list.
     */
    private String roGuid = "";
    private String aoGuid = "";
    /**
     * Trimmed remark from the remark dialog; an empty string means no remark was entered.
     */
    private String remarkText = "";
    /**
     * Base64 text of the compressed attachment, sent on submit and handed to the full-image
     * screen; set back to empty when the attachment is removed.
     */
    private String attachmentBase64 = "";
    /**
     * Comma-joined CC addresses sent on submit; the leave detail load or the CC dialog replaces
     * the initial single space.
     */
    private String ccValue = " ";
    /**
     * Chips shown in the CC dialog; buildCcString joins it into ccValue when the dialog is
     * submitted.
     */
    public ArrayList<String> ccUserList = new ArrayList<>();
    /**
     * Addresses that the contact picker callback added and that ccEmails did not already hold;
     * cancelling the dialog removes them from ccUserList.
     */
    public ArrayList<String> addedCcList = new ArrayList<>();
    /**
     * Subtracted from ccUserList when the dialog is cancelled without a picker change, and cleared
     * when nothing has been committed.
     */
    public ArrayList<String> removedCcList = new ArrayList<>();
    /**
     * Cleared each time the CC dialog opens and added back to ccEmails on cancel when ccDirty is
     * set.
     */
    public ArrayList<String> pendingCcList = new ArrayList<>();
    /**
     * Copy of ccUserList taken when the CC dialog opens with chips, so a cancel can restore it.
     */
    public ArrayList<String> initialCcList = new ArrayList<>();
    /**
     * True when start and end fall on the same day; turning the from switch off then forces the to
     * switch off and disables it.
     */
    private boolean sameDay = false;
    /**
     * Each Visible flag pairs with its Mandatory flag below, and submit needs every pair equal.
     * When an item is not mandatory both stay false; when it is mandatory, supplying the remark or
     * attachment sets the Visible flag to true.
     */
    private boolean remarkVisible = false;
    private boolean attachmentVisible = false;
    /**
     * ccChanged turns true when the contact picker returns a non-empty list; the submit and cancel
     * buttons reset both flags.
     */
    private boolean ccDirty = false;
    private boolean ccChanged = false;
    private boolean attachmentMandatory = false;
    private boolean remarkMandatory = false;
    /**
     * Set by checkAnnualBalance when the leave type with code 405 has a positive balance; while it
     * is true, a submit for leave code "1" shows a dialog instead of submitting.
     */
    private boolean annualFirstRequired = false;
    /**
     * Stays true until the first successful day calculation, so setDates does not request a
     * calculation before a leave code exists.
     */
    private boolean initPending = true;
    /**
     * Set by the more menu when the config marks the user as an approver; it guards the third menu
     * row in onMoreClicked.
     */
    private boolean isApprover;
    /**
     * Timestamp name shared by openCamera and onActivityResult, so both build the same image file.
     */
    private String imageCaptureName;
    /**
     * A new container is created for each camera upload and disposed in onDestroy.
     */
    io.reactivex.disposables.CompositeDisposable disposables;

    /**
     * Day limits come from the latest calculation and hoursPerDay from the leave config.
     * hourlyMaxDayCount is hoursPerDay × maxDayCount; for example 8 hours per day and 1.5 days
     * give 12.0 hours.
     */
    private double minDayCount;
    private double maxDayCount;
    private double hourlyMaxDayCount;
    private double hoursPerDay;

    /**
     * Called by FilterBottomSheet with the chosen label and matched against the same string
     * resources that showImagePicker listed; the cancel label matches neither branch, so the sheet
     * just closes.
     */
    private void handleImageSource(String option) {
        if (option.equals(getString(R.string.from_gallery))) {
            openGallery();
        } else if (option.equals(getString(R.string.from_camera))) {
            openCamera();
        }
        filterSheet.dismiss();
    }

    /**
     * Hides the keyboard through the dialog's own view before dismissing, because the window token
     * belongs to that view.
     */
    private void cancelRemark(View view, AlertDialog dialog, View v) {
        hideKeyboard(view);
        dialog.dismiss();
    }

    /**
     * Closes the screen once the user has read the server messages.
     */
    private void onSuccessClose(AlertDialog dialog, View v) {
        finish();
        ViewUtils.applyCloseTransition(ELeaveActivity.this);
        dialog.dismiss();
    }

    /**
     * If either flag pair disagrees the button is disabled. checkDayCount runs last, so whenever
     * the field holds a parsable number it decides the final state: zero disables the button and
     * any other value enables it.
     */
    private void updateSubmitState() {
        if (attachmentVisible != attachmentMandatory) {
            disableSubmit();
        } else if (remarkVisible != remarkMandatory) {
            disableSubmit();
        } else {
            enableSubmit();
        }
        checkDayCount();
    }

    /**
     * Writes the hour total into the day field, which fires afterTextChanged. With 8 hours per day
     * and maxDay 2.0 the field shows "16.0". Without a leave config nothing changes.
     */
    private void updateHourlyTotal(double hours, double maxDay) {
        if (preferenceStore.getLeaveConfig() != null) {
            hourlyMaxDayCount = hours * maxDay;
            dayCountEdit.setText(String.valueOf(hourlyMaxDayCount));
        }
    }

    /**
     * Parses the field, so it throws on non-numeric text; both callers check isDayCountValid
     * first. With min 0.5 and max 3.0, a value of 4 or 0.25 returns true.
     */
    private boolean isDayOutOfRange() {
        return (Double.parseDouble(dayCountEdit.getText().toString()) > maxDayCount) || (Double.parseDouble(dayCountEdit.getText().toString()) < minDayCount);
    }

    /**
     * Returns true only if the general config has a feature entry whose id matches the contact
     * feature and whose isShowing flag is set; a missing config or feature list counts as false.
     */
    private boolean hasContactFeature() {
        if (preferenceStore.getGeneralConfig() == null || preferenceStore.getGeneralConfig().features == null) {
            return false;
        }
        for (Configuration.Features config : preferenceStore.getGeneralConfig().features) {
            if (DashboardFeature.ContactFeature.getId().equals(config.id) && config.isShowing) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any text that Double.parseDouble rejects, including an empty field, makes this false.
     */
    private boolean isDayCountValid() {
        try {
            Double.parseDouble(dayCountEdit.getText().toString().trim());
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    /**
     * When the field does not parse, the button keeps whatever state it had.
     */
    private void checkDayCount() {
        if (isDayCountValid()) {
            final double currentVal = Double.parseDouble(dayCountEdit.getText().toString().trim());
            if (currentVal == 0) {
                disableSubmit();
            } else {
                enableSubmit();
            }
        }
    }

    /**
     * Asks for storage read, storage write and camera in one request. The image picker opens only
     * when all three are granted; a permanent denial shows a message; any other outcome does
     * nothing.
     */
    private void requestPermissions() {
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                if (report.areAllPermissionsGranted()) {
                    showImagePicker();
                } else if (report.isAnyPermissionPermanentlyDenied()) {
                    AppUtils.showMessage(ELeaveActivity.this, getString(R.string.msg_need_permanent_disabled_permission));
                    ViewUtils.applyTransition(ELeaveActivity.this);
                }
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                // Continues the request at once, without showing an explanation first.
                token.continuePermissionRequest();
            }
        }).onSameThread().check();
    }

    /**
     * The three observers are registered before loadLeaveData so that every load, calculation and
     * submit result reaches its handler. Submit starts disabled. Both dates are set to today in
     * "dd MMM yyyy" with the US locale; because initPending is still true, setDates only fills the
     * labels, and handleLeaveDetail requests the first calculation.
     */
    private void initViewModel() {

        leaveViewModel = ViewModelProviders.of(this, viewModelFactory).get(LeaveDetailViewModel.class);
        leaveViewModel.getLeaveDetail().observe(this, (Resource<LeaveDetail> leaveDetailResource) -> handleLeaveDetail(leaveDetailResource));
        leaveViewModel.getSubmitResult().observe(this, (Resource<SubmitLeave> submitLeaveResource) -> handleSubmitResult(submitLeaveResource));
        leaveViewModel.getLeaveTypeDetail().observe(this, (Resource<LeaveTypeDetail> leaveTypeDetailResource) -> handleLeaveTypeDetail(leaveTypeDetailResource));
        submitButton.setAlpha(0.5f);
        submitButton.setEnabled(false);
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df2 = new SimpleDateFormat("dd MMM yyyy", Locale.US);
        String todayDate = df2.format(c.getTime());
        loadLeaveData();
        setDates(todayDate, todayDate);

        // hoursPerDay stays 0 when there is no leave config, and the hourly total is then 0.
        if (preferenceStore.getLeaveConfig() != null) {
            hoursPerDay = preferenceStore.getLeaveConfig().config.hoursPerDay;
        }
    }


    /**
     * A cache expiration of 0 seconds asks Firebase to fetch fresh values every time; the
     * completion listener is tied to this activity's lifecycle.
     */
    private void fetchRemoteConfig() {
        final com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig = com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance();
        remoteConfig.fetch(0L)
                .addOnCompleteListener(this, (task) -> handleRemoteConfig(remoteConfig, task));
    }

    /**
     * When online it shows the progress bar, hides the offline layout and starts the load; offline
     * it only shows a message.
     */
    private void loadLeaveData() {
        ViewUtils.bindNoInternetLayout(this, noInternetLayout);
        if (ViewUtils.isOnline(noInternetLayout)) {
            progressBar.setVisibility(View.VISIBLE);
            noInternetLayout.setVisibility(View.GONE);
            leaveViewModel.loadLeaveDetail();
        } else {
            AppUtils.showMessage(ELeaveActivity.this, getResources().getString(R.string.no_internet_connection));
        }
    }

    private void checkInvalidDays() {
        if (isDayOutOfRange()) {
            showInvalidDayDialog();
        }
    }

    /**
     * Converts bytes to KB and tests for less than 2048 KB. A file of 3,145,728 bytes is 3072 KB
     * and returns false.
     */
    private boolean isSmallFile(File path) {
        return path.length() / 1024 < 2048;
    }

    /**
     * Expects a JSON object with title, message and featureEnabled. A missing key, a wrong type or
     * malformed text is caught and logged, and the sheet appears only when featureEnabled is true.
     */
    private void parseRemoteConfig(String remoteConfig) {
        Log.i("ELeaveActivity", "remoteConfig : " + remoteConfig);
        try {
            JSONObject json = new JSONObject(remoteConfig);
            String title = json.getString("title");
            String message = json.getString("message");
            boolean featureEnabled = json.getBoolean("featureEnabled");

            if (featureEnabled) {
                showRemoteMessage(title, message);
            }
        } catch (Throwable t) {
            Log.e("ELeaveActivity", "Could not parse malformed JSON: \"" + remoteConfig + "\"");
        }
    }

    /**
     * Activates the fetched values before reading the "coronaVirus_alert" key; a failed fetch
     * shows nothing.
     */
    private void handleRemoteConfig(com.google.firebase.remoteconfig.FirebaseRemoteConfig remoteConfig, Task task) {
        if (task.isSuccessful()) {
            remoteConfig.activate();
            String remoteConfigValue = remoteConfig.getString("coronaVirus_alert");
            parseRemoteConfig(remoteConfigValue);
        }
    }

    /**
     * Every clickable view goes through the single onClick dispatcher, keyed by view id. The day
     * field also gets an editor-action listener for keyboard confirmation and a TextWatcher that
     * keeps the submit button in step with its value.
     */
    private void bindListeners() {
        submitButton.setOnClickListener(this);
        leaveLayout.setOnClickListener(this);
        moreText.setOnClickListener(this);
        startDayText.setOnClickListener(this);
        endDayText.setOnClickListener(this);
        fromSwitch.setOnToggledListener(this);
        toSwitch.setOnToggledListener(this);
        aoLayout.setOnClickListener(this);
        roLayout.setOnClickListener(this);
        remarkLayout.setOnClickListener(this);
        ccLayout.setOnClickListener(this);
        startDayText.setOnClickListener(this);
        startDayNumberText.setOnClickListener(this);
        startMonthText.setOnClickListener(this);
        endDayText.setOnClickListener(this);
        endDayNumberText.setOnClickListener(this);
        endMonthText.setOnClickListener(this);
        attachmentConstraint.setOnClickListener(this);
        contentLayout.setOnClickListener(this);
        dayCountEdit.setOnClickListener(this);
        reloadButton.setOnClickListener(this);
        removeAttachmentImage.setOnClickListener(this);
        dayCountEdit.setOnEditorActionListener(editorActionListener);
        dayCountEdit.addTextChangedListener(this);
        attachmentImage.setOnClickListener(this);
        startYearText.setOnClickListener(this);
        endYearText.setOnClickListener(this);
        leaveUnitGroup.setOnCheckedChangeListener(this);
    }

    /**
     * Returns RESULT_OK to the calling screen and closes this one.
     */
    private void exitAfterConfirm(View view, AlertDialog dialog, View v) {
        hideKeyboard(view);
        dialog.dismiss();
        setResult(RESULT_OK, new Intent());
        finish();
    }

    private TextView.OnEditorActionListener editorActionListener = (v, actionId, event) -> handleEditorAction(v, actionId, event);

    /**
     * Reacts to Done, Next or the back key. Short-circuit evaluation reads the key code only for
     * other action ids. Returning true on bad input consumes the action and keeps the keyboard
     * open; otherwise it returns false so default handling continues after the range checks.
     */
    private boolean handleEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT) || (event.getKeyCode() == KeyEvent.KEYCODE_BACK)) {

            if (!isDayCountValid()) {
                AppUtils.showMessage(ELeaveActivity.this, getString(R.string.please_type_correct_apply_day));
                return true;
            } else {
                double currentVal = Double.parseDouble(dayCountEdit.getText().toString().trim());
                if (currentVal == 0) {
                    disableSubmit();
                } else {
                    enableSubmit();
                    // Hour mode checks only the upper hourly limit; day mode checks both
                    // minDayCount and maxDayCount.
                    if (hourRadio.isChecked()) {
                        if (exceedsHourlyLimit()) {
                            showHourlyErrorDialog();
                        }
                    } else {
                        checkInvalidDays();
                    }

                }
            }

        }
        return false;
    }


    /**
     * Has no lower bound. With an hourly maximum of 12.0, entering 13 returns true.
     */
    private boolean exceedsHourlyLimit() {
        return Double.parseDouble(dayCountEdit.getText().toString().trim()) > hourlyMaxDayCount;
    }

    /**
     * The message shows the hourly maximum, and confirming writes that maximum back into the
     * field.
     */
    private void showHourlyErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ELeaveActivity.this);
        builder.setMessage(getString(R.string.hourly_apply_error_message, String.valueOf(hourlyMaxDayCount)));
        builder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onHourlyConfirm(dialogInterface, i));
        builder.show();
    }

    private void onHourlyConfirm(DialogInterface dialogInterface, int i) {
        dayCountEdit.setText(String.valueOf(hourlyMaxDayCount));
        dialogInterface.dismiss();
    }

    /**
     * Whether the value was above maxDayCount or below minDayCount, the field is reset to
     * maxDayCount.
     */
    private void onDayConfirm(DialogInterface dialogInterface, int i) {
        dayCountEdit.setText(String.valueOf(maxDayCount));
        dialogInterface.dismiss();
    }

    private void showInvalidDayDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ELeaveActivity.this);
        builder.setTitle(getString(R.string.invalid_number_of_days));
        builder.setMessage(getString(R.string.the_number_of_days_applied_is_invalid));
        builder.setPositiveButton(android.R.string.yes, (dialogInterface, i) -> onDayConfirm(dialogInterface, i));
        builder.show();

    }

    /**
     * Applies a day calculation. LOADING disables the unit group and submit. SUCCESS stores min
     * and max, fills the day field and balance, and recomputes requirements; then zero days or
     * days above the balance disable submit. For example, 3 days with a balance of 2 disables it.
     * A 401 error ends the session; other errors show a message and reveal the form.
     */
    private void handleLeaveTypeDetail(Resource<LeaveTypeDetail> leaveDetailResource) {
        Log.e(ELeaveActivity.class.getCanonicalName(), leaveDetailResource.status.toString());
        switch (leaveDetailResource.status) {
            case LOADING:
                Log.i("Cal No Day Loading", "Loading");
                leaveUnitGroup.setEnabled(false);
                disableSubmit();
                break;
            case SUCCESS:
                if (leaveDetailResource.data != null) {
                    // Clearing initPending lets later date changes in setDates request their own
                    // calculation.
                    initPending = false;
                    leaveUnitGroup.setEnabled(true);
                    minDayCount = leaveDetailResource.data.calNoOfDay.leaveDayMin;
                    progressBar.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                    maxDayCount = leaveDetailResource.data.calNoOfDay.leaveDay;
                    dayCountEdit.setText(String.valueOf(leaveDetailResource.data.calNoOfDay.leaveDay));
                    balanceText.setText(String.valueOf(leaveDetailResource.data.leaveInfo.balance));
                    // setRequirements parses balanceText and the day field, so both are written
                    // above before this call.
                    setRequirements(leaveDetailResource.data.leaveInfo.ifRemarksMandatory, leaveDetailResource.data.leaveInfo.ifAttachmentMandatory);

                    // This check runs after setRequirements, so it overrides the state that
                    // updateSubmitState left.
                    if (leaveDetailResource.data.calNoOfDay.leaveDay == 0) {
                        disableSubmit();
                    } else if (leaveDetailResource.data.calNoOfDay.leaveDay > leaveDetailResource.data.leaveInfo.balance) {
                        disableSubmit();
                    } else {
                       enableSubmit();
                    }
                    // In hour mode the field is rewritten with the hour total, and the TextWatcher
                    // then sets the button from that new value.
                    if (hourRadio.isChecked()) {
                        enableDayInput();
                        updateHourlyTotal(hoursPerDay, maxDayCount);
                    }
                }
                break;
            case ERROR:
                if (leaveDetailResource.errorCode != null && leaveDetailResource.errorCode.equals("401")) {
                    NetworkUtils.handleUnauthorized(this);
                    leaveViewModel.clearSession();
                } else {
                    AppUtils.showMessage(ELeaveActivity.this, getString(R.string.something_went_wrong));
                    progressBar.setVisibility(View.GONE);
                    scrollView.setVisibility(View.VISIBLE);
                }
                break;
        }


    }

    /**
     * The Visible flags are reset and rebuilt from what is already on screen: an entered remark or
     * a shown attachment counts as supplied. For leave code 1 the annual balance check runs only
     * while no block is pending; any other code clears the block. It ends by refreshing the
     * balance warning and the submit state.
     */
    private void setRequirements(boolean isRemarkRequired, boolean isAttachmentMandatory) {
        remarkVisible = false;
        attachmentVisible = false;
        attachmentMandatory = isAttachmentMandatory;
        remarkMandatory = isRemarkRequired;


        if (Integer.parseInt(leaveCode) != 1) {
            annualFirstRequired = false;
        }

        if (Integer.parseInt(leaveCode) == 1 && !annualFirstRequired) {
            checkAnnualBalance();
        }

        if (isRemarkRequired) {
            if (!remarkText.isEmpty()) {
                remarkVisible = true;
            } else {
                remarkRequireText.setVisibility(View.VISIBLE);
            }
        } else if (remarkRequireText.getText().toString().equals(getResources().getString(R.string.remark_require))) {
            remarkRequireText.setVisibility(View.INVISIBLE);
        }

        if (isAttachmentMandatory) {
            if (attachmentImage.getVisibility() == View.VISIBLE) {
                attachmentVisible = true;
            } else {
                attachmentRequireText.setVisibility(View.VISIBLE);
            }

        } else {
            attachmentRequireText.setVisibility(View.INVISIBLE);
        }
        updateDayWarning();
        updateSubmitState();
    }

    /**
     * Parses the balance label and the day field, so both must hold numbers. With a balance of 2.0
     * and 3.0 days the field turns red and the warning shows; equal values do not warn.
     */
    private void updateDayWarning() {

        double totalBalanceLeave = Double.parseDouble(balanceText.getText().toString().trim());
        double currentNumberOfDay = Double.parseDouble(dayCountEdit.getText().toString().trim());
        if (totalBalanceLeave < currentNumberOfDay) {
            dayCountEdit.setTextColor(Color.RED);
            warningIcon.setVisibility(View.VISIBLE);
            warningText.setVisibility(View.VISIBLE);
        } else {
            dayCountEdit.setTextColor(Color.BLACK);
            warningText.setVisibility(View.GONE);
            warningIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Stops at the first entry with code 405 and sets the block only when that balance is above
     * zero. It never clears the flag itself; setRequirements and onAnnualCancel do that.
     */
    private void checkAnnualBalance() {
        if (leaveInfoList == null || leaveInfoList.isEmpty()) return;
        for (int i = 0; i < leaveInfoList.size(); i++) {
            if (leaveInfoList.get(i).leaveCode == 405) {
                if (leaveInfoList.get(i).balance > 0) {
                    annualFirstRequired = true;
                }
                return;
            }
        }
    }

    /**
     * Fills the form from the first AO group and the first leave type, so both lists must be
     * non-empty. The CC string is split on commas into ccUserList, or shown as "-" when empty. AO
     * and RO guids are replaced only by non-empty values. The edit icon and the day field follow
     * the allowEditing config. A calculation is then requested for the current dates, and its
     * result finishes setup in handleLeaveTypeDetail.
     */
    private void handleLeaveDetail(Resource<LeaveDetail> leaveDetailResource) {
        Log.e(ELeaveActivity.class.getCanonicalName(), leaveDetailResource.status.toString());

        switch (leaveDetailResource.status) {
            case LOADING:
                Log.i("Leave Info Detail", "Loading");
                break;
            case SUCCESS:
                if (leaveDetailResource.data != null) {
                    // The RO row is shown only when the server marks an RO as required.
                    if (!leaveDetailResource.data.isRoRequired) {
                        roLayout.setVisibility(View.GONE);
                    } else {
                        roLayout.setVisibility(View.VISIBLE);
                    }
                    aoGroupList = leaveDetailResource.data.aoGroupList;
                    leaveInfoList = leaveDetailResource.data.leaveInfoList;
                    editableInfoList = leaveDetailResource.data.editableInfoList;
                    roLists = leaveDetailResource.data.roLists;
                    aoLists = leaveDetailResource.data.aoLists;
                    ccValue = leaveDetailResource.data.aoGroupList.get(0).CC;

                    if (leaveDetailResource.data.aoGroupList.get(0).CC.equals("")) {
                        ccNameText.setText("-");
                        ccValue = "";
                    } else {
                        String[] names = leaveDetailResource.data.aoGroupList.get(0).CC.split(",");
                        ccUserList.addAll(Arrays.asList(names));
                        ccNameText.setText(leaveDetailResource.data.aoGroupList.get(0).CC);

                    }
                    if (leaveDetailResource.data.aoGroupList.get(0).AOguid != null && !leaveDetailResource.data.aoGroupList.get(0).AOguid.isEmpty()) {
                        aoGuid = leaveDetailResource.data.aoGroupList.get(0).AOguid;
                    }

                    if (leaveDetailResource.data.aoGroupList.get(0).ROguid != null && !leaveDetailResource.data.aoGroupList.get(0).ROguid.isEmpty()) {
                        roGuid = leaveDetailResource.data.aoGroupList.get(0).ROguid;
                    }

                    aoNameText.setText(leaveDetailResource.data.aoGroupList.get(0).AO);
                    roNameText.setText(leaveDetailResource.data.aoGroupList.get(0).RO);
                    balanceText.setText(String.valueOf(leaveDetailResource.data.leaveInfoList.get(0).balance));

                    leaveCode = String.valueOf(leaveDetailResource.data.leaveInfoList.get(0).leaveCode);
                    leaveTypeText.setText(leaveInfoList.get(0).leaveType);

                    attachmentMandatory = leaveInfoList.get(0).ifAttachmentMandatory;
                    remarkMandatory = leaveInfoList.get(0).ifRemarksMandatory;


                    if (leaveInfoList.get(0).ifRemarksMandatory) {
                        if (remarkRequireText.getVisibility() == View.VISIBLE) {
                            remarkVisible = true;
                        }
                        remarkRequireText.setVisibility(View.VISIBLE);
                        submitButton.setAlpha(0.5f);
                    } else {
                        if (remarkRequireText.getText().toString().equals(getResources().getString(R.string.remark_require))) {
                            remarkRequireText.setVisibility(View.INVISIBLE);
                        }
                    }

                    if (leaveInfoList.get(0).ifAttachmentMandatory) {
                        if (attachmentImage.getVisibility() == View.VISIBLE) {
                            attachmentVisible = true;
                        } else {
                            attachmentRequireText.setVisibility(View.VISIBLE);
                        }
                        submitButton.setAlpha(0.5f);
                    } else {
                        attachmentRequireText.setVisibility(View.INVISIBLE);
                    }

                    checkAnnualBalance();

                    if (preferenceStore.getLeaveConfig().config != null && preferenceStore.getLeaveConfig().config.allowEditing) {
                        editIcon.setVisibility(View.VISIBLE);
                        enableDayInput();
                    } else {
                        editIcon.setVisibility(View.GONE);
                        dayCountEdit.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        disableDayInput();
                    }
                    fromSwitch.setOn(true);
                    fetchLeaveCalculation(startDateTime, startSession, leaveCode, endDateTime, endSession);
                }
                break;
            case ERROR:
                if (leaveDetailResource.errorCode != null && leaveDetailResource.errorCode.equals("401")) {
                    NetworkUtils.handleUnauthorized(this);
                    leaveViewModel.clearSession();
                } else {
                    AppUtils.showMessage(ELeaveActivity.this, getString(R.string.something_went_wrong));
                }
                break;
        }
    }

    /**
     * Every calculation request goes through here, and each result arrives in
     * handleLeaveTypeDetail.
     */
    private void fetchLeaveCalculation(String start, String startSession, String leaveCode, String end, String endSession) {
        leaveViewModel.calculateLeaveDays(start, startSession, leaveCode, end, endSession);
    }

    /**
     * The loading dialog shows on LOADING and is dismissed on both outcomes. A non-empty message
     * list gets the message dialog; an empty list gets the success dialog with the leave id. Any
     * exception while reading the result is only printed. A 401 error ends the session; other
     * errors show the server message.
     */
    private void handleSubmitResult(Resource<SubmitLeave> submitLeaveResource) {
        Log.e(ELeaveActivity.class.getCanonicalName(), submitLeaveResource.status.toString());
        switch (submitLeaveResource.status) {
            case LOADING:
                Log.i("Loading", "Loading");
                loadingDialog.show();
                break;
            case SUCCESS:
                loadingDialog.dismiss();
                if (submitLeaveResource.data != null) {
                    try {
                        if (!submitLeaveResource.data.messages.isEmpty()) {
                            showSuccessMessage(submitLeaveResource.data.messages);
                        } else {
                            showSuccessDialog(submitLeaveResource.data.leaveID);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case ERROR:
                loadingDialog.dismiss();
                if (submitLeaveResource.errorCode != null && submitLeaveResource.errorCode.equals("401")) {
                    NetworkUtils.handleUnauthorized(this);
                    leaveViewModel.clearSession();
                } else {
                    DialogUtils.showErrorDialog(this, submitLeaveResource.message);
                }
                break;
        }

    }

    /**
     * Opens the new record's detail screen with the id under "leaveId" and closes this screen, so
     * back does not return to the filled form.
     */
    private void openLeaveHistoryDetail(String leaveId, AlertDialog dialog, View v) {
        Intent i = new Intent(ELeaveActivity.this, LeaveHistoryDetailActivity.class);
        i.putExtra("leaveId", leaveId);
        startActivity(i);
        ViewUtils.applyTransition(ELeaveActivity.this);
        dialog.dismiss();
        finish();
    }

    /**
     * Full opacity and enabled; disableSubmit pairs half opacity with disabled, so appearance and
     * clickability change together.
     */
    private void enableSubmit() {
        submitButton.setAlpha(1f);
        submitButton.setEnabled(true);
    }

    private void disableSubmit() {
        submitButton.setAlpha(0.5f);
        submitButton.setEnabled(false);
    }

    /**
     * All five flags are cleared so the field cannot get focus or a cursor by touch or by
     * keyboard.
     */
    private void disableDayInput() {
        dayCountEdit.setClickable(false);
        dayCountEdit.setEnabled(false);
        dayCountEdit.setCursorVisible(false);
        dayCountEdit.setFocusable(false);
        dayCountEdit.setFocusableInTouchMode(false);
    }

    private void enableDayInput() {
        dayCountEdit.setClickable(true);
        dayCountEdit.setEnabled(true);
        dayCountEdit.setCursorVisible(true);
        dayCountEdit.setFocusable(true);
        dayCountEdit.setFocusableInTouchMode(true);
    }

    /**
     * Pressing OK clears the block, so the next submit tap goes on; a later calculation for code 1
     * can set it again through setRequirements.
     */
    private void showAnnualFirstDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(ELeaveActivity.this);
        builder.setMessage(getResources().getString(R.string.please_use_annual_brought_first));
        builder.setCancelable(true);
        builder.setPositiveButton(getResources().getString(R.string.Ok), (dialogInterface, i) -> onAnnualCancel(dialogInterface, i));
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void onAnnualCancel(DialogInterface dialogInterface, int i) {
        annualFirstRequired = false;
        dialogInterface.cancel();
    }

    /**
     * Lists the gallery, camera and cancel labels; handleImageSource acts on the first two.
     */
    private void showImagePicker() {
        List<String> items = new ArrayList<>();
        items.add(getResources().getString(R.string.from_gallery));
        items.add(getResources().getString(R.string.from_camera));
        items.add(getResources().getString(R.string.cancel));

        filterSheet = new FilterBottomSheet(this, this::handleImageSource, items);
        filterSheet.show();
    }

    /**
     * Sends the current start and end as "day month year" strings built from the labels and the
     * stored years. Request code 200 is handled in onActivityResult, which expects startDate and
     * endDate extras back.
     */
    private void openCalendar() {
        Intent intent = new Intent(this, CalendarActivity.class);
        try {
            String start = startDayNumberText.getText().toString().trim() + " " + startMonthText.getText().toString().trim() + " " + startYear;
            String end = endDayNumberText.getText().toString().trim() + " " + endMonthText.getText().toString().trim() + " " + endYear;
            intent.putExtra("startDate", start);
            intent.putExtra("endDate", end);

        } catch (Exception e) {
            e.printStackTrace();

        }
        startActivityForResult(intent, 200);
    }

    private void openCamera() {
        imageCaptureName = DateUtils.getFileTimestamp(Calendar.getInstance().getTime());
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File imageFile = ImageFiles.getImageFile(imageCaptureName);
        Uri uri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(this, "com.quavorio.individual.provider", imageFile) : Uri.fromFile(imageFile);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(cameraIntent, 999);
    }

    /**
     * The picked image returns under request code 99.
     */
    public void openGallery() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(photoPickerIntent, 99);
    }

    /**
     * Passes the current addresses only when there are some; the picker reports back through the
     * ccCallback that onCreate registered.
     */
    private void openCcList() {
        Intent i = new Intent(this, CCListActivity.class);
        if (ccEmails.size() > 0) {
            i.putStringArrayListExtra("CC_USER_EMAIL_LIST", ccEmails);
        }
        startActivity(i);
    }

    /**
     * Compression runs on the io scheduler and the preview update on the main thread. Each call
     * replaces the disposable container, and onDestroy disposes the latest one.
     */
    private void uploadAttachment(File file) {
        disposables = new io.reactivex.disposables.CompositeDisposable();
        disposables.add(Observable.fromCallable(() -> compressFileTask(file)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> handleCompressedImage(result)));
    }

    /**
     * Returns Object so fromCallable can wrap the compressed string.
     */
    private Object compressFileTask(File file) {
        return compressImage(file);
    }

    /**
     * Ignores the result argument and decodes the attachmentBase64 field that compressImage wrote.
     * Setting attachmentVisible to attachmentMandatory satisfies a mandatory attachment and keeps
     * the pair equal when the attachment is optional.
     */
    private void handleCompressedImage(Object result) {
        attachmentVisible = attachmentMandatory;
        attachmentRequireText.setVisibility(View.INVISIBLE);
        attachmentImage.setVisibility(View.VISIBLE);
        removeAttachmentImage.setVisibility(View.VISIBLE);
        Bitmap base64Image = decodeBase64Image(attachmentBase64);
        attachmentImage.setImageBitmap(base64Image);
    }

    /**
     * Decodes the file through ImageFiles.decodeScaledBitmap with bounds 1024 and 768, then
     * compresses it. Files under 2 MB are encoded as JPEG at quality 100 here, and larger files
     * through BitmapCompressor.toBase64. The string is stored in the field and also returned.
     */
    private String compressImage(File file) {
        Bitmap bitMap = ImageFiles.decodeScaledBitmap(file.getAbsolutePath(), 1024, 768);
        BitmapCompressor bc = new BitmapCompressor();
        if (isSmallFile(file)) {
            Log.i("IMAGE SIZE", " LESS THAN 2 MB");
            Bitmap result = bc.compress(file.getAbsolutePath(), bitMap);
            attachmentBase64 = encodeBitmapToBase64(result);
        } else {
            Log.i("IMAGE SIZE", " GREATER THAN 2 MB");
            Bitmap result = bc.compress(file.getAbsolutePath(), bitMap);
            BitmapCompressor bitmapCompressor = new BitmapCompressor(result);
            attachmentBase64 = bitmapCompressor.toBase64();
        }
        return attachmentBase64;
    }

    /**
     * Returns null when the text is not Base64; BitmapFactory also returns null when the bytes are
     * not an image.
     */
    public Bitmap decodeBase64Image(String encodedImage) {

        try {
            byte[] decodedString = Base64.decode(encodedImage, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * Base64.DEFAULT breaks the output into lines of 76 characters, so the text contains newlines.
     */
    public String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, output);
        return Base64.encodeToString(output.toByteArray(), Base64.DEFAULT);
    }

    /**
     * Parses only the leading date; SimpleDateFormat.parse ignores the time suffix after it. For a
     * start before the end it forces day units, hides the unit choice and enables the to switch.
     * On the same day it shows the unit choice only when the config allows hourly leave, and it
     * forces the end session to PM when the from switch is off. A start after the end matches
     * neither branch.
     */
    public void updateLeaveUnit(String startDate, String endDate) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-dd", Locale.US);
        Date startDateObj;
        Date endDateObj;
        try {
            startDateObj = sdf.parse(startDate);
            endDateObj = sdf.parse(endDate);
            if (startDateObj.before(endDateObj)) {
                totalDaysText.setText(getString(R.string.total_Days_of_Leave));
                dayRadio.setChecked(true);
                leaveUnitGroup.setVisibility(View.GONE);
                leaveUnitText.setVisibility(View.GONE);
                sameDay = false;
                toSwitch.setEnabled(true);
            } else if (startDateObj.equals(endDateObj)) {
                if (preferenceStore.getLeaveConfig() != null && preferenceStore.getLeaveConfig().config.enableApplyLeaveHourly) {
                    leaveUnitGroup.setVisibility(View.VISIBLE);
                    leaveUnitText.setVisibility(View.VISIBLE);
                }
                sameDay = true;
                if (!fromSwitch.isOn()) {
                    toSwitch.setOn(false);
                    endSession = "PM";
                }
                startDateTime = endDateTime;
                endDateTime = startDateTime;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts "dd MMM yyyy" or "dd MMMM yyyy" text, since parsing accepts short and long month
     * names. The deprecated Date.parse supplies the milliseconds that are formatted into the
     * yyyy-MM-dd date strings. The labels and year fields are updated, updateLeaveUnit adjusts the
     * unit and the sessions, and a calculation is requested only once the first one has succeeded.
     */
    public void setDates(String start, String end) {

        try {
            final SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy", Locale.US);
            final SimpleDateFormat sdtr = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            long startDateInMilliSeconds = Date.parse(start);
            long endDateInMilliSeconds = Date.parse(end);
            String newStartDate = sdtr.format(startDateInMilliSeconds);
            String newEndDate = sdtr.format(endDateInMilliSeconds);

            Date startDateObj = sdf.parse(start);
            Date endDateObj = sdf.parse(end);

            startDayNumberText.setText(DateUtils.formatDayOfMonth(startDateObj));
            startMonthText.setText(DateUtils.formatMonthAbbrev(startDateObj).toUpperCase());
            startDayText.setText(DateUtils.formatDayName(startDateObj).toUpperCase());
            startYearText.setText(DateUtils.formatYear(startDateObj).toUpperCase());
            startYear = DateUtils.formatYear(startDateObj);
            startDateTime = newStartDate + DateUtils.getTimeSuffix(Calendar.getInstance().getTime());

            endDayNumberText.setText(DateUtils.formatDayOfMonth(endDateObj));
            endMonthText.setText(DateUtils.formatMonthAbbrev(endDateObj).toUpperCase());
            endDayText.setText(DateUtils.formatDayName(endDateObj).toUpperCase());
            endYearText.setText(DateUtils.formatYear(endDateObj).toUpperCase());
            endMonthText.setText(DateUtils.formatMonthAbbrev(endDateObj));
            endDayText.setText(DateUtils.formatDayName(endDateObj).toUpperCase());
            endYearText.setText(DateUtils.formatYear(endDateObj));
            endYear = DateUtils.formatYear(endDateObj);
            endDateTime = newEndDate + DateUtils.getTimeSuffix(Calendar.getInstance().getTime());

            updateLeaveUnit(startDateTime, endDateTime);
            try {
                if (leaveViewModel != null && !initPending) {
                    fetchLeaveCalculation(startDateTime, startSession, leaveCode, endDateTime, endSession);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (IllegalFormatException e) {
            e.printStackTrace();
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds one of four lists: 1 is the leave types, 2 the more menu, 3 the RO list and 4 the AO
     * list. Per-incident leave types show their entitlement and others their balance. RO and AO
     * entries with an empty name or guid are skipped. The dialog opens only when the list has
     * items.
     */
    private void showOptionsDialog(int id) {

        if (id == 2) {
            optionItems.clear();
            optionItems.add(new TextValue(getResources().getString(R.string.leaveSummary)));
            optionItems.add(new TextValue(getResources().getString(R.string.leaveHistory)));
            if (preferenceStore.getLeaveConfig().config != null && preferenceStore.getLeaveConfig().config.approver) {
                // Once set, isApprover is never cleared in this class.
                isApprover = true;
                optionItems.add(new TextValue(getResources().getString(R.string.leaveApproval)));
            }
            optionItems.add(new TextValue(getResources().getString(R.string.cancel)));
        } else if (id == 1) {
            optionItems.clear();
            for (int i = 0; i < leaveInfoList.size(); i++) {
                if (leaveInfoList.get(i).perIncident) {
                    optionItems.add(new LeaveRecord(leaveInfoList.get(i).leaveType, String.valueOf(leaveInfoList.get(i).entitlement), String.valueOf(leaveInfoList.get(i).leaveCode), leaveInfoList.get(i).ifRemarksMandatory, leaveInfoList.get(i).ifAttachmentMandatory));
                } else {
                    optionItems.add(new LeaveRecord(leaveInfoList.get(i).leaveType, String.valueOf(leaveInfoList.get(i).balance), String.valueOf(leaveInfoList.get(i).leaveCode), leaveInfoList.get(i).ifRemarksMandatory, leaveInfoList.get(i).ifAttachmentMandatory));
                }
            }
        } else if (id == 3) {
            optionItems.clear();
            if (roLists == null || roLists.isEmpty()) {
                return;
            }

            for (int i = 0; i < roLists.size(); i++) {
                if (!roLists.get(i).roName.isEmpty() && !roLists.get(i).roguid.isEmpty()) {
                    optionItems.add(new KeyValue(roLists.get(i).roName, roLists.get(i).roguid));
                }
            }
        } else if (id == 4) {
            optionItems.clear();

            for (int i = 0; i < aoLists.size(); i++) {
                if (!aoLists.get(i).aoName.isEmpty() && !aoLists.get(i).aoguid.isEmpty()) {
                    optionItems.add(new StringPair(aoLists.get(i).aoName, aoLists.get(i).aoguid));
                }
            }

        }
        if (optionItems.size() > 0) {
            optionsDialog = new YearPickerDialog(this, this, optionItems);
            optionsDialog.setCanceledOnTouchOutside(true);
            optionsDialog.show();
        }
    }

    /**
     * setContentView must come before every findViewById. The injection runs before initViewModel,
     * which uses viewModelFactory. bindListeners and initViewModel run only after all views are
     * found, because both touch them. The CC callback is registered on CCListActivity statically.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eleave);
        dagger.android.AndroidInjection.inject(this);
        loadingDialog = new LoadingDialog(this);
        submitButton = (Button) findViewById(R.id.btnSubmit);
        dayRadio = (RadioButton) findViewById(R.id.rb_day);
        hourRadio = (RadioButton) findViewById(R.id.rb_hour);
        leaveUnitGroup = (RadioGroup) findViewById(R.id.rgbLeaveUnit);
        totalDaysText = (TextView) findViewById(R.id.tVTotalDaysOfLeave);
        leaveUnitText = (TextView) findViewById(R.id.txt_leave_unit);
        dayCountEdit = (EditText) findViewById(R.id.etNoOfDays);
        reloadButton = (Button) findViewById(R.id.btn_reload);
        AppBarLayout appBarLayout = findViewById(R.id.appBarLayout);
        scrollView = findViewById(R.id.scrollView2);
        moreText = findViewById(R.id.tvMore);
        contentLayout = findViewById(R.id.linearLayout);
        noInternetLayout = findViewById(R.id.no_internet_layout);
        progressBar = findViewById(R.id.progressBar);
        attachmentImage = findViewById(R.id.imgAttachment);
        removeAttachmentImage = findViewById(R.id.imgRemoveAttachment);
        remarkRequireText = findViewById(R.id.tvRemarkRequire);
        attachmentRequireText = findViewById(R.id.tvAttachmentRequire);
        attachmentConstraint = findViewById(R.id.attachmentConstraint);
        warningIcon = findViewById(R.id.imgNoofDayWarning);
        editIcon = findViewById(R.id.img_edit);
        aoLayout = findViewById(R.id.aoConstraint);
        leaveLayout = findViewById(R.id.leaveConstraint);
        remarkLayout = findViewById(R.id.remarkConstraint);
        ccLayout = findViewById(R.id.ccConstraint);
        roLayout = findViewById(R.id.roConstraint);
        startDayText = findViewById(R.id.tvStartDay);
        startDayNumberText = findViewById(R.id.tvStartDayNumber);
        startMonthText = findViewById(R.id.tvStartMonth);
        endDayText = findViewById(R.id.tvEndDay);
        startYearText = findViewById(R.id.tvStartYear);
        endYearText = findViewById(R.id.tvEndYear);
        endDayNumberText = findViewById(R.id.tvEndDayNumber);
        ccNameText = findViewById(R.id.tvCCName);
        endMonthText = findViewById(R.id.tvEndMonth);
        warningText = (TextView) findViewById(R.id.tvWarning);
        balanceText = (TextView) findViewById(R.id.tvLeaveBalanceCount);
        roNameText = (TextView) findViewById(R.id.tvROname);
        aoNameText = (TextView) findViewById(R.id.tvAOname);
        fromSwitch = (LabeledSwitch) findViewById(R.id.fromSwitch);
        TextView remarkText = (TextView) findViewById(R.id.tvAddRemark);
        toSwitch = (LabeledSwitch) findViewById(R.id.toSwitch);
        leaveTypeText = (TextView) findViewById(R.id.tvLeaveType);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        chipAdapter = new CCListAdapter();
        ViewUtils.setupToolbar(this, toolbar);
        CCListActivity.setCallback(ccCallback);
        ViewUtils.setupAppBar(appBarLayout, this);
        bindListeners();
        initViewModel();
        fetchRemoteConfig();
    }

    private void showRemoteMessage(String title, String message) {
        new ViewLogInfoBottomSheet(ELeaveActivity.this, title, message).show();
    }

    /**
     * View opens the new record's detail; Dismiss returns RESULT_OK and closes this screen.
     */
    private void showSuccessDialog(String leaveId) {
        AlertDialog dialog = new AlertDialog.Builder(ELeaveActivity.this).create();
        View inflate = getLayoutInflater().inflate(R.layout.success_dialog, null);
        Button dismissButton = inflate.findViewById(R.id.tv_dismiss);
        Button viewButton = inflate.findViewById(R.id.tv_view);
        dismissButton.setText(R.string.dismiss);
        viewButton.setOnClickListener((v) -> openLeaveHistoryDetail(leaveId, dialog, v));
        dismissButton.setOnClickListener((v) -> exitAfterConfirm(inflate, dialog, v));
        dialog.setView(inflate);
        dialog.show();
    }


    /**
     * Opens with the existing remark when the label no longer shows the placeholder text.
     */
    public void showRemarkDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(ELeaveActivity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth).create();
        final View inflate = getLayoutInflater().inflate(R.layout.remark_dialog, null);

        final EditText remarkEdit = inflate.findViewById(R.id.etCC);
        Button cancelBtn = inflate.findViewById(R.id.btnCancel);
        Button submitBtn = inflate.findViewById(R.id.btnSubmit);

        if (!remarkRequireText.getText().toString().equals(getResources().getString(R.string.remark_require))) {
            remarkEdit.setText(remarkRequireText.getText().toString());
        }

        submitBtn.setOnClickListener((v) -> submitRemark(remarkEdit, inflate, dialog, v));
        cancelBtn.setOnClickListener((v) -> cancelRemark(inflate, dialog, v));

        dialog.setView(inflate);
        dialog.show();
    }

    /**
     * Stores the trimmed text and shows it in the label. remarkVisible is set to remarkMandatory,
     * so the pair matches as soon as the dialog is submitted.
     */
    private void submitRemark(EditText remarkEdit, View inflate, AlertDialog dialog, View v) {
        remarkText = remarkEdit.getText().toString().trim();
        remarkRequireText.setText(remarkText);
        remarkRequireText.setTextColor(Color.BLACK);
        remarkRequireText.setVisibility(View.VISIBLE);
        remarkVisible = remarkMandatory;
        updateSubmitState();
        hideKeyboard(inflate);
        dialog.dismiss();
    }

    public boolean isValidEmailList(String emailList) {
        if (emailList.endsWith(",")) emailList = emailList.substring(0, (emailList.length() - 1));
        Log.i("EmAIL", "" + emailList);
        String pattern = "(([A-Za-z0-9_\\-\\.])+\\@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]{2,4}))(((,|,|, | ,| , | , | ,){1}([A-Za-z0-9_\\-\\.])+\\@([A-Za-z0-9_\\-\\.])+\\.([A-Za-z]{2,4}))*)";
        boolean isValid = false;
        isValid = Pattern.matches(pattern, emailList);
        Log.i("matches", "" + isValid);
        return isValid;

    }

    public void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Closes the CC dialog before opening the picker; ccCallback reopens the dialog when the
     * picker reports.
     */
    private void onCcAddClicked(AlertDialog dialog, View v) {
        openCcList();
        dialog.dismiss();
    }

    /**
     * ccEmails goes to the contact picker, addedEmails records addresses typed by hand, and
     * tempCcList holds the last list the picker submitted.
     */
    ArrayList<String> ccEmails = new ArrayList<>();
    ArrayList<String> addedEmails = new ArrayList<>();
    ArrayList<String> tempCcList = new ArrayList<>();

    private void addEmailChip(String s, EditText etCC) {

        try {
            if (s.substring(s.length() - 1).equals(" ") || s.contains("\n") || s.substring(s.length() - 1).equals(",")) {
                if (isValidEmailList(s.trim())) {
                    if (s.endsWith(",")) s = s.substring(0, (s.length() - 1));
                    Log.i("ADD STRING", s);
                    chipAdapter.addTag(s);
                    if (ccUserList.isEmpty()) {
                        chipRecyclerView.setVisibility(View.VISIBLE);
                    }
                    if (!ccEmails.contains(s.trim())) {
                        ccEmails.add(s.trim());
                        addedEmails.add(s.trim());
                        ccUserList.add(s.trim());
                    }

                    etCC.setText("");
                    chipRecyclerView.smoothScrollToPosition(chipAdapter.getItemCount() - 1);
                } else {
                    AppUtils.showMessage(ELeaveActivity.this, getResources().getString(R.string.invalid_email_format));
                }

            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebinds the chip list to the shared adapter each time it opens, in a row-direction,
     * start-justified flexbox. It snapshots the chips into initialCcList, hides the add button
     * when the contact feature is off, and adds chips as the user types. The dialog is not
     * cancelable, so it closes only through its buttons.
     */
    private void showCcDialog() {

        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        final AlertDialog dialog = new AlertDialog.Builder(ELeaveActivity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth).create();
        final View inflate = getLayoutInflater().inflate(R.layout.cc_dialog, null);
        final Button cancelBtn = inflate.findViewById(R.id.btnCancel);
        final EditText ccEdit = inflate.findViewById(R.id.etCC);
        final Button submitBtn = inflate.findViewById(R.id.btnSubmit);
        final ImageButton addButton = inflate.findViewById(R.id.img_btn_add);

        if (!hasContactFeature()) {
            addButton.setVisibility(View.GONE);
        }

        chipRecyclerView = (RecyclerView) inflate.findViewById(R.id.rc);

        pendingCcList.clear();
        try {
            layoutManager.setFlexDirection(0);
            layoutManager.setJustifyContent(0);
            chipRecyclerView.setLayoutManager(layoutManager);
            chipRecyclerView.setHasFixedSize(true);
            chipRecyclerView.swapAdapter(chipAdapter, true);


        } catch (Exception e) {
            e.printStackTrace();
        }

        chipAdapter.setTags(ccUserList, this);
        if (!ccUserList.isEmpty()) {
            chipRecyclerView.setVisibility(View.VISIBLE);

            chipRecyclerView.smoothScrollToPosition(chipAdapter.getItemCount() - 1);
            initialCcList.clear();
            initialCcList.addAll(ccUserList);
        }

        ccEdit.requestFocus();
        ccEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                addEmailChip(editable.toString(), ccEdit);
            }
        });
        addButton.setOnClickListener((v) -> onCcAddClicked(dialog, v));
        submitBtn.setOnClickListener((v) -> onCcSubmitClicked(dialog, v));
        cancelBtn.setOnClickListener((v) ->onCcDialogCancel(dialog, v));

        dialog.setCancelable(false);
        dialog.setView(inflate);
        dialog.show();
        // The window exists only after show(), so its background is made transparent afterwards.
        dialog.getWindow().getDecorView().setBackgroundResource(android.R.color.transparent);

    }

    /**
     * Commits the chips: ccValue and the label become the comma-joined list, or "" and "-" when no
     * chips are left.
     */
    private void onCcSubmitClicked(AlertDialog dialog, View v) {
        if (ccUserList.isEmpty()) {
            ccNameText.setText("-");
            ccValue = "";
            initialCcList.clear();
        } else {
            ccNameText.setText(buildCcString());
            ccValue = String.valueOf(buildCcString());
        }
        ccDirty = false;
        ccChanged = false;
        dialog.dismiss();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Puts back the chips from the snapshot, then removes picker additions when the picker changed
     * the list, or removed entries otherwise. While nothing has been committed (the label shows
     * "-"), all CC lists are emptied.
     */
    private void onCcDialogCancel(AlertDialog dialog, View v) {
        ccUserList.clear();
        if (!initialCcList.isEmpty()) {
            ccUserList.addAll(initialCcList);
        }
        if (!tempCcList.isEmpty()) {
            if (ccChanged) {
                ccEmails.removeAll(tempCcList);
                ccUserList.removeAll(addedCcList);
            } else {
                ccUserList.removeAll(removedCcList);
            }
        }
        if (ccDirty) {
            ccEmails.addAll(pendingCcList);
        }
        if (ccNameText.getText().toString().equals("-")) {
            ccEmails.clear();
            ccUserList.clear();
            removedCcList.clear();
            tempCcList.clear();
        }
        ccDirty = false;
        ccChanged = false;
        dialog.dismiss();
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    private StringBuilder buildCcString() {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < ccUserList.size(); i++) {
            list.append(i == ccUserList.size() - 1 ? ccUserList.get(i) : ccUserList.get(i) + ",");
        }
        return list;
    }

    /**
     * A null list reopens the dialog unchanged. An empty list removes the previous picker entries.
     * A non-empty list sets ccChanged, and on submit it reconciles: it walks ccEmails removing
     * entries the list lacks, drops chips that are neither in the list nor typed by hand, records
     * new addresses in addedCcList and ccEmails, adds chips for the list and the typed addresses,
     * and then reopens the dialog.
     */
    SelectionListener ccCallback = new SelectionListener() {
        @Override
        public void onSelectionChanged(ArrayList<String> list, boolean isSubmitClicked) {
            if (list == null) {
                showCcDialog();
                return;
            }
            if (list.size() == 0) {
                ccUserList.removeAll(tempCcList);
                ccEmails.removeAll(tempCcList);
                tempCcList.clear();
            } else {
                ccChanged = true;
                if (isSubmitClicked) {
                    addedCcList.clear();
                    tempCcList.clear();
                    for (int i = 0; i < ccEmails.size(); i++) {
                        if (!list.contains(ccEmails.get(i))) {
                            ccEmails.remove(i);
                        }
                    }
                    for (int j = 0; j < ccUserList.size(); j++) {
                        if (!list.contains(ccUserList.get(j)) && !addedEmails.contains(ccUserList.get(j))) {
                            ccUserList.remove(j);
                            // Steps back after a removal so the element that shifted into this
                            // index is also checked.
                            j--;
                        }
                    }

                    for (int k = 0; k < list.size(); k++) {
                        if (!ccEmails.contains(list.get(k))) {
                            addedCcList.add(list.get(k));
                            ccEmails.add(list.get(k));
                        }
                    }

                    tempCcList.addAll(list);
                    for (int i = 0; i < list.size(); i++) {
                        chipAdapter.addTag(list.get(i));
                        if (!ccUserList.contains(list.get(i))) {
                            ccUserList.add(list.get(i));
                        }
                    }
                    for (int i = 0; i < addedEmails.size(); i++) {
                        chipAdapter.addTag(addedEmails.get(i));
                        if (!ccUserList.contains(addedEmails.get(i))) {
                            ccUserList.add(addedEmails.get(i));
                        }
                    }
                    chipAdapter.notifyDataSetChanged();
                }
            }

            showCcDialog();
        }
    };

    /**
     * Handles code 200 (calendar) by passing the trimmed dates to setDates. Code 99 (gallery)
     * encodes the picked bitmap and shows it with Glide. Code 999 (camera) finds the captured file
     * by its saved name and compresses it on a background thread. updateSubmitState runs for every
     * result, including cancelled ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 200 && resultCode == RESULT_OK) {
            if (data != null) {
                String startDate = data.getStringExtra("startDate");
                String endDate = data.getStringExtra("endDate");
                setDates(startDate.trim(), endDate.trim());
            }
        } else if (requestCode == 99 && resultCode == RESULT_OK) {
            if (data != null) {
                final Uri imageUri = data.getData();
                try {
                    Bitmap selectedImage = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                    BitmapCompressor bitmapCompressor = new BitmapCompressor(selectedImage);
                    attachmentBase64 = bitmapCompressor.toBase64();

                    attachmentVisible = attachmentMandatory;
                    attachmentRequireText.setVisibility(View.INVISIBLE);
                    attachmentImage.setVisibility(View.VISIBLE);
                    removeAttachmentImage.setVisibility(View.VISIBLE);
                    com.bumptech.glide.Glide.with(this).load(data.getData()).into(attachmentImage);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else if (requestCode == 999 && resultCode == RESULT_OK) {
            try {
                imageFile = ImageFiles.getImageFile(imageCaptureName);
                if (imageFile != null) {
                    uploadAttachment(imageFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        updateSubmitState();
    }

    /**
     * Changes only the code and title here; balance, limits and requirements refresh when the
     * calculation returns.
     */
    @Override
    public void onLeaveBalanceClicked(String title, String amount, String leaveCode, String id, boolean isRemarkMandatory, boolean isAttachmentMandatory) {
        optionsDialog.dismiss();
        this.leaveCode = leaveCode;
        leaveTypeText.setText(title);
        fetchLeaveCalculation(startDateTime, startSession, leaveCode, endDateTime, endSession);
    }

    @Override
    public void onSummaryClicked(String name, String code) {
        optionsDialog.dismiss();
        aoNameText.setText(name);
        aoGuid = code;
    }


    /**
     * Removes the address from ccEmails first, because the position refers to ccUserList.
     */
    @Override
    public void onTagRemoved(int position) {
        ccEmails.remove(ccUserList.get(position));
        ccUserList.remove(position);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == android.R.id.home) {
            ViewUtils.applyTransition(this);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Positions follow the order built for menu mode 2: 0 summary, 1 history, 2 approval. For
     * non-approvers the third row is Cancel, so position 2 is ignored.
     */
    @Override
    public void onMoreClicked(int position) {

        optionsDialog.dismiss();
        Intent intent;
        if (position == 0) {
            intent = new Intent(ELeaveActivity.this, LeaveSummaryActivity.class);
        } else if (position == 1) {
            intent = new Intent(ELeaveActivity.this, LeaveHistoryActivity.class);
        } else if (position == 2) {
            if (!isApprover) return;
            intent = new Intent(ELeaveActivity.this, LeaveApprovalActivity.class);
        } else {
            return;
        }
        startActivity(intent);
    }

    /**
     * The from switch checks connectivity before changing anything; on a single day, turning it
     * off also forces the end to PM and locks the to switch. The to switch changes endSession
     * before its connectivity check, so offline the session changes but no calculation is sent.
     */
    @Override
    public void onToggled(ToggleView toggleableView, boolean on) {
        switch (toggleableView.getId()) {
            case R.id.fromSwitch:
                if (!NetworkUtils.isConnected(this)) {
                    AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                    return;
                }
                if (!on) {
                    startSession = "PM";
                    if (sameDay) {
                        toSwitch.setOn(false);
                        toSwitch.setEnabled(false);
                        endSession = "PM";
                    }
                } else {
                    toSwitch.setEnabled(true);
                    startSession = "AM";
                }
                fetchLeaveCalculation(startDateTime, startSession, leaveCode, endDateTime, endSession);
                break;
            case R.id.toSwitch:
                if (!on) {
                    endSession = "PM";
                } else {
                    endSession = "AM";
                }
                if (!NetworkUtils.isConnected(this)) {
                    AppUtils.showMessage(this, getString(R.string.no_internet_connection));
                    return;
                }

                fetchLeaveCalculation(startDateTime, startSession, leaveCode, endDateTime, endSession);

                break;

        }

    }

    @Override
    public void onYearClicked(int year) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Also fires for setText calls in code, so each programmatic rewrite of the field updates the
     * button from the new value.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (isDayCountValid()) {
            final double currentVal = Double.parseDouble(dayCountEdit.getText().toString().trim());
            if (currentVal == 0) {
                disableSubmit();
            } else {
                enableSubmit();
            }
        }
    }

    @Override
    public void onCountClicked(String name, String code) {
        optionsDialog.dismiss();
        roGuid = code;
        roNameText.setText(name);
    }

    /**
     * Day mode restores maxDayCount, keeps the field locked when editing is not allowed, and sets
     * unit "0". Hour mode unlocks the field and writes the hour total, for example 8 × 1.0 =
     * "8.0", with unit "2".
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        switch (checkedId) {
            case R.id.rb_day:
                if (!preferenceStore.getLeaveConfig().config.allowEditing) {
                    disableDayInput();
                }
                dayCountEdit.setText(String.valueOf(maxDayCount));
                totalDaysText.setText(getString(R.string.total_Days_of_Leave));
                leaveUnit = "0";
                break;
            case R.id.rb_hour:
                enableDayInput();
                updateHourlyTotal(hoursPerDay, maxDayCount);
                totalDaysText.setText(getString(R.string.total_Days_of_hours));
                leaveUnit = "2";
                break;
            default:
                break;
        }
    }

    /**
     * Each flag pair is checked before the range. A remark mismatch reports only while the label
     * still shows the placeholder, and an attachment mismatch only while its prompt is visible;
     * otherwise it returns silently. When both pairs match, an out-of-range value shows its dialog
     * and only a value in range is submitted with every collected field.
     */
    private void validateAndSubmit() {
        String errorMsg;
        if (remarkVisible != remarkMandatory) {
            if (!remarkRequireText.getText().equals(getString(R.string.remark_require))) return;
            errorMsg = getResources().getString(R.string.please_add_remark);
        } else if (attachmentVisible != attachmentMandatory) {
            if (attachmentRequireText.getVisibility() != View.VISIBLE) return;
            errorMsg = getResources().getString(R.string.please_add_attachment);
        } else if (remarkVisible == remarkMandatory && attachmentVisible == attachmentMandatory) {
            boolean hourlyExceed = false;
            boolean dayExceed = false;

            if (hourRadio.isChecked()) {
                if (exceedsHourlyLimit()) {
                    hourlyExceed = true;
                    showHourlyErrorDialog();
                }
            } else {
                if (isDayOutOfRange()) {
                    dayExceed = true;
                    showInvalidDayDialog();
                }
            }

            if (!dayExceed && !hourlyExceed) {
                leaveViewModel.submitLeave(startDateTime, startSession, endDateTime, endSession, leaveCode, dayCountEdit.getText().toString().trim(), roGuid, aoGuid, remarkText, attachmentBase64, ccValue, leaveUnit);
            }
            return;
        } else {
            return;
        }
        AppUtils.showMessage(ELeaveActivity.this, errorMsg);
    }

    /**
     * One message fills successMessage1 and two fill successMessage2; with more than two, the
     * layout's default text stays. Close finishes the screen.
     */
    private void showSuccessMessage(List<String> messages) {
        final AlertDialog dialog = new AlertDialog.Builder(ELeaveActivity.this).create();
        final View inflate = getLayoutInflater().inflate(R.layout.success_message_layout, null);
        final TextView message = inflate.findViewById(R.id.tv_message);
        final Button closeButton = inflate.findViewById(R.id.btnClose);
        if (messages.size() > 0) {
            String successMessage;
            if (messages.size() == 1) {
                successMessage = String.format(getResources().getString(R.string.successMessage1), messages.get(0));
                message.setText(successMessage);
            } else if (messages.size() == 2) {
                successMessage = String.format(getResources().getString(R.string.successMessage2), messages.get(0), messages.get(1));
                message.setText(successMessage);
            }
        }
        closeButton.setOnClickListener((v) -> onSuccessClose(dialog, v));
        dialog.setView(inflate);
        dialog.show();
    }


    /**
     * Dispatches by view id. Submit checks connectivity, then the annual-first block for leave
     * code "1", then that the day field parses, and only then validateAndSubmit.
     */
    @Override
    public void onClick(View v) {
        String errorMessage;
        switch (v.getId()) {

            case R.id.tvStartDay:
            case R.id.tvStartDayNumber:
            case R.id.tvStartMonth:
            case R.id.tvStartYear:
            case R.id.tvEndDay:
            case R.id.tvEndDayNumber:
            case R.id.tvEndMonth:
            case R.id.tvEndYear:
                openCalendar();
                break;

            case R.id.btnSubmit:
                if (!NetworkUtils.isConnected(this)) {
                    errorMessage = getResources().getString(R.string.no_internet_connection);
                } else if (leaveCode.equals("1") && annualFirstRequired) {
                    showAnnualFirstDialog();
                    break;
                } else if (dayCountEdit.getText().toString().isEmpty() || !isDayCountValid()) {
                    errorMessage = getString(R.string.please_type_correct_apply_day);
                } else {
                    validateAndSubmit();
                    break;
                }
                AppUtils.showMessage(ELeaveActivity.this, errorMessage);
                break;

            // The AO picker opens only when there are AO entries; for RO, a message appears when
            // there is neither a list nor an assigned guid.
            case R.id.aoConstraint:
                if (aoLists.size() != 0) {
                    showOptionsDialog(4);
                }
                break;
            case R.id.roConstraint:
                if (roLists.size() != 0) {
                    showOptionsDialog(3);
                } else if (roLists.isEmpty() && roGuid.isEmpty()) {
                    AppUtils.showMessage(ELeaveActivity.this, getString(R.string.no_ro_asssigned_to_you));
                }
                break;
            case R.id.tvMore:
                showOptionsDialog(2);
                break;
            case R.id.ccConstraint:
                showCcDialog();
                break;
            case R.id.leaveConstraint:
                showOptionsDialog(1);
                break;
            case R.id.remarkConstraint:
                showRemarkDialog();
                break;
            case R.id.attachmentConstraint:
                requestPermissions();
                break;
            case R.id.etNoOfDays:
                dayCountEdit.setCursorVisible(true);
                break;
            case R.id.btn_reload:
                loadLeaveData();
                break;
            // The attachment travels through the preference store under "key_attachement" rather
            // than the intent; onDestroy removes that key.
            case R.id.imgAttachment:
                Intent intent = new Intent(ELeaveActivity.this, FullImageViewActivity.class);
                intent.putExtra("load", true);
                preferenceStore.putString("key_attachement", attachmentBase64);
                startActivity(intent);
                break;
            // Clears the attachment and shows the prompt again if it is mandatory, then
            // re-evaluates submit.
            case R.id.imgRemoveAttachment:
                attachmentBase64 = "";
                attachmentVisible = false;
                if (attachmentMandatory) {
                    attachmentRequireText.setVisibility(View.VISIBLE);
                } else {
                    attachmentRequireText.setVisibility(View.INVISIBLE);
                }
                attachmentImage.setVisibility(View.INVISIBLE);
                removeAttachmentImage.setVisibility(View.INVISIBLE);
                updateSubmitState();
                break;
            default:
                break;

        }
    }

    /**
     * Disposes any running compression and removes the stored attachment text from preferences.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            disposables.dispose();
        }
        preferenceStore.remove("key_attachement");
    }

}
