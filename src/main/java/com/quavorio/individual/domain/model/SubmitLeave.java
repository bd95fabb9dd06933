/*
 * The result of submitting a leave: the new leave ID and any messages. The caller's list is
 * stored, not copied.
 */
package com.quavorio.individual.domain.model;

import java.util.List;

public class SubmitLeave {
    public String leaveID;
    public List<String> messages;

    public SubmitLeave(String leaveID, List<String> messages) {
        this.leaveID = leaveID;
        this.messages = messages;
    }
}
