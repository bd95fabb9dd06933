/*
 * Stand-in for com.google.firebase.iid.InstanceIdResult (firebase-iid), beside the FirebaseInstanceId
 * stand-in: this install's id and its push token.
 */
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getId();

    String getToken();
}
