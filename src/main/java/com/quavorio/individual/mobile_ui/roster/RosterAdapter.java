/*
 * Binds a list of Shift records to roster rows in a RecyclerView, each row showing a time or leave
 * label, a shift name, an optional staff name or avatar, a department header and a date flag.
 * onBindViewHolder decides each row's contents from its own Shift and, for headers and the date
 * flag, from the Shift just before it, so row contents depend on list order. The constructor's
 * flags fix the layout mode: compact rows show a one-letter badge instead of a photo and name.
 * setShifts swaps the data in place and redraws every row.
 */
package com.quavorio.individual.mobile_ui.roster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Shift;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.text.ParseException;
import java.util.List;

public class RosterAdapter extends RecyclerView.Adapter<RosterAdapter.RosterItemViewHolder> {

    /**
     * The constructor keeps the caller's list object, so setShifts clears and refills that same
     * list, and the caller sees those changes.
     */
    private List<Shift> shifts;
    private Context context;
    /**
     * When true, the date flag is shown on every row; when false, it is hidden on every row.
     */
    private boolean showFlag;
    private boolean compact;
    /**
     * When false, onBindViewHolder never touches headerText, so it keeps whatever visibility the
     * layout inflated with.
     */
    private boolean showHeaders;

    public RosterAdapter(Context context, List<Shift> shifts, boolean showFlag, boolean showHeaders, boolean compact) {
        this.context = context;
        this.shifts = shifts;
        this.compact = compact;
        this.showFlag = showFlag;
        this.showHeaders = showHeaders;
    }

    @Override
    public RosterItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself; attaching
        // here would add it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.roster_item_layout, viewGroup, false);
        return new RosterItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RosterItemViewHolder rosterItemViewHolder, final int position) {

        // A department header starts each run of equal departments: for departments A, A, B it
        // shows on rows 0 and 2 and is hidden on row 1.
        if(showHeaders){
            if (position == 0) {
                rosterItemViewHolder.headerText.setVisibility(View.VISIBLE);
                rosterItemViewHolder.headerText.setText(shifts.get(position).department);
            } else {
                if (shifts.get(position).department.equals(shifts.get(position - 1).department))
                    rosterItemViewHolder.headerText.setVisibility(View.GONE);
                else {
                    rosterItemViewHolder.headerText.setText(shifts.get(position).department);
                    rosterItemViewHolder.headerText.setVisibility(View.VISIBLE);
                }
            }
        }

        // Full mode shows the photo and name; compact mode hides the name block, and headerChar
        // later gets the first letter of the name.
        if(!compact){
            rosterItemViewHolder.profileImage.setVisibility(View.VISIBLE);
            rosterItemViewHolder.headerChar.setVisibility(View.GONE);
            rosterItemViewHolder.staffName.setText(shifts.get(position).fullName);
            rosterItemViewHolder.staffName.setVisibility(View.VISIBLE);
        }
        else {
            rosterItemViewHolder.nameLayout.setVisibility(View.GONE);
            rosterItemViewHolder.staffName.setVisibility(View.GONE);
        }

        // A non-empty leaveName marks the row as leave with a pink border; the leave description
        // appears only if it contains "pending" in any letter case, so "Pending approval" is
        // shown.
        if (shifts.get(position).leaveName != null && !shifts.get(position).leaveName.isEmpty()) {
            rosterItemViewHolder.leftBorder.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
            if(shifts.get(position).leaveDescr.toLowerCase().contains("pending")){
                rosterItemViewHolder.pendingText.setVisibility(View.VISIBLE);
                rosterItemViewHolder.pendingText.setText(shifts.get(position).leaveDescr);
            }
            else {
                rosterItemViewHolder.pendingText.setVisibility(View.GONE);
            }

            // Here on_leave is used unformatted; the ampm block below formats the same string with
            // an AM or PM label.
            rosterItemViewHolder.timeText.setText(rosterItemViewHolder.itemView.getContext().getString(R.string.on_leave));
            rosterItemViewHolder.shiftNameText.setText(shifts.get(position).leaveName);
            rosterItemViewHolder.shiftNameText.setVisibility(View.VISIBLE);
        }
        else
        {
            // For a working shift the time reads start and end joined by a dash, such as "09:00 -
            // 17:00".
            rosterItemViewHolder.timeText.setText(shifts.get(position).startHM.concat(" - ").concat(shifts.get(position).endHM));
            rosterItemViewHolder.pendingText.setVisibility(View.GONE);
        }

        // This block runs after the leave branch and replaces its time text: "TakenAM" and
        // "TakenPM" must match exactly, and any other non-empty ampm value gives the
        // on_leave_normal text.
        if(shifts.get(position).ampm != null && !shifts.get(position).ampm.isEmpty()){
            String message;
            if (shifts.get(position).ampm.equals("TakenAM")) {
                message = String.format(rosterItemViewHolder.itemView.getContext().getString(R.string.on_leave), rosterItemViewHolder.itemView.getContext().getString(R.string.AM));
                rosterItemViewHolder.timeText.setText(message);
            } else if (shifts.get(position).ampm.equals("TakenPM")) {
                message = String.format(rosterItemViewHolder.itemView.getContext().getString(R.string.on_leave), rosterItemViewHolder.itemView.getContext().getString(R.string.PM));
                rosterItemViewHolder.timeText.setText(message);
            } else {
                rosterItemViewHolder.timeText.setText(rosterItemViewHolder.itemView.getContext().getString(R.string.on_leave_normal));
            }

            rosterItemViewHolder.shiftNameText.setText(shifts.get(position).leaveName);
            rosterItemViewHolder.shiftNameText.setVisibility(View.VISIBLE);
            rosterItemViewHolder.leftBorder.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
            if(shifts.get(position).leaveDescr.toLowerCase().contains("pending")){
                rosterItemViewHolder.pendingText.setVisibility(View.VISIBLE);
                rosterItemViewHolder.pendingText.setText(shifts.get(position).leaveDescr);
            }
            else {
                rosterItemViewHolder.pendingText.setVisibility(View.GONE);
            }
        }
        else if(shifts.get(position).ph != null && !shifts.get(position).ph.isEmpty()){
            rosterItemViewHolder.timeText.setText(shifts.get(position).ph);
            rosterItemViewHolder.shiftNameText.setText(rosterItemViewHolder.itemView.getContext().getString(R.string.public_holiday));
            rosterItemViewHolder.headerChar.setText(rosterItemViewHolder.itemView.getContext().getString(R.string.ph));
            rosterItemViewHolder.profileImage.setVisibility(View.GONE);
            rosterItemViewHolder.headerChar.setVisibility(View.VISIBLE);
            rosterItemViewHolder.shiftNameText.setVisibility(View.VISIBLE);
            rosterItemViewHolder.staffName.setVisibility(View.GONE);
            rosterItemViewHolder.leftBorder.setBackgroundColor(context.getResources().getColor(R.color.colorPink));
        }
        else {

            // Rest day wins over off day, and both win over a named shift; if none of the three
            // apply, the shift name is hidden.
            if(shifts.get(position).restDay)
            {
                rosterItemViewHolder.timeText.setText(rosterItemViewHolder.itemView.getContext().getString(R.string.rest_day));
                rosterItemViewHolder.pendingText.setVisibility(View.GONE);
            }
            else if(shifts.get(position).offDay)
            {
                rosterItemViewHolder.timeText.setText(rosterItemViewHolder.itemView.getContext().getString(R.string.off_day));
                rosterItemViewHolder.pendingText.setVisibility(View.GONE);
            }
            else if(shifts.get(position).shiftName != null &&!shifts.get(position).shiftName.isEmpty())
            {
                rosterItemViewHolder.shiftNameText.setVisibility(View.VISIBLE);
                rosterItemViewHolder.shiftNameText.setText(shifts.get(position).shiftName);
                rosterItemViewHolder.pendingText.setVisibility(View.GONE);
            }
            else
            {
                rosterItemViewHolder.shiftNameText.setVisibility(View.GONE);
            }
        }

        // With a non-empty name, full mode loads img_url as a circle with the profile icon while
        // loading and on failure; compact mode sets headerChar to the first letter in upper case
        // ("jane" gives "J"), replacing the ph badge set above.
        if (shifts.get(position).fullName.length() > 0) {
            if (!compact) {
                RequestBuilder<Drawable> drawableTypeRequest = Glide.with(rosterItemViewHolder.itemView.getContext()).load(shifts.get(position).img_url);
                drawableTypeRequest.apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user_profile).error(R.drawable.ic_user_profile));
                drawableTypeRequest.into(rosterItemViewHolder.profileImage);

            } else
                rosterItemViewHolder.headerChar.setText(shifts.get(position).fullName.toUpperCase().substring(0, 1));
        }

        // The date flag is shown only where the day differs from the previous shift
        try {
            // The flag is hidden when the day-name and day-number strings both equal those of the
            // previous shift, so two shifts on the same day show one flag; row 0 always gets one.
            if (position > 0) {
                String current_day = DateUtils.formatDayName(DateUtils.parseIsoDate(shifts.get(position - 1).date));
                String current_day_number = DateUtils.formatDayOfMonth(DateUtils.parseIsoDate(shifts.get(position - 1).date));
                String new_day = DateUtils.formatDayName(DateUtils.parseIsoDate(shifts.get(position).date));
                String new_day_number = DateUtils.formatDayOfMonth(DateUtils.parseIsoDate(shifts.get(position).date));

                if (current_day.equals(new_day) && current_day_number.equals(new_day_number)) {
                    rosterItemViewHolder.flagContentView.setVisibility(View.GONE);
                } else {
                    rosterItemViewHolder.dayNameText.setText(new_day);
                    rosterItemViewHolder.dayNumberText.setText(new_day_number);
                    rosterItemViewHolder.flagContentView.setVisibility(View.VISIBLE);
                }
            } else if (position == 0) {
                String new_day = DateUtils.formatDayName(DateUtils.parseIsoDate(shifts.get(position).date));
                String new_day_number =  DateUtils.formatDayOfMonth(DateUtils.parseIsoDate(shifts.get(position).date));
                rosterItemViewHolder.dayNameText.setText(new_day);
                rosterItemViewHolder.dayNumberText.setText(new_day_number);
                rosterItemViewHolder.flagContentView.setVisibility(View.VISIBLE);
            }
        } catch (ParseException e) {
            e.printStackTrace();
            rosterItemViewHolder.flagContentView.setVisibility(View.GONE);
        }

        // showFlag alone sets the flag's final visibility, replacing what the date comparison set;
        // the day texts written above stay in place.
        if(showFlag)
            rosterItemViewHolder.flagContentView.setVisibility(View.VISIBLE);
        else
            rosterItemViewHolder.flagContentView.setVisibility(View.GONE);

        // RecyclerView will not reuse this holder for another position, so each row keeps the
        // views it was bound with.
        rosterItemViewHolder.setIsRecyclable(false);
    }



    /**
     * A null argument leaves the current data unchanged, but every row is still redrawn.
     */
    void setShifts(List<Shift> shifts) {
        if (null != shifts) {
            this.shifts.clear();
            this.shifts.addAll(shifts);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shifts.size();
    }

    /**
     * Holds direct references to the row's views so onBindViewHolder does not have to look them up
     * again on each bind.
     */
    public class RosterItemViewHolder extends RecyclerView.ViewHolder {

        View flagContentView;
        TextView dayNameText;
        TextView dayNumberText;
        TextView timeText;
        TextView shiftNameText;
        TextView staffName;
        View leftBorder;
        TextView headerText;
        TextView headerChar;
        TextView pendingText;
        LinearLayout nameLayout;
        ImageView profileImage;

        /**
         * Looks up each child view once when the row is inflated; these ids must exist in
         * roster_item_layout.
         */
        public RosterItemViewHolder(View itemView) {
            super(itemView);
            flagContentView = itemView.findViewById(R.id.flag_content_view);
            nameLayout = itemView.findViewById(R.id.nameLayout);
            pendingText = itemView.findViewById(R.id.roster_item_pending_txt);
            leftBorder = itemView.findViewById(R.id.left_flag_border);
            headerChar = itemView.findViewById(R.id.rosterHeaderChar);
            staffName = itemView.findViewById(R.id.staff_name_tv);
            dayNameText = itemView.findViewById(R.id.flag_dayname_txt);
            dayNumberText = itemView.findViewById(R.id.flag_dayno_txt);
            timeText = itemView.findViewById(R.id.time_tv);
            shiftNameText = itemView.findViewById(R.id.shift_name_tv);
            headerText = itemView.findViewById(R.id.roster_header_txtv);
            profileImage = itemView.findViewById(R.id.img_profile);
        }

    }
}
