/*
 * Stand-in for com.google.firebase.messaging.RemoteMessage (firebase-messaging, beside the service
 * stand-in): a push message and its data, built from the Bundle it arrives in.
 */
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data = new HashMap<>();

    /** The message's data are the bundle's string entries. */
    public RemoteMessage(Bundle bundle) {
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String) {
                    // Keeps every string entry, whereas the library drops reserved keys such as
                    // from.
                    data.put(key, (String) value);
                }
            }
        }
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
