/*
 * Click callback receiving the clicked view and an int item index.
 */
package com.quavorio.individual.mobile_ui.listener;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int i);
}
