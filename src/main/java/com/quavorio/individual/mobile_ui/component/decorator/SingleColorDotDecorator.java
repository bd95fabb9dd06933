/*
 * Puts one small dot of a fixed colour under each day in a given set on a MaterialCalendarView.
 * The calendar asks shouldDecorate about each day and calls decorate only for the days that pass.
 */
package com.quavorio.individual.mobile_ui.component.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks each of the given days on the calendar with one dot of the given colour.
 */
public class SingleColorDotDecorator implements DayViewDecorator {

    private final int color;
    private final HashSet<CalendarDay> dates;

    public SingleColorDotDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // A copy, so later changes to the caller's collection do not change which days get a dot.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // 5 is the dot's radius in pixels.
        view.addSpan(new DotSpan(5, color));
    }
}
