/*
 * Holds one int in a public, mutable field; nothing checks its range.
 */
package com.quavorio.individual.mobile_ui.eLeave.model;

/**
 * A number shown as a row, such as a year in the year picker.
 */
public class CountValue {
    public int count;

    public CountValue(int count) {
        this.count = count;
    }
}
