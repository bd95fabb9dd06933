/*
 * Declares a Dagger Android injector for ELeaveActivity instances, whose nested Builder creates
 * the injector for a given activity.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eLeave.ELeaveActivity;
import dagger.android.AndroidInjector;

public interface ELeaveActivitySubcomponent extends AndroidInjector<ELeaveActivity> {

    abstract class Builder extends AndroidInjector.Builder<ELeaveActivity> {
    }
}
