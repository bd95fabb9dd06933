package e.d.a;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import org.threeten.bp.zone.TzdbZoneRulesProvider;
import org.threeten.bp.zone.ZoneRulesInitializer;
import org.threeten.bp.zone.ZoneRulesProvider;

/**
 * Runs its setup in b() using the asset file named at construction.
 */
final class b extends ZoneRulesInitializer {

    private final Context c;
    private final String d;

    b(Context context, String assetName) {
        this.c = context;
        this.d = assetName;
    }

    @Override
    protected void initializeProviders() {
        // Kept null until open succeeds, so the finally block closes only a stream that was really
        // opened.
        InputStream asset = null;
        TzdbZoneRulesProvider loaded;
        try {
            asset = c.getAssets().open(d);
            loaded = new TzdbZoneRulesProvider(asset);

        } catch (IOException e) {
            // A missing or unreadable asset stops startup with the asset name in the message
            // instead of continuing without it.
            throw new IllegalStateException(d + " missing from assets", e);

        } finally {
            if (asset != null) {
                try {
                    asset.close();
                }catch (IOException e) {}
            }
        }
        // Registered only after the asset stream has been closed
        ZoneRulesProvider.registerProvider(loaded);
    }

}
