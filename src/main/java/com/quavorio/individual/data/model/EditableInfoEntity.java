/*
 * Holds four public boolean flags that the constructor sets once; the class has no behaviour of
 * its own.
 */
package com.quavorio.individual.data.model;

public class EditableInfoEntity {
    public boolean allowEditing, allowAnnualOverBalance, allowOtherOverBalance, IsEarnedMode;

    public EditableInfoEntity(boolean allowEditing, boolean allowAnnualOverBalance, boolean allowOtherOverBalance, boolean isEarnedMode) {
        this.allowEditing = allowEditing;
        this.allowAnnualOverBalance = allowAnnualOverBalance;
        this.allowOtherOverBalance = allowOtherOverBalance;
        // The field keeps its capital I, so code reading it must use IsEarnedMode, not
        // isEarnedMode.
        IsEarnedMode=isEarnedMode;
    }
}
