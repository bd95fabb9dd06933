/*
 * Feeds a RecyclerView with leave and public-holiday rows grouped by department. setItems copies
 * the given list, sorts it by department name ignoring case, moves rows with a null or empty
 * department to the end, and refreshes the view. When the list is empty the adapter reports a
 * single row of type 0 that shows a no-data message; otherwise every row is type 1 and is bound by
 * DepartmentDayViewHolder. Each row after the first is bound together with the row above it, so a
 * department header appears only on the first row of each department group.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Calendar;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DepartmentCalendarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The adapter's own copy of the rows, replaced wholesale by setItems. Its sorted order is the
     * display order, and bindCalendarWithPrevious relies on that order to group rows.
     */
    private List<Calendar> items = new ArrayList<>();

    /**
     * Sorts items in place in two passes: a stable, case-insensitive sort on department, then a
     * move of every row whose department is null or empty to the end, keeping their relative
     * order. Example: departments hr, empty, null, Admin sort to empty, Admin, hr, null, and the
     * move then gives Admin, hr, empty, null.
     */
    private void sortByDepartment() {
        if (items != null && items.size() > 0) {
            Collections.sort(items, (s1, s2) -> {
                // Rows with a null department sort after all named rows, in their original order,
                // and are then handled by the move below.
                if (s1.department != null && s2.department != null) {
                    // Both names are lower-cased before comparing, so HR and hr compare equal and
                    // keep their input order.
                    return s1.department.toLowerCase().compareTo(s2.department.toLowerCase());
                } else if (s1.department == null && s2.department == null) {
                    return 0;
                } else {
                    return s1.department == null ? 1 : -1;
                }
            });
        }

        // rows without a department go to the end
        ArrayList<Calendar> rowsWithoutDepartmentName = new ArrayList<>();
        // The comparator puts empty-string departments first, so this pass is what moves them to
        // the end along with the null ones.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).department == null || items.get(i).department.isEmpty()) {
                rowsWithoutDepartmentName.add(items.get(i));
            }
        }

        // Removing and then re-adding places the collected rows after all named rows, in the order
        // they were collected.
        items.removeAll(rowsWithoutDepartmentName);
        if (rowsWithoutDepartmentName.size() > 0) {
            items.addAll(rowsWithoutDepartmentName);
        }
    }


    /**
     * Copies the incoming rows instead of keeping the caller's list, so sorting never reorders the
     * caller's list. notifyDataSetChanged runs after the sort so the view redraws in grouped
     * order.
     */
    public void setItems(List<Calendar> items) {
        this.items.clear();
        this.items.addAll(items);
        sortByDepartment();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (items.size() > 0) {
            return items.size();
        } else {
            // one row for the "no data" view
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a real row. Type 0 is used only for the lone placeholder position when
        // items is empty, matching the cases in onCreateViewHolder and onBindViewHolder.
        if (items.size() > 0) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                ((DepartmentCalendarAdapter.DepartmentNoDataViewHolder) holder).bindNoData();
                break;
            case 1:
                // The first row has no row above it, so it is bound without a comparison and shows
                // its department header whenever its department is non-null.
                if (position == 0) {
                    Calendar calendar = items.get(position);
                    ((DepartmentDayViewHolder) holder).bindCalendar(calendar);

                } else {
                    // more than one item
                    Calendar calendar = items.get(position);
                    // The row above is passed so the holder can hide the header when both rows
                    // share a department.
                    Calendar previousCalendar = items.get(position - 1);
                    ((DepartmentDayViewHolder) holder).bindCalendarWithPrevious(calendar, previousCalendar);
                }
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View noDataView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.no_data_layout, parent, false);
                return new DepartmentCalendarAdapter.DepartmentNoDataViewHolder(noDataView);
            }

            case 1: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.calendar_row_layout, parent, false);
                return new DepartmentCalendarAdapter.DepartmentDayViewHolder(view);
            }
            default:
                // getItemViewType only ever returns 0 or 1, so any other value is reported as an
                // error.
                throw new RuntimeException("Layout Inflate Error");
        }
    }


    /**
     * Holds the views of one calendar row: date, staff or holiday name, leave type, status badge,
     * coloured left border, department header, and either a profile image or a placeholder label
     * for holidays.
     */
    public static class DepartmentDayViewHolder extends RecyclerView.ViewHolder {
        View leftFlagBorder;
        TextView staffNameText;
        TextView leaveTypeText;
        TextView dateText;
        TextView statusText;
        TextView departmentHeaderText;

        TextView headerCharText;
        ImageView profileImageView;

        DepartmentDayViewHolder(@NonNull View itemView) {
            super(itemView);
            leftFlagBorder = itemView.findViewById(R.id.left_flag_border);
            staffNameText = itemView.findViewById(R.id.tvStaffName);
            leaveTypeText = itemView.findViewById(R.id.tvLeaveType);
            statusText = itemView.findViewById(R.id.tvStatus);
            dateText = itemView.findViewById(R.id.tvDate);
            headerCharText = itemView.findViewById(R.id.tv_headerChar);
            departmentHeaderText = itemView.findViewById(R.id.calendar_header_textview);
            ConstraintLayout leaveInfoLayout = itemView.findViewById(R.id.leaveInfo);
            profileImageView = itemView.findViewById(R.id.img_profile_image);
        }


        private void bindCalendar(Calendar calendar) {
            // A row with takenDateTime set shows its precomputed takenDateRange. Otherwise the row
            // is treated as a holiday and shows holidayDate in short form.
            dateText.setText(calendar.takenDateTime != null ? calendar.takenDateRange : DateUtils.formatShortDate(calendar.holidayDate));

            if (calendar.leaveName != null && !calendar.leaveName.isEmpty()) {
                leaveTypeText.setText(calendar.leaveName);
            }

            // An empty or missing fullName marks the row as a holiday. The placeholder label
            // replaces the profile image, and the holiday name and public holiday label fill the
            // text fields, overriding any leaveName set above.
            if (calendar.fullName != null && !calendar.fullName.isEmpty()) {
                staffNameText.setText(calendar.fullName);
                headerCharText.setVisibility(View.GONE);
                profileImageView.setVisibility(View.VISIBLE);
            } else {
                headerCharText.setVisibility(View.VISIBLE);
                headerCharText.setText(itemView.getContext().getString(R.string.ph));
                profileImageView.setVisibility(View.GONE);
                staffNameText.setText(calendar.holidayName);
                leaveTypeText.setText(itemView.getResources().getString(R.string.public_holiday));
            }

            if (calendar.leaveStatus != null && !calendar.leaveStatus.isEmpty()) {
                // PENDING keeps the badge with its pending background. APPROVED hides the badge.
                // Any other status hides both the badge and the left border. A missing status
                // hides the badge and colours the border purple instead.
                switch (calendar.leaveStatus) {
                    case "PENDING":
                        statusText.setBackgroundResource(R.drawable.bg_pending);
                        break;
                    case "APPROVED":
                        statusText.setBackgroundResource(R.drawable.bg_approved);
                        statusText.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        statusText.setVisibility(View.INVISIBLE);
                        leftFlagBorder.setVisibility(View.INVISIBLE);
                }
                statusText.setText(calendar.leaveStatus);

            } else {
                statusText.setVisibility(View.INVISIBLE);
                leftFlagBorder.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.cool_purple));
            }

            // A non-null but empty department still makes the header visible, with blank text. A
            // null department leaves the header at its layout default.
            if (calendar.department != null) {
                departmentHeaderText.setVisibility(View.VISIBLE);
                departmentHeaderText.setText(calendar.department.isEmpty() ? "" : calendar.department);
            }

            // Asks Glide to keep both source and transformed images in its disk cache;
            // bindCalendarWithPrevious loads without these options.
            RequestOptions options = new RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);

            RequestBuilder<Drawable> glideRequest = Glide.with(itemView.getContext()).load(calendar.profile_image);
            // The profile image is circle-cropped, and the user icon is shown while loading and
            // when loading fails.
            glideRequest.apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user_profile).skipMemoryCache(false).apply(options).error(R.drawable.ic_user_profile));
            glideRequest.into(profileImageView);

            // Holiday rows never show a department header, whatever was set above.
            if (calendar.isHoliday) {
                departmentHeaderText.setVisibility(View.GONE);
            }

            // This binding only ever hides the status badge and the border and never shows them
            // again. Taking the holder out of reuse keeps one row's hidden views from carrying
            // over to another row.
            setIsRecyclable(false);


        }

        /**
         * Binds the same fields as bindCalendar, but decides header visibility by comparing with
         * the row above, and loads the image without the disk-cache options.
         */
        private void bindCalendarWithPrevious(Calendar currentCalendar, Calendar previousCalendar) {
            dateText.setText(currentCalendar.takenDateTime != null ? currentCalendar.takenDateRange : DateUtils.formatShortDate(currentCalendar.holidayDate));

            if (currentCalendar.leaveName != null && !currentCalendar.leaveName.isEmpty()) {
                leaveTypeText.setText(currentCalendar.leaveName);
            }

            if (currentCalendar.fullName != null && !currentCalendar.fullName.isEmpty()) {
                staffNameText.setText(currentCalendar.fullName);
                headerCharText.setVisibility(View.GONE);
                profileImageView.setVisibility(View.VISIBLE);

            } else {
                headerCharText.setVisibility(View.VISIBLE);
                headerCharText.setText(itemView.getContext().getString(R.string.ph));
                profileImageView.setVisibility(View.GONE);
                staffNameText.setText(currentCalendar.holidayName);
                leaveTypeText.setText(itemView.getResources().getString(R.string.public_holiday));
            }

            if (currentCalendar.leaveStatus != null && !currentCalendar.leaveStatus.isEmpty()) {
                switch (currentCalendar.leaveStatus) {
                    case "PENDING":
                        statusText.setBackgroundResource(R.drawable.bg_pending);
                        break;
                    case "APPROVED":
                        statusText.setBackgroundResource(R.drawable.bg_approved);
                        statusText.setVisibility(View.INVISIBLE);
                        break;
                    default:
                        statusText.setVisibility(View.INVISIBLE);
                        leftFlagBorder.setVisibility(View.INVISIBLE);
                }
                statusText.setText(currentCalendar.leaveStatus);

            } else {
                statusText.setVisibility(View.INVISIBLE);
                leftFlagBorder.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.cool_purple));
            }

            // show the department header only when the department changes
            if (currentCalendar.department != null) {
                // equalsIgnoreCase returns false for a null previous department, so a row after a
                // null-department row shows its header. Example: previous HR and current hr hide
                // the header; previous HR and current IT show IT.
                if (!currentCalendar.department.equalsIgnoreCase(previousCalendar.department)) {
                    departmentHeaderText.setVisibility(View.VISIBLE);
                    departmentHeaderText.setText(currentCalendar.department.isEmpty() ? "" : currentCalendar.department);
                } else {
                    departmentHeaderText.setVisibility(View.GONE);
                }
            }

            RequestBuilder<Drawable> glideRequest = Glide.with(itemView.getContext()).load(currentCalendar.profile_image);
            glideRequest.apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user_profile).error(R.drawable.ic_user_profile));
            glideRequest.into(profileImageView);

            if (currentCalendar.isHoliday) {
                departmentHeaderText.setVisibility(View.GONE);
            }

            // The holder is kept out of reuse for the same reason as in bindCalendar.
            setIsRecyclable(false);
        }
    }

    /**
     * Shows the empty-state message and is created only for view type 0.
     */
    public class DepartmentNoDataViewHolder extends RecyclerView.ViewHolder {
        TextView noDataText;


        private DepartmentNoDataViewHolder(@NonNull View itemView) {
            super(itemView);
            noDataText = itemView.findViewById(R.id.tvNoData);
        }


        private void bindNoData() {
            noDataText.setText(itemView.getContext().getString(R.string.no_employee_on_leave_for_the_day));
        }
    }

}
