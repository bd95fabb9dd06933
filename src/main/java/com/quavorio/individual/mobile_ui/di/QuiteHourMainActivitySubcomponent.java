/*
 * Dagger Android injector for QuiteHourMainActivity; the nested builder takes the activity
 * instance and produces the injector for it.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.quitehour.QuiteHourMainActivity;

public interface QuiteHourMainActivitySubcomponent extends dagger.android.AndroidInjector<QuiteHourMainActivity> {
    abstract class QuiteHourMainActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<QuiteHourMainActivity> {

    }
}
