/*
 * No-argument callback invoked to request that a failed action be retried.
 */
package com.quavorio.individual.mobile_ui.listener;

public interface OnRetryListener {
    void onRetry();
}
