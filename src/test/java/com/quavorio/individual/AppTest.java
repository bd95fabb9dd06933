package com.quavorio.individual;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import server.CompanyServer;

/**
 * The host's part for the app's tests: the company server stand-in on this machine, the app's settings pointed
 * at it, and ways to wait for the app's background work and to follow the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected CompanyServer server;
    protected Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() {
        if (Boolean.getBoolean("app.log")) {
            org.robolectric.shadows.ShadowLog.stream = System.out;
        }
        server = CompanyServer.start();
        app = RuntimeEnvironment.getApplication();
        pointAt(app, server);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_PHONE_STATE, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void stopServer() {
        for (ActivityController<?> controller : started) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        server.stop();
        closeDatabase();
    }

    /** As the system does when the device turns: the screen is destroyed and made again from its intent. */
    protected Activity turn(Activity screen) {
        for (ActivityController<?> controller : started) {
            if (controller.get() == screen) return controller.recreate().get();
        }
        throw new AssertionError("not started here: " + screen);
    }

    /** As the system does: the started screens that match are destroyed (and stop hearing broadcasts). */
    protected void destroy(java.util.function.Predicate<Activity> which) {
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed() && which.test(controller.get())) {
                controller.pause().stop().destroy();
            }
        }
    }

    /** The app keeps one database for its process; each test is a new process to it. */
    public static void closeDatabase() {
        try {
            java.lang.reflect.Field field = com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase.class.getDeclaredField("instance");
            field.setAccessible(true);
            Object database = field.get(null);
            if (database != null) {
                ((androidx.room.RoomDatabase) database).close();
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** What the sign-in screen's server dialog and the settings do: the app's URLs on this machine. */
    public static void pointAt(Application app, CompanyServer server) {
        app.getSharedPreferences("PrefName", 0).edit()
                .putString("server_url", server.url())
                .putString("auth_url", server.tokenUrl())
                .putString("actions_url", server.doorServiceUrl())
                .commit();
    }

    /**
     * Runs the main looper until the condition holds, its clock moving on 20 ms a turn; the app's calls run on
     * background threads.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets the main looper run as if the given time had passed (the app's delayed posts). */
    public static void passTime(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    protected <A extends Activity> A start(Class<A> type, Intent intent) {
        ActivityController<A> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller.get();
    }

    protected <A extends Activity> A start(Class<A> type) {
        return start(type, new Intent(app, type));
    }

    /** The next screen the app started, waiting for it, brought up as the system would. */
    @SuppressWarnings("unchecked")
    protected Activity next() {
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent[0].getComponent().getClassName());
            return start(type, intent[0]);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Every text that the screen shows, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** Signs in through the sign-in screen as a user does and returns the screen it leads to. */
    protected Activity signIn(String userId, String password) {
        Activity signIn = start(com.quavorio.individual.mobile_ui.signin.SignInActivity.class);
        fillSignIn(signIn, "DEMO", userId, password);
        return next();
    }

    protected static void fillSignIn(Activity signIn, String companyId, String userId, String password) {
        ((TextView) view(signIn, com.quavorio.individual.R.id.edt_company_id)).setText(companyId);
        ((TextView) view(signIn, com.quavorio.individual.R.id.edt_user_id)).setText(userId);
        ((TextView) view(signIn, com.quavorio.individual.R.id.edt_password_id)).setText(password);
        view(signIn, com.quavorio.individual.R.id.btn_login).performClick();
    }

    @SuppressWarnings("unchecked")
    protected static <V extends View> V view(Activity activity, int id) {
        V view = (V) activity.findViewById(id);
        assertNotNull(view);
        return view;
    }

    protected android.content.SharedPreferences prefs() {
        return app.getSharedPreferences("PrefName", 0);
    }

    /** The session key the app keeps (Room refuses the main thread). */
    protected String sessionKey() throws Exception {
        return java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> new app.data.mapper.SessionEntityMapper()
                .toSessionEntity(com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase.getDatabase(app)
                        .getSessionDao().observeSession().blockingFirst()).keyID).get();
    }

    /** The app as the launcher starts it: the splash screen, then the screen it leads to. */
    protected Activity startFromLauncher() {
        start(com.quavorio.individual.mobile_ui.splashscreen.SplashScreenActivity.class);
        passTime(2500);
        return next();
    }

    /** The first view under root that shows the text on screen. */
    protected static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
