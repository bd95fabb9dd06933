/*
 * Selection callback receiving the int index of the chosen item.
 */
package com.quavorio.individual.mobile_ui.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int i);
}
