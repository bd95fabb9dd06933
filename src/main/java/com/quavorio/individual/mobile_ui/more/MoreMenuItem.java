/*
 * One More menu row: title is the group header the adapter compares between neighbours, subtitle
 * the row text, plus its click action and icon.
 */
package com.quavorio.individual.mobile_ui.more;

import android.graphics.drawable.Drawable;

public class MoreMenuItem {
    String title;
    String subtitle;
    MoreActionHandler action;
    Drawable icon;

    public MoreMenuItem(String title,
                        String subtitle,
                        MoreMenuType type,
                        MoreActionHandler action,
                        Drawable icon) {
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.icon = icon;
    }
}
