/*
 * Keeps a drag inside a ListView from moving its parent: it asks its ancestors not to intercept
 * touches whenever the list can scroll, and lifts that request when the gesture ends.
 */
package com.quavorio.individual.mobile_ui.component.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * A ListView for use inside a bottom sheet: while the list itself can still scroll, it keeps the
 * touch, so a drag scrolls the list instead of pulling the sheet down.
 */
public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context) {
        super(context);
    }

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private boolean canScroll() {
        // Returns false when all items fit, so a drag then moves the sheet as usual.
        return canScrollVertically(-1) || canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (canScroll() && getParent() != null) {
            // Asked on every intercepted event, so the sheet cannot take the gesture while the
            // list can still move.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScroll() && getParent() != null) {
            int action = event.getActionMasked();
            // Holds the lock while the finger is down; ACTION_UP or ACTION_CANCEL passes false,
            // which frees the parents for the next gesture.
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.onTouchEvent(event);
    }
}
