/*
 * Shows a flat list of ViewLogItem rows in a RecyclerView, where each row is either a date header
 * or a time clock entry. setItems replaces the whole list and redraws it. getItemViewType maps
 * each row's type to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills it from the row. Entry rows show the formatted time, an in or out label
 * coloured green or red, an upload status icon and a circle-cropped photo loaded with Glide. Taps
 * on entry rows go to the listener set through setClickListener, if one is set.
 */
package com.quavorio.individual.mobile_ui.viewlog.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.OperationType;
import com.quavorio.individual.domain.model.TimeClock;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.dialog.ImageFiles;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;
import com.quavorio.individual.mobile_ui.viewlog.adapter.model.ViewLogItem;
import com.quavorio.individual.mobile_ui.viewlog.adapter.model.ViewLogItemType;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter for the time clock log
 */

public class ViewLogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * Used to inflate layouts, to read colours and as the Glide context for every row.
   */
  private Context context;
  /**
   * setItems copies the elements into this list rather than keeping the caller's list, so
   * positions in this list are the adapter positions.
   */
  List<ViewLogItem> items = new ArrayList<>();
  /** For adapting click event to pertinent view */
  private OnItemClickListener clickListener;

  public ViewLogAdapter(Context context) {
    this.context = context;
  }

  /**
   * Any operation type other than IN gets the out label, not only OUT.
   */
  private String labelFor(int type, Context context) {
    return context.getString(OperationType.IN.type==type ? R.string.in : R.string.out);
  }

  /**
   * For adapting click event to pertinent view
   */
  public void setClickListener(OnItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /**
   * Store the time clock list and rebuild the adapter
   *
   * @param items the list of time clock history
   */
  public void setItems(List<ViewLogItem> items) {
    // Clearing before adding makes this a full replacement, and an empty list leaves the log
    // empty. notifyDataSetChanged redraws every row because no finer change is tracked.
    this.items.clear();
    this.items.addAll(items);
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * @param position position of the item in the adapter
   * @return int the type of current view, or -1 for an unknown item type
   */
  @Override
  public int getItemViewType(int position) {

    ViewLogItem viewLogItem = items.get(position);
    int viewLogType = viewLogItem.type;

    // Only DATE and DATA pass through unchanged. Any other value, for example an item made with
    // the no-argument constructor and then given another type, becomes -1.
    if (ViewLogItemType.DATE.type == viewLogType) {
      return viewLogType;
    } else if (ViewLogItemType.DATA.type == viewLogType) {
      return viewLogType;
    } else {
      return -1;
    }
  }

  /**
   * @param holder   the ViewHolder for current RecyclerView's item
   * @param position position of the item in the adapter
   */
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    ViewLogItem item = items.get(position);
    // The holder's own view type decides the cast, so the holder class matches what
    // onCreateViewHolder built for that type.
    int viewType = holder.getItemViewType();

    if (ViewLogItemType.DATE.type == viewType) {
      ClockDateViewHolder clockDateViewHolder = (ClockDateViewHolder) holder;
      clockDateViewHolder.dateView.setText(item.text);
    } else if (ViewLogItemType.DATA.type == viewType) {
      ClockDataViewHolder clockDataViewHolder = (ClockDataViewHolder) holder;
      // DATE rows carry only text, while DATA rows must carry a non-null clock because its fields
      // are read directly.
      TimeClock clock = item.clock;
      clockDataViewHolder.timeView.setText(DateUtils.formatTimeOfString(clock.timeStamp));

      clockDataViewHolder.typeView.setText(labelFor(clock.operationType, clockDataViewHolder.itemView.getContext()));
      if (clock.operationType == OperationType.IN.type) {
        clockDataViewHolder.borderView.setBackgroundColor(context.getResources().getColor(R.color.green));
        clockDataViewHolder.typeView.setTextColor(context.getResources().getColor(R.color.green));
      } else {
        clockDataViewHolder.borderView.setBackgroundColor(context.getResources().getColor(R.color.red));
        clockDataViewHolder.typeView.setTextColor(context.getResources().getColor(R.color.red));
      }
      // The status icon shows a warning while the entry still needs uploading and a success mark
      // otherwise.
      if (clock.uploadRequired) {
        // upload required
        clockDataViewHolder.statusImage.setImageResource(R.drawable.ic_viewlog_warning);
      } else {
        // all set
        clockDataViewHolder.statusImage.setImageResource(R.drawable.ic_viewlog_success);
      }
      // The stored image reference is resolved to a Uri first, and ic_person is shown as the
      // placeholder while Glide loads it.
      Uri imageUri = ImageFiles.getClockInOutImageUri(context, clock.imageURI);
      Glide.with(context)
          .load(imageUri)
          .apply(
              new RequestOptions().placeholder(R.drawable.ic_person).circleCrop())
          .into(clockDataViewHolder.clockImage);
    }
  }

  /**
   * @param parent   Parent ViewGroup
   * @param viewType int type previously set to the position in the list of items
   */
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    RecyclerView.ViewHolder holder;
    LayoutInflater layoutInflater = LayoutInflater.from(context);

    // Only DATE gets the date layout. Every other view type, including -1, gets the entry layout,
    // and onBindViewHolder then leaves a -1 row unfilled.
    if (ViewLogItemType.DATE.type == viewType) {
      view = layoutInflater.inflate(R.layout.layout_viewlog_date_recyclerview, parent, false);
      holder = new ClockDateViewHolder(view);
    } else {
      view = layoutInflater.inflate(R.layout.layout_viewlog_data_recyclerview, parent, false);
      holder = new ClockDataViewHolder(view);
    }
    return holder;
  }


  public class ClockDateViewHolder extends RecyclerView.ViewHolder {

    TextView dateView;

    ClockDateViewHolder(View itemView) {
      super(itemView);
      dateView = itemView.findViewById(R.id.txt_timesheet_date);
    }
  }

  public class ClockDataViewHolder extends RecyclerView.ViewHolder {

    TextView timeView, typeView;
    ImageView clockImage, statusImage;
    View borderView;

    ClockDataViewHolder(View itemView) {
      super(itemView);
      timeView = itemView.findViewById(R.id.txt_clockinout_time);
      typeView = itemView.findViewById(R.id.txt_clockinout_type);
      clockImage = itemView.findViewById(R.id.img_clock_inout);
      statusImage = itemView.findViewById(R.id.img_status);
      borderView = itemView.findViewById(R.id.left_flag_border);

      // The listener field is read at click time, so setClickListener still takes effect for rows
      // created before it was called.
      this.itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
      if (clickListener != null) {
        // getAdapterPosition gives the row's position at the time of the tap, which can differ
        // from the position it was bound at if the list has changed since.
        clickListener.onItemClick(view, getAdapterPosition());
      }
    }

  }
}
