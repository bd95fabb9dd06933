/*
 * Robolectric tests for the Open door screen, reached from the More tab after sign-in. Each test
 * waits for the door list, taps a door row and reads the outcome from the latest toast. Some tests
 * change the "oauth_token" and "refresh_token" preferences first, to drive token renewal and the
 * fallback to sign-in. One test cuts the network so the screen falls back to the "open_door_list"
 * kept at sign-in.
 */
package com.quavorio.individual.mobile_ui.opendoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import app.viewmodel.OpenDoorViewModel;
import app.viewmodel.resource.ResourceStatus;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Open door: the doors of the door service, their commands, and the OAuth token the service takes. */
public class OpenDoorTest extends AppTest {

    /**
     * Climbs from a text view to the row that is a direct child of the RecyclerView, because the
     * row is the view that takes the click.
     */
    private static View rowOf(View text) {
        while (!(text.getParent() instanceof RecyclerView)) {
            text = (View) text.getParent();
        }
        return text;
    }

    /** Signs in (which fetches the door list) and opens Open door from the More tab. */
    private Activity openDoors() {
        Activity home = signIn("alee", "Alex#1234");
        ((BottomNavigationView) view(home, R.id.home_bottom_navigation_view)).setSelectedItemId(R.id.nav_more);
        passTime(500);
        RecyclerView menu = view(home, R.id.more_opt_rv);
        // Scrolling to the last item makes sure rows near the end are bound before withText
        // searches them.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        passTime(500);
        View entry = withText(menu, "Open door");
        // The label itself is not clickable, so the loop climbs to its first clickable ancestor.
        while (!entry.isClickable()) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        Activity doors = next();
        assertTrue(doors instanceof OpenDoorActivity);
        return doors;
    }

    /** Waits until the door list has been loaded again from the door service. */
    private static void waitForList(Activity doors) {
        // The progress bar turning GONE marks a finished load.
        waitUntil(() -> view(doors, R.id.progressBar).getVisibility() == View.GONE);
    }

    private static List<String> shown(Activity doors) {
        return texts(view(doors, R.id.rc_opendoor));
    }

    @Test
    public void theScreenListsTheDoorsOfTheDoorService() {
        Activity doors = openDoors();
        waitForList(doors);
        List<String> rows = shown(doors);
        assertTrue(rows.toString(), rows.contains("Main Entrance") && rows.contains("Store Room"));
    }

    @Test
    public void openingADoorSendsItsCommandAndShowsTheResult() {
        Activity doors = openDoors();
        waitForList(doors);
        // Clears earlier toasts so only the reply to this tap is read.
        ShadowToast.reset();
        rowOf(withText(view(doors, R.id.rc_opendoor), "Main Entrance")).performClick();

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Main Entrance: ")
                && ShadowToast.getTextOfLatestToast().endsWith("OPEN done"));
        // The list, loaded again, tells who opened the door last.
        waitUntil(() -> shown(doors).contains("Last opened by Alex Lee"));
    }

    @Test
    public void aRefusedTokenIsRenewedWithTheRefreshTokenAndTheCommandSentAgain() {
        Activity doors = openDoors();
        waitForList(doors);
        // Keeps the current refresh token so the test can check it was replaced during renewal.
        String refreshToken = prefs().getString("refresh_token", "");
        // An invalid access token makes the door command fail first, which forces the renewal
        // path.
        prefs().edit().putString("oauth_token", "expired-token").commit();
        ShadowToast.reset();

        rowOf(withText(view(doors, R.id.rc_opendoor), "Store Room")).performClick();

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().endsWith("OPEN done"));
        assertNotEquals("expired-token", prefs().getString("oauth_token", ""));
        // Both tokens must be rotated, not only the access token.
        assertNotEquals(refreshToken, prefs().getString("refresh_token", ""));
    }

    @Test
    public void aTokenThatCannotBeRenewedSendsTheUserToSignIn() {
        Activity doors = openDoors();
        waitForList(doors);
        // With both tokens invalid, renewal fails and the app is expected to open sign-in.
        prefs().edit().putString("oauth_token", "expired-token").putString("refresh_token", "revoked-token").commit();

        rowOf(withText(view(doors, R.id.rc_opendoor), "Store Room")).performClick();

        assertTrue(next() instanceof SignInActivity);
    }

    @Test
    public void aCommandTheDoorServiceRefusesShowsItsMessage() {
        // The list kept from sign-in holds a door the door service no longer knows, and the screen
        // opens without a network, so that list is what it shows.
        signIn("alee", "Alex#1234");
        // Every "DOOR-02" in the stored list becomes "DOOR-09".
        prefs().edit().putString("open_door_list", prefs().getString("open_door_list", "").replace("DOOR-02", "DOOR-09")).commit();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the screen use the stored list instead of reloading it.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        OpenDoorActivity doors = start(OpenDoorActivity.class);
        OpenDoorViewModel model = ViewModelProviders.of(doors).get(OpenDoorViewModel.class);
        waitUntil(() -> model.getSession().getValue() != null && model.getSession().getValue().status == ResourceStatus.SUCCESS);
        // The network is restored only after the session reaches SUCCESS, so the door command
        // itself goes to the service.
        shadowOf(connectivity).setActiveNetworkInfo(network);
        ShadowToast.reset();

        rowOf(withText(view(doors, R.id.rc_opendoor), "Store Room")).performClick();

        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The service's refusal message is shown verbatim as the toast.
        assertEquals("Unknown device.", ShadowToast.getTextOfLatestToast());
    }
}
