/*
 * Drives the settings screen end to end under Robolectric. Each test signs in through the
 * launcher's landing page, reaches Settings through the More tab's menu and then triggers one
 * preference. Preferences are invoked through their click listeners, found by title in the
 * preference screen's root adapter. Confirmation dialogs are found by the text they show. Outcomes
 * are checked against shared preferences, toasts, the activity started next and, for logout, the
 * HTTP status the test server returns for the old session key. Every test begins with
 * openSettings, which waits for the screen's own opening load to settle so that later waits
 * respond only to the action under test.
 */
package com.quavorio.individual.mobile_ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import app.viewmodel.resource.ResourceStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFragment;
import com.quavorio.individual.mobile_ui.dashboard.WidgetEditActivity;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.more.MoreFragment;
import com.quavorio.individual.mobile_ui.dialog.ReportIssueDialog;
import com.quavorio.individual.mobile_ui.passcode.PassCodeActivity;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, opened from the More tab: logout, passcode, language, refresh of the configuration, the other entries. */
public class SettingsTest extends AppTest {

    /** The first start through the landing page and sign-in, then Settings from the More tab, as a user goes. */
    private Activity openSettings() {
        // On a fresh install the launcher lands on the landing page, and its back button leads on
        // to sign-in.
        Activity landing = startFromLauncher();
        view(landing, R.id.landing_page_back_button).performClick();
        fillSignIn(next(), "DEMO", "alee", "Alex#1234");
        Activity home = next();
        ((BottomNavigationView) view(home, R.id.home_bottom_navigation_view)).setSelectedItemId(R.id.nav_more);
        passTime(500);
        RecyclerView menu = view(home, R.id.more_opt_rv);
        // Settings sits near the end of the More list, so the list is scrolled to its last
        // position to have that row bound before it is searched for by its text.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        passTime(500);
        View row = withText(menu, "Settings");
        // The view matched by its text need not handle clicks itself, so the loop climbs to the
        // nearest clickable ancestor, the row that opens Settings.
        while (!row.isClickable()) {
            row = (View) row.getParent();
        }
        row.performClick();
        Activity settings = next();
        assertTrue(settings instanceof SettingActivity);
        // The screen refreshes what it holds as it opens, quietly; the door list comes last.
        SettingFragment fragment = (SettingFragment) settings.getFragmentManager().findFragmentById(R.id.framelayout_setting);
        // The wait ends only once the door-list result exists and has left LOADING, so either
        // success or error ends it.
        waitUntil(() -> fragment.configRepository.getOpenDoorListResult().getValue() != null
                && fragment.configRepository.getOpenDoorListResult().getValue().status != ResourceStatus.LOADING);
        passTime(100);
        // The opening load must leave config_refresh false; refreshingFetchesTheConfigurationAgain
        // waits for that flag, so only its explicit refresh may set it.
        assertFalse(prefs().getBoolean("config_refresh", false));
        return settings;
    }

    /**
     * Calls the click listener of the first preference whose title equals the string resource,
     * without going through the list view. Category headers are skipped even when their title
     * matches. If nothing matches, the test fails with the missing title.
     */
    private static void clickPreference(Activity settings, int titleId) {
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.framelayout_setting);
        String title = settings.getString(titleId);
        for (int i = 0; i < fragment.getPreferenceScreen().getRootAdapter().getCount(); i++) {
            Object item = fragment.getPreferenceScreen().getRootAdapter().getItem(i);
            if (item instanceof Preference && !(item instanceof android.preference.PreferenceCategory) && title.contentEquals(((Preference) item).getTitle())) {
                ((Preference) item).getOnPreferenceClickListener().onPreferenceClick((Preference) item);
                return;
            }
        }
        throw new AssertionError("no entry " + title);
    }

    /** Waits for the dialog that shows the given text and presses one of its buttons. */
    private static AlertDialog dialogWith(String text) {
        // Four conditions must all hold: the dialog is the most recent one, it is an AppCompat
        // AlertDialog, it is showing, and its decor view contains the text. An older dialog that
        // is still open does not count.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Sends a GET, the HttpURLConnection default, to the test server with the key in the
     * AccessToken header, and returns only the status code. A connection failure fails the test
     * instead of returning a code.
     */
    private int status(String path, String sessionKey) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
            connection.setRequestProperty("AccessToken", sessionKey);
            return connection.getResponseCode();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void loggingOutInvalidatesTheKeyClearsTheSessionAndOpensSignIn() throws Exception {
        Activity settings = openSettings();
        String key = sessionKey();
        // A 200 before logout proves the key works, so the 401 afterwards can only come from the
        // logout.
        assertEquals(200, status("Staff/self", key));

        clickPreference(settings, R.string.logout);
        dialogWith("Do you want to log out?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(next() instanceof SignInActivity);
        // The status is polled rather than read once, because sign-in may already be showing
        // before the server has invalidated the key.
        waitUntil(() -> status("Staff/self", key) == 401);
        // A new launch that lands on sign-in rather than home shows that the stored session is
        // gone.
        assertTrue(startFromLauncher() instanceof SignInActivity);
    }

    @Test
    public void loggingOutWithTheServerOutOfReachStillEndsTheSessionOnTheDevice() {
        Activity settings = openSettings();
        // With the server stopped, the logout request can't reach it, yet the session must still
        // end on the device.
        server.stop();

        clickPreference(settings, R.string.logout);
        dialogWith("Do you want to log out?").getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertTrue(next() instanceof SignInActivity);
        assertTrue(startFromLauncher() instanceof SignInActivity);
    }

    @Test
    public void aPasscodeSetInSettingsIsAskedAtTheNextStart() {
        Activity settings = openSettings();
        clickPreference(settings, R.string.new_passcode);
        Activity passCode = next();
        assertTrue(passCode instanceof PassCodeActivity);
        assertEquals("passcode_setup", passCode.getIntent().getStringExtra("passcode_key"));
        EditText pin = view(passCode, R.id.etHiddenPassCode);
        // Typed a digit at a time, as a keyboard does, once to set and once to confirm.
        for (char digit : "24682468".toCharArray()) {
            pin.append(String.valueOf(digit));
        }
        // The activity finishes once the second group of four digits matches the first, and only
        // then must the code be stored as 2468.
        waitUntil(passCode::isFinishing);
        assertEquals("2468", prefs().getString("passcode", ""));

        // With a passcode stored, a fresh launch goes to PassCodeActivity first.
        assertTrue(startFromLauncher() instanceof PassCodeActivity);
    }

    /** Picks a language in the settings' dialog and returns the settings screen that comes back in its locale. */
    private Activity chooseLanguage(Activity settings, String language, int position, String refreshed) {
        clickPreference(settings, R.string.select_language);
        AlertDialog dialog = dialogWith(language);
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(position), position, position);
        // Toasts are cleared after the item is picked and before confirming, so only the toast
        // raised by the confirmation can satisfy the wait below.
        ShadowToast.reset();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> refreshed.equals(ShadowToast.getTextOfLatestToast()));
        // Every open screen is told and comes back in the locale the code gives that choice.
        passTime(500);
        Activity shown = null;
        // The loop keeps the last resumed SettingActivity. It must be a new instance, which shows
        // that the screen was recreated rather than updated in place.
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed instanceof SettingActivity) {
                shown = resumed;
            }
        }
        assertTrue(shown != settings && shown != null);
        return shown;
    }

    @Test
    public void choosingAnotherLanguageRefreshesAndSwitchesTheScreensLocale() throws Exception {
        Activity settings = openSettings();
        destroy(Activity::isFinishing);
        Activity shown = chooseLanguage(settings, "Traditional Chinese", 1, "Configuration refreshed");
        assertEquals("Traditional Chinese", prefs().getString("pref_language", ""));
        // Locale.TRADITIONAL_CHINESE is zh_TW, the locale the values-zh-rTW resources serve.
        assertEquals(Locale.TRADITIONAL_CHINESE, shown.getResources().getConfiguration().locale);
        // The recreated screen shows the Traditional Chinese texts of values-zh-rTW.
        assertTrue(texts(shown.getWindow().getDecorView()).contains("重新整理設定"));

        // Choosing English the same way brings the English texts back.
        shown = chooseLanguage(shown, "English", 0, "設定已重新整理");
        assertEquals("English", prefs().getString("pref_language", ""));
        assertTrue(texts(shown.getWindow().getDecorView()).contains("Refresh configuration"));

        // The third language offered is stored as well.
        shown = chooseLanguage(shown, "Myanmar", 2, "Configuration refreshed");
        assertEquals("Myanmar", prefs().getString("pref_language", ""));

        // Home, rebuilt by each choice, holds one dashboard, and its More tab shows the More page alone.
        HomeActivity home = null;
        // As in chooseLanguage, the last resumed HomeActivity is kept; Home was recreated by each
        // of the three choices.
        for (Activity started : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (started instanceof HomeActivity) {
                home = (HomeActivity) started;
            }
        }
        List<Fragment> fragments = home.getSupportFragmentManager().getFragments();
        // Exactly one DashboardFragment after three recreations means no extra dashboards were
        // stacked on top of restored ones.
        assertEquals(1, fragments.stream().filter(fragment -> fragment instanceof DashboardFragment).count());
        ((BottomNavigationView) view(home, R.id.home_bottom_navigation_view)).setSelectedItemId(R.id.nav_more);
        passTime(500);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag(MoreFragment.class.getSimpleName()).isVisible());
        // After switching to More, no dashboard may stay visible beneath the More page.
        assertFalse(fragments.stream().anyMatch(fragment -> fragment instanceof DashboardFragment && fragment.isVisible()));
    }

    @Test
    public void refreshingFetchesTheConfigurationAgain() {
        Activity settings = openSettings();
        // The value stored at sign-in is kept as the reference and then removed, so it can return
        // only if the refresh fetches it again. commit writes it before the click.
        String leaveConfig = prefs().getString("leave_config", "");
        assertFalse(leaveConfig.isEmpty());
        prefs().edit().remove("leave_config").commit();
        ShadowToast.reset();

        clickPreference(settings, R.string.refresh_configuration);

        waitUntil(() -> prefs().getBoolean("config_refresh", false));
        // The fetched value must equal the one stored at sign-in.
        assertEquals(leaveConfig, prefs().getString("leave_config", ""));
        // The toast is read right after the flag appears, so it must have been raised no later
        // than config_refresh was written.
        assertEquals("Configuration refreshed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOtherEntriesOpenWidgetEditingAndTheIssueReport() {
        Activity settings = openSettings();
        clickPreference(settings, R.string.edit_widgets);
        assertTrue(next() instanceof WidgetEditActivity);

        clickPreference(settings, R.string.report_issue);
        // No wait comes before this check, so the report dialog must show at once when the entry
        // is clicked.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReportIssueDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
