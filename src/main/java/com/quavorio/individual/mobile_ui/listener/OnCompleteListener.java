/*
 * Callback with no arguments, called to signal that something completed.
 */
package com.quavorio.individual.mobile_ui.listener;

public interface OnCompleteListener {
    void onComplete();
}
