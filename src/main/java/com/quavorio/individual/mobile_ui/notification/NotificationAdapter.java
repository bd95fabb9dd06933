/*
 * Shows notifications in a RecyclerView and reports row taps by position to an
 * OnItemClickListener. setNotifications swaps in the list and redraws every row; bind styles each
 * row from its read status and type, renders the message as HTML and formats the date. Callers map
 * a clicked position back to its notification through getItem.
 */
package com.quavorio.individual.mobile_ui.notification;

import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.quavorio.individual.R;
import com.quavorio.individual.domain.model.Notification;
import com.quavorio.individual.mobile_ui.dialog.DateUtils;
import com.quavorio.individual.mobile_ui.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    /**
     * Starts empty so no rows show until setNotifications is called; the list passed in is then
     * kept by reference.
     */
    private List<Notification.Noti> notifications = new ArrayList<>();


    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.noti_row, viewGroup, false);
        return new NotificationViewHolder(view);
    }

    public void setNotifications(List<Notification.Noti> notifications) {
        this.notifications = notifications;
        // Redraws all rows, since no finer change events are computed.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder notificationViewHolder, final int i) {
        notificationViewHolder.bind(notifications.get(i));
    }

    @Override
    public int getItemCount() {
        return notifications.size();
    }

    /**
     * The notification shown at the given position, in the list shown now (which may be a filtered
     * one).
     */
    public Notification.Noti getItem(int position) {
        return notifications.get(position);
    }

    class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView messageText;
        TextView subjectText;
        TextView typeText;
        TextView timeText;
        ConstraintLayout container;
        ImageView iconImage;

        private NotificationViewHolder(View itemView) {
            super(itemView);
            messageText = itemView.findViewById(R.id.tvMessage);
            container = itemView.findViewById(R.id.main_coordinatorLayout);
            subjectText = itemView.findViewById(R.id.tvSubject);
            typeText = itemView.findViewById(R.id.tvType);
            timeText = itemView.findViewById(R.id.tvTime);
            iconImage = itemView.findViewById(R.id.imgIcon);

            // Taps are caught on the container view, not on itemView itself.
            container.setOnClickListener((v) -> {
                onItemClick(v);
            });
        }

        private void bind(Notification.Noti notification) {
            // Status 0 gets the unread background and any other value the plain one; setting it on
            // every bind stops recycled rows keeping an old colour.
            if (notification.status == 0) {
                container.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.notiunread_color));
            } else {
                container.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.almostWhite));
            }
            // Exact, case-sensitive match, so any other type value gets the generic icon and
            // label; type must be non-null here.
            if (notification.type.equals("Announcement")) {
                iconImage.setImageResource(R.drawable.ic_announcement);
                typeText.setText(itemView.getContext().getResources().getString(R.string.Announcement));
            } else {
                iconImage.setImageResource(R.drawable.ic_notification);
                typeText.setText(itemView.getContext().getResources().getString(R.string.notification));
            }
            // HTML rendering ignores plain newlines, so each becomes a <br> first; for example
            // "Line1\nLine2" shows on two lines.
            String text = notification.message.replace("\n" ,"<br>");
            // From Android N the flag-taking fromHtml overload is used; older versions have only
            // the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                messageText.setText(Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY));
            } else {
                messageText.setText(Html.fromHtml(text));
            }
            timeText.setText(DateUtils.formatRelativeDate(notification.dateAdded));
            subjectText.setText(notification.subject);
        }



        private void onItemClick(View v) {
            if (listener != null) {
                // getAdapterPosition may be RecyclerView.NO_POSITION (-1) while the list is
                // updating, and the listener receives it unchanged.
                listener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    /**
     * Holders read this at click time, so a listener set after rows are created still gets taps;
     * null means taps are ignored.
     */
    private OnItemClickListener listener;

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
