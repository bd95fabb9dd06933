/*
 * Stand-in for com.google.firebase.iid.FirebaseInstanceId (firebase-iid). The library is served, but its
 * ids and tokens come from Google's Firebase service for a registered project, which can't be had here
 * (a push service, like a sign-in service, is not rebuilt). With no Firebase service to ask, the install id and its push token are made on this
 * device, once per process, and handed out through an already finished task.
 */
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String id = UUID.randomUUID().toString();
    private final String token = id.replace("-", "") + ":" + UUID.randomUUID().toString().replace("-", "");

    private FirebaseInstanceId() {
    }

    /**
     * Needs no FirebaseApp, whereas the library's getInstance throws when no default app exists.
     */
    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
