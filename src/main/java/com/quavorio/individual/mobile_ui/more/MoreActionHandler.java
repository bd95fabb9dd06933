/*
 * Callback that runs when a More menu row is clicked.
 */
package com.quavorio.individual.mobile_ui.more;

public interface MoreActionHandler {
    void onAction();
}
