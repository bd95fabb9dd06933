/*
 * Static string checks; isAnyBlank returns at the first blank value it meets.
 */
package com.quavorio.individual.mobile_ui.dialog;

public final class StringUtils {

    private StringUtils() {
    }

    /** True when any of the values is null, empty or only whitespace. */
    public static boolean isAnyBlank(String... values) {
        // A null array counts as blank; an empty call such as isAnyBlank() gives false.
        if (values == null) {
            return true;
        }
        for (String value : values) {
            if (value == null || value.trim().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
