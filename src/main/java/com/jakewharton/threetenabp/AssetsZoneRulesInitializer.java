/*
 * Gives threetenbp its time-zone rules from an app asset. The library calls initializeProviders,
 * which opens the asset, builds a TzdbZoneRulesProvider from the stream and registers it, or fails
 * startup when the asset cannot be read.
 */
package com.jakewharton.threetenabp;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Runs its setup in initializeProviders() using the asset file named at construction.
 */
final class AssetsZoneRulesInitializer extends ZoneRulesInitializer {

    /**
     * Used only to reach the app's assets.
     */
    private final Context context;
    private final String assetPath;

    AssetsZoneRulesInitializer(Context context, String assetPath) {
        this.context = context;
        this.assetPath = assetPath;
    }

    @Override
    protected void initializeProviders() {
        // Kept null until open succeeds, so the finally block closes only a stream that was really
        // opened.
        InputStream asset = null;
        // Definitely assigned after the try, because its only failure path throws.
        TzdbZoneRulesProvider loaded;
        try {
            asset = context.getAssets().open(assetPath);
            loaded = new TzdbZoneRulesProvider(asset);

        } catch (IOException e) {
            // A missing or unreadable asset stops startup with the asset name in the message
            // instead of continuing without it.
            throw new IllegalStateException(assetPath + " missing from assets", e);

        } finally {
            if (asset != null) {
                // A close failure is swallowed so that it cannot replace the provider just built,
                // or an IllegalStateException already on its way out, since an exception thrown
                // from finally would win.
                try {
                    asset.close();
                }catch (IOException e) {}
            }
        }
        // Registered only after the asset stream has been closed
        ZoneRulesProvider.registerProvider(loaded);
    }

}
