/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig (firebase-config), which no
 * registry here serves. There is no Firebase project to fetch from: a fetch finishes at once with
 * nothing new, activating makes the fetched values (none) current, and a key without a value reads
 * as "", as in the library.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> fetched = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * Needs no FirebaseApp, whereas the library's getInstance throws when no default app exists.
     */
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Fetches the values unless the last fetch is younger than the given number of seconds. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // The interval is ignored; every call succeeds at once.
        return Tasks.forResult(null);
    }

    /** Makes the last fetched values the current ones; the task tells whether any changed. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !active.equals(fetched);
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized String getString(String key) {
        String value = active.get(key);
        return value == null ? "" : value;
    }
}
