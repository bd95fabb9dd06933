/*
 * Renders a payslip file as a vertical stack of page images. onCreate sets up the toolbar and
 * looks up the page container and the error label. It then resolves the file from a payslip id,
 * read through a static getter on PayslipViewModel, using PayslipHistoryActivity.getPayslipFile.
 * An existing file goes to showPages, which opens it read-only and appends one screen-wide
 * ImageView per page. A missing file, or any failure while opening or rendering, shows the same
 * cannot-open message in the error label.
 */
package com.quavorio.individual.mobile_ui.payslip;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;

import app.viewmodel.PayslipViewModel;

import java.io.File;

/**
 * Shows the downloaded file of the payslip selected in PayslipViewModel, one image per page.
 */
public class PayslipPdfViewActivity extends AppCompatActivity {

    private LinearLayout pageLayout;
    private TextView errorText;

    /**
     * try-with-resources closes the renderer before the descriptor it reads from, in reverse order
     * of opening.
     */
    private void showPages(File file) {
        try (ParcelFileDescriptor descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
             PdfRenderer renderer = new PdfRenderer(descriptor)) {
            // Every page is drawn at the full display width in pixels, whatever its own width is.
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage call.
                try (PdfRenderer.Page page = renderer.openPage(i)) {
                    // Math.max keeps the division below from dividing by zero when a page reports
                    // zero width.
                    int pageWidth = Math.max(page.getWidth(), 1);
                    // The height keeps the page's aspect ratio. For example, a 612 by 792 page on
                    // a 1080-pixel-wide screen gives 1080 * 792 / 612 = 1397 after integer
                    // truncation, and never less than 1.
                    int height = Math.max(1, width * page.getHeight() / pageWidth);
                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    // A new ARGB bitmap starts transparent, so filling it with white gives the
                    // page a paper background wherever the PDF draws nothing.
                    bitmap.eraseColor(Color.WHITE);
                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                    ImageView pageView = new ImageView(this);
                    pageView.setAdjustViewBounds(true);
                    pageView.setImageBitmap(bitmap);
                    pageLayout.addView(pageView, new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
            }
            // This is reached only after every page has rendered.
            errorText.setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("PayslipPdfView", "Cannot show " + file, e);
            errorText.setText(getString(R.string.payslip_cannot_open));
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payslip_pdf_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView titleText = findViewById(R.id.txt_toolbar_title);
        pageLayout = findViewById(R.id.payslip_page_layout);
        errorText = findViewById(R.id.payslip_error_tv);
        titleText.setText(getString(R.string.payslip));
        ActivityUtils.setupToolbar(this, toolbar);

        // The id comes from a static getter on PayslipViewModel, not from the launching intent.
        File file = PayslipHistoryActivity.getPayslipFile(this, PayslipViewModel.getSelectedPayslipId());
        if (file.exists()) {
            showPages(file);
        } else {
            errorText.setText(getString(R.string.payslip_cannot_open));
            errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home; ActivityUtils closes the screen
        // instead of the default handling.
        if (item.getItemId() == android.R.id.home) {
            ActivityUtils.finishWithTransition(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
