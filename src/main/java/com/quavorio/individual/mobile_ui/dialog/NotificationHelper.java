/*
 * Turns one push message's data map into a posted notification. It picks the title and text with
 * fallbacks and builds a tap intent to one of two screens, chosen by the lock flag. On Android O
 * and later it makes sure the channel exists, then posts the notification under a fresh id. The
 * only shared state is the id counter, which lasts as long as the process.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.quavorio.individual.mobile_ui.notification.NotificationActivity;
import com.quavorio.individual.mobile_ui.splashscreen.SplashScreenActivity;

import java.util.Map;

/**
 * Shows a push message in the notification bar. The message's data gives the "title" and the
 * "body" (or "message"). Tapping it opens the notification list; when the app is locked by a
 * passcode it opens the app from its start, which asks for the passcode first.
 */
public class NotificationHelper {

    private static final String CHANNEL_ID = "default_notification_channel_id";
    /**
     * Starts at 1 and grows by one per post; ids do not repeat within a process, so each message
     * gets its own entry instead of replacing the last one.
     */
    private static int nextId = 1;

    private NotificationHelper() {
    }

    public static void showNotification(Map<String, String> data, Context context, boolean locked) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Nothing is shown when the notification service is missing or there is no data.
        if (manager == null || data == null) {
            return;
        }
        String title = value(data, "title", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        // Order of choice is "body", then "message", then empty text; e.g. data holding only
        // message "Hi" shows "Hi".
        String body = value(data, "body", value(data, "message", ""));

        Intent intent = new Intent(context, locked ? SplashScreenActivity.class : NotificationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_IMMUTABLE exists from API 23, and Android 12 requires a mutability flag; with
        // request code 0, later posts to the same screen reuse and update one PendingIntent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, flags);

        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels are required from O; creating an existing id again does not reset the
            // user's settings for that channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        // The builder needs a valid small icon, so an app with no icon in its ApplicationInfo gets
        // the system info icon.
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.ic_dialog_info)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new Notification.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        manager.notify(nextId++, builder.build());
    }

    private static String value(Map<String, String> data, String key, String fallback) {
        String value = data.get(key);
        return value == null || value.isEmpty() ? fallback : value;
    }
}
