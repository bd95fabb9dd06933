/*
 * Builds a domain SubmitLeave from a LeaveApplyEntity using just two of its values, leaveID and
 * messages.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.LeaveApplyEntity;
import com.quavorio.individual.domain.model.SubmitLeave;

public class SubmitLeaveMapper {

    public SubmitLeaveMapper() {
    }

    public SubmitLeave toSubmitLeave(LeaveApplyEntity leaveApplyEntity){
        return new SubmitLeave( leaveApplyEntity.leaveID, leaveApplyEntity.messages);
    }
}
