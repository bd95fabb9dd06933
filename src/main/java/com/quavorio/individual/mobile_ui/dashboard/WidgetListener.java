/*
 * Callbacks that move one widget between the active and available lists.
 */
package com.quavorio.individual.mobile_ui.dashboard;

public interface WidgetListener {
    public void onWidgetRemoved(WidgetType widget);
    public void onWidgetAdded(WidgetType widget);
}
