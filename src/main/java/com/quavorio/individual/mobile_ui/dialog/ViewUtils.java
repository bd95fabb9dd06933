/*
 * Adds no members; its static calls resolve to ActivityUtils, and no instances can be made.
 */
package com.quavorio.individual.mobile_ui.dialog;

/**
 * The screen helper under the name some screens import; everything is in ActivityUtils.
 */
public final class ViewUtils extends ActivityUtils {

    private ViewUtils() {
    }
}
