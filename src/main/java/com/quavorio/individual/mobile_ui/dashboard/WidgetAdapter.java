/*
 * Binds WidgetType rows for two lists that share one row layout, with the mode chosen by whether a
 * DragStarter is given. With one, it serves the active list: the handle starts a drag, the remove
 * button shows a delete label, and that label reports a removal. Without one, it serves the
 * available list: the remove button shows an add icon and reports an addition. Both modes call the
 * WidgetListener without a null check, so setWidgetListener must be called before any click. In
 * active mode it also reorders the backing list on drag moves and then calls the
 * OrderChangeListener.
 */
package com.quavorio.individual.mobile_ui.dashboard;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;

import java.util.ArrayList;
import java.util.Collections;

public class WidgetAdapter extends RecyclerView.Adapter<WidgetAdapter.WidgetViewHolder> implements SwipeCallback.SwipeActions {

    /**
     * The same list object the activity changes, so its edits show up here after a notify call.
     */
    private ArrayList<WidgetType> widgets;

    /**
     * Null selects available-list mode; non-null selects active-list mode in bind, create, move
     * and clear.
     */
    private DragStarter dragStarter = null;

    private WidgetListener widgetListener;

    private WidgetEditActivity.OrderChangeListener orderListener;

    private final Context context;


    /**
     * The two-argument form builds the available-list mode.
     */
    public WidgetAdapter(ArrayList<WidgetType> widgets, Context c) {
        this.widgets = widgets;
        context = c;
    }

    public WidgetAdapter(ArrayList<WidgetType> widgets, DragStarter dragStarter, Context context) {
        this.widgets = widgets;
        this.dragStarter = dragStarter;
        this.context = context;
    }

    public void setWidgetListener(WidgetListener listener) {
        this.widgetListener = listener;
    }


    @Override
    public void onBindViewHolder(WidgetViewHolder holder, int position) {
        holder.nameText.setText(widgets.get(position).getName());

        if (dragStarter != null) {
            holder.dragHandle.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // On press the delete label is hidden and the drag starts at once, with no
                    // long press; returning false lets the touch continue.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        holder.deleteButton.setVisibility(View.GONE);
                        dragStarter.startDrag(holder);
                    }

                    return false;
                }
            });

            holder.deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so the widget removed is the one the row
                    // currently shows even after drags. The listener then removes itself, so
                    // repeat taps do nothing until the row is bound again.
                    widgetListener.onWidgetRemoved(widgets.get(holder.getAdapterPosition()));
                    holder.deleteButton.setOnClickListener(null);
                }
            });

            // Every bind hides the label, so a recycled row never shows a delete button left over
            // from earlier.
            holder.deleteButton.setVisibility(View.GONE);
        } else {

            // INVISIBLE hides these views but keeps their space in the layout.
            holder.dragHandle.setVisibility(View.INVISIBLE);
            holder.deleteButton.setVisibility(View.INVISIBLE);
            holder.removeButton.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_add_circle));
            holder.removeButton.setScaleX(1.5f);
            holder.removeButton.setScaleY(1.5f);
            holder.removeButton.setPadding(8, 8, 8, 8);

            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time, not the click-time adapter
                    // position; each add calls notifyDataSetChanged, which binds the rows again.
                    widgetListener.onWidgetAdded(widgets.get(position));
                }
            });

        }
    }

    @Override
    public WidgetViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.widget_edit_rowitem, parent, false);
        final WidgetViewHolder holder = new WidgetViewHolder(view);

        if (dragStarter != null) {
            holder.removeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // A second holder over the same view finds the same child views, so this shows
                    // this row's delete label.
                    WidgetViewHolder h = new WidgetViewHolder(view);
                    h.deleteButton.setVisibility(View.VISIBLE);
                }
            });
        }

        return holder;
    }

    public void setOrderListener(WidgetEditActivity.OrderChangeListener listener) {
        this.orderListener = listener;
    }

    @Override
    public int getItemCount() {
        return widgets.size();
    }

    @Override
    public void onItemSelected(WidgetViewHolder viewHolder) {
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        if (dragStarter != null) {
            // Moves one element by adjacent swaps so the ones between shift by one; for example,
            // moving from 1 to 3 swaps 1 with 2, then 2 with 3, turning [A,B,C,D] into [A,C,D,B].
            // Equal positions swap nothing.
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(widgets, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(widgets, i, i - 1);
                }
            }

            // orderListener is called without a null check, so it must be set before the first
            // move.
            notifyItemMoved(fromPosition, toPosition);
            orderListener.onOrderChanged();
        }
    }

    @Override
    public void onItemCleared(WidgetViewHolder viewHolder) {
        if (dragStarter != null) {
            // After a drag the row background returns to white; the available list, built without
            // a DragStarter, is left alone.
            viewHolder.widgetLayout.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Looks up each child view once per holder so binding does not repeat the lookups.
     */
    public class WidgetViewHolder extends RecyclerView.ViewHolder {

        LinearLayout widgetLayout;
        TextView nameText;
        ImageView dragHandle;
        TextView deleteButton;
        ImageView removeButton;

        public WidgetViewHolder(View viewItem) {
            super(viewItem);
            widgetLayout = viewItem.findViewById(R.id.widget_item_layout);
            nameText = viewItem.findViewById(R.id.widget_name_tv);
            dragHandle = viewItem.findViewById(R.id.item_handle_iv);
            deleteButton = viewItem.findViewById(R.id.delete_tv_button);
            removeButton = viewItem.findViewById(R.id.remove_button);
        }
    }
}
