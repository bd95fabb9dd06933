/*
 * Shows a single payslip loaded through PayrollViewModel. onCreate builds the views, reads the
 * extras into payrunGuid, payslipMonth and payslipYear, and starts the session load only when
 * online. handleSession then picks the request: by payrun and year when a GUID came in, otherwise
 * the latest payslip in the stored language. Every answer comes back through handlePayroll, which
 * chooses which state is visible: spinner, error text, no-data layout or the filled payslip
 * layout. showPayroll gives each of the three lists its own adapter and hides a section whose list
 * is empty.
 */
package com.quavorio.individual.mobile_ui.payslip;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.PayrollNew;
import com.quavorio.individual.domain.model.Session;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.payslip.details.ItemDividerDecoration;
import com.quavorio.individual.mobile_ui.payslip.details.PayElementAdapter;
import com.quavorio.individual.mobile_ui.payslip.details.StatutoryAdapter;

import app.viewmodel.PayrollViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Shows one payslip: its period, net pay, the addition and deduction elements with their totals
 * and the statutory items. Opened without extras (dashboard, More) it shows the latest payslip;
 * opened from the payslip history it shows the payslip of the extras "payslip_payrunguid",
 * "payslip_month" and "payslip_year".
 */
public class MyPayslipActivity extends BaseActivity {

    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    PreferenceStore prefs;

    private PayrollViewModel viewModel;

    private TextView titleText, periodText, releaseDateText, netPayText, additionTotalText, deductionTotalText, errorText;
    private RecyclerView additionRecycler, deductionRecycler, statutoryRecycler;
    private LinearLayout payslipLayout, additionLayout, deductionLayout, statutoryLayout;
    private ProgressBar progressBar;
    private RelativeLayout noDataLayout;
    private Button historyButton;

    /**
     * These stay null and 0 when the screen opens without extras, which sends handleSession to the
     * latest payslip.
     */
    private String payrunGuid;
    private int payslipMonth, payslipYear;

    private void setupViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        titleText = findViewById(R.id.txt_toolbar_title);
        periodText = findViewById(R.id.payslip_period_tv);
        releaseDateText = findViewById(R.id.payslip_release_date_tv);
        netPayText = findViewById(R.id.payslip_netpay_tv);
        additionTotalText = findViewById(R.id.payslip_addition_total_tv);
        deductionTotalText = findViewById(R.id.payslip_deduction_total_tv);
        errorText = findViewById(R.id.payslip_error_tv);
        additionRecycler = findViewById(R.id.payslip_addition_recycler_view);
        deductionRecycler = findViewById(R.id.payslip_deduction_recycler_view);
        statutoryRecycler = findViewById(R.id.payslip_statutory_recycler_view);
        payslipLayout = findViewById(R.id.payslip_layout);
        additionLayout = findViewById(R.id.payslip_addition_layout);
        deductionLayout = findViewById(R.id.payslip_deduction_layout);
        statutoryLayout = findViewById(R.id.payslip_statutory_layout);
        progressBar = findViewById(R.id.progressBar);
        noDataLayout = findViewById(R.id.no_data_layout);
        historyButton = findViewById(R.id.btn_payslip_history);

        titleText.setText(getString(R.string.MyPaySlip));
        additionRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        deductionRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        statutoryRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // The addition and deduction lists each get their own dashed divider; the statutory list
        // gets none.
        ItemDividerDecoration divider = new ItemDividerDecoration(ContextCompat.getDrawable(this, R.drawable.bg_dash));
        additionRecycler.addItemDecoration(divider);
        deductionRecycler.addItemDecoration(new ItemDividerDecoration(ContextCompat.getDrawable(this, R.drawable.bg_dash)));

        historyButton.setOnClickListener(v -> openPayslipHistory());
        // All three result areas start hidden; only a handler or showError makes one of them
        // visible.
        payslipLayout.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);

        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setLinearLayoutHeight(appBar, this);
    }

    private void readExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            payrunGuid = extras.getString("payslip_payrunguid");
            payslipMonth = extras.getInt("payslip_month", 0);
            payslipYear = extras.getInt("payslip_year", 0);
        }
        // The title becomes the month name and year only for a history payslip whose month is 1 to
        // 12. A missing month extra reads as 0 and keeps the MyPaySlip title. This must run after
        // setupViews, which finds titleText.
        if (payrunGuid != null && payslipMonth >= 1 && payslipMonth <= 12) {
            titleText.setText(DateUtils.getMonthName(payslipMonth) + " " + payslipYear);
        }
    }

    private void handleSession(Resource<Session> sessionResource) {
        if (sessionResource.status == ResourceStatus.SUCCESS && sessionResource.data != null) {
            // A payslip picked from the history is asked for by its payrun; otherwise the latest.
            if (payrunGuid != null) {
                viewModel.loadPayroll(sessionResource.data.keyID, payrunGuid, String.valueOf(payslipYear));
            } else {
                viewModel.loadPayslip(sessionResource.data.keyID, prefs.getString("pref_language"));
            }
        } else if (sessionResource.status == ResourceStatus.ERROR) {
            // A session failure ends the spinner shown by onCreate and shows the error in place of
            // the payslip.
            progressBar.setVisibility(View.GONE);
            showError(sessionResource.message);
        }
    }

    private void handlePayroll(Resource<PayrollNew> payrollResource) {
        if (payrollResource.status == ResourceStatus.LOADING) {
            progressBar.setVisibility(View.VISIBLE);
        } else if (payrollResource.status == ResourceStatus.ERROR) {
            progressBar.setVisibility(View.GONE);
            // A 401 sends the user to sign in and signs out, then returns before showError, so no
            // error text or toast follows.
            if (payrollResource.message != null && payrollResource.message.equals("401")) {
                NetworkUtils.redirectToSignIn(this);
                viewModel.signOut();
                return;
            }
            showError(payrollResource.message);
        } else if (payrollResource.status == ResourceStatus.SUCCESS) {
            progressBar.setVisibility(View.GONE);
            if (payrollResource.data == null) {
                // No payslip has been released yet.
                payslipLayout.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            } else {
                showPayroll(payrollResource.data);
            }
        }
    }

    private void showError(String message) {
        Log.i("MyPayslip", "Error " + message);
        // A null or empty message falls back to the generic text, which is both set on the error
        // view and shown as a toast.
        String text = message != null && !message.isEmpty() ? message : getString(R.string.something_went_wrong);
        payslipLayout.setVisibility(View.GONE);
        errorText.setText(text);
        errorText.setVisibility(View.VISIBLE);
        AppUtils.showToast(this, text);
    }

    private String amount(String symbol, String value) {
        // Missing parts become empty strings, so a null symbol or value never prints as "null";
        // e.g. a null symbol and value "100" fill the format with "" and "100".
        return getString(R.string.payment_Amount, symbol != null ? symbol : "", value != null ? value : "");
    }

    /**
     * Dates come as "yyyy-MM-dd'T'HH:mm:ss"; anything else is shown as it came.
     */
    private String displayDate(String date) {
        if (date == null) return "";
        // DateUtils returning an empty string counts as unparseable, so the raw string is shown
        // instead of a blank.
        String formatted = DateUtils.formatDayMonthYear(date);
        return formatted.isEmpty() ? date : formatted;
    }

    private void showPayroll(PayrollNew payroll) {
        // Switches to the payslip state by hiding the no-data and error views that an earlier
        // answer may have left visible.
        noDataLayout.setVisibility(View.GONE);
        errorText.setVisibility(View.GONE);
        payslipLayout.setVisibility(View.VISIBLE);

        // A missing currency symbol becomes an empty string for every amount below.
        String symbol = payroll.symbol != null ? payroll.symbol : "";
        periodText.setText(getString(R.string.payslip_period_range,
                displayDate(payroll.from), displayDate(payroll.to)));
        releaseDateText.setText(getString(R.string.payslip_released_on, displayDate(payroll.releaseDate)));
        netPayText.setText(amount(symbol, payroll.net));
        additionTotalText.setText(amount(symbol, payroll.additionTotal));
        deductionTotalText.setText(amount(symbol, payroll.deductionTotal));

        if (payroll.additionElementList != null && !payroll.additionElementList.isEmpty()) {
            // The adapter gets its own copy of the list. The prefix puts a space after the symbol,
            // e.g. "$" gives "$ ", and no symbol gives no prefix.
            PayElementAdapter additionAdapter = new PayElementAdapter(new ArrayList<>(payroll.additionElementList), false);
            additionAdapter.setAmountPrefix(symbol.isEmpty() ? "" : symbol + " ");
            additionRecycler.setAdapter(additionAdapter);
            additionLayout.setVisibility(View.VISIBLE);
        } else {
            additionLayout.setVisibility(View.GONE);
        }

        if (payroll.deductionElementList != null && !payroll.deductionElementList.isEmpty()) {
            // Built like the addition section; the only difference is the adapter's boolean
            // argument.
            PayElementAdapter deductionAdapter = new PayElementAdapter(new ArrayList<>(payroll.deductionElementList), true);
            deductionAdapter.setAmountPrefix(symbol.isEmpty() ? "" : symbol + " ");
            deductionRecycler.setAdapter(deductionAdapter);
            deductionLayout.setVisibility(View.VISIBLE);
        } else {
            deductionLayout.setVisibility(View.GONE);
        }

        if (payroll.statutoriesList != null && !payroll.statutoriesList.isEmpty()) {
            // Unlike the pay element adapters, this one takes the bare symbol rather than a
            // prefix, and is handed the list itself.
            StatutoryAdapter statutoryAdapter = new StatutoryAdapter();
            statutoryAdapter.setCurrency(symbol);
            statutoryAdapter.setStatutories(payroll.statutoriesList);
            statutoryRecycler.setAdapter(statutoryAdapter);
            statutoryLayout.setVisibility(View.VISIBLE);
        } else {
            statutoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Starts the history screen on top of this one without finishing it, so back returns here.
     */
    private void openPayslipHistory() {
        startActivity(new Intent(this, PayslipHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_payslip);
        setupViews();
        // readExtras needs titleText from setupViews, and it must run before the session arrives
        // because handleSession reads payrunGuid.
        readExtras();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PayrollViewModel.class);
        viewModel.getSessionLiveData().observe(this, this::handleSession);
        viewModel.getPayrollLiveData().observe(this, this::handlePayroll);
        // Offline, no session is requested and the no-internet text is shown through the error
        // path instead.
        if (NetworkUtils.isNetworkConnected(this)) {
            // handleSession has no loading branch, so the spinner is shown here; a session error
            // or handlePayroll hides it.
            progressBar.setVisibility(View.VISIBLE);
            viewModel.loadSession();
        } else {
            showError(getString(R.string.no_internet_connection));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen with the shared transition.
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishWithTransition(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
