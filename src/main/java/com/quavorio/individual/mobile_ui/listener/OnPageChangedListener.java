/*
 * Callback receiving the int position of the newly current page.
 */
package com.quavorio.individual.mobile_ui.listener;

public interface OnPageChangedListener {
    void onPageChanged(int position);
}
