/*
 * Wraps a non-cancelable AlertDialog that is built from the progress layout with a transparent
 * window background; show and dismiss each check the dialog's state first.
 */
package com.quavorio.individual.mobile_ui.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.quavorio.individual.R;

public class LoadingDialog {
    Context context;
    AlertDialog dialog;

    public LoadingDialog(Context context) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.layout_progress_dialog, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        builder.setView(view);
        builder.setCancelable(false);
        dialog = builder.create();
        if (dialog.getWindow() != null) {
            // ColorDrawable(0) is fully transparent, so only the inflated layout shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public void dismiss() {
        // Dismisses only while showing, so repeated calls do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show() {
        // The context is cast to Activity, so it must be one; showing is skipped while that
        // activity is finishing.
        if (dialog != null && !((Activity) context).isFinishing()) {
            dialog.show();
        }
    }
}
