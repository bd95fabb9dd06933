/*
 * Array adapter that draws each name with a check or radio icon for the selection list. Rows come
 * from displayedItems, which updateItems replaces wholesale, and icon state comes from
 * selectedItems, filled by setSelectedItems. Each icon's tag holds the drawable id it shows, and
 * ActivityFilterContentSelection reads that tag to toggle the row.
 */
package com.quavorio.individual.mobile_ui.roster;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quavorio.individual.R;

import java.util.ArrayList;

public class FilterContentAdapter extends ArrayAdapter<String> {

  /**
   * The adapter's own copy, filled by the constructor and by updateItems. Later changes to the
   * caller's list are not seen until updateItems runs again.
   */
  private ArrayList<String> displayedItems = new ArrayList<>();
  private ArrayList<String> selectedItems=new ArrayList<>();

  FilterContentAdapter(Context context, ArrayList<String> items) {
    // Layout id 0 is passed because getView inflates its own row layout.
    super(context, 0, items);
    displayedItems.addAll(items);

  }

  public void updateItems(ArrayList<String> items) {
    this.displayedItems.clear();
    displayedItems.addAll(items);
    notifyDataSetChanged();
  }

  /**
   * Copies the names only. Rows pick up the change on their next getView, since no
   * notifyDataSetChanged is sent here.
   */
  public void setSelectedItems(ArrayList<String> items) {
    if (selectedItems == null) {
      selectedItems = new ArrayList<>();
    }
    selectedItems.clear();
    selectedItems.addAll(items);
  }

  @Override
  public int getCount() {
    return displayedItems.size();
  }

  private static class ViewHolder {
    private TextView titleText;
    private ImageView checkBox;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder;
    if (convertView == null) {

      convertView = LayoutInflater.from(getContext()).inflate(R.layout.selection_roster_item_layout,
              parent, false);

      holder = new ViewHolder();

      holder.titleText =(TextView) convertView.findViewById(R.id.contents_title_id);
      holder.checkBox = (ImageView)convertView.findViewById(R.id.checkbox_id);

      convertView.setTag(holder);

    } else {

      holder = (FilterContentAdapter.ViewHolder) convertView.getTag();
    }

    holder.titleText.setText(displayedItems.get(position));

    // With nothing selected, both the image and the tag are reset to unchecked;
    // recycled rows rely on this.
    if (!selectedItems.isEmpty()) {

      if (selectedItems.contains(displayedItems.get(position))) {
        holder.checkBox.setImageResource(R.drawable.ic_check_circle);
        holder.checkBox.setTag( R.drawable.ic_check_circle);
      } else {
        holder.checkBox.setImageResource(R.drawable.ic_radio_button);
        holder.checkBox.setTag( R.drawable.ic_radio_button);
      }
    } else {
      holder.checkBox.setImageResource(R.drawable.ic_radio_button);
      holder.checkBox.setTag( R.drawable.ic_radio_button);
    }


    return convertView;
  }





}
