/*
 * Gives code outside the activity a way to supply the PreferenceStore that PassCodeActivity uses
 * to read, store and remove the passcode.
 */
package com.quavorio.individual.mobile_ui.passcode;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

/**
 * Sets dependencies on fields of {@link PassCodeActivity}.
 */
public final class PassCodeFieldSetter {
    /**
     * Sets the PreferenceStore instance used by the activity for the passcode.
     *
     * @param activity        Activity instance which will have its field set.
     * @param passCodeStorage Storage instance which will be set on the activity.
     */
    public static void setPinStorage(PassCodeActivity activity, PreferenceStore passCodeStorage) {
        // Must run before the first four-digit entry, because every passcode check reads this
        // field.
        activity.pinStorage = passCodeStorage;
    }
}
