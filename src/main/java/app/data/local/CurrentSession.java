/*
 * Supplies one string, fixed for the process's life, marking when this class was first used.
 */
package app.data.local;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The running app session, keyed by the time it began, written in the same pattern as the clock
 * record timestamps ("yyyy-MM-dd'T'HH:mm:ss"). Clock records stamped before this key belong to
 * earlier sessions.
 */
public final class CurrentSession {
    /**
     * Set once at class initialisation in the device's default time zone; Locale.US keeps the
     * digits ASCII whatever the device language.
     */
    private static final String KEY =
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());

    private CurrentSession() {
    }

    public static String getKey() {
        return KEY;
    }
}
