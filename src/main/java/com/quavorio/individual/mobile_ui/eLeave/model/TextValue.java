/*
 * A single public, mutable string, stored as given.
 */
package com.quavorio.individual.mobile_ui.eLeave.model;

/**
 * A row that only shows a text, such as an entry of the apply form's "more" menu.
 */
public class TextValue {
    public String value;

    public TextValue(String value) {
        this.value = value;
    }
}
