/*
 * Shows one leave request, identified by the "leaveId" intent extra, and lets the user cancel it.
 * onCreate binds the views, builds LeaveApprovalViewModel and observes three LiveData streams: the
 * detail list, the contact and the action result. It then asks for a session load when the device
 * is online. A successful detail result goes through showDetail into bindDetail, and both read
 * only the first record of the list. A confirmed cancel goes through submitAction; its success
 * notifies the static completeListener and closes the screen, while a "401" error on detail or
 * cancel signs the user out.
 */
package com.quavorio.individual.mobile_ui.eLeave.leavehistory;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.LeaveApprovalDetail;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.LoadingDialog;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.DialogUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.dialog.callback.DialogCallback;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.leaveapproval.FullImageViewActivity;
import com.quavorio.individual.mobile_ui.listener.OnCompleteListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import app.viewmodel.LeaveApprovalViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class LeaveHistoryDetailActivity extends BaseActivity {
    private LeaveApprovalViewModel viewModel;
    PreferenceStore preferenceStore;
    ViewModelFactory viewModelFactory;
    ImageView imgUserProfile, attachmentImage;
    private RelativeLayout noInternetLayout;
    private ProgressBar progressBar;
    NestedScrollView nestedScrollView;
    ConstraintLayout historyConstraint;
    TextView statusText, tvName, tvLeaveType, startDayNumber, startDay, startMonth, startYear;
    TextView endDayNumber, endDay, endMonth, endYear, noOfDaysCount, tvAttachment, userReason, leaveBalanceCount;
    TextView startHalfDay, endHalfDay, aoRemark, roRemark;
    Button btnCancel, btnReload;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    LinearLayout aoLayout,roLayout;
    TextView aoStatus,roStatus;
    LoadingDialog loadingDialog;
    RelativeLayout detailLayout;

    String remarks = "", employeeName;
    private String tag = this.getClass().getSimpleName();
    Toolbar toolbar;
    /**
     * Static, so one listener is shared by every instance of this screen and stays set until
     * setCompleteListener replaces it; it is read only after a cancel succeeds.
     */
    static OnCompleteListener completeListener;
    View approvalDivider, attachmentDivider;
    AppBarLayout appBarLayout;

    /**
     * Hides the RO remark line for null or empty text and otherwise shows it with that text;
     * setAoRemark applies the same rule to the AO remark.
     */
    private void setRoRemark(String str) {
        if (str == null || str.isEmpty()) {
            roRemark.setVisibility(View.GONE);
        } else {
            roRemark.setText(str);
            roRemark.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true only when the current moment is strictly earlier than the parsed start date; a
     * start date of tomorrow gives true, while today's date at midnight gives false once that
     * moment has passed.
     */
    private boolean isBeforeStartDate(String fromDate) {
        try {
            Date date = DateUtils.parseIsoDate(fromDate);
            Calendar calendar = Calendar.getInstance();
            Date currentDate = calendar.getTime();
            if (currentDate.before(date)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Must run after initViews, because both buttons are only assigned there.
     */
    private void setClickListeners() {
        btnCancel.setOnClickListener(cancelClickListener);
        btnReload.setOnClickListener(reloadClickListener);
    }


    /**
     * Must run after setContentView, since findViewById searches the inflated layout; it also
     * performs the injection call before any view lookup.
     */
    private void initViews() {
        dagger.android.AndroidInjection.inject(this);
        viewPager = findViewById(R.id.viewPager);
        roRemark = findViewById(R.id.tvRORemark);
        aoRemark = findViewById(R.id.tvAORemark);
        tvAttachment = findViewById(R.id.tvAttachment);
        detailLayout = findViewById(R.id.detailLayout);
        attachmentImage = findViewById(R.id.img_attachment);
        noOfDaysCount = findViewById(R.id.tvNoOfDaysCount);
        leaveBalanceCount = findViewById(R.id.tvLeaveBalanceCount);
        tabLayout = findViewById(R.id.tabLayout);
        userReason = findViewById(R.id.tvUserReason);
        aoLayout = findViewById(R.id.aoLayout);
        roLayout = findViewById(R.id.roLayout);
        aoStatus = findViewById(R.id.tvAOStatus);
        roStatus = findViewById(R.id.tvROStatus);
        // The dialog is shown and dismissed only by handleCancelState, so it covers only the
        // cancel request and not the detail load.
        loadingDialog = new LoadingDialog(this);
        tvName = findViewById(R.id.tvName);
        btnCancel = findViewById(R.id.btnCancel);
        btnReload = findViewById(R.id.btn_reload);
        progressBar = findViewById(R.id.progressBar);
        noInternetLayout = findViewById(R.id.no_internet_layout);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        historyConstraint = findViewById(R.id.historyConstraint);
        startYear = findViewById(R.id.tvStartYear);
        startHalfDay = findViewById(R.id.tvStartHD);
        endYear = findViewById(R.id.tvEndYear);
        endHalfDay = findViewById(R.id.tvEndHD);
        imgUserProfile = findViewById(R.id.imgUserProfile);
        tvLeaveType = findViewById(R.id.tvLeaveType);
        statusText = findViewById(R.id.tvStatus);
        startDayNumber = findViewById(R.id.tvStartDayNumber);
        startDay = findViewById(R.id.tvStartDay);
        startMonth = findViewById(R.id.tvStartMonth);
        endDayNumber = findViewById(R.id.tvEndDayNumber);
        endDay = findViewById(R.id.tvEndDay);
        endMonth = findViewById(R.id.tvEndMonth);
        toolbar = findViewById(R.id.toolbar);
        TextView toolbarText = findViewById(R.id.toolbarText);
        appBarLayout = findViewById(R.id.app_bar);
        approvalDivider = findViewById(R.id.view6);
        attachmentDivider = findViewById(R.id.view5);
        ViewUtils.setupToolbar(this, toolbar);
    }

    /**
     * These lambdas only forward to the private handlers, so the click logic can be changed in
     * those methods without touching setClickListeners.
     */
    private View.OnClickListener cancelClickListener = v -> onCancelClicked(v);
    private View.OnClickListener reloadClickListener = v -> onReloadClicked(v);

    private void onCancelClicked(View view) {
        // Asks for confirmation first; nothing is sent unless the user confirms.
        DialogUtils.showConfirmDialog(this, null,
                getString(R.string.label_confirm_leave_cancel),
                getString(R.string.Ok),
                getString(R.string.cancel), true,
                false, new DialogCallback() {
                    @Override
                    public void onConfirm() {
                        // Connectivity is checked when the user confirms, not when the dialog
                        // opens.
                        if (NetworkUtils.isNetworkConnected(LeaveHistoryDetailActivity.this)) {
                            // Sends the "CANCEL" action for the same leave id this screen was
                            // opened with; the outcome arrives through the action LiveData in
                            // handleCancelState.
                            viewModel.submitAction(getIntent().getStringExtra("leaveId"), "CANCEL", remarks);
                        } else {
                            AppUtils.showToast(LeaveHistoryDetailActivity.this, getString(R.string.no_internet_connection));
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }


    private void onReloadClicked(View view) {
        // The reload button repeats the same online check and session request that onCreate makes.
        loadSessionIfOnline();
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports 0 when fully expanded and minus the total scroll range when fully
        // collapsed, so this ratio runs from 0 to -1.
        float offset = ((float) verticalOffset) / ((float) appBarLayout.getTotalScrollRange());
        // The avatar scales linearly from 1.0 down to 0.8; half collapsed gives an offset of -0.5,
        // so 1.0 + (-0.5 × 0.2) = 0.9.
        imgUserProfile.setScaleX(1.0F + offset * 0.2F);
        imgUserProfile.setScaleY(1.0F + offset * 0.2F);
    }

    private void openAttachment(List<LeaveApprovalDetail> data, View view) {
        // Opens the full-size viewer with the first record's attachment URL under the "image_url"
        // key.
        Intent intent = new Intent(this, FullImageViewActivity.class);
        intent.putExtra("image_url", data.get(0).attachment);
        startActivity(intent);
    }


    //region Handle LiveData States
    private void handleDetailState(Resource<List<LeaveApprovalDetail>> resource) {
        // Routes the detail result by status. SUCCESS with null data does nothing, so the progress
        // bar stays visible and the content stays hidden. LOADING only logs.
        Log.e(LeaveHistoryDetailActivity.class.getCanonicalName(), resource.status.toString());
        if (resource.status == ResourceStatus.ERROR) {
            // The error message carries the HTTP status as text; "401" means the session is no
            // longer valid, so the user is sent back to sign in and the stored session is cleared.
            if ("401".equals(resource.message)) {
                NetworkUtils.redirectToSignIn(this);
                viewModel.signOut();
            } else {
                AppUtils.showToast(this,getString(R.string.something_went_wrong));
            }
        } else if (resource.status == ResourceStatus.SUCCESS) {
            if (resource.data != null) {
                showDetail(resource.data);
            }
        } else if (resource.status == ResourceStatus.LOADING) {
            Log.i("Leave Detail  Loading", "Loading");
        }
    }

    /**
     * LOADING shows the blocking dialog, and both ERROR and SUCCESS dismiss it, so the dialog
     * always closes once a terminal state arrives.
     */
    private void handleCancelState(Resource<Void> resource) {
        Log.e(LeaveHistoryDetailActivity.class.getCanonicalName(), resource.status.toString());
        if (resource.status == ResourceStatus.ERROR) {
            // The dialog is dismissed before any redirect, so it does not remain over the sign-in
            // flow.
            loadingDialog.dismiss();
            // Same session rule as the detail stream: "401" signs the user out and redirects, and
            // any other error only shows a toast.
            if ("401".equals(resource.message)) {
                NetworkUtils.redirectToSignIn(this);
                viewModel.signOut();
            } else {
                AppUtils.showToast(this, getString(R.string.something_went_wrong));
            }
        } else if (resource.status == ResourceStatus.SUCCESS) {
            loadingDialog.dismiss();
            // Hiding the button first prevents a second cancel request before the screen finishes.
            btnCancel.setVisibility(View.GONE);
            if (completeListener != null) {
                // Notified before finish() so the registered screen can react to the cancellation.
                completeListener.onComplete();
            } else {
                Log.i(tag, "Update Data is Null");
            }
            AppUtils.showToast(this, getString(R.string.success));
            finish();
            // Applied right after finish() so this screen closes with a fade instead of the
            // default animation.
            ViewUtils.applyFadeOutTransition(this);
        } else if (resource.status == ResourceStatus.LOADING) {
            loadingDialog.show();
            Log.i("Leave Cancel Loading", "Loading");
        }
    }

    /**
     * Loads the contact's picture into the round avatar; errors only log and leave the current
     * image in place.
     */
    private void handleContactState(Resource<Contact> resource) {
        if (resource.status == ResourceStatus.ERROR) {
            Log.e("Contact Detail  Error", "Error");

        } else if (resource.status == ResourceStatus.SUCCESS) {
            if (resource.data != null) {
                RequestBuilder<Drawable> builder = Glide.with(this).load(resource.data.image_url);
                // The same drawable serves as placeholder and error image, so a missing or failing
                // URL still shows a default avatar.
                builder.apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.user_profile_1)
                        .error(R.drawable.user_profile_1));
                builder.into(imgUserProfile);
            }
        } else if (resource.status == ResourceStatus.LOADING) {
            Log.i("Contact Detail  Loading", "Loading");
        }
    }
    //endregion

    //region set Complete Listener
    public static void setCompleteListener(OnCompleteListener completeListener) {
        // Replaces any previously registered listener; passing null turns the notification off,
        // and the cancel path then only logs.
        LeaveHistoryDetailActivity.completeListener = completeListener;
    }
    //endregion

    //region Bind Approval Detail
    private void bindDetail(List<LeaveApprovalDetail> data) {
        // Switches to the single-record layout by hiding the tabs and the pager and showing the
        // detail block.
        tabLayout.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
        approvalDivider.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        noOfDaysCount.setText(data.get(0).duration);
        leaveBalanceCount.setText(data.get(0).balance);
        // A non-empty attachment is loaded into the thumbnail; an empty one hides the thumbnail,
        // its label and its divider.
        if (!data.get(0).attachment.isEmpty()) {
            attachmentDivider.setVisibility(View.VISIBLE);
            // A spinning progress drawable acts as the placeholder, so a loading indicator fills
            // the thumbnail until Glide cross-fades in the real image.
            CircularProgressDrawable drawable = new CircularProgressDrawable(this);
            drawable.setStrokeWidth(5f);
            drawable.setCenterRadius(30f);
            drawable.start();
            RequestBuilder<Drawable> builder;
            builder = Glide.with(this).load(data.get(0).attachment);
            builder.apply(RequestOptions.centerCropTransform()
                    .placeholder(drawable));
            builder.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade());
            builder.into(attachmentImage);
            // The click handler captures this list, so a tap opens the attachment of the record
            // bound here.
            attachmentImage.setOnClickListener(view -> openAttachment(data, view));
        } else {
            attachmentDivider.setVisibility(View.GONE);
            attachmentImage.setVisibility(View.GONE);
            tvAttachment.setVisibility(View.GONE);
        }
        // Reason text is shown only when it is non-null and non-empty; otherwise its view is
        // hidden.
        if(data.get(0).reason != null && ! data.get(0).reason.isEmpty()){
            userReason.setText(data.get(0).reason);
            userReason.setVisibility(View.VISIBLE);
        }else {
            userReason.setVisibility(View.GONE);
        }
        approvalDivider.setVisibility(View.GONE);
        // An approve date takes precedence over a disapprove date, so if both are set the accept
        // style and text are shown. If neither is set, the whole RO block is hidden.
        if (data.get(0).roApproveDate != null && !data.get(0).roApproveDate.isEmpty()) {
            roLayout.setBackgroundResource(R.drawable.bg_accept_leave_approval_detail_commend);
            roLayout.setVisibility(View.VISIBLE);
            roStatus.setVisibility(View.VISIBLE);
            // The status line is filled from a format string with three arguments: the outcome
            // label, the RO value from the record and the formatted approval date-time.
            roStatus.setText(getString(R.string.recommendedbyRO,getString(R.string.recommended1),data.get(0).ro,DateUtils.formatDateTimeString(data.get(0).roApproveDate)));
            setRoRemark(data.get(0).roreason);
        }else if (data.get(0).roDisApproveDate != null && !data.get(0).roDisApproveDate.isEmpty()){
            roLayout.setBackgroundResource(R.drawable.bg_reject_leave_approval_detail_commend);
            roLayout.setVisibility(View.VISIBLE);
            roStatus.setVisibility(View.VISIBLE);
            roStatus.setText(getString(R.string.recommendedbyRO,getString(R.string.rejected),data.get(0).ro,DateUtils.formatDateTimeString(data.get(0).roDisApproveDate)));
            setRoRemark(data.get(0).roreason);
        }else {
            roLayout.setVisibility(View.GONE);
        }
        // The AO block follows the same precedence as the RO block: an approve date first, then a
        // disapprove date, and otherwise the block is hidden.
        if (data.get(0).aoApproveDate != null && !data.get(0).aoApproveDate.isEmpty()) {
            aoLayout.setBackgroundResource(R.drawable.bg_accept_leave_approval_detail_commend);
            aoLayout.setVisibility(View.VISIBLE);
            aoStatus.setVisibility(View.VISIBLE);
            aoStatus.setText(getString(R.string.recommendedbyAO,getString(R.string.approved),data.get(0).ao,DateUtils.formatDateTimeString(data.get(0).aoApproveDate)));
            setAoRemark(data.get(0).aoreason);
        }else if (data.get(0).aoDisApproveDate != null && !data.get(0).aoDisApproveDate.isEmpty()){
            aoLayout.setBackgroundResource(R.drawable.bg_reject_leave_approval_detail_commend);
            aoLayout.setVisibility(View.VISIBLE);
            aoStatus.setVisibility(View.VISIBLE);
            aoStatus.setText(getString(R.string.recommendedbyAO,getString(R.string.rejected),data.get(0).ao,DateUtils.formatDateTimeString(data.get(0).aoDisApproveDate)));
            setAoRemark(data.get(0).aoreason);
        }else {
            aoLayout.setVisibility(View.GONE);
        }

    }
    //endregion

    //region show Leave History Detail
    private void showDetail(List<LeaveApprovalDetail> data) {
        // Reveals the content and hides the progress bar before binding, so the detail layout
        // becomes visible even if later binding steps fail.
        statusText.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        nestedScrollView.setVisibility(View.VISIBLE);
        historyConstraint.setVisibility(View.VISIBLE);
        // Picks the status badge background from the numeric code. Codes outside every case leave
        // the badge with the background it already has.
        switch (data.get(0).leaveStatusCode) {
            case 8:
            case 12:
            case 9:
            case 10:
            case 11:
            case 14:
                statusText.setBackgroundResource(R.drawable.bg_cancel);
                break;
            case 1:
            case 2:
            case 4:
                statusText.setBackgroundResource(R.drawable.bg_pending);
                break;
            case 3:
            case 6:
            case 15:
            case 13:
                statusText.setBackgroundResource(R.drawable.bg_rejected);
                break;
            case 5:
                statusText.setBackgroundResource(R.drawable.bg_approved);
                break;
        }
        statusText.setText(data.get(0).leaveStatus);
        employeeName = data.get(0).name;
        tvName.setText(employeeName);
        int approvalState = data.get(0).leaveStatusCode;
        tvLeaveType.setText(data.get(0).leaveName);
        try {
            // Start and end dates are filled in separate try blocks, so a parse failure on one
            // still lets the other be shown.
            if (data.get(0).from != null) {
                startDay.setText(DateUtils.getDayName(data.get(0).from));
                startDayNumber.setText(DateUtils.getDayString(data.get(0).from));
                startMonth.setText(DateUtils.getMonthAbbrevString(data.get(0).from));
                startYear.setText(DateUtils.formatYearOfString(data.get(0).from));
                // A null half-day value hides its label; a non-null value only sets the text and
                // relies on the view still being visible.
                if (data.get(0).fromHD != null) {
                    startHalfDay.setText(data.get(0).fromHD);
                } else {
                    startHalfDay.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (data.get(0).to != null) {
                endDay.setText(DateUtils.getDayName(data.get(0).to));
                endDayNumber.setText(DateUtils.getDayString(data.get(0).to));
                endMonth.setText(DateUtils.getMonthAbbrevString(data.get(0).to));
                endYear.setText(DateUtils.formatYearOfString(data.get(0).to));
                if (data.get(0).toHD != null) {
                    endHalfDay.setText(data.get(0).toHD);
                } else {
                    endHalfDay.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // With no stored leave config the cancel button keeps its layout-defined visibility.
        if (preferenceStore.getLeaveConfig() != null) {
            String cancellationPreference = preferenceStore.getLeaveConfig().config.cancellation;
            // "ALLOW_ALL" decides by status alone. "ALLOW_BEFORE_START_DATE" also requires a start
            // date in the future. "DO_NOT_ALLOW" and any unrecognised policy hide the button.
            switch (cancellationPreference) {
                case "ALLOW_ALL":
                    updateCancelButton(data.get(0).leaveStatus);
                    break;
                case "ALLOW_BEFORE_START_DATE":
                    if (isBeforeStartDate(data.get(0).from)) {
                        updateCancelButton(data.get(0).leaveStatus);
                    } else {
                        btnCancel.setVisibility(View.GONE);
                    }
                    break;
                case "DO_NOT_ALLOW":
                default:
                    btnCancel.setVisibility(View.GONE);
                    break;
            }
        }
        // Runs last, so the header, dates and cancel button are set before the attachment, reason
        // and approval blocks are bound.
        bindDetail(data);
    }
    //endregion

    private void setAoRemark(String str) {
        if (str == null || str.isEmpty()) {
            aoRemark.setVisibility(View.GONE);
        } else {
            aoRemark.setText(str);
            aoRemark.setVisibility(View.VISIBLE);
        }
    }

    //region Update Visibility of CANCEL Button
    private void updateCancelButton(String str) {
        // Only the exact, case-sensitive status texts "APPROVED" and "PENDING" show the button;
        // "Approved" or any other value hides it.
        if (str.equals("APPROVED") || str.equals("PENDING")) {
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }
    }

    //region Request for User Session / Profile

    private void loadSessionIfOnline() {
        // Updates the no-internet banner from the current network state and then uses its hidden
        // state as the online check, so the banner and the request decision always agree.
        ViewUtils.updateVisibilityByNetwork(this, noInternetLayout);
        if (ViewUtils.isHidden(noInternetLayout))
            viewModel.loadSession();
        else {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
    }
    //endregion

    //region Activity LifeCycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or every findViewById lookup would return null.
        setContentView(R.layout.activity_leave_history_detail);
        initViews();
        setClickListeners();
        // Drives the avatar scaling as the app bar collapses and expands.
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset));
        // viewModelFactory is used here, so initViews, which makes the injection call, has to run
        // before this line.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LeaveApprovalViewModel.class);
        // The same intent extra later identifies the leave in the cancel request.
        viewModel.setEmployeeId(getIntent().getStringExtra("leaveId"));
        // All three observers are bound to this activity's lifecycle and are attached before the
        // first load request below.
        viewModel.getApprovalListLiveData().observe(this, data -> handleDetailState(data));
        viewModel.getContactLiveData().observe(this, data -> handleContactState(data));
        viewModel.getActionLiveData().observe(this, data -> handleCancelState(data));
        loadSessionIfOnline();
    }
    //endregion


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            ViewUtils.finishWithTransition(this);
        return super.onOptionsItemSelected(item);
    }
}
