/*
 * Declares a Dagger Android injector that fills the injected members of a LeaveHistoryActivity,
 * built through its nested Builder.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.eLeave.leavehistory.LeaveHistoryActivity;
import dagger.android.AndroidInjector;

public interface LeaveHistoryActivitySubcomponent2 extends AndroidInjector<LeaveHistoryActivity> {

    abstract class Builder extends AndroidInjector.Builder<LeaveHistoryActivity> {
    }
}
