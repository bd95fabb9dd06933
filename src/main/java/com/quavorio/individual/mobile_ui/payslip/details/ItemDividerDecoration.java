/*
 * Draws a divider drawable between the children of a RecyclerView that uses a LinearLayoutManager.
 * getItemOffsets makes a gap one divider thick before every item except the first. onDraw paints
 * the drawable into each gap, above each child in a vertical list and to its left in a horizontal
 * one. With a null drawable it adds no gap and draws nothing of its own.
 */
package com.quavorio.individual.mobile_ui.payslip.details;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    /**
     * Indents the left edge of vertical dividers; the constructor sets it to zero and nothing
     * shown changes it.
     */
    private int dividerOffset;

    public ItemDividerDecoration(Drawable divider) {
        this.divider = divider;
        this.dividerOffset = 0;
    }

    /**
     * Throws IllegalStateException for any other layout manager, so both callbacks below fail fast
     * when used with a grid or custom manager.
     */
    private int getOrientation(RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            throw new IllegalStateException(
                    "DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        if (divider == null) {
            return;
        }
        // Adapter position 0, and NO_POSITION (-1) for a view being removed, get no gap, so there
        // is no divider before the first item.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // A vertical list puts the gap above the item, matching where onDraw places the
            // divider.
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            super.onDraw(c, parent, state);
            return;
        }

        // Initialized so every bound is assigned on both orientation paths
        int left = 0, right = 0, top = 0, bottom = 0, size;
        int orientation = getOrientation(parent);
        int childCount = parent.getChildCount();
        int offset = dividerOffset;

        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft() + offset;
            right = parent.getWidth() - parent.getPaddingRight();
        } else { //horizontal
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // Starts at child 1 to skip the first attached child, counting the views now on screen
        // rather than adapter positions.
        for (int i = 1; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            if (orientation == LinearLayoutManager.VERTICAL) {
                // The divider ends where the child's top margin begins. With a child top of 200,
                // no margin and a 2px drawable, it spans 198 to 200.
                top = child.getTop() - params.topMargin - size;
                bottom = top + size;
            } else { //horizontal
                left = child.getLeft() - params.leftMargin - size;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
