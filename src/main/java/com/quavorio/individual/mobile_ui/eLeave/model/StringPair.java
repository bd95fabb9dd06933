/*
 * Holds two public, mutable strings with no checks; the constructor stores both as given, nulls
 * included.
 */
package com.quavorio.individual.mobile_ui.eLeave.model;

/**
 * Two strings: the one shown (first) and the one it stands for (second), such as an approving
 * officer and the officer's GUID.
 */
public class StringPair {
    public String first;
    public String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
