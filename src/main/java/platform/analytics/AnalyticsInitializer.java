/*
 * Logs one info line the first time each activity class is passed in, keyed by its simple class
 * name in a shared static set. The method is synchronized, so concurrent callers cannot both log
 * the same screen.
 */
package platform.analytics;

import android.app.Activity;
import android.util.Log;

/**
 * Starts usage analytics for a screen. The app sends no analytics anywhere: a screen opening is
 * recorded in the log, once per screen class.
 */
public final class AnalyticsInitializer {

    private static final String TAG = "Analytics";
    private static final java.util.Set<String> started = new java.util.HashSet<>();

    private AnalyticsInitializer() {
    }

    public static synchronized void initialize(Activity activity) {
        String screen = activity.getClass().getSimpleName();
        if (started.add(screen)) {
            Log.i(TAG, "analytics started for " + screen);
        }
    }
}
