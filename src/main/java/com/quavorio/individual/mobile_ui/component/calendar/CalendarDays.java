/*
 * Static conversions between the widget's CalendarDay and LocalDate that shift the month by one in
 * each direction.
 */
package com.quavorio.individual.mobile_ui.component.calendar;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.LocalDate;

/**
 * Bridges the calendar widget's days and org.threeten.bp dates. The widget (material-calendarview
 * 1.4) counts months from 0 like java.util.Calendar; the screens count them from 1 like LocalDate,
 * so every conversion shifts the month by one.
 */
public final class CalendarDays {

    private CalendarDays() {
    }

    /** The widget's day for the given date. */
    public static CalendarDay from(LocalDate date) {
        // Example: March, month value 3, becomes widget month 2.
        return CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
    }

    /** The widget's day for a year, a month counted from 1 and a day of the month. */
    public static CalendarDay from(int year, int month, int dayOfMonth) {
        // A month of 12 becomes widget month 11.
        return CalendarDay.from(year, month - 1, dayOfMonth);
    }

    /** The date the widget's day stands for. */
    public static LocalDate toLocalDate(CalendarDay day) {
        // LocalDate.of throws DateTimeException if the fields do not form a real date.
        return LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay());
    }

    /** The day's month counted from 1, January being 1. */
    public static int monthValue(CalendarDay day) {
        return day.getMonth() + 1;
    }
}
