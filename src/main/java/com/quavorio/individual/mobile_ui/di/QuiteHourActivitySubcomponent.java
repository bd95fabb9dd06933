/*
 * Dagger Android injector for QuiteHourActivity, with a nested abstract builder that seeds the
 * activity and builds the injector.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.quitehour.QuiteHourActivity;

public interface QuiteHourActivitySubcomponent extends dagger.android.AndroidInjector<QuiteHourActivity> {
    abstract class QuiteHourActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<QuiteHourActivity> {

    }
}
