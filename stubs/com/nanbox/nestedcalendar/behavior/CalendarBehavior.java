/*
 * Stand-in for com.nanbox.nestedcalendar.behavior.CalendarBehavior of NanBox's NestedCalendar
 * library (no Maven registry serves it). Only the members the app calls are here: the layout
 * constructor, setWeekOfMonth and getCalendarMode. The library folds the calendar between month and
 * week mode as the list below it scrolls; this stand-in does not fold, so the calendar stays in
 * month mode and only remembers the week row to keep in view.
 */
package com.nanbox.nestedcalendar.behavior;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import java.util.Calendar;

public class CalendarBehavior extends CoordinatorLayout.Behavior<MaterialCalendarView> {

    private CalendarMode calendarMode = CalendarMode.MONTHS;
    private int weekOfMonth = Calendar.getInstance().get(Calendar.WEEK_OF_MONTH);

    public CalendarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The week row (from 1) of the selected day, the row kept in view in week mode. */
    public void setWeekOfMonth(int weekOfMonth) {
        this.weekOfMonth = weekOfMonth;
    }

    /** The calendar's current mode: month or week. */
    public CalendarMode getCalendarMode() {
        return calendarMode;
    }
}
