/*
 * Lists door devices, each showing its name, who last acted on it and when, and a lock or open
 * icon. The icon shows open only for the row whose deviceID equals selectedDeviceId, which
 * setSelectedDeviceId sets before rebinding all rows. Clicking a row passes that device's name, id
 * and first command to the OpenDoorListener. setOpenDoorList swaps the whole list.
 */
package com.quavorio.individual.mobile_ui.opendoor.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.OpenDoorList;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.opendoor.listener.OpenDoorListener;

import java.text.ParseException;

public class OpenDoorAdapter extends RecyclerView.Adapter<OpenDoorAdapter.OpenDoorViewHolder> {

    public Context context;
    public OpenDoorList openDoorList;
    public OpenDoorListener listener;

    /**
     * Null until setSelectedDeviceId is called, and then no row matches it, so every row shows the
     * lock icon.
     */
    public String selectedDeviceId;

    public OpenDoorAdapter(Context context, OpenDoorList openDoorList, OpenDoorListener listener) {
        this.context = context;
        this.openDoorList = openDoorList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // openDoorList and its deviceList must be non-null, since the constructor and
        // setOpenDoorList store them without checks.
        return openDoorList.deviceList.size();
    }

    @Override
    public void onBindViewHolder(OpenDoorViewHolder openDoorViewHolder, int i) {
        // Each lookup uses the holder's own position rather than i, so data reads go through getAdapterPosition().
        openDoorViewHolder.nameLabel.setText(openDoorList.deviceList.get(openDoorViewHolder.getAdapterPosition()).name);


        String openByName = openDoorList.deviceList.get(openDoorViewHolder.getAdapterPosition()).lastActionByName;

        // Both labels are hidden or shown together, and set in both branches because recycled rows
        // keep their previous visibility.
        if (openByName == null) { //hide
            openDoorViewHolder.openedByLabel.setVisibility(View.GONE);
            openDoorViewHolder.timestampLabel.setVisibility(View.GONE);
        } else {
            openDoorViewHolder.openedByLabel.setVisibility(View.VISIBLE);
            openDoorViewHolder.timestampLabel.setVisibility(View.VISIBLE);
            openDoorViewHolder.openedByLabel.setText(context.getString(R.string.last_action_by) + " " + openByName);
            // Starts empty, so a ParseException leaves the timestamp label blank instead of
            // showing text from a recycled row.
            String displayTimeStamp = "";

            try {
                displayTimeStamp = DateUtils.convertIsoToDisplay(openDoorList.deviceList.get(openDoorViewHolder.getAdapterPosition()).lastActionByTimestamp);
            } catch (ParseException e) {
                e.printStackTrace();
            }


            openDoorViewHolder.timestampLabel.setText(displayTimeStamp);
        }


        // deviceID must be non-null for equals; a match with selectedDeviceId shows the open icon,
        // any other row the lock icon.
        if(openDoorList.deviceList.get(openDoorViewHolder.getAdapterPosition()).deviceID.equals(selectedDeviceId)) openDoorViewHolder.openButton.setImageResource(R.drawable.ic_dooraccess_open);
        else openDoorViewHolder.openButton.setImageResource(R.drawable.ic_dooraccess_lock);

        // The listener is set on the row view as it stands, and the row is resolved at click time, not at
        // bind time.
        openDoorViewHolder.itemView.setOnClickListener(v -> {
            onDoorClick(openDoorViewHolder,v);
        });
    }

    private void onDoorClick(OpenDoorViewHolder openDoorViewHolder, View v) {
        int position = openDoorViewHolder.getAdapterPosition();
        // NO_POSITION means the row was removed or a data change is still pending, so the click is
        // dropped.
        if (position == RecyclerView.NO_POSITION) return;
        // Only the first entry of commandList is sent, so each device needs at least one command.
        listener.onOpenDoor(openDoorList.deviceList.get(position).name, openDoorList.deviceList.get(position).deviceID, openDoorList.deviceList.get(position).commandList.get(0).command);
    }

    @Override
    public OpenDoorViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the stored context rather than the parent's.
        return new OpenDoorViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_opendoor_recyclerview, viewGroup, false));
    }

    /**
     * Replaces the whole list and rebinds every row through notifyDataSetChanged().
     */
    public void setOpenDoorList(OpenDoorList openDoorList) {
        this.openDoorList = openDoorList;
        notifyDataSetChanged();
    }

    public void setSelectedDeviceId(String deviceId) {
        selectedDeviceId = deviceId;
        notifyDataSetChanged();
    }

    class OpenDoorViewHolder extends RecyclerView.ViewHolder {

        TextView nameLabel;
        TextView openedByLabel;
        TextView timestampLabel;
        ImageView openButton;

        public OpenDoorViewHolder(View itemView) {
            super(itemView);

            nameLabel = itemView.findViewById(R.id.door_name_label);
            openedByLabel = itemView.findViewById(R.id.door_opened_by);
            timestampLabel = itemView.findViewById(R.id.door_opened_timestamp);
            openButton = itemView.findViewById(R.id.btn_opendoor);
        }
    }


}
