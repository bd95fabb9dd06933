/*
 * Draws a row of page dots beneath a RecyclerView's items: one outline dot per adapter item,
 * centred horizontally, plus a selected dot that slides between positions as the first visible
 * item scrolls off. Item offsets reserve bottom space in which the row sits.
 */
package com.quavorio.individual.mobile_ui.landingpage;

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

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Read once from the system display metrics and used to turn the dp sizes below into pixels;
     * at density 2 a dot is 8 px with 16 px spacing and 32 px of bottom padding.
     */
    private static final float density = Resources.getSystem().getDisplayMetrics().density;

    private int selectedColor = Color.parseColor("#655DC6");
    private int unselectedColor = Color.GRAY;

    private final float dotSize = 4 * density;
    private final float dotSpacing = 8 * density;
    private final int bottomPadding = (int) (16 * density);

    /**
     * With the stroke as wide as the dot, the stroked circle of radius dotSize / 2 covers its
     * whole interior out to one dot size from the centre.
     */
    private final float strokeWidth = 4 * density;

    private final Interpolator interpolator = new AccelerateDecelerateInterpolator();

    private final Paint paint;

    public PageIndicatorDecoration() {
        paint = new Paint();
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    private void drawSelectedDot(Canvas canvas, float orgX, float orgY, int position, float slideOffset) {
        paint.setColor(selectedColor);
        // Base position is the active index times one dot-plus-gap step, and the fractional offset
        // moves it that fraction of a step further. Example at density 2 with offset 0.5: index 1
        // gives orgX + 24 + 12 = orgX + 36 px.
        float newX = orgX + position * (dotSize + dotSpacing);
        if (slideOffset != 0f) newX += (slideOffset * dotSize) + (slideOffset * dotSpacing);
        canvas.drawCircle(newX, orgY, dotSize / 2, paint);
    }

    private void drawUnselectedDots(Canvas canvas, float orgX, float orgY, int count) {
        paint.setColor(unselectedColor);
        float newX = orgX;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(newX, orgY, dotSize / 2, paint);
            newX += dotSize + dotSpacing;
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item gets the same bottom offset, which leaves the strip the dots are drawn in.
        outRect.bottom = bottomPadding;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(canvas, parent, state);

        // Requires an adapter already set on the list.
        int itemCount = parent.getAdapter().getItemCount();

        // center horizontally, calculate width and subtract half from center
        float totalLength = dotSize * itemCount;
        float paddingBetweenItems = Math.max(0, itemCount - 1) * dotSpacing;
        float indicatorTotalWidth = totalLength + paddingBetweenItems;
        // Example at density 2: four items give 4 * 8 + 3 * 16 = 80 px, so on a 1080 px list the
        // first dot's centre is at x = 500.
        float indicatorStartX = (parent.getWidth() - indicatorTotalWidth) / 2F;

        // center vertically in the allotted space
        float indicatorPosY = parent.getHeight() - bottomPadding / 2F;

        drawUnselectedDots(canvas, indicatorStartX, indicatorPosY, itemCount);

        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        // get current position
        int activePosition = layoutManager.findFirstVisibleItemPosition();
        // Nothing is visible, for instance with an empty adapter, so only the outline row is
        // drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }

        // Find the active item view
        View activeChild = layoutManager.findViewByPosition(activePosition);
        int left = activeChild.getLeft();
        int width = activeChild.getWidth();

        // Calculate slide offset
        float position = left * -1;
        float positionOffset = position / width;

        drawSelectedDot(canvas, indicatorStartX, indicatorPosY, activePosition, interpolator.getInterpolation(positionOffset));
    }
}
