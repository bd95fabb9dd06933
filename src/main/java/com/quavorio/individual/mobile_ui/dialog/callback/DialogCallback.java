/*
 * Declares two no-argument callbacks, one for confirming and one for cancelling.
 */
package com.quavorio.individual.mobile_ui.dialog.callback;

public interface DialogCallback {
    void onConfirm();
    void onCancel();
}
