/*
 * Callback that is told the new loading state as a boolean flag.
 */
package com.quavorio.individual.mobile_ui.listener;

public interface OnLoadingListener {
    void onLoadingChanged(boolean isLoading);
}
