package com.quavorio.individual.mobile_ui.di;

import com.quavorio.individual.mobile_ui.payslip.PayslipHistoryActivity;

/**
 * Injector for PayslipHistoryActivity, with a builder type.
 */
public interface PayslipHistoryActivitySubcomponent extends f.a.b<PayslipHistoryActivity> {
    abstract class PayslipHistoryActivitySubcomponentBuilder extends f.a.b.a<PayslipHistoryActivity> {

    }
}
