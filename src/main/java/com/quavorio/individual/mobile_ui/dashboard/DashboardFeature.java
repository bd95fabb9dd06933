/*
 * Each constant pairs the id stored in the configuration with a display name. The id strings match
 * the constant names.
 */
package com.quavorio.individual.mobile_ui.dashboard;

/**
 * Features that a module's configuration can switch on or off. getId() is the id a configured
 * feature carries, which the screens compare with the stored configuration.
 */
public enum DashboardFeature {
    UserClockInOutFeature("UserClockInOutFeature", "Clock In/Out"),
    UserViewLogsFeature("UserViewLogsFeature", "View Logs"),
    ContactFeature("ContactFeature", "Contacts"),
    SafeEntryFeature("SafeEntryFeature", "SafeEntry");

    private final String id;
    /**
     * Display text, kept apart from the enum's built-in name(), which returns the constant's name.
     */
    private final String name;

    DashboardFeature(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
