/*
 * A mutable holder with public fields and no checks. The two-argument constructor sets only title
 * and subtitle, leaving extra null and both flags false; the five-argument one sets every field as
 * given. Which field carries what for a picker is up to the code that fills and reads it.
 */
package com.quavorio.individual.mobile_ui.eLeave.model;

/**
 * One leave row: a title and its amount, plus, for a leave type in the apply form's picker, the
 * leave code and whether a remark and an attachment are mandatory for it.
 */
public class LeaveRecord {
    public String title;
    public String subtitle;
    public String extra;
    public boolean selected;
    public boolean enabled;

    /**
     * Leaves extra null and selected and enabled false, the Java defaults.
     */
    public LeaveRecord(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }

    public LeaveRecord(String title, String subtitle, String extra, boolean selected, boolean enabled) {
        this.title = title;
        this.subtitle = subtitle;
        this.extra = extra;
        this.selected = selected;
        this.enabled = enabled;
    }
}
