/*
 * Supplies the app's private SharedPreferences file named "PrefName", opened through the
 * application context rather than through any single activity.
 */
package com.quavorio.individual.mobile_ui.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesModule {

    SharedPreferences providePreferences(Application app) {
        return app
                .getApplicationContext()
                .getSharedPreferences("PrefName", Context.MODE_PRIVATE);
    }
}
