/*
 * RecyclerView adapter for a mixed list of leave-screen items. It picks a row kind from each
 * item's class and sends taps to a single LeaveSummaryListener. getItemViewType maps LeaveRecord,
 * TextValue, KeyValue, StringPair and CountValue to types 1 to 5. onCreateViewHolder builds the
 * matching holder, and onBindViewHolder casts both item and holder back using the same number, so
 * the three methods must stay in step. Each holder's bind writes its text and installs a fresh
 * click listener that captures the values its callback needs.
 */
package com.quavorio.individual.mobile_ui.eLeave.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.eLeave.model.CountValue;
import com.quavorio.individual.mobile_ui.eLeave.model.KeyValue;
import com.quavorio.individual.mobile_ui.eLeave.model.LeaveRecord;
import com.quavorio.individual.mobile_ui.eLeave.model.StringPair;
import com.quavorio.individual.mobile_ui.eLeave.model.TextValue;

import java.util.ArrayList;
import java.util.Calendar;

public class LeaveSummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference, not copied; YearPickerDialog passes in the list that LeaveSummaryActivity
     * fills.
     */
    private ArrayList<Object> items;
    private LeaveSummaryListener listener;

    public LeaveSummaryAdapter(ArrayList<Object> items, LeaveSummaryListener listener) {
        this.listener = listener;
        this.items = items;
    }

    /**
     * Replaces the list and redraws every row, which also rebinds the click listeners that capture
     * positions.
     */
    public void setItems(ArrayList<Object> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        // A null list counts as empty, so no item is read before a list is set.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order and the first match wins. An item of none of these classes
        // gets -1, which onCreateViewHolder rejects with an exception.
        if (items.get(position) instanceof LeaveRecord) {
            return 1;
        }
        if (items.get(position) instanceof TextValue) {
            return 2;
        }
        if (items.get(position) instanceof KeyValue) {
            return 3;
        }
        if (items.get(position) instanceof StringPair) {
            return 4;
        }
        if (items.get(position) instanceof CountValue) {
            return 5;
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Switches on the holder's own type, which onCreateViewHolder fixed from getItemViewType,
        // so the cast of the item at this position matches the holder.
        switch (holder.getItemViewType()) {
            case 1: {
                LeaveRecord leaveRecord = (LeaveRecord) this.items.get(position);
                LeaveBalanceViewHolder viewHolder = (LeaveBalanceViewHolder) holder;
                viewHolder.bind(leaveRecord, this.listener);
                // Only the first row shows the balance header, filled from a format string with
                // the device calendar's current year. Every other row hides it, so a recycled
                // holder doesn't carry the header along.
                if (position==0) {
                    viewHolder.balanceText.setVisibility(View.VISIBLE);
                    viewHolder.balanceText.setText(holder.itemView.getContext()
                            .getString(R.string.leave_balance_1, Calendar.getInstance().get(Calendar.YEAR)));
                } else {
                    viewHolder.balanceText.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                TextValue leaveRecord = (TextValue) this.items.get(position);
                MoreItemViewHolder viewHolder = (MoreItemViewHolder) holder;
                // This row kind also receives its position, which its click reports back.
                viewHolder.bind(leaveRecord, this.listener, position);
                break;
            }
            case 3: {
                KeyValue keyValue = (KeyValue) this.items.get(position);
                CountItemViewHolder viewHolder = (CountItemViewHolder) holder;
                viewHolder.bind(keyValue, this.listener);
                break;
            }
            case 4: {
                StringPair stringPair = (StringPair) this.items.get(position);
                SummaryItemViewHolder viewHolder = (SummaryItemViewHolder) holder;
                viewHolder.bind(stringPair, this.listener);
                break;
            }
            case 5: {
                CountValue countValue = (CountValue) this.items.get(position);
                YearItemViewHolder viewHolder = (YearItemViewHolder) holder;
                viewHolder.bind(countValue, this.listener);
                break;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView;
        // Types 2 to 5 all inflate list_row_more and differ only in holder class and bind logic.
        if (viewType == 1) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_leavetype, parent, false);
            return new LeaveBalanceViewHolder(convertView);
        } else if (viewType == 2) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_more, parent, false);
            return new MoreItemViewHolder(convertView);
        } else if (viewType == 3) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_more, parent, false);
            return new CountItemViewHolder(convertView);
        } else if (viewType == 4) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_more, parent, false);
            return new SummaryItemViewHolder(convertView);
        } else if (viewType == 5) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_row_more, parent, false);
            return new YearItemViewHolder(convertView);
        } else {
            // Reached for type -1, which means an item of a class not listed in getItemViewType.
            throw new RuntimeException("Layout Inflate Error");
        }
    }

    /**
     * Holder for LeaveRecord rows: a title, a count and a balance header that onBindViewHolder
     * shows only at position 0.
     */
    private static class LeaveBalanceViewHolder extends RecyclerView.ViewHolder {
        private TextView titleText, countText,balanceText;

        private LeaveBalanceViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tvTitle);
            countText = itemView.findViewById(R.id.tvCount);
            balanceText=itemView.findViewById(R.id.leaveBalance);
        }

        /**
         * The subtitle has to parse as a double here, because no NumberFormatException is caught.
         * A whole number such as "4.0" shows as "4", while "1.5" stays "1.5".
         */
        private void bind(LeaveRecord item, LeaveSummaryListener listener) {
            titleText.setText(item.title);
            double value=Double.parseDouble(item.subtitle)%1;
            countText.setText(value==0?String.valueOf((int)Double.parseDouble(item.subtitle)):String.valueOf(item.subtitle));
            // Each bind creates a new listener that captures this record's title, subtitle, extra,
            // selected and enabled values, so a rebound row replaces the earlier capture.
            itemView.setOnClickListener(new LeaveBalanceClickListener(
                    listener, item.title, item.subtitle,item.extra,item.selected,item.enabled));
        }

        private class LeaveBalanceClickListener implements View.OnClickListener {
            LeaveSummaryListener listener;
            String leaveName, balance,leaveCode,extra;
            boolean firstFlag,secondFlag;

            private LeaveBalanceClickListener(LeaveSummaryListener listener, String leaveName, String balance,String leaveCode,boolean firstFlag,boolean secondFlag) {
                this.listener = listener;
                this.leaveName = leaveName;
                this.leaveCode=leaveCode;
                this.balance = balance;
                this.firstFlag=firstFlag;
                this.secondFlag=secondFlag;
            }

            @Override
            public void onClick(View v) {
                this.listener.onLeaveBalanceClicked(this.leaveName, this.balance,this.leaveCode,this.extra,this.firstFlag,this.secondFlag);
            }
        }
    }

    static class MoreItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        private MoreItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
        }

        /**
         * The position is fixed at bind time; setItems rebinds every row, so it is refreshed after
         * a list change.
         */
        private void bind(TextValue item, LeaveSummaryListener listener, int position) {
            titleText.setText(item.value);
            itemView.setOnClickListener(new MoreClickListener(listener, position));
        }

        private class MoreClickListener implements View.OnClickListener {
            LeaveSummaryListener listener;
            int position;

            private MoreClickListener(LeaveSummaryListener listener, int position) {
                this.listener = listener;
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                this.listener.onMoreClicked(this.position);
            }
        }
    }

    static class CountItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        private CountItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
        }

        /**
         * Shows the key; a tap passes the key and the value as the callback's name and code.
         */
        private void bind(KeyValue item, LeaveSummaryListener listener) {
            titleText.setText(item.key);
            itemView.setOnClickListener(new CountClickListener(listener, item.key, item.value));
        }

        private class CountClickListener implements View.OnClickListener {
            LeaveSummaryListener listener;
            String leaveName, leaveCode;

            private CountClickListener(LeaveSummaryListener listener, String leaveName, String leaveCode) {
                this.listener = listener;
                this.leaveName = leaveName;
                this.leaveCode = leaveCode;
            }

            @Override
            public void onClick(View v) {
                this.listener.onCountClicked(this.leaveName, this.leaveCode);
            }
        }
    }

    static class SummaryItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        private SummaryItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
        }

        /**
         * Shows the first string; a tap passes first and second as the callback's name and code.
         */
        private void bind(StringPair item, LeaveSummaryListener listener) {
            titleText.setText(item.first);
            itemView.setOnClickListener(new SummaryClickListener(listener, item.first, item.second));
        }

        private class SummaryClickListener implements View.OnClickListener {
            LeaveSummaryListener listener;
            String leaveName, leaveCode;

            private SummaryClickListener(LeaveSummaryListener listener, String leaveName, String leaveCode) {
                this.listener = listener;
                this.leaveName = leaveName;
                this.leaveCode=leaveCode;
            }

            @Override
            public void onClick(View v) {
                this.listener.onSummaryClicked(this.leaveName, this.leaveCode);
            }
        }

    }

    static class YearItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        private YearItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.title);
        }

        /**
         * The count is shown as the year and passed unchanged to onYearClicked on tap.
         */
        private void bind (CountValue item, LeaveSummaryListener listener) {
            titleText.setText(String.valueOf(item.count));
            itemView.setOnClickListener(new YearClickListener(listener,item.count));
        }

        private class YearClickListener implements View.OnClickListener {
            LeaveSummaryListener listener;
            int year;

            private YearClickListener(LeaveSummaryListener listener,int year) {
                this.listener=listener;
                this.year=year;
            }

            @Override
            public void onClick(View v) {
                this.listener.onYearClicked(year);
            }
        }
    }

    /**
     * One callback per row kind: summary for StringPair, count for KeyValue, leave balance for
     * LeaveRecord, more for TextValue and year for CountValue.
     */
    public interface LeaveSummaryListener {
        void onSummaryClicked(String title, String leaveCode);
        void onCountClicked(String title, String leaveCode);
        void onLeaveBalanceClicked(String title, String count,String leaveCode,String Extra,boolean selected,boolean enabled);
        void onMoreClicked(int position);
        void onYearClicked(int year);
    }
}
