/*
 * Copies each user from a user search response into a CC list entity, keeping the search order,
 * and returns the list.
 */
package app.data.mapper3;

import app.data.response.UserSearchResponse;
import com.quavorio.individual.data.model.CCListEntity;

import java.util.ArrayList;
import java.util.List;

public class CCListMapper {

    public List<CCListEntity> map(UserSearchResponse userSearchResponse) {
        List<CCListEntity> ccListEntities = new ArrayList<>();
        // The index loop reads data.users, so both data and users must be non-null; an empty users
        // list yields an empty result.
        for (int i = 0; i < userSearchResponse.data.users.size(); i++) {
            CCListEntity ccListEntity = new CCListEntity();
            UserSearchResponse.UserSearchItem userSearchItem = userSearchResponse.data.users.get(i);
            ccListEntity.fullname = userSearchItem.fullName;
            ccListEntity.image = userSearchItem.image;
            ccListEntity.workemail = userSearchItem.workEmail;
            ccListEntity.individual = userSearchItem.individual;
            ccListEntity.userguid = userSearchItem.userGuid;
            ccListEntities.add(ccListEntity);
        }
        return ccListEntities;
    }
}
