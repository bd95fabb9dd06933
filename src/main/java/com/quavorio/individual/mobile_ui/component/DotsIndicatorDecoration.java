/*
 * RecyclerView decoration that draws a row of page dots below the items: one grey circle for each
 * adapter item, then a purple circle for the first visible item. The purple dot slides toward the
 * next dot as that item scrolls off to the left. getItemOffsets reserves the bottom strip that
 * onDrawOver paints into. Both draw helpers share one Paint, the same start x and the same step,
 * so at rest the active dot lands exactly on a grey one. The layout manager must be a
 * LinearLayoutManager.
 */
package com.quavorio.individual.mobile_ui.component;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DotsIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Screen density from system resources, fixed when the class loads; sizes below are dp values
     * multiplied by it, so 16 dp padding at density 2 gives 32 px.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int bottomPadding;
    private final float dotStrokeWidth;
    private final float dotSize;
    private final float dotSpacing;
    private final Interpolator interpolator;

    private final Paint paint;

    private int activeColor = Color.parseColor("#655DC6");
    private int inactiveColor = Color.GRAY;

    public DotsIndicatorDecoration() {
        bottomPadding = (int) (16 * density);
        dotStrokeWidth = 4 * density;
        dotSize = 4 * density;
        dotSpacing = 8 * density;
        interpolator = new AccelerateDecelerateInterpolator();

        paint = new Paint();
        paint.setStrokeWidth(dotStrokeWidth);
        // The stroke is as wide as the dot size around a radius of half that size, so at density 1
        // the 2 px circle stroked 4 px wide fills to a solid disc of radius 4 px.
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same bottom offset, which is the strip the dots are drawn in.
        outRect.bottom = bottomPadding;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);

        // The adapter must be set; its item count decides how many dots are drawn.
        int itemCount = parent.getAdapter().getItemCount();
        // center horizontally, calculate width and subtract half from center
        float totalLength = dotSize * itemCount;
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Example at density 1 with 5 items: 5*4 + 4*8 = 52 px wide, so a 400 px parent gives a
        // start x of 174, the center of the first dot.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomPadding / 2F;

        drawInactiveDots(c, indicatorStartX, indicatorPosY, itemCount);

        // find active page (which should be highlighted)
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // The first visible item counts as the active page; NO_POSITION, as with an empty list,
        // leaves only the grey dots drawn.
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // find offset of active page (if the user is scrolling)
        final View activeChild = layoutManager.findViewByPosition(activePosition);
        // While swiping left, the child's left runs from 0 to -width, so negating it over width
        // gives a raw progress from 0 to 1.
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // on swipe the active item will be positioned from [-width, 0]
        // interpolate offset for smooth animation
        float progress = interpolator.getInterpolation(left * -1 / (float) width);

        // Example: width 1000 and left -250 give a raw 0.25, which the accelerate-decelerate curve
        // eases to about 0.146 before the dot is shifted by that fraction of one step.
        drawActiveDot(c, indicatorStartX, indicatorPosY, activePosition, progress);
    }

    private void drawInactiveDots(Canvas c, float indicatorStartX, float indicatorPosY, int itemCount) {
        // width of item indicator including padding
        final float itemWidth = dotSize + dotSpacing;

        float start = indicatorStartX;
        paint.setColor(inactiveColor);
        // Each dot center is one dot size plus one spacing after the previous one, which is 12 px
        // at density 1.
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(start, indicatorPosY, dotSize / 2F, paint);
            start += itemWidth;
        }
    }

    private void drawActiveDot(Canvas c, float indicatorStartX, float indicatorPosY, int highlightPosition, float progress) {
        // width of item indicator including padding
        final float itemWidth = dotSize + dotSpacing;

        float highlightStart = indicatorStartX + itemWidth*highlightPosition;
        paint.setColor(activeColor);
        // Moving by progress * (dotSize + dotSpacing) slides the dot that fraction of the way to
        // the next dot; zero progress gives the same x in either branch.
        c.drawCircle(progress != 0 ? (highlightStart + (dotSize*progress + dotSpacing*progress)) : highlightStart, indicatorPosY, dotSize/2F, paint);

    }
}
