/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessagingService (firebase-messaging; served, but it
 * needs Google's Firebase push service, which can't be had here): the service base class an app extends to receive push messages. Nothing
 * delivers pushes here: a message reaches the service when something calls onMessageReceived.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // Binding gives null here; the library's service hands back its own binder.
        return null;
    }

    /** A push message arrived. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** The device was given a new push token. */
    public void onNewToken(String token) {
    }
}
