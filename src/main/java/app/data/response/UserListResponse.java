package app.data.response;

import com.google.gson.annotations.SerializedName;
import com.quavorio.individual.data.model.StaffImageURLsEntity;

import java.util.List;

/**
 * Represents the response from a user list API, containing a list of users.
 */
public class UserListResponse {

    /**
     * Each user is bound straight to the model entity, with no separate response type.
     */
    @SerializedName("users")
    public List<StaffImageURLsEntity> users;
}
