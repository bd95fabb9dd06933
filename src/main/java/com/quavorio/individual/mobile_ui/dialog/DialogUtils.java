/*
 * Builds and shows an AlertDialog through showConfirmDialog; the other three methods only fix its
 * arguments for a message, an error and an app-update prompt. A button tap dismisses the dialog
 * first and then calls the DialogCallback, if one was given.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.content.Context;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.dialog.callback.DialogCallback;

public class DialogUtils {

    public static void showConfirmDialog(Context ctx, String title, String desc,
                                         String okButtonText, String cancelButtonText,
                                         boolean showCancelButton,
                                         boolean canCancelDialog, final DialogCallback listener) {
        String defaultOkButtonText = ctx.getString(android.R.string.yes);
        String defaultCancelButtonText = ctx.getString(android.R.string.no);

        AlertDialog.Builder builder;
        // Uses a Material light dialog theme from API 21 and a Holo light theme below it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder = new AlertDialog.Builder(ctx, android.R.style.Theme_Material_Light_Dialog_NoActionBar_MinWidth);
        }
        else {
            builder = new AlertDialog.Builder(ctx, android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        }

        if (title != null && !title.isEmpty()) builder.setTitle(title);
        builder.setMessage(desc);
        // Null or empty button text falls back to the platform yes/no strings, so callers may pass
        // null.
        if (okButtonText == null || okButtonText.isEmpty() )
            okButtonText = defaultOkButtonText;
        if (cancelButtonText == null || cancelButtonText.isEmpty() )
            cancelButtonText = defaultCancelButtonText;
        builder.setPositiveButton(okButtonText,
                (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.onConfirm();
                });
        if (showCancelButton) {
            builder.setNegativeButton(cancelButtonText,
                    (dialog, which) -> {
                        dialog.dismiss();
                        if (listener != null) listener.onCancel();
                    });
        }

        // With false, back presses and outside taps are ignored, so only the buttons close the
        // dialog. With true, closing it that way calls neither onConfirm nor onCancel.
        builder.setCancelable(canCancelDialog);

        builder.show();
    }

    public static void showMessageDialog(Context ctx, String title) {
        // The given text becomes the message with no title, and the dialog cannot be cancelled, so
        // only OK closes it.
        showConfirmDialog(ctx, null, title,
                ctx.getString(android.R.string.ok),
                null, false, false, null);
    }

    /** An error message with one OK button. */
    public static void showErrorDialog(Context ctx, String message) {
        // Unlike showMessageDialog, a back press or an outside tap may dismiss it.
        showConfirmDialog(ctx, null, message,
                ctx.getString(android.R.string.ok),
                null, false, true, null);
    }

    public static void showUpdateDialog(Context ctx, String ver, boolean mandatory,
                                        DialogCallback callback) {
        String title = ctx.getString(R.string.new_update_available);
        String msg = ctx.getString(R.string.new_version_available_msg, ver);
        String okText = mandatory ? ctx.getString(R.string.update) : ctx.getString(R.string.update);
        String cancelText = mandatory ? null : ctx.getString(R.string.remind_later);
        // A mandatory update hides the cancel button and blocks back dismissal, so the only exit
        // is the update button, which calls onConfirm.
        boolean showCancel = !mandatory;
        boolean cancelable = !mandatory;
        showConfirmDialog(ctx, title, msg, okText, cancelText, showCancel, cancelable, callback);
    }

}
