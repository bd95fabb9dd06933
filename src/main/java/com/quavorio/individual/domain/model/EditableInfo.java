/*
 * Holds four boolean flags. The same four appear in Configuration.LeaveModule.LeaveConfig, where
 * two are spelled allowOthersOverBalance and isEarnedMode.
 */
package com.quavorio.individual.domain.model;

public class EditableInfo {
    public boolean allowEditing;
    public boolean allowAnnualOverBalance;
    public boolean allowOtherOverBalance;
    public boolean IsEarnedMode;
    public EditableInfo(boolean allowEditing,boolean allowAnnualOverBalance,boolean allowOtherOverBalance,boolean IsEarnedMode){
        this.allowEditing=allowEditing;
        this.allowAnnualOverBalance=allowAnnualOverBalance;
        this.allowOtherOverBalance=allowOtherOverBalance;
        this.IsEarnedMode=IsEarnedMode;
    }
}
