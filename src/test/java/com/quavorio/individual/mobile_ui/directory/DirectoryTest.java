/*
 * Exercises the staff directory end to end: each test signs in, opens the contacts tab of the home
 * screen, and reads the two pages of its view pager. The All Contacts page is the one that holds
 * the search box, and the favourites page is the one that does not. Rows are read from the
 * RecyclerView children that are laid out and from the Room tables directly. The field `home`
 * holds the one live home-screen controller that `restart`, `openDetail`, `backHome` and the
 * @After hook share, so a test that destroys it itself must clear it.
 */
package com.quavorio.individual.mobile_ui.directory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import app.viewmodel.HomeViewModel;
import app.viewmodel.resource.Resource;
import app.viewmodel.resource.ResourceStatus;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.quavorio.individual.AppTest;
import com.quavorio.individual.R;
import com.quavorio.individual.data.cache.db.QuavoRioIndividualDatabase;
import com.quavorio.individual.mobile_ui.dashboard.DashboardFragment;
import com.quavorio.individual.mobile_ui.home.HomeActivity;
import com.quavorio.individual.mobile_ui.signin.SignInActivity;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The staff directory: the list from the contact table, search, a colleague's detail, favourites and the QR card. */
public class DirectoryTest extends AppTest {
    /**
     * Passed as the "userguid" extra to open the third seeded colleague's detail or QR card
     * without going through the list.
     */
    private static final String JAMIE = "5e1c0a10-0003-4c4b-9a01-000000000003";

    /**
     * Set by `openDirectory` and destroyed by `closeHome`; `null` means no home screen is left to
     * tear down.
     */
    private ActivityController<HomeActivity> home;

    /** Signs in as Alex and opens the directory tab, keeping the home screen's controller. */
    private HomeActivity signInToDirectory() {
        fillSignIn(start(SignInActivity.class), "DEMO", "alee", "Alex#1234");
        Intent[] intent = new Intent[1];
        // The one-slot array lets the lambda store the sign-in screen's next started intent while
        // `waitUntil` polls for it.
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        return openDirectory(intent[0]);
    }

    /**
     * Builds the home screen from the given intent, switches the bottom navigation to contacts,
     * and waits until three rows are laid out, since the list fills asynchronously.
     */
    private HomeActivity openDirectory(Intent intent) {
        home = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        ((BottomNavigationView) view(home.get(), R.id.home_bottom_navigation_view)).setSelectedItemId(R.id.nav_contacts);
        waitUntil(() -> names(allContacts()).size() == 3);
        return home.get();
    }

    /**
     * The app opened again with the kept session: new screens and view models that read what the tables hold. (The
     * app's graph lives as long as the test's process, so the database connection stays open.)
     */
    private void restart() {
        // Lets the old dashboard's loads finish first, so that none of them is still running when
        // its screen is destroyed.
        dashboardSettled();
        home.pause().stop().destroy();
        openDirectory(new Intent(app, HomeActivity.class));
    }

    /** The dashboard behind the directory has stored what it fetched (contacts, then the profile; the notifications). */
    private void dashboardSettled() {
        Fragment dashboard = home.get().getSupportFragmentManager().findFragmentByTag(DashboardFragment.class.getSimpleName());
        HomeViewModel model = ViewModelProviders.of(dashboard).get(HomeViewModel.class);
        // Both states must have left LOADING, because the dashboard stores what it fetched only as
        // those loads end.
        waitUntil(() -> done(model.getUserInfoState().getValue()) && done(model.getNotificationState().getValue()));
    }

    /**
     * A resource that is still `null` or LOADING is not done; every other status, success or
     * failure, counts as done.
     */
    private static boolean done(Resource<?> resource) {
        return resource != null && resource.status != ResourceStatus.LOADING;
    }

    @After
    public void closeHome() {
        // Tests that tear the home screen down themselves set `home` to `null` so it is not
        // destroyed twice.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    private RecyclerView allContacts() {
        return page(0);
    }

    private RecyclerView favourites() {
        return page(1);
    }

    /**
     * The pager's children are not assumed to be in tab order, so a page is recognised by whether
     * it has the search field.
     */
    private RecyclerView page(int index) {
        ViewPager pager = view(home.get(), R.id.contactViewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // For index 0 this picks the child with the search field, and for any other index the
            // first child without it; if neither matches, the page has not been laid out.
            if ((index == 0) == (page.findViewById(R.id.contact_search_edt) != null)) {
                return page.findViewById(R.id.contact_recycler_view);
            }
        }
        throw new AssertionError("no page " + index);
    }

    /**
     * Only the rows that are currently laid out are read, not the adapter's whole data set.
     */
    private static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // A hidden list reads as empty, so an empty favourites page that is hidden behind its
        // placeholder text gives an empty list.
        if (list.getVisibility() != View.VISIBLE) {
            return out;
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.contact_name_tv)).getText().toString());
        }
        return out;
    }

    /**
     * Matches the displayed name exactly and fails with the names that were on screen, so a
     * missing row shows what was there instead.
     */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.contact_name_tv)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError(name + " not in " + names(list));
    }

    private ContactDetailActivity openDetail(String name) {
        // Pauses the home screen before the click, as the system would when another screen comes
        // in front.
        home.pause();
        row(allContacts(), name).performClick();
        ContactDetailActivity detail = (ContactDetailActivity) next();
        // The detail is filled in once its progress bar is gone, so the fields are only read after
        // that.
        waitUntil(() -> detail.findViewById(R.id.progressBar).getVisibility() == View.GONE);
        return detail;
    }

    private void backHome(Activity from) {
        // Finishing the detail and resuming home stands for the back navigation, which Robolectric
        // does not drive on its own.
        from.finish();
        home.resume();
    }

    /**
     * Opens the bottom sheet that the given button shows and returns each adapter item as text,
     * including the title row and the Cancel row.
     */
    private static List<String> sheet(int button, Activity detail) {
        view(detail, button).performClick();
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.listViewBtmSheet);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            out.add(String.valueOf(rows.getAdapter().getItem(i)));
        }
        return out;
    }

    private static void pick(int position) {
        ListView rows = ShadowDialog.getLatestDialog().findViewById(R.id.listViewBtmSheet);
        // Positions follow `sheet`'s list: 0 is the title row, and the last one is Cancel.
        rows.performItemClick(null, position, position);
    }

    @Test
    public void theDirectoryListsTheSeededStaffKeptInTheContactTable() {
        signInToDirectory();

        // the signed-in user first, without a star
        assertEquals(List.of("Alex Lee", "Morgan Tan", "Jamie Wong"), names(allContacts()));
        // The signed-in user's own row hides the star, while a colleague's row shows it.
        assertEquals(View.GONE, row(allContacts(), "Alex Lee").findViewById(R.id.contact_favourite_iv).getVisibility());
        assertEquals(View.VISIBLE, row(allContacts(), "Jamie Wong").findViewById(R.id.contact_favourite_iv).getVisibility());

        List<String> cached = new ArrayList<>();
        try (Cursor c = QuavoRioIndividualDatabase.getDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT fullName FROM contact_table ORDER BY fullName")) {
            while (c.moveToNext()) {
                cached.add(c.getString(0));
            }
        }
        // The table sorted by name puts the entries in a different order from the screen, which
        // shows that the list's own order comes from elsewhere.
        assertEquals(List.of("Alex Lee", "Jamie Wong", "Morgan Tan"), cached);
    }

    private int count(String sql) {
        // Expects a single-row aggregate query such as COUNT(*), and reads the first column of the
        // first row.
        try (Cursor c = QuavoRioIndividualDatabase.getDatabase(app).getOpenHelper().getReadableDatabase().query(sql)) {
            c.moveToNext();
            return c.getInt(0);
        }
    }

    /** What the layout does once a pull down has gone far enough (its spinner animation is not drawn here). */
    private static void pullDown(SwipeRefreshLayout pull) {
        try {
            // Reaches the private listener by reflection, because a real drag gesture is not
            // simulated here.
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // The spinner is switched on before the listener runs, just as a finished pull gesture
            // would leave it.
            pull.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void pullingTheListDownLoadsTheStaffFromTheServerAgain() {
        signInToDirectory();
        SwipeRefreshLayout pull = (SwipeRefreshLayout) allContacts().getParent();
        pullDown(pull);

        // The first toast comes at once from the listener, and the second only when the reload
        // from the server has completed.
        assertEquals("Refreshing....", ShadowToast.getTextOfLatestToast());
        waitUntil(() -> "Contacts Data Updated".equals(ShadowToast.getTextOfLatestToast()));
        // The refresh indicator is already turned off by the time the update toast appears.
        assertFalse(pull.isRefreshing());
        assertEquals(List.of("Alex Lee", "Morgan Tan", "Jamie Wong"), names(allContacts()));
    }

    @Test
    public void searchingByPartOfANameNarrowsTheListAndClearingItBringsAllBack() {
        HomeActivity screen = signInToDirectory();
        TextView search = view(screen, R.id.contact_search_edt);

        // Mixed case shows that the filter ignores case; "wOn" matches only the one name that
        // contains "won".
        search.setText("wOn");
        // Gives the filter time to run and the list to lay out again before the rows are read.
        passTime(100);
        assertEquals(List.of("Jamie Wong"), names(allContacts()));

        search.setText("");
        passTime(100);
        assertEquals(List.of("Alex Lee", "Morgan Tan", "Jamie Wong"), names(allContacts()));
    }

    @Test
    public void theDetailShowsAColleaguesFieldsAndItsButtonsCallMailAndText() {
        signInToDirectory();
        // Opens the detail of the contact whose GUID is in `JAMIE`.
        ContactDetailActivity detail = openDetail("Jamie Wong");

        // Every visible text in the detail window is collected, so each field is checked to be
        // present without depending on its position.
        List<String> shown = texts(detail.getWindow().getDecorView());
        for (String field : List.of("Jamie Wong", "Store Keeper", "Logistics", "jamie.wong@harbourside.example",
                "jamie@mail.example", "+65 6100 0003", "+65 9100 0003")) {
            assertTrue(field + " in " + shown, shown.contains(field));
        }
        assertEquals(View.VISIBLE, view(detail, R.id.fav_icon_imageView).getVisibility());
        // The business-card image stays hidden on a colleague's detail page.
        assertEquals(View.GONE, view(detail, R.id.imgBusinessCard).getVisibility());

        assertEquals(List.of("Call number", "+65 6100 0003", "+65 9100 0003", "Cancel"), sheet(R.id.call_button, detail));
        // Picking the title row starts nothing.
        pick(0);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Position 2 is the second number, so the dial intent carries that number.
        pick(2);
        Intent dial = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+65 9100 0003", dial.getData().toString());

        assertEquals(List.of("Send message", "+65 6100 0003", "+65 9100 0003", "Cancel"), sheet(R.id.sms_button, detail));
        pick(1);
        Intent sms = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sms.getAction());
        assertEquals("sms:+65 6100 0003", sms.getData().toString());

        // Registers an activity that answers the mailto intent with exactly this URI, so that the
        // package manager finds a handler for the email that the detail composes.
        ResolveInfo mail = new ResolveInfo();
        mail.activityInfo = new ActivityInfo();
        mail.activityInfo.packageName = "example.mail";
        mail.activityInfo.name = "example.mail.Compose";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:jamie.wong@harbourside.example?subject=your%20subject%20line%20here&body=message%20body%20here")), mail);
        assertEquals(List.of("Send email", "jamie.wong@harbourside.example", "jamie@mail.example", "Cancel"), sheet(R.id.email_button, detail));
        pick(1);
        // The email goes through a chooser, and the SENDTO intent is wrapped inside it as
        // EXTRA_INTENT.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertTrue(send.getData().toString().startsWith("mailto:jamie.wong@harbourside.example?"));
    }

    @Test
    public void aFavouriteStarredOnTheDetailIsInTheFavouritesAndSurvivesARestart() {
        signInToDirectory();
        // An empty list here also covers the case of a hidden favourites list.
        assertEquals(List.of(), names(favourites()));
        ContactDetailActivity detail = openDetail("Jamie Wong");

        view(detail, R.id.fav_icon_imageView).performClick();
        // Waits for the favourite row to be written before leaving the detail, so the later checks
        // rely on stored data and not on a write that is still under way.
        waitUntil(() -> count("SELECT COUNT(*) FROM contact_fav_table") == 1);
        backHome(detail);
        waitUntil(() -> names(favourites()).equals(List.of("Jamie Wong")));

        // New screens and view models have to read the favourite back from the table, which shows
        // that it persists.
        restart();
        waitUntil(() -> names(favourites()).equals(List.of("Jamie Wong")));
        assertEquals(R.drawable.ic_star, shadowOf(((ImageView) row(allContacts(), "Jamie Wong")
                .findViewById(R.id.contact_favourite_iv)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aStarInTheListAddsAFavouriteAndTheFavouritesTabRemovesIt() {
        HomeActivity screen = signInToDirectory();
        // The star on a list row toggles the favourite directly, without opening the detail.
        row(allContacts(), "Morgan Tan").findViewById(R.id.contact_favourite_iv).performClick();
        waitUntil(() -> count("SELECT COUNT(*) FROM contact_fav_table") == 1);

        ((ViewPager) view(screen, R.id.contactViewPager)).setCurrentItem(1);
        waitUntil(() -> names(favourites()).equals(List.of("Morgan Tan")));

        row(favourites(), "Morgan Tan").findViewById(R.id.contact_favourite_iv).performClick();
        // A fixed wait instead of polling, because the empty result is itself the thing being
        // checked.
        passTime(500);
        assertEquals(List.of(), names(favourites()));
        assertTrue(texts(screen.getWindow().getDecorView()).contains("No favourite contacts yet."));
        // The delete in the table may land after the page has updated, so it is polled for
        // separately.
        waitUntil(() -> count("SELECT COUNT(*) FROM contact_fav_table") == 0);
        // All Contacts, seen again as the user comes back to the directory, shows the star gone.
        ((ViewPager) view(screen, R.id.contactViewPager)).setCurrentItem(0);
        // The All Contacts page reloads its stars only when the screen resumes, so a pause and
        // resume is needed before the star shows as cleared.
        home.pause().resume();
        waitUntil(() -> shadowOf(((ImageView) row(allContacts(), "Morgan Tan").findViewById(R.id.contact_favourite_iv))
                .getDrawable()).getCreatedFromResId() == R.drawable.ic_star_border);
    }

    @Test
    public void theQrCardShowsAContactsBusinessCard() {
        signInToDirectory();
        Activity card = start(ContactWithQRCodeActivity.class,
                new Intent(app, ContactWithQRCodeActivity.class).putExtra("userguid", JAMIE));
        // The card layout becomes visible only once the contact has loaded.
        waitUntil(() -> card.findViewById(R.id.contact_card_layout).getVisibility() == View.VISIBLE);

        // Compares the whole list of texts in order, so any extra visible text on the card would
        // make this fail.
        assertEquals(List.of("Business Card", "Jamie Wong", "Store Keeper", "Logistics", "+65 6100 0003",
                "jamie.wong@harbourside.example"), texts(card.getWindow().getDecorView()));
        ImageView qr = view(card, R.id.img_qr_code);
        assertTrue(qr.getDrawable() instanceof BitmapDrawable);
        // The QR image is a bitmap that is 600 pixels wide.
        assertEquals(600, ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsSendsTheDetailToSignIn() throws IOException {
        signInToDirectory();
        // only the detail is left open, so that nothing else meets the refused session
        dashboardSettled();
        home.pause().stop().destroy();
        home = null;
        String key;
        try (Cursor c = QuavoRioIndividualDatabase.getDatabase(app).getOpenHelper().getReadableDatabase()
                .query("SELECT key_id FROM session")) {
            assertTrue(c.moveToNext());
            key = c.getString(0);
        }
        // Invalidates the token directly on the test server and leaves the app's stored session as
        // it is.
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(server.url() + "Token/invalidate")
                .header("AccessToken", key).build()).execute()) {
            assertTrue(r.isSuccessful());
        }
        // Drains the intents that are already queued, so the next one read must come from the
        // detail.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens started before
        }

        start(ContactDetailActivity.class, new Intent(app, ContactDetailActivity.class).putExtra("userguid", JAMIE)
                .putExtra("isFavourite", false));
        Intent[] intent = new Intent[1];
        waitUntil(() -> (intent[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Once the server refuses the session, the detail screen starts the sign-in screen.
        assertEquals(SignInActivity.class.getName(), intent[0].getComponent().getClassName());
    }
}
