/*
 * Shows a list of strings as chip rows inflated from filter_row and reports taps by position to an
 * OnItemClickListener. setDays copies the given strings into the adapter's own list and rebinds
 * every row. The clickable flag is read only when a row's view holder is built, so only rows built
 * while it is true get a click handler. Changing the flag has no effect on existing rows until
 * they are created again.
 */
package com.quavorio.individual.mobile_ui.quitehour;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;

import java.util.ArrayList;

public class ChipAdapter extends RecyclerView.Adapter<ChipAdapter.DayViewHolder> {

    /**
     * This list is owned by the adapter, so later changes to a list passed to setDays do not show
     * until setDays is called again.
     */
    private ArrayList<String> days = new ArrayList<>();
    private OnItemClickListener listener;
    private boolean clickable;

    /**
     * Affects only view holders created after this call; rows already on screen keep their current
     * click behavior.
     */
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        String day = days.get(position);
        holder.dayText.setText(day);
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.filter_row, parent, false);
        return new DayViewHolder(view);
    }

    /**
     * Clears and refills the adapter's own list, then refreshes every row, because a full
     * replacement has no finer-grained change to report.
     */
    public void setDays(ArrayList<String> days) {
        this.days.clear();
        this.days.addAll(days);
        notifyDataSetChanged();
    }


    /**
     * Declared as an inner class so that it can read the adapter's clickable flag and listener
     * directly.
     */
    public class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;

        public DayViewHolder(View itemView) {
                super(itemView);
                dayText = itemView.findViewById(R.id.tvFilterType);
            if (clickable) {
                itemView.setOnClickListener(view -> {
                    onItemClick(view);
                });
            }
        }
        private void onItemClick(View view){
                // A tap with no listener set does nothing.
                if(listener!=null) {
                    // The position comes from getAdapterPosition() at tap time, not at bind time.
                    listener.onItemClick(view,getAdapterPosition());
                }
        }
    }
    public void setItemClickListener(OnItemClickListener listener){
            this.listener=listener;
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
