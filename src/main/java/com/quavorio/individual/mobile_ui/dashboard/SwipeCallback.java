/*
 * Drives touch handling for the active widget list as an ItemTouchHelper callback: rows can be
 * dragged only up and down, and each drag step, selection and release is reported to a
 * SwipeActions implementation that reorders the data. The helper's own swipe is turned off, but
 * onChildDraw still handles the swipe action state by chaining touch listeners on the
 * RecyclerView: a swipe listener picks a side to reveal, a down listener waits for the next press,
 * and an up listener restores the row and resets the state. The listeners share swipeState and
 * swipeReleased with the draw code and with convertToAbsoluteDirection. Because a View holds one
 * OnTouchListener at a time, each stage replaces the one before it.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

public class SwipeCallback extends ItemTouchHelper.Callback {

    /**
     * Receives move, selection and clear events; in this package WidgetAdapter implements it.
     */
    private final SwipeActions adapterCallbacks;

    /**
     * Set when a touch ends during a swipe; convertToAbsoluteDirection reads it once, returns 0
     * and clears it.
     */
    private boolean swipeReleased = false;
    /**
     * Set false on swipe frames and true on drag frames in onChildDraw.
     */
    private boolean dragEnabled = true;

    /**
     * Which side's buttons are revealed; starts GONE, is set by the swipe listener and is put back
     * to GONE by the up listener.
     */
    private SwipeState swipeState = SwipeState.GONE;

    public SwipeCallback(SwipeActions adapterCallbacks) {
        this.adapterCallbacks = adapterCallbacks;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        // A long press on any row starts a drag, in addition to the handle press that
        // WidgetAdapter routes through DragStarter.
        return true;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        // The helper never starts a swipe gesture by itself.
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

        // drag up and down, no swipe directions
        return makeMovementFlags(3, 0);

    }

    /**
     * Both RectFs have equal left and right, so they are zero-width lines at the row's edges; the
     * transparent fill draws nothing and only the white labels appear, centred on those edges.
     */
    private void drawSwipeButtons(Canvas c, RecyclerView.ViewHolder viewHolder) {

        View itemView = viewHolder.itemView;
        // Assumes every row is a WidgetViewHolder; any other holder type would throw
        // ClassCastException here.
        WidgetAdapter.WidgetViewHolder itemHolder = (WidgetAdapter.WidgetViewHolder) viewHolder;

        // One Paint is shared by both buttons, and drawButtonLabel turns it white, so the colour
        // is set again before the delete rectangle.
        Paint paint = new Paint();

        //Add edit button
        RectF editButton = new RectF(itemView.getLeft(), itemView.getTop(),
                itemView.getLeft(), itemView.getBottom());
        paint.setColor(Color.TRANSPARENT);
        c.drawRoundRect(editButton, 16, 16, paint);
        drawButtonLabel("EDIT", c, editButton, paint);

        //Add delete button
        RectF deleteButton = new RectF(itemView.getRight(), itemView.getTop(),
                itemView.getRight(), itemView.getBottom());
        paint.setColor(Color.TRANSPARENT);
        c.drawRoundRect(deleteButton, 16, 16, paint);
        drawButtonLabel("DELETE", c, deleteButton, paint);

        //Draw logic
        int leftOffset = itemHolder.widgetLayout.getRight();

        // These run on every frame while the state holds: LEFT_VISIBLE moves the whole row's left
        // edge to 300 px, and RIGHT_VISIBLE stretches the inner widgetLayout's right edge to 1200
        // px.
        if (swipeState == SwipeState.LEFT_VISIBLE) {
            Log.i("DrawButton", "Left");
            itemView.setLeft(300);
        } else if (swipeState == SwipeState.RIGHT_VISIBLE) {
            Log.i("Right Offset", String.valueOf(itemHolder.widgetLayout.getRight()));
            itemHolder.widgetLayout.setRight(1200);
            Log.i("DrawButton", "Right");

        }

    }

    /**
     * Centres the text horizontally by starting it half its measured width left of centre; for
     * example, a width of 150 on a centerX of 500 starts it at 425. The +30 lowers the baseline by
     * about half the 60 px text size so the glyphs sit near the vertical centre.
     */
    private void drawButtonLabel(String buttonText, Canvas c, RectF button, Paint paint) {
        paint.setColor(Color.WHITE);
        paint.setAntiAlias(true);
        paint.setTextSize(60);

        float textWidth = paint.measureText(buttonText);
        c.drawText(buttonText, button.centerX() - (textWidth / 2), button.centerY() + 30, paint);
    }

    /**
     * Labels are drawn before the state handling, and the super call at the end applies the usual
     * dX/dY translation to the row.
     */
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX,
                  float dY, int actionState, boolean isCurrentlyActive) {

        drawSwipeButtons(c, viewHolder);

        // swipe state
        if (actionState == 1) {
            dragEnabled = false;
            attachSwipeListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

        }

        // drag state
        if (actionState == 2) {
            dragEnabled = true;
        }

        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Changes only the child views currently attached to the RecyclerView.
     */
    private void setChildrenClickable(RecyclerView recyclerView, boolean state) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setClickable(state);
        }
    }

    /**
     * Second stage: the next ACTION_DOWN anywhere on the list arms the up listener; returning
     * false lets the event reach the other handlers.
     */
    private void attachDownListener(final Canvas c, final RecyclerView recyclerView,
                                    final RecyclerView.ViewHolder viewHolder, final float dX, final float dY,
                                    final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    attachUpListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                    Log.i("Touch Down", "Active");

                }
                return false;
            }
        });
    }

    /**
     * First stage: on UP or CANCEL, picks the side to reveal from the dX captured when this
     * listener was installed. For example, a dX of -350 gives RIGHT_VISIBLE, 350 gives
     * LEFT_VISIBLE, and anything from -300 to 300 leaves the state as it was.
     */
    private void attachSwipeListener(final Canvas c, final RecyclerView recyclerView,
                                     final RecyclerView.ViewHolder viewHolder, final float dX, final float dY,
                                     final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                swipeReleased = event.getAction() == MotionEvent.ACTION_CANCEL ||
                        event.getAction() == MotionEvent.ACTION_UP;

                if (swipeReleased) {
                    if (dX < -300) {
                        Log.i("swipe", "Right Visible");
                        swipeState = SwipeState.RIGHT_VISIBLE;

                    } else if (dX > 300) {
                        swipeState = SwipeState.LEFT_VISIBLE;
                        Log.i("swipe", "Left Visible");
                    }
                    // Only when a side is revealed is the down listener armed and row clicks
                    // blocked, so a short swipe leaves taps working.
                    if (swipeState != SwipeState.GONE) {
                        attachDownListener(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                        setChildrenClickable(recyclerView, false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Final stage: on ACTION_UP, redraws the row with dX 0, puts in a listener that ignores every
     * event, makes rows clickable again, and returns both flags to their starting values.
     */
    private void attachUpListener(final Canvas c, final RecyclerView recyclerView,
                                  final RecyclerView.ViewHolder viewHolder,  final float dX, final float dY,
                                  final int actionState, final boolean isCurrentlyActive) {
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Log.i("Swipe", "Touch UP");
                    // SwipeCallback.super calls the base drawing directly, which skips this
                    // class's label drawing; dX 0 sets the row's horizontal translation back to
                    // zero.
                    SwipeCallback.super.onChildDraw(c, recyclerView, viewHolder, 0, dY, actionState, isCurrentlyActive);
                    // The replacement never consumes events, so the chain ends here until a new
                    // swipe frame installs another listener.
                    recyclerView.setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return false;
                        }
                    });
                    setChildrenClickable(recyclerView, true);
                    swipeReleased = false;
                    swipeState = SwipeState.GONE;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                     RecyclerView.ViewHolder target) {
        // The positions are passed to the adapter, which reorders the list itself. Returning false
        // tells ItemTouchHelper the move was not done, so its own onMoved hook does not run, and
        // the adapter's notifyItemMoved moves the row on screen.
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();
        adapterCallbacks.onItemMoved(fromPosition, toPosition);
        return false;

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {

        // any state other than idle
        if (actionState != 0) {
            // Only WidgetViewHolder rows are reported to the adapter; super still runs for every
            // holder.
            if (viewHolder instanceof WidgetAdapter.WidgetViewHolder) {
                WidgetAdapter.WidgetViewHolder itemHolder = (WidgetAdapter.WidgetViewHolder) viewHolder;
                adapterCallbacks.onItemSelected(itemHolder);
            }
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Runs when a drag or swipe ends; super first resets the view's translation and elevation,
        // then the adapter restyles the row.
        super.clearView(recyclerView, viewHolder);

        if (viewHolder instanceof WidgetAdapter.WidgetViewHolder) {
            WidgetAdapter.WidgetViewHolder itemHolder = (WidgetAdapter.WidgetViewHolder) viewHolder;
            adapterCallbacks.onItemCleared(itemHolder);
        }
    }

    @Override
    public int convertToAbsoluteDirection(int swipeFlags, int layoutDirection) {
        // A pending release makes this one conversion return 0, so ItemTouchHelper has no
        // direction toward which to complete a swipe. The flag is cleared so later calls use the
        // normal conversion.
        if (swipeReleased) {
            swipeReleased = false;
            return 0;
        }
        return super.convertToAbsoluteDirection(swipeFlags, layoutDirection);
    }

    /**
     * Hooks the adapter implements; onItemMoved receives adapter positions read at the moment of
     * each move.
     */
    public interface SwipeActions {
        void onItemSelected(WidgetAdapter.WidgetViewHolder viewHolder);

        void onItemMoved(int fromPos, int toPos);

        void onItemCleared(WidgetAdapter.WidgetViewHolder viewHolder);
    }

}
