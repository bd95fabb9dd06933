/*
 * Starts the app from its splash activity, as a launcher start would, and reports the screen it
 * reaches. It prints that activity's class name and every text under its decor view. Then save
 * lays the view out at exactly 1080 by 1920 pixels and writes it as a PNG. GraphicsMode NATIVE
 * makes Robolectric draw real pixels onto the Canvas, so the saved picture has content.
 */
package com.quavorio.individual;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import com.quavorio.individual.mobile_ui.splashscreen.SplashScreenActivity;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): the server stand-in, the app's settings pointed at it, then the app from its
 * Application class and launcher activity, as a user starts it; prints the texts of the screen it reaches and
 * saves its picture as target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTest {
    @Test
    public void start() throws Exception {
        start(SplashScreenActivity.class);
        // Lets 2500 ms of scheduled time pass after the splash start, then takes the next started
        // activity as the screen reached.
        passTime(2500);
        Activity screen = next();
        // The condition is already true, so this returns as soon as waitUntil first checks it.
        waitUntil(() -> true);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        // The path is relative to the working directory, and FileOutputStream overwrites a file
        // that is already there.
        save(screen, new File("target/start.png"));
        System.out.println("Picture: target/start.png");
    }

    static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view has to be measured and laid out at the bitmap's exact size before draw;
        // without this it can have zero size and nothing would be drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect. The try-with-resources closes
            // the stream even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
