/*
 * Chooses days the same way as the single-dot decorator, by membership in a copied set. The
 * difference is in decorate, which attaches a custom line-background span that paints two dots
 * below the day's text. The span saves the paint colour, draws both circles in turn and then puts
 * the colour back.
 */
package com.quavorio.individual.mobile_ui.component.decorator;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.Collection;
import java.util.HashSet;

/**
 * Marks each of the given days with two dots side by side, one in each colour, for a day that is
 * both a holiday and a day of leave.
 */
public class TwoColorDotDecorator implements DayViewDecorator {

    /**
     * Radius in pixels of each dot, also used to place them: the centres sit two radii either side
     * of the middle.
     */
    private static final float RADIUS = 5;

    private final int firstColor;
    private final int secondColor;
    private final HashSet<CalendarDay> dates;

    public TwoColorDotDecorator(int firstColor, int secondColor, Collection<CalendarDay> dates) {
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new TwoDotSpan(firstColor, secondColor));
    }

    /** Draws the two dots under the day's number, centred as a pair. */
    private static class TwoDotSpan implements LineBackgroundSpan {
        private final int firstColor;
        private final int secondColor;

        TwoDotSpan(int firstColor, int secondColor) {
            this.firstColor = firstColor;
            this.secondColor = secondColor;
        }

        @Override
        public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                   int bottom, CharSequence text, int start, int end, int lineNumber) {
            int oldColor = paint.getColor();
            float centerX = (left + right) / 2f;
            // One radius below the bottom of the text line, so the top of each dot touches that
            // bottom edge.
            float y = bottom + RADIUS;
            paint.setColor(firstColor);
            // With RADIUS 5 and a middle at x 50, the first dot spans 35 to 45 and the second 55
            // to 65, leaving a 10-pixel gap between them.
            canvas.drawCircle(centerX - 2 * RADIUS, y, RADIUS, paint);
            paint.setColor(secondColor);
            canvas.drawCircle(centerX + 2 * RADIUS, y, RADIUS, paint);
            // The paint is shared with the text drawing, so without this the day's number would
            // take the second dot's colour.
            paint.setColor(oldColor);
        }
    }
}
