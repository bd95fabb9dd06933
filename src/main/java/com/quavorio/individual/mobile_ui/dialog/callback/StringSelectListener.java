/*
 * Declares a single callback that receives the chosen string option.
 */
package com.quavorio.individual.mobile_ui.dialog.callback;

public interface StringSelectListener {
    void onStringSelected(String option);
}
