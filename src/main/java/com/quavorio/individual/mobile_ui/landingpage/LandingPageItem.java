/*
 * Holds the fixed data of one onboarding page: an image resource id and two strings, all final and
 * set once by the constructor.
 */
package com.quavorio.individual.mobile_ui.landingpage;

/**
 * One onboarding page: its picture, its title and its text.
 */
public class LandingPageItem {
    public final int imageResId;
    public final String title;
    public final String content;

    public LandingPageItem(int imageResId, String title, String content) {
        this.imageResId = imageResId;
        this.title = title;
        this.content = content;
    }
}
