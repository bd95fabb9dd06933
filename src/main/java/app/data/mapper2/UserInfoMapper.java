/*
 * Builds a UserInfo from a user info entity in two steps: the constructor takes user id, full
 * name, designation and image URL, then thirteen setters copy the other profile values one at a
 * time.
 */
package app.data.mapper2;

import com.quavorio.individual.data.model.UserInfoEntity;
import com.quavorio.individual.domain.model.UserInfo;

public class UserInfoMapper {
    public UserInfo map(UserInfoEntity userInfoEntity){
        UserInfo userInfo = new UserInfo(
                userInfoEntity.getUserGUID(),
                userInfoEntity.getFullName(),
                userInfoEntity.getDesignation(),
                userInfoEntity.getImage_url());
        userInfo.setNric(userInfoEntity.getNric());
        userInfo.setFin(userInfoEntity.getFin());
        userInfo.setNationality(userInfoEntity.getNationality());
        userInfo.setResidentStatus(userInfoEntity.getResidentStatus());
        userInfo.setDateofBirth(userInfoEntity.getDateofBirth());
        userInfo.setWorkEmail(userInfoEntity.getWorkEmail());
        userInfo.setWorkPhone(userInfoEntity.getWorkPhone());
        userInfo.setPersonalEmail(userInfoEntity.getPersonalEmail());
        userInfo.setPersonalPhone(userInfoEntity.getPersonalPhone());
        userInfo.setDepartment(userInfoEntity.getDepartment());
        userInfo.setJobGrade(userInfoEntity.getJobGrade());
        // Designation was already passed to the constructor; this setter writes the same entity
        // value again.
        userInfo.setDesignation(userInfoEntity.getDesignation());
        userInfo.setReportTo(userInfoEntity.getReportTo());
        return userInfo;
    }
}
