/*
 * Notified with the toggled view and its new on state.
 */
package com.quavorio.individual.mobile_ui.component.toggle.listener;

import com.quavorio.individual.mobile_ui.component.toggle.view.ToggleView;

public interface OnToggledListener {
    void onToggled(ToggleView toggleableView, boolean on);
}
