/*
 * Shows a web check-in page inside the app for the URL passed in the launching intent. onCreate
 * inflates the layout, sets up the toolbar, prepares the WebView and then either loads the URL or,
 * when none was passed, closes the screen with a message. The page client shows the progress bar
 * while a page loads and hides it when loading ends. Back first walks the WebView's own history
 * and leaves the screen only when there is nothing left to go back to.
 */
package com.quavorio.individual.mobile_ui.eClock;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.BaseActivity;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.AppUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;

/**
 * Opens the SafeEntry check-in page of the site nearest to the clock (extra "qrCodeURL") inside
 * the app.
 */
public class WebSafeEntryActivity extends BaseActivity {

    /**
     * Set in onCreate and never cleared, but null until then, which is why onBackPressed checks it
     * before use.
     */
    private WebView webView;
    private ProgressBar progressBar;

    /**
     * The lint warning for enabling JavaScript is silenced for this method only.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void setupWebView() {
        // Must run before loadUrl in onCreate, so the first page load already has these settings
        // and this client.
        WebSettings settings = webView.getSettings();
        // The check-in page is a web form that needs scripts and its own storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Installing any WebViewClient also keeps link taps inside this WebView instead of handing
        // them to a browser app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Called for every navigation, including back steps and links followed inside the
                // page, so the bar reappears on each new page.
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Pairs with onPageStarted; the bar stays visible from the start of a load until
                // this runs.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_safe_entry);

        Toolbar toolbar = findViewById(R.id.toolbar);
        AppBarLayout appBar = findViewById(R.id.app_bar);
        TextView titleText = findViewById(R.id.txt_toolbar_title);
        webView = findViewById(R.id.web_safe_entry);
        progressBar = findViewById(R.id.progress_bar);
        titleText.setText(getString(R.string.safe_entry));
        ActivityUtils.setupToolbar(this, toolbar);
        ActivityUtils.setLinearLayoutHeight(appBar, this);
        // The WebView must be configured before the URL check below, because the load at the end
        // of onCreate relies on the client set here.
        setupWebView();

        String qrCodeUrl = getIntent().getStringExtra("qrCodeURL");
        // An absent extra and an empty string are handled the same way: no page is loaded.
        if (qrCodeUrl == null || qrCodeUrl.isEmpty()) {
            // The bar is hidden by hand here because no page load will start that could trigger
            // onPageFinished.
            progressBar.setVisibility(View.GONE);
            AppUtils.showToast(this, getString(R.string.something_went_wrong));
            finish();
            // Returning stops onCreate right after finish(), so loadUrl is never reached with a
            // missing URL.
            return;
        }
        // Without a network the user is only warned; the load below is still attempted.
        if (!NetworkUtils.isNetworkConnected(this)) {
            AppUtils.showToast(this, getString(R.string.no_internet_connection));
        }
        webView.loadUrl(qrCodeUrl);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's own history before it leaves the screen.
        if (webView != null && webView.canGoBack()) {
            // The page history lives in the WebView, so this step stays on the screen and shows
            // the previous page.
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow closes the screen outright, even if the WebView has pages it
            // could go back to; returning true marks the tap as handled.
            ActivityUtils.finishWithTransition(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
