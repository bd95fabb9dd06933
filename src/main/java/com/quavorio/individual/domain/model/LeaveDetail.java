/*
 * Bundles what a leave application form needs: the editable info, the AO groups, the leave types
 * with their balances, and the RO and AO choices, plus two mode flags.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class LeaveDetail {
    public boolean isRoRequired;
    public List<EditableInfo> editableInfoList;
    public boolean isEarnedMode;

    public List<AOGroup> aoGroupList;
    public List<LeaveInfo> leaveInfoList;
    public List<ROList> roLists;
    public List<AOList> aoLists;

    /**
     * The constructor takes the five lists first and the two booleans last, a different order from
     * the field declarations. Each list reference is stored as given.
     */
    public LeaveDetail(List<EditableInfo> editableInfoList, List<AOGroup> aoGroupList, List<LeaveInfo> leaveInfoList, List<ROList> roLists, List<AOList> aoLists, boolean isRoRequired, boolean isEarnedMode) {
        this.isRoRequired = isRoRequired;
        this.editableInfoList = editableInfoList;
        this.isEarnedMode = isEarnedMode;

        this.aoGroupList = aoGroupList;
        this.leaveInfoList = leaveInfoList;
        this.roLists = roLists;
        this.aoLists = aoLists;
    }


}
