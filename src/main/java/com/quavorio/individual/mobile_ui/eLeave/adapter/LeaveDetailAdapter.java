/*
 * Shows leave records as rows with a title and a day count. setItems replaces the list and redraws
 * it. Each holder bolds rows whose title contains "Leave Balance" and formats the subtitle: whole
 * numbers are shown without a decimal part, and non-numeric or per-incident text is shown as it
 * is.
 */
package com.quavorio.individual.mobile_ui.eLeave.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.eLeave.model.LeaveRecord;

import java.util.ArrayList;

public class LeaveDetailAdapter extends RecyclerView.Adapter<LeaveDetailAdapter.LeaveDetailViewHolder>{
    private ArrayList<LeaveRecord>items=new ArrayList<>();
    @NonNull
    @Override
    public LeaveDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.leave_detail_row, parent, false);
        return new LeaveDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LeaveDetailViewHolder holder, int position) {
        LeaveRecord item=this.items.get(position);
        holder.bind(item);
    }
    /**
     * Keeps the caller's list itself, not a copy. The list must not be null, since getItemCount
     * reads its size.
     */
    public void setItems(ArrayList<LeaveRecord>items){
        this.items=items;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class LeaveDetailViewHolder extends RecyclerView.ViewHolder{
        TextView daysText,titleText;
        private LeaveDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText=itemView.findViewById(R.id.title);
            daysText=itemView.findViewById(R.id.days);
        }
        private void bind(LeaveRecord item){
            // This is a substring match, so any title containing the phrase is bolded in both
            // columns.
            if(item.title.contains("Leave Balance")){
                titleText.setTypeface(null,Typeface.BOLD);
                daysText.setTypeface(null,Typeface.BOLD);
            }
            titleText.setText(item.title);
                try {
                    // The subtitle is compared with the localized per-incident string resource,
                    // and that same resource is what gets shown.
                    if (!item.subtitle.equals(itemView.getContext().getString(R.string.per_incident))) {
                        try {
                            // A remainder of zero means a whole number: "3.0" gives 0 and shows
                            // "3", while "2.5" gives 0.5 and stays "2.5". Text that can't be
                            // parsed falls to the catch below and is shown unchanged.
                            double value=Double.parseDouble(item.subtitle)%1;
                            daysText.setText(value==0?String.valueOf((int)Double.parseDouble(item.subtitle)):String.valueOf(item.subtitle));
                        }
                       catch (NumberFormatException e){
                            daysText.setText(item.subtitle);
                        }
                    }
                    else {
                        daysText.setText(itemView.getContext().getString(R.string.per_incident));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

        }
    }
}
