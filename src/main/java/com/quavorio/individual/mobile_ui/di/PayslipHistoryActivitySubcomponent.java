/*
 * Dagger Android injector for PayslipHistoryActivity; the nested builder seeds the activity
 * instance before building the injector for it.
 */
package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivity;

public interface PayslipHistoryActivitySubcomponent extends dagger.android.AndroidInjector<PayslipHistoryActivity> {
    abstract class PayslipHistoryActivitySubcomponentBuilder extends dagger.android.AndroidInjector.Builder<PayslipHistoryActivity> {

    }
}
