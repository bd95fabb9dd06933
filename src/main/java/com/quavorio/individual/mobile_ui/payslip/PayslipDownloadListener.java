/*
 * Implemented by PayslipHistoryActivity, which accepts one download at a time and returns a second
 * request's row straight to its button; the passed listener is attached only after a successful
 * save.
 */
package com.quavorio.individual.mobile_ui.payslip;

import android.content.Context;
import android.widget.ImageView;
import android.widget.ProgressBar;

/**
 * Starts the download of one payslip file for the row at position; the row's button and spinner
 * are handed along so the download can restore them when it ends.
 */
public interface PayslipDownloadListener {

    void downloadPayslip(int position, String url, ImageView downloadButton, ProgressBar downloadProgress,
                         Context context, String payrunGuid, PayslipClickListener payslipClickListener);
}
