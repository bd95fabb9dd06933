/*
 * Bundles what a leave form needs: editing rules, AO groups, per-type leave info, the RO and AO
 * lists, and two flags.
 */
package com.quavorio.individual.data.model;

import java.util.List;

public class LeaveDetailEntity {
    public boolean isRoRequired,isEarnedMode;
    public List<EditableInfoEntity> editableInfoList;
    public List<AOGroupEntity> aoGroupEntityList;
    public List<LeaveInfoEntity> leaveInfoEntityList;
    public List<ROListEntity> roLists;
    public List<AOListEntity> aoLists;

    /**
     * The five lists come first and the two booleans last, while the fields declare the booleans
     * first; all lists are kept by reference.
     */
    public LeaveDetailEntity(List<EditableInfoEntity> editableInfoList, List<AOGroupEntity> aoGroupEntityList, List<LeaveInfoEntity> leaveInfoEntityList, List<ROListEntity> roLists, List<AOListEntity> aoLists, boolean isRoRequired, boolean isEarnedMode) {
        this.editableInfoList = editableInfoList;
        this.aoGroupEntityList = aoGroupEntityList;
        this.leaveInfoEntityList = leaveInfoEntityList;
        this.roLists = roLists;
        this.aoLists = aoLists;
        this.isRoRequired = isRoRequired;
        this.isEarnedMode=isEarnedMode;
    }
}
