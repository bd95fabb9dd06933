/*
 * Kinds of More menu entries; buildMenuItems passes one to each MoreMenuItem.
 */
package com.quavorio.individual.mobile_ui.more;

public enum MoreMenuType {
    ROSTER,
    VIEW_LOG,
    APPLY_LEAVE,
    LEAVE_SUMMARY,
    LEAVE_HISTORY,
    LEAVE_APPROVAL,
    LEAVE_CALENDAR,
    MYPAYSLIP,
    PAY_HISTORY,
    DOWNLOAD_PAYSLIP,
    SETTING,
    NOTIFICATION,
    LOGOUT,
    EXPENSE,
    DOOR_ACCESS
}
