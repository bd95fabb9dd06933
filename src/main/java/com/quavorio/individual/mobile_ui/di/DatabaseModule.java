package com.quavorio.individual.mobile_ui.di;

import android.app.Application;

import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;

/**
 * Supplies the app database for the given Application.
 */
public class DatabaseModule {
    public QuavoRioIndividualDatabase provideDatabase(Application context) {
        // The instance returned depends only on what QuavoRioIndividualDatabase.getDatabase gives
        // for this context.
        return QuavoRioIndividualDatabase.getDatabase(context);
    }
}
