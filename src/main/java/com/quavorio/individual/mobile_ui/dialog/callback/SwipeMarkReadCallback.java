/*
 * Provides an ItemTouchHelper callback that disallows drag moves, leaves the swipe result to
 * subclasses, and paints a tinted band with a label behind a row as it slides. Rows that implement
 * SwipeViewHolder are told when an interaction starts and when it is cleared. The band runs from
 * the row's right edge to the right edge plus the negative swipe offset. When the row comes to
 * rest, that strip is drawn instead with a paint set to clear pixels.
 */
package com.quavorio.individual.mobile_ui.dialog.callback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.quavorio.individual.R;

/**
 * Drawing values are fixed in the constructor and reused on every frame; only the label text paint
 * is created during each draw.
 */
public abstract class SwipeMarkReadCallback extends ItemTouchHelper.SimpleCallback {

    private ColorDrawable background;
    private int backgroundColor;
    private int markOffset;
    private int textColor;
    private Paint paint ;
    private String label;

    /**
     * The drag and swipe flags go straight to SimpleCallback; the context is used only to load the
     * label string.
     */
    public SwipeMarkReadCallback(int dragDirs, int swipeDirs, Context context) {
        super(dragDirs, swipeDirs);
        background = new ColorDrawable();
        backgroundColor = Color.parseColor("#80CCB8FF");
        textColor = Color.parseColor("#B3A4FF");
        paint = new Paint();
        // PorterDuff CLEAR makes any shape drawn with this paint erase the canvas pixels under it
        // rather than paint over them.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        label = context.getString(R.string.pull_mark_as_all_read);
    }

    /**
     * Draws with the clearing paint, so the rectangle is erased rather than filled.
     */
    private void drawBackgroundRect(Canvas canvas, Float left, Float top, Float right, Float bottom) {
        canvas.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // 0 is the idle action state
        if (actionState != 0) {
            // Only rows that opt in through SwipeViewHolder are notified; the super call runs
            // either way, so ItemTouchHelper still handles the selection change.
            if (viewHolder instanceof SwipeViewHolder) {
                ((SwipeViewHolder) viewHolder).onSwipeStarted();
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every reorder, so a drag never moves a row.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }

    @Override
    public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        View itemView = viewHolder.itemView;
        int itemHeight = itemView.getHeight();
        // A zero offset while the user is no longer touching means the row has settled back in
        // place after release.
        boolean isCancelled = dX == 0 && !isCurrentlyActive;
        if (isCancelled) {
            drawBackgroundRect(canvas,itemView.getRight() + dX, (float) itemView.getTop(), Float.valueOf(itemView.getRight()), (float) itemView.getBottom());
        } else {
            background.setColor(backgroundColor);
            // The offset is negative for a leftward swipe, so for example a right edge of 1080 and
            // dX of -300 give a band from 780 to 1080.
            background.setBounds(itemView.getRight() + (int) dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
            background.draw(canvas);

            // Finds the vertical middle of the row less half of markOffset; with a top of 300, a
            // bottom of 450 and markOffset 0, this gives 375, and the text baseline is then placed
            // at 385.
            int top = itemView.getTop() + ((itemView.getBottom() - itemView.getTop() - markOffset) / 2);
            int left = itemView.getTop();
            int bottom = itemView.getTop() + (itemHeight - markOffset) / 2;
            int right = itemView.getTop() + (itemHeight - markOffset) / 2;
            int iconTop = itemView.getRight();
            Paint myPaint = new Paint();
            myPaint.setColor(textColor);
            myPaint.setTextSize(40);
            myPaint.setTextAlign(Paint.Align.CENTER);

            // With CENTER alignment, the label is centered 200 pixels in from the row's right
            // edge, whatever the swipe distance.
            canvas.drawText(label, (float) itemView.getRight() - 200, (float) top + 10, myPaint);

        }
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // After the super call resets the row, the alpha is forced back to fully opaque, and
        // opted-in rows are asked to restore their own state.
        super.clearView(recyclerView, viewHolder);
        viewHolder.itemView.setAlpha(1.0f);
        if (viewHolder instanceof SwipeViewHolder) {
            ((SwipeViewHolder) viewHolder).resetView();
        }
    }

    /**
     * Lets a row react to the start of a swipe or drag and to the end of the interaction, when its
     * view should return to normal.
     */
    public interface SwipeViewHolder {
        void onSwipeStarted();
        void resetView();
    }
}
