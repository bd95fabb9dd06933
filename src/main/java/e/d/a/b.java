package e.d.a;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

import n.a.a.u.c_2;
import n.a.a.u.h_2;
import n.a.a.u.i_2;

/**
 * Runs its setup in b() using the asset file named at construction.
 */
final class b extends h_2 {

    private final Context c;
    private final String d;

    b(Context context, String assetName) {
        this.c = context;
        this.d = assetName;
    }

    @Override
    protected void b() {
        // Kept null until open succeeds, so the finally block closes only a stream that was really
        // opened.
        InputStream asset = null;
        c_2 loaded;
        try {
            asset = c.getAssets().open(d);
            loaded = new c_2(asset);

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
        i_2.e(loaded);
    }

}
