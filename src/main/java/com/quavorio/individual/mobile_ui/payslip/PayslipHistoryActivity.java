/*
 * Keeps a growing list of payslip history entries and the payrun GUIDs whose PDFs are in the local
 * folder, and hands both lists to one adapter. Pages are requested by offset and size: refresh
 * resets the offset to 0, the scroll listener calls loadNextPage, and handlePayslipHistory appends
 * or replaces entries and decides whether more pages exist. A download goes through
 * downloadPayslip, the view model's download LiveData and handleDownloadResult, which copies the
 * body to a temporary file and renames it. finishDownload then frees the single download slot,
 * rereads the folder and updates the row.
 */
package com.quavorio.individual.mobile_ui.payslip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.PayslipHistory;
import com.quavorio.individual.domain.model.PayslipHistoryItem;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.injection.ViewModelFactory;
import com.quavorio.individual.mobile_ui.listener.EndlessScrollListener;

import app.viewmodel.PayslipViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Lists the staff's payslips page by page (PayslipViewModel: the session first, then pages of
 * PAGE_SIZE), downloads a payslip's file into the app's payslip folder and opens a downloaded one
 * in PayslipPdfViewActivity. A payslip counts as downloaded when its file is in that folder.
 */
public class PayslipHistoryActivity extends BaseActivity implements PayslipDownloadListener {

    /**
     * A page shorter than this ends paging: 10 entries leave room for another page, while 7 set
     * lastPage.
     */
    private static final int PAGE_SIZE = 10;

    @Inject
    ViewModelFactory viewModelFactory;
    @Inject
    PreferenceStore prefs;

    private PayslipViewModel viewModel;
    private PayslipHistoryAdapter adapter;
    private RecyclerView recyclerView;
    private ProgressBar progressBar;
    private RelativeLayout noDataLayout;
    private SwipeRefreshLayout swipeRefresh;

    /**
     * Both lists are final and only changed in place; the adapter was constructed with these same
     * objects, and every change is followed by notifyDataSetChanged.
     */
    private final List<PayslipHistoryItem> payslips = new ArrayList<>();
    private final List<String> payrunGuids = new ArrayList<>();

    /**
     * 0 marks a first-page request, whose answer replaces the list instead of being appended to
     * it.
     */
    private int requestedOffset = 0;
    /**
     * loading and lastPage are what the scroll listener reads through the overrides in setupViews.
     */
    private boolean loading = false;
    private boolean lastPage = false;

    // One download at a time: the row it belongs to and what to rewire when it is done.
    private int downloadPosition = -1;
    /**
     * Kept so the file can be named when the body arrives later.
     */
    private String downloadGuid;
    private PayslipClickListener downloadClickListener;

    /**
     * The folder that holds downloaded payslips, one file per payrun GUID.
     */
    public static File getPayslipFolder(Context context) {
        // Created on first use under the app's private files directory.
        File folder = new File(context.getFilesDir(), "payslips");
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return folder;
    }

    public static File getPayslipFile(Context context, String payrunGuid) {
        // Example: payrun GUID "abc" maps to payslips/abc.pdf.
        return new File(getPayslipFolder(context), payrunGuid + ".pdf");
    }

    private void readDownloadedPayslips() {
        payrunGuids.clear();
        File[] files = getPayslipFolder(this).listFiles();
        // listFiles gives null when the folder cannot be listed, which leaves the GUID list empty.
        if (files != null) {
            for (File file : files) {
                String name = file.getName();
                // Only finished files count: a download in progress is named "<guid>.pdf.part" and
                // is skipped, and "abc.pdf" yields "abc" by cutting the four-character extension.
                if (name.endsWith(".pdf")) {
                    payrunGuids.add(name.substring(0, name.length() - 4));
                }
            }
        }
    }

    private void setupViews() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        TextView titleText = findViewById(R.id.txt_toolbar_title);
        titleText.setText(getString(R.string.payslip_history));
        recyclerView = findViewById(R.id.rc_payslip_history);
        progressBar = findViewById(R.id.progressBar);
        noDataLayout = findViewById(R.id.no_data_layout);
        swipeRefresh = findViewById(R.id.swipeRefreshLayout);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        adapter = new PayslipHistoryAdapter(payslips, this, payrunGuids, "");
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The overrides give the listener this screen's paging flags; its loadMore asks for the
        // next page.
        recyclerView.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            protected void loadMore() {
                loadNextPage();
            }

            @Override
            public boolean isLastPage() {
                return lastPage;
            }

            @Override
            public boolean isLoading() {
                return loading;
            }
        });
        // Pull-to-refresh goes through the same refresh that onCreate uses for the first load.
        swipeRefresh.setOnRefreshListener(this::refresh);

        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setLinearLayoutHeight(appBar, this);
    }

    private void refresh() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            // Offline, the pull spinner is stopped here, because no answer will arrive to stop it.
            swipeRefresh.setRefreshing(false);
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
            return;
        }
        // Reset so the answer replaces the list and the scroll listener may page again.
        requestedOffset = 0;
        lastPage = false;
        loading = true;
        progressBar.setVisibility(View.VISIBLE);
        // The session is loaded first; the view model then asks for the first page.
        viewModel.refresh();
    }

    private void loadNextPage() {
        loading = true;
        // The offset is the number of entries already shown; e.g. 20 entries send offset "20" and
        // size "10", both as strings.
        requestedOffset = payslips.size();
        progressBar.setVisibility(View.VISIBLE);
        viewModel.loadPayslipHistory(String.valueOf(requestedOffset), String.valueOf(PAGE_SIZE));
    }

    private void handlePayslipHistory(PayslipHistory history) {
        // Handles first and later pages alike. A null history still clears the list on a first
        // page and leaves lastPage as it was.
        loading = false;
        progressBar.setVisibility(View.GONE);
        swipeRefresh.setRefreshing(false);
        if (requestedOffset == 0) {
            payslips.clear();
        }
        if (history != null) {
            if (history.currency != null) {
                // The currency is set only when the answer carries one, so an earlier value
                // survives a page without it.
                adapter.setDefaultCurrency(history.currency);
            }
            if (history.payslips != null) {
                payslips.addAll(history.payslips);
                lastPage = history.payslips.size() < PAGE_SIZE;
            } else {
                lastPage = true;
            }
        }
        // The folder is reread so that newly added rows show the right download state.
        readDownloadedPayslips();
        adapter.notifyDataSetChanged();
        noDataLayout.setVisibility(payslips.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void downloadPayslip(int position, String url, ImageView downloadButton, ProgressBar downloadProgress,
                                Context context, String payrunGuid, PayslipClickListener payslipClickListener) {
        // Only one download runs at a time; downloadPosition is -1 when none is running.
        if (downloadPosition != -1) {
            // Another payslip is still downloading: this row goes back to its button.
            adapter.onDownloadFinished(payrunGuids, position);
            AppUtils.showToast(this, getString(R.string.payslip_download_in_progress));
            return;
        }
        // The row, GUID and listener are kept for handleDownloadResult and finishDownload; the
        // view model makes the request, and the body comes back through getDownloadResult.
        downloadPosition = position;
        downloadGuid = payrunGuid;
        downloadClickListener = payslipClickListener;
        viewModel.downloadFile(url);
    }

    /**
     * The file is written on the io scheduler, since a streamed body is read from the network
     * while it is copied.
     */
    private void handleDownloadResult(Response<ResponseBody> response) {
        // A result that arrives with no download pending is ignored, for example one delivered
        // again to a newly attached observer.
        if (downloadPosition == -1) return;
        // Captured in a final local for the background lambda, so the file name stays fixed even
        // after finishDownload clears downloadGuid.
        final String guid = downloadGuid;
        // A failed response, or one without a body, ends the download as failed and leaves the
        // folder untouched.
        if (response == null || !response.isSuccessful() || response.body() == null) {
            finishDownload(false, getString(R.string.payslip_download_failed));
            return;
        }
        final ResponseBody body = response.body();
        // Success and failure both end in finishDownload on the main thread, where the adapter and
        // toasts may be used.
        Completable.fromAction(() -> writePayslipFile(body, getPayslipFile(this, guid)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finishDownload(true, null),
                        throwable -> finishDownload(false, getString(R.string.payslip_download_failed)));
    }

    private void handleDownloadStatus(Resource<Void> status) {
        // Only errors are handled here; a successful download is finished by handleDownloadResult.
        if (status != null && status.status == ResourceStatus.ERROR) {
            finishDownload(false, status.message != null ? status.message : getString(R.string.payslip_download_failed));
        }
    }

    private static void writePayslipFile(ResponseBody body, File file) throws IOException {
        // Writing to a ".part" file first means readDownloadedPayslips never counts a half-written
        // PDF; only the rename makes it count.
        File partFile = new File(file.getPath() + ".part");
        // Both streams are closed before the rename.
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(partFile)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        }
        // A failed rename throws, which the Completable reports as a failed download.
        if (!partFile.renameTo(file)) {
            throw new IOException("Cannot save " + file);
        }
    }

    private void finishDownload(boolean success, String errorMessage) {
        // Returns at once when no download is pending, so a second end signal for the same
        // download does nothing.
        if (downloadPosition == -1) return;
        int position = downloadPosition;
        PayslipClickListener clickListener = downloadClickListener;
        // The slot is cleared before any UI work so the next tap can start a new download.
        downloadPosition = -1;
        downloadGuid = null;
        downloadClickListener = null;

        readDownloadedPayslips();
        // The position is checked because a refresh may have shortened the list while the file was
        // downloading.
        if (position < payslips.size()) {
            adapter.onDownloadFinished(payrunGuids, position);
        }
        if (success) {
            // attach runs only on success, after the folder has been reread.
            if (clickListener != null) clickListener.attach();
            AppUtils.showToast(this, getString(R.string.payslip_downloaded));
        } else {
            Log.i("PayslipDownload", "Error " + errorMessage);
            AppUtils.showToast(this, errorMessage);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payslip_history);
        setupViews();
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(PayslipViewModel.class);
        // The observers and the first folder read are set up before refresh starts the first load.
        viewModel.getPayslipHistory().observe(this, this::handlePayslipHistory);
        viewModel.getDownloadResult().observe(this, this::handleDownloadResult);
        viewModel.getDownloadStatus().observe(this, this::handleDownloadStatus);
        readDownloadedPayslips();
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A payslip may have been opened or removed elsewhere; the icons follow the folder.
        readDownloadedPayslips();
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed so it also honours the "load" extra.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Opened after the passcode (from a notification) there is no screen behind this one.
        if (getIntent().getBooleanExtra("load", false)) {
            startActivity(new Intent(this, HomeActivity.class));
        }
        // The screen finishes in both cases.
        ActivityUtils.finishWithTransition(this);
    }
}
