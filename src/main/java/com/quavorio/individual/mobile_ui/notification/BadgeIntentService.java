/*
 * Posts a notification carrying an unread count and applies that count as a launcher badge through
 * ShortcutBadger. IntentService runs onHandleIntent on a worker thread, one intent at a time, and
 * onCreate must first fetch the NotificationManager it uses. The count comes from the "badgeCount"
 * extra, defaults to 0, and fills a localized text. On Android O and later the notification is
 * tied to a channel, since notifications without a channel are not shown there.
 */
package com.quavorio.individual.mobile_ui.notification;

import android.annotation.TargetApi;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quavorio.individual.R;

import me.leolin.shortcutbadger.ShortcutBadger;

public class BadgeIntentService extends IntentService {

    private NotificationManager notificationManager;
    /**
     * Id of the last posted count notification. Starting from 0, the first intent cancels 0 and
     * posts 1, and the next cancels 1 and posts 2.
     */
    private int badgeId = 0;

    public BadgeIntentService() {
        super("BadgeIntentService");
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannel() {
        // Registering an existing channel id again does not add a second channel, so this can run
        // on every O+ intent without piling up channels.
        final NotificationChannel notificationChannel = new NotificationChannel("default_notification_channel_id",
                "Staffpoint", NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final int badgeCount = intent.getIntExtra("badgeCount", 0);
            notificationManager.cancel(badgeId);
            badgeId++;

            Notification.Builder builder;
            builder = new Notification.Builder(getApplicationContext())
                    .setContentTitle("Staffpoint")
                    .setContentText(String.format(getString(R.string.unread_notification), badgeCount));

            // Set small icon for supported API versions
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                builder.setSmallIcon(R.drawable.logo_about_transparent);
            } else {
                builder.setSmallIcon(R.mipmap.ic_launcher);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel();
                builder.setChannelId("default_notification_channel_id");
            }

            final Notification notification = builder.build();
            // The badge count is attached to the notification before notify posts it.
            ShortcutBadger.applyNotification(getApplicationContext(), notification, badgeCount);
            notificationManager.notify(badgeId, notification);
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
    }
}
