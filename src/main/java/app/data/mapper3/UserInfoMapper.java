/*
 * Converts a user-detail payload into a UserInfoEntity. The four header fields go to the
 * constructor, then the personal, contact and work sections are copied in through setters.
 */
package app.data.mapper3;

import app.data.response.ApiResponse;
import app.data.response.UserDetail;
import com.google.gson.Gson;
import com.quavorio.individual.data.model.UserInfoEntity;

public class UserInfoMapper {

    public UserInfoEntity toUserInfo(ApiResponse resp) {
        // The JSON round trip into UserDetail runs that class's constructor, which pre-creates all
        // three sections. A payload missing a section therefore still leaves a non-null object
        // here, unless the JSON sends that key as null.
        UserDetail response = new Gson().fromJson(new Gson().toJson(resp.data), UserDetail.class);
        UserInfoEntity userInfo = new UserInfoEntity(
                response.userGuid,
                response.fullName,
                response.designation,
                response.image
        );

        userInfo.setNric(response.personalDetail.nric);
        userInfo.setFin(response.personalDetail.fin);
        userInfo.setNationality(response.personalDetail.nationality);
        userInfo.setResidentStatus(response.personalDetail.residentStatus);
        userInfo.setDateofBirth(response.personalDetail.dateOfBirth);

        userInfo.setWorkEmail(response.contactDetail.workEmail);
        userInfo.setWorkPhone(response.contactDetail.workPhone);
        userInfo.setPersonalEmail(response.contactDetail.personalEmail);
        userInfo.setPersonalPhone(response.contactDetail.personalPhone);

        userInfo.setDepartment(response.workDetail.department);
        userInfo.setJobGrade(response.workDetail.jobGrade);

        // Designation is supplied twice: the top-level value in the constructor, then the
        // work-section value here, which is applied last.
        userInfo.setDesignation(response.workDetail.designation);
        userInfo.setReportTo(response.workDetail.reportsTo);

        return userInfo;
    }

}
