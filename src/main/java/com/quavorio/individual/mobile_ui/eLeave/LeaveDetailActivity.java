/*
 * Shows one leave type's breakdown as label and value rows in a RecyclerView, all values read from
 * the launching intent. onCreate sets up the views, then loadDates turns the as-at and expiry
 * timestamps into display dates, builds the rows and gives them to the adapter. Annual rows, with
 * earned leave and the balance at the expiry date, are used when a leave config is stored,
 * LeaveSummaryActivity's static isEarnedMode is set and the header is "Annual". Otherwise default
 * rows are used, with a per-incident balance label and an expiry row when leave_count is 405.
 */
package com.quavorio.individual.mobile_ui.eLeave;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.ViewUtils;
import com.quavorio.individual.mobile_ui.eLeave.adapter.LeaveDetailAdapter;
import com.quavorio.individual.mobile_ui.eLeave.model.LeaveRecord;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LeaveDetailActivity extends BaseActivity {
    AppBarLayout appBar;
    RecyclerView detailRecyclerView;
    Toolbar toolbar;
    LeaveDetailAdapter adapter;
    TextView headerText;
    TextView titleText;
    TextView perIncidentText;
    double expiredCount;
    String asAtDate;
    String expiredDate;
    RecyclerView.LayoutManager layoutManager;
    ArrayList<LeaveRecord> detailItems = new ArrayList<>();
    PreferenceStore leaveSummary;

    /**
     * Seven rows in fixed order; each call clears the list first, so rows are never doubled.
     */
    private void addAnnualDetails() {
        detailItems.clear();
        // Numeric extras default to 0 and are shown through String.valueOf, so 2.5 reads "2.5" and
        // 3 reads "3.0".
        detailItems.add(new LeaveRecord(getString(R.string.balance_as) + " " + asAtDate, String.valueOf(getIntent().getDoubleExtra("balanceAs", 0))));
        detailItems.add(new LeaveRecord(getString(R.string.earned_leave_since) + " " + asAtDate, String.valueOf(getIntent().getDoubleExtra("earnedLeave", 0))));
        detailItems.add(new LeaveRecord(getString(R.string.adjustment), String.valueOf(getIntent().getDoubleExtra("adjustment", 0))));
        detailItems.add(new LeaveRecord(getString(R.string.taken_since) + " " + asAtDate, String.valueOf(getIntent().getDoubleExtra("taken", 0))));
        detailItems.add(new LeaveRecord(getString(R.string.leave_balance), String.valueOf(getIntent().getDoubleExtra("leaveBalance", 0))));
        detailItems.add(new LeaveRecord(getString(R.string.PENDING), String.valueOf(getIntent().getDoubleExtra("pending", 0))));
        // The last row pairs the expiry date in its label with expiredCount as its value.
        detailItems.add(new LeaveRecord(getString(R.string.leave_balance) + " " + expiredDate, String.valueOf(expiredCount)));
    }

    private void addDefaultDetails() {
        detailItems.clear();
        detailItems.add(new LeaveRecord(getString(R.string.balance_as) + " " + asAtDate, String.valueOf(getIntent().getDoubleExtra("balanceAs", 0))));
        detailItems.add(new LeaveRecord(getString(R.string.adjustment), String.valueOf(getIntent().getDoubleExtra("adjustment", 0))));
        detailItems.add(new LeaveRecord(getString(R.string.taken_since) + " " + asAtDate, String.valueOf(getIntent().getDoubleExtra("taken", 0))));
        // A per-incident leave shows the per_incident text in place of a numeric balance.
        if (getIntent().getBooleanExtra("per_incident", false)) {
            detailItems.add(new LeaveRecord(getString(R.string.leave_balance), getString(R.string.per_incident)));
        } else {
            detailItems.add(new LeaveRecord(getString(R.string.leave_balance), String.valueOf(getIntent().getDoubleExtra("leaveBalance", 0))));
        }
        detailItems.add(new LeaveRecord(getString(R.string.PENDING), String.valueOf(getIntent().getDoubleExtra("pending", 0))));
        // -1 is the default when the extra is absent, so only an explicit 405 adds the expiry row.
        if (getIntent().getIntExtra("leave_count", -1) == 405) {
            detailItems.add(new LeaveRecord(getString(R.string.expired_on), expiredDate));
        }
    }

    private void loadDates() {
        try {
            // Both extras must match yyyy-MM-dd'T'HH:mm:ss. If either fails to parse,
            // expiredCount, asAtDate and expiredDate are all left unset, yet the rows below are
            // still built.
            SimpleDateFormat readFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss",
                    Locale.US);
            String balanceAsAt = getIntent().getStringExtra("asAtDate");
            String expiredAt = getIntent().getStringExtra("expired");
            Date balanceDate = readFormatter.parse(balanceAsAt);
            Date expireDate = readFormatter.parse(expiredAt);
            expiredCount = getIntent().getDoubleExtra("expired_count", 0.0);
            asAtDate = DateUtils.formatSlashDate(balanceDate);
            expiredDate = DateUtils.formatSlashDate(expireDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Runs after parsing because the row labels use asAtDate and expiredDate.
        populateDetails();
        adapter.setItems(detailItems);

    }

    private void initViews() {
        toolbar = findViewById(R.id.toolbar);
        appBar = findViewById(R.id.app_bar);
        headerText = findViewById(R.id.tvLeaveHeader);
        titleText = findViewById(R.id.txt_toolbar_title);
        perIncidentText = findViewById(R.id.tvPerincident);
        detailRecyclerView = findViewById(R.id.recyclerView_LeaveDetail);
        // Orientation 1 is vertical; false keeps items in normal, unreversed order.
        layoutManager = new LinearLayoutManager(this, 1, false);
        titleText.setText(getResources().getString(R.string.leaveDetail));
        adapter = new LeaveDetailAdapter();
        detailRecyclerView.setLayoutManager(layoutManager);
        detailRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        detailRecyclerView.setAdapter(adapter);
        ViewUtils.setupToolbar(this, toolbar);
        ViewUtils.setRelativeLayoutHeight(appBar, this);

    }


    private void populateDetails() {
        // The header is set in both branches; only the visibility of the per-incident note
        // differs.
        if (getIntent().getBooleanExtra("per_incident", false)) {
            perIncidentText.setVisibility(View.VISIBLE);
            headerText.setText(getIntent().getStringExtra("header"));
        } else {
            headerText.setText(getIntent().getStringExtra("header"));
            perIncidentText.setVisibility(View.GONE);
        }
        if (leaveSummary.getLeaveConfig() != null &&
                LeaveSummaryActivity.isEarnedMode && getIntent().getStringExtra("header").equals("Annual")) {
            addAnnualDetails();
        } else {
            addDefaultDetails();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_detail);
        dagger.android.AndroidInjection.inject(this);
        initViews();
        // loadDates needs the adapter and text views created in initViews.
        loadDates();

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            ViewUtils.finishWithTransition(this);
        }

        return super.onOptionsItemSelected(item);
    }
}
