/*
 * No-argument callback invoked to request that content be refreshed.
 */
package com.quavorio.individual.mobile_ui.listener;

public interface OnRefreshListener {
    void onRefresh();
}
