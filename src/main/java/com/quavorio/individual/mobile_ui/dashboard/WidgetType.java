/*
 * Lists every dashboard widget with an id, a display label kept in name, and a removable flag.
 */
package com.quavorio.individual.mobile_ui.dashboard;

public enum WidgetType {
    /**
     * The editor compares these constant names, through the default toString, not the id strings.
     */
    LogDataWidget("LogDataWidget", "Latest Clock-In/Out", true),
    UpcomingLeaveWidget("UpcomingLeaveWidget", "Upcoming Leave", true),
    UpcomingShiftWidget("UpcomingShiftWidget", "Upcoming Shift", true),
    ColleagueOnLeaveWidget("ColleagueOnLeaveWidget", "Colleague on leave", true),
    AccumulatedHourWidget("AccumulatedHourWidget", "Accumulated Hours", true),
    /**
     * The only constant that is not removable; the editor drops it from its candidates.
     */
    UPDATE_STATUS("UpdateStatus", "Update Status", false),
    LastPayWidget("LastPayWidget", "My Latest Payslip", true),
    UpcomingPayWidget("UpcomingPayWidget","Upcoming Pay Date", true ),
    UpcomingRequestWidget("UpcomingRequestWidget", "Upcoming Request", true),
    LeaveExpiryWidget("LeaveExpiryWidget", "Leave Expiry", true);



    String name;
    String id;

    boolean isRemovableWidget;

    /**
     * Sets only name; no constant here uses this constructor.
     */
    WidgetType(String name) {
        this.name = name;
    }

    WidgetType(String id, String name, boolean isRemovableWidget) {
        this.id = id;
        this.name = name;
        this.isRemovableWidget = isRemovableWidget;
    }

    public String getName() {
        return name;
    }

    /**
     * Enum constants are shared, so a new name is seen by every user of that constant.
     */
    public void setName(String name) {
        this.name = name;
    }
}
