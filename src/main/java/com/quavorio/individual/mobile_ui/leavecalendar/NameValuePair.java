/*
 * A mutable pair of a name string and a value string, held as public fields.
 */
package com.quavorio.individual.mobile_ui.leavecalendar;

public class NameValuePair {
    public String name;
    public String value;

    public NameValuePair(String name, String value) {
        this.name = name;
        this.value = value;
    }


}
