/*
 * Stateless static helpers that the screens call around their own lifecycle: toolbar and app bar
 * set-up in onCreate, a transition right after starting or finishing a screen, and small
 * utilities. Every app bar height helper ends in the same actionBarHeight and setHeight pair,
 * whatever layout the bar sits in. The network helpers defer to NetworkUtils. The contact helpers
 * build vCard text and hand it to the share sheet.
 */
package com.quavorio.individual.mobile_ui.dialog;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.quavorio.individual.domain.model.Contact;

import java.util.List;

/**
 * Screen helpers shared by the activities and fragments: toolbar and app bar set-up, screen
 * transitions, the "no internet" banner, the keyboard, the store page and contact sharing.
 */
public class ActivityUtils {

    ActivityUtils() {
    }

    /**
     * Makes the toolbar the screen's action bar with an up arrow; the screens show their own
     * title view inside the toolbar, so the action bar title is hidden.
     */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        // Read back only after setSupportActionBar has made the toolbar the action bar, hence the
        // order.
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    /** Closes the screen, sliding it out to the right. */
    public static void finishWithTransition(Activity activity) {
        activity.finish();
        // overridePendingTransition has to follow finish immediately to apply to this exit.
        applyCloseTransition(activity);
    }

    /** The transition for a screen being opened: slides in from the left. */
    public static void applyTransition(Activity activity) {
        // Meant to be called right after startActivity: the new screen slides in while the old one
        // fades out.
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    /** The transition for a screen being closed: slides out to the right. */
    public static void applyCloseTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    /** The transition for a screen being closed: fades out. */
    public static void applyFadeOutTransition(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /** Shows the "no internet" layout when the device is offline and hides it when online. */
    public static void updateVisibilityByNetwork(Context context, View noInternetLayout) {
        // Reads the connection state once; the banner does not update by itself when the network
        // changes.
        noInternetLayout.setVisibility(NetworkUtils.isNetworkConnected(context) ? View.GONE : View.VISIBLE);
    }

    /** The same as {@link #updateVisibilityByNetwork(Context, View)}. */
    public static void bindNoInternetLayout(Context context, View noInternetLayout) {
        updateVisibilityByNetwork(context, noInternetLayout);
    }

    /** True when the "no internet" layout is not shown, that is when the device was online. */
    public static boolean isHidden(View noInternetLayout) {
        // Reads the banner's visibility, not the network, so the answer is only as current as the
        // last update call.
        return noInternetLayout.getVisibility() != View.VISIBLE;
    }

    /** The same as {@link #isHidden(View)}. */
    public static boolean isOnline(View noInternetLayout) {
        return isHidden(noInternetLayout);
    }

    /** App bar inside a LinearLayout: one action bar high. */
    public static void setLinearLayoutHeight(AppBarLayout appBar, Activity activity) {
        setHeight(appBar, actionBarHeight(activity));
    }

    /** App bar that is the second child of a LinearLayout: one action bar high. */
    public static void setSecondLinearLayoutHeight(AppBarLayout appBar, Activity activity) {
        setHeight(appBar, actionBarHeight(activity));
    }

    /** App bar inside a RelativeLayout: one action bar high. */
    public static void setRelativeLayoutHeight(AppBarLayout appBar, Activity activity) {
        setHeight(appBar, actionBarHeight(activity));
    }

    /** App bar that heads a ConstraintLayout: one action bar high. */
    public static void setConstraintHeaderLayout(AppBarLayout appBar, Activity activity) {
        setHeight(appBar, actionBarHeight(activity));
    }

    /** App bar inside a ConstraintLayout with a footer below the content: one action bar high. */
    public static void setConstraintFooterLayout(AppBarLayout appBar, Activity activity) {
        setHeight(appBar, actionBarHeight(activity));
    }

    /** App bar inside a ConstraintLayout holding only the toolbar: one action bar high. */
    public static void setConstraintToolbarLayout(AppBarLayout appBar, Activity activity) {
        setHeight(appBar, actionBarHeight(activity));
    }

    /** App bar of a scrolling form: one action bar high, and never lifted on scroll. */
    public static void setupAppBar(AppBarLayout appBar, Activity activity) {
        setHeight(appBar, actionBarHeight(activity));
        appBar.setLiftOnScroll(false);
    }

    /** A height in pixels that keeps the ratio numerator : denominator to the screen width. */
    public static int getProportionalHeight(int numerator, int denominator, Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Multiplies before dividing to keep integer precision: a width of 1080 with 9:16 gives
        // 9720 / 16 = 607 px, with the fraction dropped.
        return metrics.widthPixels * numerator / denominator;
    }

    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still provides a window token, so the keyboard can
        // be hidden anyway.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The number as HTML text in the given colour, for Html.fromHtml. */
    public static String formatColoredText(int value, int color) {
        // The mask drops the alpha byte and %06X pads to six hex digits: 0xFF00FF00 becomes
        // #00FF00, and 0xFF0000FF becomes #0000FF.
        return "<font color='" + String.format("#%06X", 0xFFFFFF & color) + "'>" + value + "</font>";
    }

    /** Opens this app's page in the store app, or in the browser when no store app is there. */
    public static void openAppInStore(Activity activity) {
        String packageName = activity.getPackageName();
        try {
            // The market scheme is handled only by a store app; without one, startActivity throws
            // and the web page opens instead.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /** True when none of this app's processes is in the foreground. */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the service or the process list, the app is treated as being in the background.
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                // A foreground process can host several packages; it counts only if this app's
                // package is among them.
                for (String active : process.pkgList) {
                    if (active.equals(context.getPackageName())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /** The contact as vCard 3.0 text. */
    public static String toVCard(Contact contact) {
        StringBuilder card = new StringBuilder();
        // Every vCard line ends in CRLF.
        card.append("BEGIN:VCARD\r\nVERSION:3.0\r\n");
        card.append("FN:").append(vCardText(contact.fullName)).append("\r\n");
        // The full name goes into the family-name part, with the other four name parts left empty.
        card.append("N:").append(vCardText(contact.fullName)).append(";;;;\r\n");
        if (!isEmpty(contact.designation)) {
            card.append("TITLE:").append(vCardText(contact.designation)).append("\r\n");
        }
        if (!isEmpty(contact.department)) {
            // The empty first part is the organisation name, so the department goes in as the
            // unit.
            card.append("ORG:;").append(vCardText(contact.department)).append("\r\n");
        }
        if (!isEmpty(contact.workPhone)) {
            card.append("TEL;TYPE=WORK:").append(contact.workPhone).append("\r\n");
        }
        if (!isEmpty(contact.personalPhone)) {
            card.append("TEL;TYPE=CELL:").append(contact.personalPhone).append("\r\n");
        }
        if (!isEmpty(contact.workEmail)) {
            card.append("EMAIL;TYPE=WORK:").append(contact.workEmail).append("\r\n");
        }
        if (!isEmpty(contact.personalEmail)) {
            card.append("EMAIL;TYPE=HOME:").append(contact.personalEmail).append("\r\n");
        }
        card.append("END:VCARD\r\n");
        return card.toString();
    }

    /** Shares the contact as a vCard 3.0 text through the system share sheet. */
    public static void shareContactAsVCard(Activity activity, Contact contact) {

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/x-vcard");
        intent.putExtra(Intent.EXTRA_SUBJECT, contact.fullName);
        intent.putExtra(Intent.EXTRA_TEXT, toVCard(contact));
        // The chooser lets the user pick the receiving app and shows the contact's name as its
        // title.
        activity.startActivity(Intent.createChooser(intent, contact.fullName));
    }

    private static String vCardText(String value) {
        if (value == null) {
            return "";
        }
        // Backslashes are escaped first, so the ones added before commas, semicolons and newlines
        // are not doubled: Lee, A; B becomes Lee\, A\; B.
        return value.replace("\\", "\\\\").replace(",", "\\,").replace(";", "\\;").replace("\n", "\\n");
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static int actionBarHeight(Context context) {
        TypedValue value = new TypedValue();
        // Resolves the theme's action bar height, which comes as a complex dimension and is
        // converted with the screen density.
        if (context.getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, value, true)) {
            return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
        }
        // Falls back to 56 dp when the theme has no value, which is 168 px at density 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56,
                context.getResources().getDisplayMetrics());
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // A view not yet in a layout has no params and is left untouched.
        if (params != null) {
            params.height = height;
            view.setLayoutParams(params);
        }
    }
}
