/*
 * Serves screens and network code in three ways: it reports whether a connection is up, picks the
 * token and door-service URLs for a company server, and sends the user back to sign-in. The URL
 * getters first call setting(), which reads the preferences that init() stored; only when that
 * gives nothing do they call environment(), whose host-based key picks a field of ApiUrls. Until
 * init() has run, every lookup falls back to the environment.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.quavorio.individual.mobile_ui.signin.SignInActivity;

/**
 * Network state, the sign-in redirect, and the two service URLs that sit beside the company
 * server: the OAuth token URL and the door-service ("actions") URL.
 * <p>
 * Those two URLs are settings: the preferences "auth_url" and "actions_url" (in the app's
 * preference file) give them when set; otherwise they follow the environment that the server
 * URL names (a host with "dev" or "staging" in it picks that environment, any other the
 * production one), from {@link ApiUrls}.
 */
public class NetworkUtils {

    /** The preference file that PreferencesModule provides to the whole app. */
    private static final String PREFERENCE_FILE = "PrefName";
    public static final String KEY_AUTH_URL = "auth_url";
    public static final String KEY_ACTIONS_URL = "actions_url";
    /** The door-service URL names the company it is for with this placeholder. */
    private static final String COMPANY_PLACEHOLDER = "{company_guid}";

    /**
     * Null until init() runs; setting() treats that as no override.
     */
    private static SharedPreferences settings;

    private NetworkUtils() {
    }

    /** Gives the helper the app's preferences, so the URL settings can be read. */
    public static void init(Context context) {
        settings = context.getApplicationContext().getSharedPreferences(PREFERENCE_FILE, Context.MODE_PRIVATE);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    /** True while the device is connected or about to be. */
    public static boolean isConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // Unlike isNetworkConnected, a network that is still connecting counts as true, so this
        // can be true before traffic can flow.
        return info != null && info.isConnectedOrConnecting();
    }

    /** The OAuth token URL that belongs to the given company server URL. */
    public static String getBaseUrl(String serverUrl) {
        String url = setting(KEY_AUTH_URL);
        // An override wins whatever server URL is passed, so one setting sends every company to
        // the same token URL.
        if (url != null) {
            return url;
        }
        switch (environment(serverUrl)) {
            case "dev":
                return ApiUrls.devAuthUrl;
            case "staging":
                return ApiUrls.stagingAuthUrl;
            default:
                return ApiUrls.prodAuthUrl;
        }
    }

    /**
     * The door-service URL that belongs to the given company server URL; it holds the
     * placeholder "{company_guid}" for the caller to fill in.
     */
    public static String getServiceUrl(String serverUrl) {
        String url = setting(KEY_ACTIONS_URL);
        // An override is returned as stored: the company placeholder is appended only to the
        // built-in URLs, so an override that needs it must already contain it.
        if (url != null) {
            return url;
        }
        switch (environment(serverUrl)) {
            case "dev":
                return ApiUrls.devActionsUrl + "/" + COMPANY_PLACEHOLDER;
            case "staging":
                return ApiUrls.stagingActionsUrl + "/" + COMPANY_PLACEHOLDER;
            default:
                return ApiUrls.prodActionsUrl + "/" + COMPANY_PLACEHOLDER;
        }
    }

    /** Starts the sign-in screen in a new task, so no screen of the old session stays behind. */
    public static void redirectToSignIn(Context context) {
        // A null context does nothing, so callers whose screen has gone need no check of their
        // own.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SignInActivity.class);
        // NEW_TASK lets a non-activity context start the screen; with CLEAR_TASK, the activities
        // of the existing task are removed before sign-in shows.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /** The server refused the session: sign in again, and close the screen that asked. */
    public static void handleUnauthorized(Activity activity) {
        redirectToSignIn(activity);
        activity.finish();
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    private static String setting(String key) {
        if (settings == null) {
            return null;
        }
        String value = settings.getString(key, "");
        // Blank or whitespace-only values count as unset, and other values are trimmed, e.g. "
        // abc " becomes "abc".
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static String environment(String serverUrl) {
        String host = serverUrl == null ? null : Uri.parse(serverUrl).getHost();
        if (host == null) {
            return "prod";
        }
        // Staging is checked first, so a host containing both words counts as staging; any
        // substring of the host matches, and the path is ignored.
        if (host.contains("staging")) {
            return "staging";
        }
        if (host.contains("dev")) {
            return "dev";
        }
        return "prod";
    }
}
