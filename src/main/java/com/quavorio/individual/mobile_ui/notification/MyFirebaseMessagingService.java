/*
 * Turns incoming Firebase Cloud Messaging data messages into local notifications. onCreate has the
 * application's service injector fill repository and prefs, which every message then uses. Each
 * message first rebuilds the repository session from the stored language, server URLs and tokens.
 * It then hands the data map to NotificationHelper with a flag that is true only when the app is
 * in the background and a passcode is stored.
 */
package com.quavorio.individual.mobile_ui.notification;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.quavorio.individual.mobile_ui.QuavoRioIndividualApplication;
import com.quavorio.individual.mobile_ui.component.settings.PreferenceStore;
import com.quavorio.individual.mobile_ui.dialog.ActivityUtils;
import com.quavorio.individual.mobile_ui.dialog.NetworkUtils;
import com.quavorio.individual.mobile_ui.dialog.NotificationHelper;

import app.viewmodel.ConfigRepository;

import java.util.Map;

import javax.inject.Inject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    @Inject
    ConfigRepository repository;

    @Inject
    PreferenceStore prefs;

    @Override
    public void onNewToken(String s) {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        if (remoteMessage.getData() != null) {
            repository.updateSession(prefs.getString("pref_language"), NetworkUtils.getBaseUrl(prefs.getServerUrl()),
                    NetworkUtils.getServiceUrl(prefs.getServerUrl()), prefs.getString("oauth_token"), prefs.getString("refresh_token"));


            // Foreground with a passcode, or background without one, both pass false.
            if (ActivityUtils.isAppInBackground(getApplicationContext()) && !prefs.getString("passcode").isEmpty()) {
                Map<String, String> remoteMessageData = remoteMessage.getData();
                NotificationHelper.showNotification(remoteMessageData, getApplicationContext(), true);
            } else {

                Map<String, String> remoteMessageData = remoteMessage.getData();
                NotificationHelper.showNotification(remoteMessageData, getApplicationContext(), false);
            }
        }
    }

    @Override
    public void onCreate() {
        // Injection follows super.onCreate and completes before any message callback reads the
        // injected fields.
        super.onCreate();
        ((QuavoRioIndividualApplication) getApplication()).serviceInjector().inject(this);
    }
}
