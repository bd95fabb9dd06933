/*
 * A callback the download code runs only after a payslip file is saved.
 */
package com.quavorio.individual.mobile_ui.payslip;

/**
 * Handed with a download request; attach rewires the row's button so that its next click opens
 * the downloaded payslip.
 */
public interface PayslipClickListener {

    void attach();
}
