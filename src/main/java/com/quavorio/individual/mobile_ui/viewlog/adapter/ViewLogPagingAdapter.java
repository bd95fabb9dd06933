/*
 * Shows the time clock log page by page: appendItems adds each page at the end, and a loading row
 * can sit at the end while the next page is fetched. The loadingShown flag and the items list
 * change together. addLoading appends an empty ViewLogItem as the loading row, removeLoading takes
 * the last item off, and getItemViewType reports view type 1 for the last position while the flag
 * is set. onCreateViewHolder maps view types 0, 1 and 2 to date, loading and entry holders, all
 * BaseViewHolder subclasses, and onBindViewHolder fills date and entry rows.
 */
package com.quavorio.individual.mobile_ui.viewlog.adapter;

import android.content.Context;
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
 * RecyclerView adapter for the time clock log, with a loading row for paging
 */

public class ViewLogPagingAdapter extends RecyclerView.Adapter<BaseViewHolder> {

  /**
   * Used to inflate layouts, to read colours and as the Glide context in every holder.
   */
  private Context context;
  List<ViewLogItem> items = new ArrayList<>();
  /**
   * For adapting click event to pertinent view
   */
  private OnItemClickListener clickListener;

  // Bytes of the stored profile image, used as placeholder when not empty
  private byte[] profileBytes;

  /**
   * True while the last item in items is the loading row; addLoading and removeLoading keep the
   * flag and the list in step.
   */
  private boolean loadingShown = false;

  public ViewLogPagingAdapter(Context context) {
    this.context = context;
    // Read once here, so every entry row bound later uses the same placeholder bytes.
    profileBytes = ImageFiles.getClockInOutImageBytes("profile.jpg");
  }

  /**
   * Any operation type other than IN gets the out label.
   */
  private String labelFor(int type, Context context) {
    return context.getString(OperationType.IN.type == type ? R.string.in : R.string.out);
  }

  /**
   * For adapting click event to pertinent view
   */
  public void setClickListener(OnItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  /** Simple type check */
  private int resolveViewType(int position) {
    // Same mapping as in getItemViewType but without the loading check: DATE and DATA pass
    // through, and anything else becomes -1.
    ViewLogItem viewLogItem = items.get(position);
    int viewLogType = viewLogItem.type;

    if (ViewLogItemType.DATE.type == viewLogType) {
      return viewLogType;
    } else if (ViewLogItemType.DATA.type == viewLogType) {
      return viewLogType;
    } else {
      return -1;
    }
  }

  public void addLoading() {
    // The flag stops a second loading row from being added while one is already shown.
    if (!loadingShown) {
      loadingShown = true;
      // The empty item has type 0, the DATE value. It renders as loading only because
      // getItemViewType checks for the last position, not because of this type.
      items.add(new ViewLogItem());
      notifyItemInserted(items.size() - 1);
    }
  }

  public void clearItems() {
    items.clear();
    notifyDataSetChanged();
  }

  ViewLogItem getItem(int position) {
    return items.get(position);
  }

  /**
   * Example: with items [date A, entry, date B, entry, loading] and loading shown, the walk starts
   * at index 3 and returns date B. It returns null when the list is empty or has no date row.
   */
  public ViewLogItem lastDateItem() {
    if (this.items.size() > 0) {
      // Walks back from the last row before the loading row to the nearest date row, whose text a
      // new page compares with its first date.
      for (int i = !loadingShown? this.items.size() - 1 : this.items.size() - 2; i >= 0; i--) {
        if (this.items.get(i).type == ViewLogItemType.DATE.type) return this.items.get(i);
      }
    }
    return null;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, int position) {
    // The holder's view type decides the cast. Loading rows, type 1, match neither branch and get
    // no binding.
    int viewType = holder.getItemViewType();
    if (ViewLogItemType.DATE.type == viewType) {
      PagedDateViewHolder dateViewHolder = (PagedDateViewHolder) holder;
      dateViewHolder.bind(position);
    } else if (ViewLogItemType.DATA.type == viewType) {
      PagedDataViewHolder dataViewHolder = (PagedDataViewHolder) holder;
      dataViewHolder.bindClock(position, items.get(position).clock);
    }
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view;
    BaseViewHolder holder;
    LayoutInflater layoutInflater = LayoutInflater.from(context);

    // The cases are the DATE type 0, the loading type 1 and the DATA type 2; any other view type,
    // such as -1, returns null.
    switch (viewType) {

      case 0:
        view = layoutInflater.inflate(R.layout.layout_viewlog_date_recyclerview, parent, false);
        holder = new PagedDateViewHolder(view);
        return holder;

      case 1:
        view = layoutInflater.inflate(R.layout.item_loading, parent, false);
        holder = new LoadingViewHolder(view);
        return holder;

      case 2:
        view = layoutInflater.inflate(R.layout.layout_viewlog_data_recyclerview, parent, false);
        holder = new PagedDataViewHolder(view);
        return holder;

      default:
        return null;

    }
  }

  public void removeLoading() {
    if (loadingShown) {
      loadingShown = false;
      // Removes whatever is last in items, which is the loading row as long as nothing was
      // appended after addLoading. The size check guards the size-1 index on an empty list.
      if (items.size() > 0) {
        int position = items.size()-1;
        ViewLogItem item = getItem(position);
        if (item != null) {
          items.remove(position);
          notifyItemRemoved(position);
        }
      }
    }
  }

  /**
   * Append new ViewLogItems to original list
   *
   * @param clockPage the page of time clock items
   */
  public void appendItems(List<ViewLogItem> clockPage) {
    // Taking the loading row off first means the new page follows the last real row instead of the
    // loading row.
    removeLoading();
    // append
    items.addAll(clockPage);
    // update RecyclerView
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  /**
   * The last position is the loading row while loading is shown.
   *
   * @param position position of the item in the adapter
   * @return int the type of current view
   */
  @Override
  public int getItemViewType(int position) {

    if (loadingShown) {
      // Example: with five items and loading shown, position 4 is type 1, and positions 0 to 3 use
      // their own item types.
      boolean loadPosition = position == items.size() - 1;
      if (loadPosition) {
        return 1;
      } else {
        return resolveViewType(position);
      }
    } else {
      return resolveViewType(position);
    }
  }

  public class LoadingViewHolder extends BaseViewHolder {
    LoadingViewHolder(View itemView) {
      super(itemView);
    }

    @Override
    protected void onBindContent() {
    }
  }

  public class PagedDateViewHolder extends BaseViewHolder {

    TextView dateView;

    PagedDateViewHolder(View itemView) {
      super(itemView);
      dateView = itemView.findViewById(R.id.txt_timesheet_date);
    }

    @Override
    protected void onBindContent() {
    }

    @Override
    public void bind(int position) {
      super.bind(position);
      // Reads the adapter's list directly at the bound position.
      dateView.setText(items.get(position).text);
    }
  }

  public class PagedDataViewHolder extends BaseViewHolder {

    TextView timeView, typeView;
    ImageView clockImage, statusImage;
    View borderView;

    PagedDataViewHolder(View itemView) {
      super(itemView);
      timeView = itemView.findViewById(R.id.txt_clockinout_time);
      typeView = itemView.findViewById(R.id.txt_clockinout_type);
      clockImage = itemView.findViewById(R.id.img_clock_inout);
      statusImage = itemView.findViewById(R.id.img_status);
      borderView = itemView.findViewById(R.id.left_flag_border);
      // Entry rows in this adapter never show the upload status icon.
      statusImage.setVisibility(View.GONE);

      this.itemView.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View view) {
      if (clickListener != null) {
        clickListener.onItemClick(view, getAdapterPosition());
      }
    }

    @Override
    protected void onBindContent() {
    }

    /**
     * Used in place of bind so the clock can be passed in; super.bind still runs the empty
     * onBindContent hook.
     */
    public void bindClock(int position, TimeClock clock) {
      super.bind(position);
      timeView.setText(DateUtils.formatTimeOfString(clock.timeStamp));
      typeView.setText(labelFor(clock.operationType, itemView.getContext()));
      // IN entries get a green border and label, and every other type gets red.
      if (clock.operationType==OperationType.IN.type) {
        borderView.setBackgroundColor(context.getResources().getColor(R.color.green));
        typeView.setTextColor(context.getResources().getColor(R.color.green));
      } else {
        borderView.setBackgroundColor(context.getResources().getColor(R.color.red));
        typeView.setTextColor(context.getResources().getColor(R.color.red));
      }
      // A non-empty stored profile image becomes the placeholder, otherwise ic_user_profile does.
      // imageURI goes to Glide as it is, without the Uri lookup that ViewLogAdapter does.
      if (profileBytes.length > 0) {
        Glide
          .with(context)
          .load(clock.imageURI)
          .apply(
            new RequestOptions()
              .placeholder(ImageFiles.byteArrayToDrawable(profileBytes))
              .circleCrop())
          .into(clockImage);
      } else {
        Glide
          .with(context)
          .load(clock.imageURI)
          .apply(
            new RequestOptions().placeholder(R.drawable.ic_user_profile).circleCrop())
          .into(clockImage);
      }
    }
  }
}
