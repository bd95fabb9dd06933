/*
 * Shows one leave request's details and lets the signed-in reviewer approve or reject it with an
 * optional remark. onCreate binds the views, passes the "leaveId" extra to LeaveApprovalViewModel2
 * and observes its detail, update, contact and session LiveData streams before starting the
 * session load. The session result stores the user's GUID, which is compared against the request's
 * AO or RO GUID when the detail arrives, so that data must be in place before the detail is
 * handled. A successful update notifies the static completeListener, shows a toast and closes the
 * screen.
 */
package com.quavorio.individual.mobile_ui.leaveapproval;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProviders;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Contact;
import com.quavorio.individual.domain.model.LeaveApprovalDetail;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.LoadingDialog;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.listener.OnCompleteListener;

import app.viewmodel.LeaveApprovalViewModel2;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;
import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class LeaveApprovalDetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static, so it is shared by every instance of this screen and set from outside through
     * setCompleteListener. It is invoked only after a successful approve or reject, and a null
     * value is logged and skipped.
     */
    static OnCompleteListener completeListener = null;
    @Inject
    ViewModelFactory viewModelFactory;
    private TextView nameText;
    private LinearLayout approveRejectLayout;
    private TextView leaveTypeText;
    private TextView statusText;
    private TextView startDayText;
    private TextView endDayText;
    private TextView startDayNumberText;
    private TextView startMonthText;
    private TextView endDayNumberText;
    private TextView endMonthText;
    private TextView userReasonText;
    private TextView addRemarkText;
    private TextView roStatusText;
    private TextView aoStatusText;
    private ImageView attachmentImage;
    private TextView attachmentLabel;
    private TextView noOfDaysText;
    private TextView leaveBalanceText;
    private ImageView profileImage;
    private View divider1, divider2;
    private RelativeLayout detailLayout;
    private RelativeLayout noInternetLayout;
    private CardView addRemarkCardView;
    private AppBarLayout appBar;
    private Button rejectButton;
    private Button approveButton;
    private NestedScrollView nestedScrollView;
    private LinearLayout roLayout;
    private LinearLayout aoLayout;
    private TextView endYearText;
    private TextView startYearText;
    private TextView startHdText;
    private TextView endHdText;
    private LoadingDialog loadingDialog;
    private TextView roRemarkText;
    private TextView aoRemarkText;
    private LeaveApprovalViewModel2 viewModel;
    /**
     * Trimmed text from the remark dialog. It stays null until the dialog is submitted and is
     * passed unchanged to updateApproval.
     */
    private String remark;
    private ProgressBar progressBar;
    /**
     * Copied from the first detail item in showDetailsSuccess before updateActionVisibility reads
     * it.
     */
    private int leaveStatusCode;
    /**
     * Set by the session observer and compared in updateActionVisibility to decide whether this
     * user may act on the request.
     */
    private String userGuid;
    private ConstraintLayout approvalHeader;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Records which button started the update, so the success handler can pick the approved or the
     * rejected toast.
     */
    boolean isApprove = false;

    /**
     * Hides the buttons, the remark card and their container together; showApprovalActions is its
     * exact mirror.
     */
    private void hideApprovalActions() {
        rejectButton.setVisibility(View.GONE);
        approveButton.setVisibility(View.GONE);
        addRemarkCardView.setVisibility(View.GONE);
        approveRejectLayout.setVisibility(View.GONE);
    }

    /**
     * Must run after setContentView so the lookups find the inflated views. The remark card,
     * reject, approve and retry buttons all use this activity as their click listener, and onClick
     * tells them apart by view id.
     */
    private void bindViews() {
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);
        loadingDialog = new LoadingDialog(this);
        nameText = findViewById(R.id.tvName);
        divider1 = findViewById(R.id.view5);
        divider2 = findViewById(R.id.view6);
        roLayout = findViewById(R.id.roLayout);
        aoLayout = findViewById(R.id.aoLayout);
        approveRejectLayout = findViewById(R.id.approveRejectLayout);
        attachmentImage = findViewById(R.id.img_attachment);
        noOfDaysText = findViewById(R.id.tvNoOfDaysCount);
        attachmentLabel = findViewById(R.id.tvAttachment);
        leaveBalanceText = findViewById(R.id.tvLeaveBalanceCount);
        roStatusText = findViewById(R.id.tvROStatus);
        aoStatusText = findViewById(R.id.tvAOStatus);
        userReasonText = findViewById(R.id.tvUserReason);
        addRemarkText = findViewById(R.id.tvAddRemark);
        startHdText = findViewById(R.id.tvStartHD);
        startYearText = findViewById(R.id.tvStartYear);
        endHdText = findViewById(R.id.tvEndHD);
        aoRemarkText = findViewById(R.id.tvAORemark);
        roRemarkText = findViewById(R.id.tvRORemark);
        endYearText = findViewById(R.id.tvEndYear);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        noInternetLayout = findViewById(R.id.no_internet_layout);
        detailLayout = findViewById(R.id.detailLayout);
        progressBar = findViewById(R.id.progressBar);
        approvalHeader = findViewById(R.id.approvalHeader);
        profileImage = findViewById(R.id.imgUserProfile);
        addRemarkCardView = findViewById(R.id.addRemarkCardView);
        leaveTypeText = findViewById(R.id.tvLeaveType);
        statusText = findViewById(R.id.tvStatus);
        startDayNumberText = findViewById(R.id.tvStartDayNumber);
        startDayText = findViewById(R.id.tvStartDay);
        startMonthText = findViewById(R.id.tvStartMonth);
        endDayNumberText = findViewById(R.id.tvEndDayNumber);
        endDayText = findViewById(R.id.tvEndDay);
        endMonthText = findViewById(R.id.tvEndMonth);
        Toolbar toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.app_bar);
        approveButton = findViewById(R.id.btnApprove);
        rejectButton = findViewById(R.id.btnReject);
        Button retryButton = findViewById(R.id.btn_reload);
        addRemarkCardView.setOnClickListener(this);
        rejectButton.setOnClickListener(this);
        approveButton.setOnClickListener(this);
        retryButton.setOnClickListener(this);
        setSupportActionBar(toolbar);
    }

    // Scales the profile image with the app bar's scroll offset
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int i) {
        // AppBarLayout reports offsets from 0 when fully expanded down to minus the total scroll
        // range when collapsed, so percentage runs from 0 to -1 and the scale from 1.0 down to
        // 0.8. For example, with a range of 200 and an offset of -100, percentage is -0.5 and the
        // scale is 0.9.
        float percentage = (float) i / (float) appBarLayout.getTotalScrollRange();
        profileImage.setScaleX(1 + 0.2f * percentage);
        profileImage.setScaleY(1 + 0.2f * percentage);

    }

    /**
     * Passes the first detail item's attachment URL under the "image_url" extra to the full-image
     * screen.
     */
    private void openFullImage(List response, View v) {
        Intent intent = new Intent(LeaveApprovalDetailActivity.this, FullImageViewActivity.class);
        intent.putExtra("image_url", ((LeaveApprovalDetail) response.get(0)).attachment);
        startActivity(intent);
    }

    /**
     * Stores the trimmed remark in the field and mirrors it in the remark card's text. An empty
     * input leaves an empty remark rather than null.
     */
    private void onRemarkSubmit(EditText etRemark, AlertDialog dialog, View v) {
        remark = etRemark.getText().toString().trim();
        addRemarkText.setText(remark);
        dialog.dismiss();
    }

    /**
     * On ERROR the progress bar is hidden. A "401" message signs the user out and redirects to
     * sign-in, and any other error shows a generic toast. Putting the constant first in
     * "401".equals also handles a null message. SUCCESS with null data leaves the screen as it is.
     */
    private void handleDetailState(Resource<List<LeaveApprovalDetail>> detailResource) {
        Log.e(LeaveApprovalActivity.class.getCanonicalName(), detailResource.status.toString());
        if (detailResource.status == ResourceStatus.ERROR) {
            progressBar.setVisibility(View.GONE);
            if ("401".equals(detailResource.message)) {
                NetworkUtils.redirectToSignIn(this);
                viewModel.signOut();
            } else {
                AppUtils.showToast(this, getString(R.string.something_went_wrong));
            }

        } else if (detailResource.status == ResourceStatus.SUCCESS) {
            if (detailResource.data != null) {
                showDetailsSuccess(detailResource.data);
            }
        } else if (detailResource.status == ResourceStatus.LOADING) {
            Log.i("Leave Approval Detail", "Loading");
        }
    }

    /**
     * LOADING shows the modal loading dialog, and both ERROR and SUCCESS dismiss it. On success
     * the listener is notified before the toast, then the activity finishes with a fade-out
     * transition.
     */
    private void handleApproveState(Resource<Void> updateApprovalResource) {
        Log.e(LeaveApprovalActivity.class.getCanonicalName(), updateApprovalResource.status.toString());
        if (updateApprovalResource.status == ResourceStatus.ERROR) {
            loadingDialog.dismiss();
            if (updateApprovalResource.message != null && updateApprovalResource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(this);
                viewModel.signOut();
            } else {
                AppUtils.showToast(this, getString(R.string.something_went_wrong));
            }
        } else if (updateApprovalResource.status == ResourceStatus.SUCCESS) {
            loadingDialog.dismiss();
            String approvedMessage = getResources().getString(R.string.successfully_approve);
            String rejectedMessage = getResources().getString(R.string.successfully_reject);
            String message;
            if (completeListener != null) {
                completeListener.onComplete();
                Log.i("setData", "setData");
            } else {
                Log.i("setData  is NULL", "setData");
            }
            if (isApprove) {
                message = approvedMessage;
            } else {
                message = rejectedMessage;
            }
            AppUtils.showToast(this, message);
            finish();
            ActivityUtils.applyFadeOutTransition(this);
        } else if (updateApprovalResource.status == ResourceStatus.LOADING) {
            loadingDialog.show();
            Log.i("Leave Approve Loading", "Loading");
        }
    }

    /**
     * Loads the contact's image_url into the profile view with a circular crop, using the same
     * drawable as placeholder and error fallback. DiskCacheStrategy.DATA caches the downloaded
     * source data, not the transformed image.
     */
    private void handleContactState(Resource<Contact> contactResource) {
        if (contactResource.status == ResourceStatus.ERROR) {
            AppUtils.showToast(this, getResources().getString(R.string.something_went_wrong));
        } else if (contactResource.status == ResourceStatus.SUCCESS) {
            if (contactResource.data != null) {

                RequestBuilder<Drawable> builder = Glide.with(this)
                        .load(contactResource.data.image_url);
                builder.apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.user_profile_1)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .error(R.drawable.user_profile_1));

                builder.into(profileImage);
            }
        } else if (contactResource.status == ResourceStatus.LOADING) {
            Log.i("Contact Detail  Loading", "Loading");
        }
    }

    /**
     * Only the GUID is kept from the session. Errors show a toast and leave userGuid unchanged.
     */
    private void handleSessionState(Resource<Session> sessionResource) {
        if (sessionResource.status == ResourceStatus.ERROR) {
            AppUtils.showToast(this, getResources().getString(R.string.something_went_wrong));
        } else if (sessionResource.status == ResourceStatus.SUCCESS) {
            if (sessionResource.data != null) {
                userGuid = sessionResource.data.userGUID;
            }
        } else if (sessionResource.status == ResourceStatus.LOADING) {
            Log.i("Contact Detail  Loading", "Loading");
        }
    }

    private void showApprovalActions() {
        rejectButton.setVisibility(View.VISIBLE);
        approveButton.setVisibility(View.VISIBLE);
        addRemarkCardView.setVisibility(View.VISIBLE);
        approveRejectLayout.setVisibility(View.VISIBLE);
    }

    /**
     * When there is no network it does nothing, with no message. isApprove is set before the
     * request so the later success callback reads the right choice. The leave id is read again
     * from the launching intent.
     */
    private void submitApproval(boolean value) {
        if (NetworkUtils.isNetworkConnected(this)) {
            isApprove = value;
            String leaveId = getIntent().getStringExtra("leaveId");
            viewModel.updateApproval(leaveId, value, remark);
        }
    }

    /**
     * Uses only the first element of the list. It hides the tab layout and view pager and shows
     * the detail layout.
     */
    private void showDetails(List<LeaveApprovalDetail> response) {
        tabLayout.setVisibility(View.GONE);
        divider2.setVisibility(View.GONE);
        detailLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        noOfDaysText.setText(response.get(0).duration);
        leaveBalanceText.setText(response.get(0).balance);
        // An empty attachment string hides both the image and its label. Otherwise Glide loads it
        // with a spinning progress drawable as placeholder and a cross-fade, and tapping the image
        // opens the full-size view.
        if (!response.get(0).attachment.isEmpty()) {
            CircularProgressDrawable circularProgress = new CircularProgressDrawable(this);
            circularProgress.setStrokeWidth(5f);
            circularProgress.setCenterRadius(30f);
            circularProgress.start();
            RequestBuilder<Drawable> builder = Glide.with(this).
                    load(response.get(0).attachment);
            builder.apply(RequestOptions.centerCropTransform()
                    .placeholder(circularProgress));
            builder.transition(DrawableTransitionOptions.withCrossFade());
            builder.into(attachmentImage);
            attachmentImage.setOnClickListener(v -> openFullImage(response, v));
        } else {
            attachmentImage.setVisibility(View.GONE);
            attachmentLabel.setVisibility(View.GONE);
        }
        if (!response.get(0).reason.isEmpty()) {
            userReasonText.setText(response.get(0).reason);
            userReasonText.setVisibility(View.VISIBLE);
            divider1.setVisibility(View.VISIBLE);
        } else {
            userReasonText.setVisibility(View.GONE);
            divider1.setVisibility(View.GONE);
        }
        // The RO approve date takes precedence over the disapprove date. Each picks the accept or
        // reject background and status wording, and when both are null or empty the RO section is
        // hidden.
        if (response.get(0).roApproveDate != null && !response.get(0).roApproveDate.isEmpty()) {
            roLayout.setBackgroundResource(R.drawable.bg_accept_leave_approval_detail_commend);
            roLayout.setVisibility(View.VISIBLE);
            roStatusText.setVisibility(View.VISIBLE);

            roStatusText.setText(getString(R.string.recommendedbyRO, getString(R.string.recommended1), response.get(0).ro, DateUtils.formatDate(response.get(0).roApproveDate)));
            setRoRemark(response.get(0).roreason);

        } else if (response.get(0).roDisApproveDate != null && !response.get(0).roDisApproveDate.isEmpty()) {

            roLayout.setBackgroundResource(R.drawable.bg_reject_leave_approval_detail_commend);
            roLayout.setVisibility(View.VISIBLE);
            roStatusText.setVisibility(View.VISIBLE);
            roStatusText.setText(getString(R.string.recommendedbyRO, getString(R.string.rejected), response.get(0).ro, DateUtils.formatDate(response.get(0).roDisApproveDate)));

            setRoRemark(response.get(0).roreason);
        } else {
            roLayout.setVisibility(View.GONE);
            roStatusText.setVisibility(View.GONE);
        }
        // Same precedence as the RO block: the approve date wins over the disapprove date, and
        // with neither the AO section is hidden.
        if (response.get(0).aoApproveDate != null && !response.get(0).aoApproveDate.isEmpty()) {

            aoLayout.setBackgroundResource(R.drawable.bg_accept_leave_approval_detail_commend);
            aoLayout.setVisibility(View.VISIBLE);
            aoStatusText.setVisibility(View.VISIBLE);
            aoStatusText.setText(getString(R.string.recommendedbyAO, getString(R.string.approved), response.get(0).ao, DateUtils.formatDate(response.get(0).aoApproveDate)));

            setAoRemark(response.get(0).aoreason);
        } else if (response.get(0).aoDisApproveDate != null && !response.get(0).aoDisApproveDate.isEmpty()) {

            aoLayout.setBackgroundResource(R.drawable.bg_reject_leave_approval_detail_commend);
            aoLayout.setVisibility(View.VISIBLE);
            aoStatusText.setVisibility(View.VISIBLE);
            aoStatusText.setText(getString(R.string.recommendedbyAO, getString(R.string.rejected), response.get(0).ao, DateUtils.formatDate(response.get(0).aoDisApproveDate)));

            setAoRemark(response.get(0).aoreason);
        } else {
            aoLayout.setVisibility(View.GONE);
            aoStatusText.setVisibility(View.GONE);
        }
    }

    /**
     * Reveals the header, status and scroll content and hides the progress bar before filling in
     * the fields from the first item.
     */
    private void showDetailsSuccess(List<LeaveApprovalDetail> response) {
        approvalHeader.setVisibility(View.VISIBLE);
        statusText.setVisibility(View.VISIBLE);
        nestedScrollView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        // Maps status codes to badge backgrounds: 1, 2 and 4 pending; 5 approved; 8 to 12 and 14
        // cancelled; 3, 6, 13 and 15 rejected. Any other code, for example 7, keeps whatever
        // background the badge already had.
        switch (response.get(0).leaveStatusCode) {
            case 1:
            case 2:
            case 4:
                statusText.setBackgroundResource(R.drawable.bg_pending);
                break;
            case 5:
                statusText.setBackgroundResource(R.drawable.bg_approved);
                break;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 14:
                statusText.setBackgroundResource(R.drawable.bg_cancel);
                break;
            case 3:
            case 6:
            case 13:
            case 15:
                statusText.setBackgroundResource(R.drawable.bg_rejected);
                break;
        }
        statusText.setText(response.get(0).leaveStatus);
        // Must be stored before updateActionVisibility, which reads the field rather than a
        // parameter.
        leaveStatusCode = response.get(0).leaveStatusCode;
        updateActionVisibility(response.get(0).aoGuid, response.get(0).roGuid);
        String x = response.get(0).name;
        String name = x;
        nameText.setText(name);
        leaveTypeText.setText(response.get(0).leaveName);
        // A null start date leaves every start-date view untouched. A null half-day marker hides
        // its label.
        if (response.get(0).from != null) {
            startDayText.setText(DateUtils.getDayName(response.get(0).from));
            startDayNumberText.setText(DateUtils.getDayNumber(response.get(0).from));
            startMonthText.setText(DateUtils.getMonthAbbrevString(response.get(0).from));
            startYearText.setText(DateUtils.formatYearOfString(response.get(0).from));
            if (response.get(0).fromHD != null) {
                startHdText.setText(response.get(0).fromHD);
            } else {
                startHdText.setVisibility(View.GONE);
            }
        }
        // Exceptions from formatting the end date are printed and swallowed, so showDetails still
        // runs and the rest of the screen is filled.
        try {
            if (response.get(0).to != null) {
                endDayText.setText(DateUtils.getDayName(response.get(0).to));
                endDayNumberText.setText(DateUtils.getDayNumber(response.get(0).to));
                endMonthText.setText(DateUtils.getMonthAbbrevString(response.get(0).to));
                endYearText.setText(DateUtils.formatYearOfString(response.get(0).to));
                if (response.get(0).toHD != null) {
                    endHdText.setText(response.get(0).toHD);
                } else {
                    endHdText.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        showDetails(response);
    }

    /**
     * A null or empty remark hides the AO remark view. Otherwise the view shows the text.
     */
    private void setAoRemark(String remark) {
        if (remark == null || remark.isEmpty()) {
            aoRemarkText.setVisibility(View.GONE);
        } else {
            aoRemarkText.setText(remark);
            aoRemarkText.setVisibility(View.VISIBLE);
        }
    }

    // Approve/reject actions are shown only to the AO or RO whose action the status waits on
    private void updateActionVisibility(String aoGuid, String roGuid) {
        // Codes 2, 4, 11 and 12 compare against the AO GUID, and codes 1 and 10 against the RO
        // GUID. Any other code hides the actions. A missing GUID returns early without changing
        // visibility, so the layout's default visibility remains. For example, with status 1,
        // roGuid "abc" and userGuid "abc", the actions are shown.
        String guid = "";
        if (leaveStatusCode == 2 || leaveStatusCode == 4 || leaveStatusCode == 11 || leaveStatusCode == 12) {
            if (aoGuid == null || aoGuid.isEmpty()) {
                return;
            } else {
                guid = aoGuid;
            }
        } else if (leaveStatusCode == 1 || leaveStatusCode == 10) {
            if (roGuid == null || roGuid.isEmpty()) {
                return;
            } else {
                guid = roGuid;
            }
        } else {
            hideApprovalActions();
            return;
        }
        if (userGuid.equals(guid)) {
            showApprovalActions();
        } else {
            hideApprovalActions();
        }
    }


    /**
     * Runs at start-up and from the retry button. The helper toggles the no-internet layout, and
     * the session load starts only when that layout ends up hidden; otherwise a toast is shown.
     */
    private void checkInternetAndLoad() {
        ActivityUtils.updateVisibilityByNetwork(this, noInternetLayout);

        if (ActivityUtils.isHidden(noInternetLayout)) {
            viewModel.loadSession();
        } else {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
    }

    /**
     * Same rule as setAoRemark, applied to the RO remark view.
     */
    private void setRoRemark(String remark) {
        if (remark == null || remark.isEmpty()) {
            roRemarkText.setVisibility(View.GONE);
        } else {
            roRemarkText.setText(remark);
            roRemarkText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The dialog is created before its view is wired up so the submit and cancel lambdas can
     * dismiss it. Submitting stores the remark, and cancelling discards the input.
     */
    public void showRemarkDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        final AlertDialog alertDialog = alertDialogBuilder.create();
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.remark_dialog, null);
        EditText etRemark = dialogLayout.findViewById(R.id.etCC);
        Button btnCancel = dialogLayout.findViewById(R.id.btnCancel);
        Button btnSubmit = dialogLayout.findViewById(R.id.btnSubmit);
        etRemark.setHint(getString(R.string.please_add_remark));
        btnSubmit.setOnClickListener(v -> onRemarkSubmit(etRemark, alertDialog, v));
        btnCancel.setOnClickListener(v -> alertDialog.dismiss());
        alertDialog.setView(dialogLayout);
        alertDialog.show();
    }

    @Override
    public void onClick(View v) {
        // Routes the four registered click sources by view id. Other ids are ignored.
        int i = v.getId();
        if (i == R.id.addRemarkCardView) {
            showRemarkDialog();
        } else if (i == R.id.btnReject) {
            submitApproval(false);
        } else if (i == R.id.btnApprove) {
            submitApproval(true);
        } else if (i == R.id.btn_reload) {
            checkInternetAndLoad();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. The layout is set before bindViews, injection supplies
        // viewModelFactory before the ViewModel is obtained, and the observers are registered
        // before checkInternetAndLoad so the results of the load reach the handlers.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval_detail);
        AndroidInjection.inject(this);
        bindViews();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(LeaveApprovalViewModel2.class);
        viewModel.setSelectedId(getIntent().getStringExtra("leaveId"));
        viewModel.getLeaveListLiveData().observe(this, this::handleDetailState);
        viewModel.getUpdateLiveData().observe(this, this::handleApproveState);
        viewModel.getContactLiveData().observe(this, this::handleContactState);
        viewModel.getSessionLiveData().observe(this, this::handleSessionState);
        checkInternetAndLoad();
        appBar.addOnOffsetChangedListener(this::onAppBarOffsetChanged);
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // On a match the activity finishes with its transition, and the superclass handler is
        // still called either way.
        if (menuItem.getItemId() == 16908332) {
            ActivityUtils.finishWithTransition(this);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Replaces the shared listener for every instance. The listener stays referenced until another
     * call replaces it.
     */
    public static void setCompleteListener(OnCompleteListener listener) {
        completeListener = listener;
    }

}
