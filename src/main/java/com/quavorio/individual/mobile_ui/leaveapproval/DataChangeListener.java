package com.quavorio.individual.mobile_ui.leaveapproval;

/** Notified after the adapter's list has been replaced. */
public interface DataChangeListener {
    /**
     * Called on each setItems, after notifyDataSetChanged.
     */
    void onDataChanged();
}
