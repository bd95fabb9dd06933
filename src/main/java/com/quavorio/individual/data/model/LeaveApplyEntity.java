/*
 * Holds a leave ID and a list of message strings, both stored exactly as passed.
 */
package com.quavorio.individual.data.model;

import java.util.List;

public class LeaveApplyEntity {
    public String leaveID;
    public List<String> messages;

    public LeaveApplyEntity(String leaveID, List<String> messages) {
        this.leaveID = leaveID;
        this.messages = messages;
    }


}
