/*
 * A plain pair of public, mutable strings; either may be null, since the constructor stores what
 * it is given.
 */
package com.quavorio.individual.mobile_ui.eLeave.model;

/**
 * A name shown in a list (key) and the value it stands for, such as a reporting officer and the
 * officer's GUID.
 */
public class KeyValue {
    public String key;
    public String value;

    public KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
