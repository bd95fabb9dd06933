/*
 * Sets a fragment's package-private dataHolder, which MoreFragment reads for every menu access
 * check.
 */
package com.quavorio.individual.mobile_ui.more;

import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;

public final class MoreFragmentInjector {
    public static void injectDataHolder(MoreFragment moreFragment, PreferenceStore preferenceStore) {
        moreFragment.dataHolder = preferenceStore;
    }
}
