/*
 * Dagger Android injector for CCListActivity, with a nested abstract builder that Dagger
 * implements to create it.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eLeave.CCListActivity;

public interface CCListActivitySubcomponent extends dagger.android.AndroidInjector<CCListActivity> {
    abstract class CCListActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<CCListActivity> {

    }
}
